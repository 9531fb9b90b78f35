package com.obsatro.sdk.telemetry

/**
 * Event containing an opaque byte array.
 *
 * @property fcdSequence The opaque byte array.
 * @property minimumRequiredConsent The minimum required consent to send the event.
 */
@Suppress("ArrayInDataClass")
data class OpaqueEvent(
    val fcdSequence: ByteArray,
    val minimumRequiredConsent: Consent,
) : Event(
    consent = minimumRequiredConsent,
)
