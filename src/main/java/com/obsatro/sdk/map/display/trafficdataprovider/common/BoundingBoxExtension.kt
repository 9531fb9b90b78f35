package com.obsatro.sdk.map.display.trafficdataprovider.common

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.maps.traffic.BoundingBox

/**
 * Converts [BoundingBox] to [GeoBoundingBox].
 */
internal fun BoundingBox.toGeoBoundingBox(): GeoBoundingBox =
    GeoBoundingBox(
        topLeft = GeoPoint(
            latitude = topRight.latitude,
            longitude = bottomLeft.longitude,
        ),
        bottomRight = GeoPoint(
            latitude = bottomLeft.latitude,
            longitude = topRight.longitude,
        ),
    )
