/*
 * Byte-level middleware contract: calls are named by Long ids, requests, configs and responses
 * travel as byte arrays, and network state as an Int.
 */
package com.obsatro.sdk.common.httpframework.bindings

interface NetworkMiddleware2 {
    fun executeCall(
        callId: Long,
        requestByteArray: ByteArray,
        requestConfigByteArray: ByteArray,
    ): ByteArray

    fun cancelCall(callId: Long)

    fun areMeteredConnectionRestrictionsSupported(): Boolean

    fun areConnectivityStateUpdatesSupported(): Boolean

    fun getNetworkState(): Int
}
