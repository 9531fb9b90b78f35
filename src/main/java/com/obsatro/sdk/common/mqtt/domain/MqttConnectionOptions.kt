package com.obsatro.sdk.common.mqtt.domain

import com.obsatro.sdk.common.mqtt.JsonWebToken

/**
 * MQTT connection options.
 *
 * @property token The JWT token.
 * @property serverUri The URI of the MQTT server.
 * @property mqttClientId The client ID for MQTT connection.
 * @property mqttUser The user for MQTT connection.
 */
data class MqttConnectionOptions(
    val token: JsonWebToken,
    val serverUri: String,
    val mqttClientId: String?,
    val mqttUser: String?,
)
