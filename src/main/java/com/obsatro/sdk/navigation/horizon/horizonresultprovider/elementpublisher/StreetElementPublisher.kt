/*
 * Builds a StreetElement from street attribute data. It copies the id, path id and offsets, along
 * with the district, block, street name, road numbers, neighborhood and intersection name from the
 * attribute, unchanged.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.StreetAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElement

/**
 * A class responsible for publishing a Street element.
 */
internal class StreetElementPublisher : GenericElementPublisher(STREET_ATTRIBUTE_TYPE, false) {

    override fun AttributeData.toElement(): HorizonElement {
        // The cast is unchecked, so a payload that is not a StreetAttribute fails here with
        // ClassCastException.
        val streetAttribute = data as StreetAttribute
        return StreetElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            cityDistrict = streetAttribute.cityDistrict,
            cityBlock = streetAttribute.cityBlock,
            streetName = streetAttribute.streetName,
            roadNumbers = streetAttribute.roadNumbers,
            neighborhood = streetAttribute.neighborhood,
            intersectionName = streetAttribute.intersectionName
        )
    }

    companion object {
        /**
         * This attribute type is handed to the base class to bind this publisher to street
         * attributes.
         */
        private val STREET_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.street)
    }
}
