package com.obsatro.sdk.common.mqtt

/**
 * The authentication service answered with an error status.
 *
 * @property httpErrorCode The HTTP status code.
 */
public class HttpFailure(public val httpErrorCode: Int, message: String) : MqttFailure(message)
