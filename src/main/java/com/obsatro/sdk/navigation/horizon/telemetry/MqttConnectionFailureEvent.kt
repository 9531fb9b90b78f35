package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about a failed MQTT connection.
 *
 * @property endpointUri The address of the server.
 * @property clientTimeout The connection timeout, in seconds.
 * @property keepAliveInterval The keep-alive interval, in seconds.
 * @property reasonCode The reason or status code of the failure.
 * @property tokenExpirationDate When the access token expires, in milliseconds.
 */
data class MqttConnectionFailureEvent(
    val timestamp: Long,
    val failureType: MqttConnectionFailureType,
    val clientType: MqttConnectionClientType,
    val endpointUri: String,
    val clientTimeout: Int,
    val keepAliveInterval: Int,
    val reasonCode: Int,
    val tokenExpirationDate: Long,
    val clientLibraryType: MqttClientLibraryType,
) : Event(Consent.Anonymized)
