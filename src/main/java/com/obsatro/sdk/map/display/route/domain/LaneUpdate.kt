/*
 * Carries an optional new lane geometry and progress, and the init block rejects any instance
 * where neither is set.
 */
package com.obsatro.sdk.map.display.route.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

internal class LaneUpdate(
    val geometry: List<GeoPoint>? = null,
    val progress: Distance? = null,
) {
    init {
        geometry?.let {
            // An empty or single-point geometry throws IllegalArgumentException.
            require(it.size > 1) { "Lane geometry should be null or contain at least two points." }
        }

        require(geometry != null || progress != null) {
            "At least one property must be initialized."
        }
    }
}
