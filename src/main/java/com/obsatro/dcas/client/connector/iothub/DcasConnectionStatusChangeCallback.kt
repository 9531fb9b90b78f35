package com.obsatro.dcas.client.connector.iothub

/**
 * A callback interface to get status changes of Iot Hub connection.
 */
fun interface DcasConnectionStatusChangeCallback {
    /**
     * Called on each connection status change; as a fun interface, accepts lambdas.
     */
    fun onChange(status: DcasConnectionStatus)
}
