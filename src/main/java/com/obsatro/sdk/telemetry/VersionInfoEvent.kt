package com.obsatro.sdk.telemetry

/**
 * Event that contains information about the current OS and SDK versions.
 *
 * @property osNameAndVersion The OS name and version.
 * @property sdkVersion The SDK version.
 * @property timestamp The time of the event.
 */
data class VersionInfoEvent(
    val osNameAndVersion: String,
    val sdkVersion: String,
    val timestamp: Long,
) : Event(Consent.Anonymized)
