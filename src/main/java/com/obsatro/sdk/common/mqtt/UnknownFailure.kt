package com.obsatro.sdk.common.mqtt

/**
 * Represents an unknown MQTT failure. The optional [message] can be used to provide additional
 * details about the failure; it defaults to "Unknown error".
 */
public class UnknownFailure(message: String? = null) : MqttFailure(message ?: "Unknown error")
