package com.obsatro.sdk.routing.online.common.response.model

import com.obsatro.sdk.location.GeoBoundingBox
import kotlinx.serialization.Serializable

/**
 * A rectangular area given by its south-west and north-east corners.
 */
@Serializable
internal data class Rectangle(
    val southWestCorner: GeoPointJsonModel,
    val northEastCorner: GeoPointJsonModel,
) {
    companion object {
        /**
         * The south-west corner takes the latitude of the bottom right and the longitude of the top
         * left corner of the box; the north-east corner takes the other two.
         */
        fun fromBoundingBox(boundingBox: GeoBoundingBox): Rectangle = Rectangle(
            southWestCorner = GeoPointJsonModel(boundingBox.bottomRight.latitude, boundingBox.topLeft.longitude),
            northEastCorner = GeoPointJsonModel(boundingBox.topLeft.latitude, boundingBox.bottomRight.longitude),
        )
    }
}
