package com.obsatro.sdk.common.mqtt

/**
 * The authentication service rejected the API key, for example because the account is inactive.
 */
public class ApiKeyFailure(message: String = "Invalid API key") : MqttFailure(message)
