package com.obsatro.sdk.traffic.client.internal

/**
 * The outcome of a traffic data request, as reported by the native traffic client.
 *
 * @property value The code used by the native traffic client.
 */
@JvmInline
internal value class DataRequestResult private constructor(val value: Int) {
    companion object {
        val Success = DataRequestResult(1)
        val ServerError = DataRequestResult(2)
        val ClientError = DataRequestResult(3)
    }
}
