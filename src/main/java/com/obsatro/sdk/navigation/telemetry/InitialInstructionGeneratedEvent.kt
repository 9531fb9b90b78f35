package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * It is created when instruction was generated for the first time.
 *
 * @property timestamp The epoch time of the event captured, in milliseconds.
 */
data class InitialInstructionGeneratedEvent(
    val timestamp: Long,
) : Event(consent = Consent.Anonymized)
