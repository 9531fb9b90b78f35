package com.obsatro.sdk.common.mqtt.internal

/**
 * The version of the MQTT protocol spoken with the broker.
 */
internal enum class MqttProtocol {
    /**
     * MQTT 3.1.1.
     */
    MQTTv3,

    /**
     * MQTT 5.
     */
    MQTTv5,
}
