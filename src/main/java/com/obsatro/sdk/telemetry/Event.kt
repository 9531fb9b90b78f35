package com.obsatro.sdk.telemetry

/**
 * Base type for all telemetry events to be posted.
 */
sealed class Event(
    val minRequiredConsent: Consent,
) {

    init {
        // A None requirement would rank -1 and pass even without consent.
        require(minRequiredConsent != Consent.None) {
            "minRequiredConsent cannot be None"
        }
    }
}
