package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * Contains the coordinate of a point of the horizon.
 */
data class PathGeometryAttribute(
    /** Longitude and latitude. */
    val coordinate: GeoPoint,
    /** Altitude, or null if not available. */
    val altitude: Distance? = null,
) : Attribute
