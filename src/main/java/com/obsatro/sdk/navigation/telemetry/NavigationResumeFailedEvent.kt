package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/** This event is sent when an attempt to resume navigation on previously active route failed. */
data class NavigationResumeFailedEvent(
    val failureReason: FailureReason,
    val timestamp: Long,
) : Event(
    consent = Consent.Anonymized,
) {
    /** Represents possible failure reasons causing navigation resumption failure. */
    enum class FailureReason {
        /**
         * Persistence failed while resuming navigation on previously active route.
         */
        PERSISTENCE_FAILURE,

        /**
         * No previously active route was available.
         */
        NO_ACTIVE_ROUTE_FAILURE,

        /**
         * Snapshot needed to resume navigation on previously active route is missing.
         */
        NO_NAVIGATION_RESUME_SNAPSHOT_FAILURE,
    }
}
