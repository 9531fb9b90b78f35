package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location that is a single coordinate.
 *
 * @property point The coordinate.
 */
data class GeoCoordinateLocation(val point: GeoPoint) : OpenlrReference
