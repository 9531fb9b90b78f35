package com.obsatro.dcas.client.connector.iothub

/**
 * DcasMessageSendStatus is status of publication the payload to Azure IoT Hub
 */
enum class DcasMessageSendStatus {
    /**
     * Outcomes reported to DcasSendEventCallback.onSent; REBUILD is kept distinct from ERROR.
     */
    SUCCESS,
    ERROR,
    REBUILD
}
