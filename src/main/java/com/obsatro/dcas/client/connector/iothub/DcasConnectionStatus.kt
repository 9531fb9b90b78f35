package com.obsatro.dcas.client.connector.iothub

/**
 * Status of the connection to the IoT Hub.
 */
enum class DcasConnectionStatus {
    CONNECTED,
    DISCONNECTED,

    /**
     * Disconnected because the client closed the connection.
     */
    CLIENT_CLOSE
}
