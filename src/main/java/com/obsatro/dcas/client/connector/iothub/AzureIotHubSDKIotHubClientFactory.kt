package com.obsatro.dcas.client.connector.iothub

import com.obsatro.dcas.client.connector.configuration.ConnectionString
import javax.net.ssl.SSLContext

/**
 * A factory class to create vendor-specific IoT Hub client objects.
 *
 * This client is implemented using the Azure IoT Hub SDK.
 */
internal class AzureIotHubSDKIotHubClientFactory : IotHubClientFactory {
    /**
     * Returns an IotSdkDeviceClient; a null sslContext is passed through unchanged to its
     * constructor.
     */
    override fun create(
        connectionString: ConnectionString,
        protocol: IotHubProtocol,
        sslContext: SSLContext?
    ): DcasDeviceClient = IotSdkDeviceClient(connectionString, protocol, sslContext)
}
