package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The MQTT client library in use, as reported in telemetry.
 */
enum class MqttClientLibraryType {
    UNKNOWN,
    PAHO,
    HIVEMQ,
}
