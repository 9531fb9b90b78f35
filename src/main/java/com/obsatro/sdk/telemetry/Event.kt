package com.obsatro.sdk.telemetry

/**
 * Base type for all telemetry events to be posted.
 */
abstract class Event(
    consent: Consent,
) {
    /**
     * The lowest user consent under which the event may be posted.
     */
    val minRequiredConsent: Consent = consent

    init {
        // A None requirement would rank -1 and pass even without consent.
        require(minRequiredConsent != Consent.None) {
            "minRequiredConsent cannot be None"
        }
    }
}
