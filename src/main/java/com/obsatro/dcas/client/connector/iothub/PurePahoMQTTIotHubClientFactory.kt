package com.obsatro.dcas.client.connector.iothub

import com.obsatro.dcas.client.connector.configuration.ConnectionString
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * A factory class to create vendor-specific IoT Hub client objects.
 *
 * This client is implemented using Pure Paho MQTT.
 */
internal class PurePahoMQTTIotHubClientFactory : IotHubClientFactory {
    /**
     * Builds an MqttPahoDeviceClient; key management or algorithm errors from its construction
     * propagate as the declared exceptions.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun create(
        connectionString: ConnectionString,
        protocol: IotHubProtocol,
        sslContext: SSLContext?
    ): DcasDeviceClient = MqttPahoDeviceClient(connectionString, protocol, sslContext)
}
