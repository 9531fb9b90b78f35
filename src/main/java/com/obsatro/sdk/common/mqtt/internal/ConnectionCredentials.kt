package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.JsonWebToken

/**
 * What the authentication service hands out for connecting to the MQTT broker.
 *
 * @property token The token to connect with.
 * @property serverUri The URI of the broker.
 * @property mqttClientId The client id to connect with, if the service gives one.
 * @property mqttUser The user to connect as, if the service gives one.
 */
internal data class ConnectionCredentials(
    val token: JsonWebToken,
    val serverUri: String,
    val mqttClientId: String?,
    val mqttUser: String?,
)
