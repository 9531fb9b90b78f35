/*
 * Holds a device's semicolon-separated connection string and lazily parses it into
 * ConnectionStringParameters. From these, a shorter IoT Hub string can be rebuilt.
 */
package com.obsatro.dcas.client.connector.configuration

const val HOSTNAME = "HostName="
const val DEVICE_ID = "DeviceId="
const val SHARED_ACCESS_KEY = "SharedAccessKey="
const val PROXY_ENDPOINT = "ProxyEndpoint="

val CONNECTION_STRING_PARAMETER_LIST = listOf(
    HOSTNAME,
    DEVICE_ID,
    SHARED_ACCESS_KEY,
    PROXY_ENDPOINT
)

data class ConnectionString(
    val deviceId: String,
    val connectionString: String,
    var status: String = "0"
) {
    val parameters: ConnectionStringParameters by lazy {
        // Each segment must start with a known prefix, or first() throws, as an empty trailing
        // segment does. For a repeated prefix, the last value wins.
        val map = connectionString.split(';').associate { param ->
            CONNECTION_STRING_PARAMETER_LIST.first { param.startsWith(it) }
                .let { key -> key to param.substring(key.length) }
        }
        // Host, device id and key throw if they are absent; the proxy endpoint may be null.
        ConnectionStringParameters(
            hostname = map[HOSTNAME]!!,
            deviceId = map[DEVICE_ID]!!,
            sharedAccessKey = map[SHARED_ACCESS_KEY]!!,
            proxyEndpoint = map[PROXY_ENDPOINT]
        )
    }

    // Rebuilds the string without ProxyEndpoint.
    fun toIotHubConnectionString(): String = "$HOSTNAME${parameters.hostname}" +
        ";$DEVICE_ID${parameters.deviceId}" +
        ";$SHARED_ACCESS_KEY${parameters.sharedAccessKey}"
}
