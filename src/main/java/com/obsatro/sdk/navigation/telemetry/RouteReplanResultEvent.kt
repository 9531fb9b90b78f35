package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Represents an event for the result of the replanned route.
 *
 * @property timestamp Timestamp of the event.
 * @property replanResultType Result type of the route re-plan.
 */
data class RouteReplanResultEvent(
    val timestamp: Long,
    val replanResultType: ReplanResultType,
) : Event(Consent.Anonymized) {

    /**
     * Only two outcomes exist; renaming changes each constant's `name`, and reordering changes its
     * `ordinal`.
     */
    enum class ReplanResultType {
        SUCCESS,
        FAILURE,
    }
}
