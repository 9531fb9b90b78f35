package com.obsatro.sdk.traffic.client.infrastructure

/**
 * Called by the native traffic client with a telemetry record.
 */
internal interface NativeTrafficTelemetryUpdatedListener {
    /**
     * @param rawData The record as a serialized RawTelemetryRecord message.
     */
    fun onTelemetryUpdate(rawData: ByteArray)
}
