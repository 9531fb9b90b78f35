package com.obsatro.sdk.common.mqtt

/**
 * Connecting to the MQTT broker failed.
 *
 * @param reason The description of the failure, if known.
 */
public class ConnectionFailure(reason: String?) : MqttFailure(reason ?: "Connection to the MQTT broker failed")
