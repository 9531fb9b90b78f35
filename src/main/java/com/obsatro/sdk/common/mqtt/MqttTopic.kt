package com.obsatro.sdk.common.mqtt

/**
 * An MQTT topic or topic filter, such as "sc/v2/+/5/#".
 *
 * @property topic The topic string.
 */
public data class MqttTopic(public val topic: String) {
    /**
     * @return The topic string.
     */
    override fun toString(): String = topic
}
