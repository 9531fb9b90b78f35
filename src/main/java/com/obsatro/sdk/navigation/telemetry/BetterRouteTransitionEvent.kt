/*
 * Records a switch from one kind of route to another, with both ends taken from the nested enum
 * and a timestamp.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class BetterRouteTransitionEvent(
    val timestamp: Long,
    val transitionedFrom: RouteTransitionType,
    val transitionedTo: RouteTransitionType,
) : Event(consent = Consent.Anonymized) {
    /**
     * The same four values serve as both the source and the target of a transition.
     */
    enum class RouteTransitionType {
        BETTER_ROUTE,
        IN_RANGE_ROUTE,
        AVOID_BLOCKAGE_ROUTE,
        ALTERNATIVE_ROUTE,
    }
}
