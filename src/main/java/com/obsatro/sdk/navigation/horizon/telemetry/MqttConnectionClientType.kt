package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The kind of MQTT connection client, as reported in telemetry.
 */
enum class MqttConnectionClientType {
    UNKNOWN,
}
