/*
 * Holds parsed connection string values; only the proxy endpoint is optional.
 */
package com.obsatro.dcas.client.connector.configuration

data class ConnectionStringParameters(
    val hostname: String,
    val deviceId: String,
    val sharedAccessKey: String,
    val proxyEndpoint: String? = null
)
