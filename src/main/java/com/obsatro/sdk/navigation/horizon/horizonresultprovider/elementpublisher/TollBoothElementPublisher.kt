/*
 * Builds a TollBoothElement from toll booth attribute data. It copies the id, path id and offsets,
 * and wraps the attribute's booth count in a TollBooth value.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.location.road.TollBooth
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.TollBoothAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.tollbooth.TollBoothElement

/**
 * A class responsible for publishing a TollBooth element.
 */
internal class TollBoothElementPublisher :
    GenericElementPublisher(TOLL_BOOTH_ATTRIBUTE_TYPE, false) {

    override fun AttributeData.toElement(): HorizonElement {
        val id = id
        val pathId = pathId
        val startOffset = startOffset
        val endOffset = endOffset
        // The cast is unchecked, so a payload of any other attribute type fails here with
        // ClassCastException.
        val numberOfTollBooths = (data as TollBoothAttribute).numberOfTollBooths
        // Only the booth count is carried into the TollBooth, and it is passed on as given without
        // any range check.
        val tollBooth = TollBooth(numberOfTollBooths = numberOfTollBooths)
        return TollBoothElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            tollBooth = tollBooth,
        )
    }

    companion object {
        /**
         * This attribute type is handed to the base class to bind this publisher to the tollBoth
         * main type.
         */
        private val TOLL_BOOTH_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.tollBoth)
    }
}
