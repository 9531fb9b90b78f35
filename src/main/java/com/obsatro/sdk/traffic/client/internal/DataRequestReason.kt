package com.obsatro.sdk.traffic.client.internal

/**
 * Why traffic data was requested from the traffic service, as reported by the native traffic
 * client.
 *
 * @property value The code used by the native traffic client; 0 is not a valid reason.
 */
@JvmInline
internal value class DataRequestReason private constructor(val value: Int) {
    companion object {
        val InitialRequest = DataRequestReason(1)
        val FullUpdate = DataRequestReason(2)
        val IncrementalUpdate = DataRequestReason(3)
    }
}
