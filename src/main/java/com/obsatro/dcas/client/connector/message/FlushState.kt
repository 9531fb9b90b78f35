package com.obsatro.dcas.client.connector.message

/**
 * How a flush ended.
 */
enum class FlushState {
    SUCCESS,

    /**
     * There was no client connected to the IoT Hub.
     */
    DISCONNECTED,
    TIMEOUT,
    EXCEPTION
}
