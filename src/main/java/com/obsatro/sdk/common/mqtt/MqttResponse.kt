package com.obsatro.sdk.common.mqtt

/**
 * A message received on a subscribed topic.
 *
 * @property topic The topic the message was published on.
 * @property message The message payload, decoded as UTF-8 text.
 */
public data class MqttResponse(
    public val topic: String,
    public val message: String,
)
