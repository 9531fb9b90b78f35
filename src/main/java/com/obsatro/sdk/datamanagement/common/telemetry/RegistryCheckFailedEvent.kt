/*
 * Telemetry event carrying why a registry check failed and when, reported at the pseudonymized
 * consent level.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public data class RegistryCheckFailedEvent(public val reason: RegistryCheckFailedReason, public val timestamp: Long) : Event(Consent.Pseudonymized)
