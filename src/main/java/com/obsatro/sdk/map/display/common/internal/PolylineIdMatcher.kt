/*
 * Predicate that matches any polyline whose id equals the captured polyline's id, so distinct
 * instances sharing an id also match.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polyline.domain.Polyline

internal class PolylineIdMatcher(
    private val polyline: Polyline,
) : (Polyline) -> Boolean {

    override fun invoke(polyline: Polyline): Boolean {
        return polyline.id == this.polyline.id
    }
}
