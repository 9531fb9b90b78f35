package com.obsatro.sdk.telemetry

/**
 * Device info [Event].
 *
 * @param deviceManufacturer the device manufacturer.
 * @param deviceModel the device model.
 * @param timestamp the epoch time.
 */
data class DeviceInfoEvent(
    val deviceManufacturer: String,
    val deviceModel: String,
    val timestamp: Long,
) : Event(consent = Consent.Anonymized)
