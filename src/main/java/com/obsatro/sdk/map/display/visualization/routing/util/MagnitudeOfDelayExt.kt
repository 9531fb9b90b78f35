package com.obsatro.sdk.map.display.visualization.routing.util

import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle.MagnitudeOfDelayKey
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay

/**
 * The style key for this magnitude of delay. A section without a magnitude uses
 * [MagnitudeOfDelayKey.Unknown].
 */
internal fun MagnitudeOfDelay?.getTrafficIncidentMagnitudeOfDelayKey(): MagnitudeOfDelayKey = when (this) {
    null -> MagnitudeOfDelayKey.Unknown
    MagnitudeOfDelay.MINOR -> MagnitudeOfDelayKey.Minor
    MagnitudeOfDelay.MODERATE -> MagnitudeOfDelayKey.Moderate
    MagnitudeOfDelay.MAJOR -> MagnitudeOfDelayKey.Major
    MagnitudeOfDelay.INDEFINITE -> MagnitudeOfDelayKey.Indefinite
}
