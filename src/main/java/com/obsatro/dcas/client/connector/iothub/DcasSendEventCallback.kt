package com.obsatro.dcas.client.connector.iothub

/**
 *  A callback interface to get issues of sending the message to Azure IoT Hub
 */
interface DcasSendEventCallback {
    /**
     * exception defaults to null and isRepeatable to false when omitted.
     */
    fun onSent(status: DcasMessageSendStatus, exception: Exception? = null, isRepeatable: Boolean = false)
}
