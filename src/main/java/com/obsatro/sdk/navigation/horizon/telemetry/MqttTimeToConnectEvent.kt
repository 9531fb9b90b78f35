package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about the time an MQTT connection took.
 *
 * @property endpointUri The address of the server.
 * @property timeout The connection timeout, in seconds.
 * @property timeToConnectInterval The time to connect, in milliseconds.
 */
data class MqttTimeToConnectEvent(
    val timestamp: Long,
    val endpointUri: String,
    val timeout: Int,
    val timeToConnectInterval: Int,
    val clientLibraryType: MqttClientLibraryType,
) : Event(Consent.Anonymized)
