/*
 * Defines the contract for IoT Hub device clients: register a status callback, open and close the
 * connection, check readiness, send reported properties, send events asynchronously and subscribe
 * to device twin updates. The constructor takes a connection string, a protocol and an optional
 * SSL context, but does not keep them.
 */
package com.obsatro.dcas.client.connector.iothub

import com.microsoft.azure.sdk.iot.device.exceptions.IotHubClientException
import com.obsatro.dcas.client.connector.DeviceProperty
import com.obsatro.dcas.client.connector.configuration.ConnectionString
import javax.net.ssl.SSLContext
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Provides the interface for the Azure IoT Hub connectivity.
 */
abstract class DcasDeviceClient(
    connectionString: ConnectionString,
    protocol: IotHubProtocol,
    sslContext: SSLContext? = null
) {

    abstract fun setConnectionStatusChangeCallback(callback: DcasConnectionStatusChangeCallback)

    @Throws(OpenConnectionException::class)
    abstract fun open()

    abstract fun close()

    abstract fun isCommunicationReady(): Boolean

    @Throws(IotHubClientException::class, InterruptedException::class, MqttException::class)
    abstract fun sendProperties(batch: Map<String, Any>)

    /**
     * The send outcome arrives through the callback, not as a return value.
     */
    @Throws(MqttException::class)
    abstract fun sendEventAsync(payload: ByteArray, callback: DcasSendEventCallback)

    @Throws(IotHubClientException::class, InterruptedException::class)
    abstract fun subscribeOnTwinDevice(onDevicePropertiesCallback: (DeviceProperty) -> Unit)
}
