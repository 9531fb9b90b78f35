/*
 * Error telemetry event with anonymized consent that names the callee, a message and extra
 * information. Unless a timestamp is passed, it is stamped with the system clock's current time in
 * milliseconds.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

internal data class ErrorTelemetryEvent(
    val callee: String,
    val message: String,
    val additionalInformation: String,
    val timestamp: Long = SystemClockTimeProvider().currentTimeMillis(),
) : Event(Consent.Anonymized) {
    init {
        require(callee.isNotEmpty()) { "The callee must not be empty or contain only blanks" }
        require(message.isNotBlank()) { "The message must not be empty or contain only blanks" }
    }

    override fun toString(): String =
        "p(callee=$callee, message=$message, additionalInformation=$additionalInformation, timestamp=$timestamp)"
}
