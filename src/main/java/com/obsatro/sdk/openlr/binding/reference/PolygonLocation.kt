package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location that is a polygon.
 *
 * @property polygon The corners of the polygon, in order.
 */
data class PolygonLocation(val polygon: List<GeoPoint>) : OpenlrReference
