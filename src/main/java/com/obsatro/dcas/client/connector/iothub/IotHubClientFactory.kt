/*
 * Lets callers get an IoT Hub client implementation through a single create call.
 */
package com.obsatro.dcas.client.connector.iothub

import com.obsatro.dcas.client.connector.configuration.ConnectionString
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * A factory class to create vendor-specific IoT Hub client objects.
 */
interface IotHubClientFactory {
    /**
     * sslContext defaults to null, so callers may leave it out. The shown implementations pass it
     * straight to their client constructors.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun create(connectionString: ConnectionString, protocol: IotHubProtocol, sslContext: SSLContext? = null): DcasDeviceClient
}
