package com.obsatro.sdk.map.display.visualization.routing.vehiclerestriction

import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.routing.route.section.vehiclerestricted.VehicleRestrictedSection

/**
 * equals and hashCode stay value-based over line and section; only toString is overridden.
 */
internal data class VehicleRestriction(
    val line: Polyline,
    val section: VehicleRestrictedSection,
) {
    // Uses the default identity-based representation instead of the generated one.
    override fun toString(): String = super.toString()
}
