/*
 * Bundles a server port, address and external-access flag, each with a default.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

data class GrpcConfiguration(
    val serverPort: Int = 0,
    val serverAccessibleExternally: Boolean = true,
    val serverAddress: String = "",
)
