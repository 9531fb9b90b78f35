package com.obsatro.sdk.traffic.client.infrastructure

/**
 * Called by the native traffic client when the traffic status changed.
 */
internal interface NativeTrafficStatusChangedListener {
    /**
     * @param trafficStatus The new status as a serialized TrafficCommon.TrafficStatus message.
     */
    fun onTrafficStatusChanged(trafficStatus: ByteArray)
}
