package com.obsatro.dcas.client.connector.iothub

/**
 * Protocol of the connection to the IoT Hub.
 */
enum class IotHubProtocol {
    MQTT,
    WS_MQTT,
    AMQP,
    HTTPS
}
