/*
 * Ranks consent levels so an event passes only when the user's rank is at least its minimum.
 */
@file:JvmName("DefaultTelemetryKt")

package com.obsatro.sdk.telemetry

private fun toIntLevel(consent: Consent): Int =
    when (consent) {
        Consent.Anonymized -> 0
        Consent.Pseudonymized -> 1
        Consent.Personalized -> 2
        // None ranks -1, below every level an event may require, so it blocks all events.
        Consent.None -> -1
        else -> throw IllegalArgumentException("Unknown consent")
    }

internal fun Event.isEnabled(userConsent: Consent) =
    toIntLevel(userConsent) >= toIntLevel(minRequiredConsent)
