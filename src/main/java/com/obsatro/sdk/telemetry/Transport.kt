package com.obsatro.sdk.telemetry

/**
 * Interface that defines how to post a [TransportMessage]. This is the integration point
 * for the Telemetry to be plugged into the backend of choice.
 */
interface Transport {
    /**
     * Posts the list of [TransportMessage]s to the plugged backend.
     *
     * @param messages The list of messages to be posted to the backend.
     */
    fun post(messages: List<TransportMessage>)

    /**
     * Called whenever the user consent changes.
     *
     * @param userConsent New user consent.
     */
    fun onUserConsentChanged(userConsent: Consent)
}
