package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * This event holds information regarding a deviation from the current route.
 *
 * @property routeInfo the information of route from which deviation occurred.
 * @property timestamp the epoch time of the event captured, in milliseconds.
 * @property llnActive if it's determined that Lane Level Navigation (LLN) is active.
 * defaults to false.
 * @property audibleLaneGuidanceActive if it's determined that audible lane guidance is active.
 * defaults to false.
 * @property wasJunctionViewInvolved is true if it's determined that junction view was involved.
 * defaults to false.
 */
data class DeviationEvent(
    val routeInfo: RouteInfo,
    val timestamp: Long,
    val llnActive: Boolean = false,
    val audibleLaneGuidanceActive: Boolean = false,
    val wasJunctionViewInvolved: Boolean = false,
) : Event(consent = Consent.Anonymized)
