/*
 * Turns horizon attribute data of the city main type into CityElement objects, giving the
 * GenericElementPublisher base that attribute type with merging switched off and supplying only
 * the per-attribute conversion.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.CityAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.city.CityElement

/**
 * Publisher for city elements. This class describes how city attribute data should be converted to a horizon element.
 */
internal class CityElementPublisher : GenericElementPublisher(
    attributeType = CITY_ATTRIBUTE_TYPE,
    requiresMerging = false,
) {
    companion object {
        private val CITY_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.city)
    }

    override fun AttributeData.toElement(): HorizonElement {
        // The unchecked cast expects the payload to be a CityAttribute; any other payload type
        // throws ClassCastException here.
        val attribute = data as CityAttribute
        // mergedPathIds stays null, in line with requiresMerging being false.
        return CityElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            name = attribute.cityName,
            mergedPathIds = null,
        )
    }
}
