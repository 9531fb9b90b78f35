package com.obsatro.sdk.common.mqtt

import java.net.URI

/**
 * Where and how an [MqttDataProvider] gets its broker and credentials.
 *
 * @property apiKey The API key for the authentication service.
 * @property authenticationServiceUri The URI of the authentication service that hands out tokens.
 * @property serviceUriHeaderName The response header of the authentication service that holds the
 * broker URI.
 * @property clientIdHeaderName The response header that holds the MQTT client id, if any.
 * @property userHeaderName The response header that holds the MQTT user, if any.
 */
public data class MqttServiceConfiguration(
    public val apiKey: String,
    public val authenticationServiceUri: URI,
    public val serviceUriHeaderName: String,
    public val clientIdHeaderName: String?,
    public val userHeaderName: String?,
)
