/*
 * Replan event carrying a list of points; toString labels it Polyline.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.GeoPoint

internal data class Polyline2(val polyline: List<GeoPoint>) : ReplanEvent() {
    override fun toString(): String = "Polyline(polyline=$polyline)"
}
