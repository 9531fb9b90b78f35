package com.obsatro.sdk.common.mqtt

/**
 * The authentication service could not be reached.
 */
public class NetworkFailure(message: String) : MqttFailure(message)
