package com.obsatro.sdk.telemetry.internal

import com.obsatro.dcas.client.connector.DataTransferDirection
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.telemetry.TelemetryDataTransferEvent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Counts the data the telemetry transport itself sends and receives, over HTTP and MQTT, and
 * reports each transfer as a [TelemetryDataTransferEvent].
 */
internal class DataTransferCollector(
    private val timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) {
    /**
     * Network interceptor for the transport's OkHttp client. Body sizes that are not known in
     * advance (streamed bodies) are counted as 0.
     */
    fun httpInterceptor(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val bytesUploaded = request.body?.contentLength()?.coerceAtLeast(0L) ?: 0L
        val bytesDownloaded = response.body?.contentLength()?.coerceAtLeast(0L) ?: 0L
        report(bytesUploaded, bytesDownloaded)
        return response
    }

    /**
     * Listener for the MQTT transfers of the DCAS device.
     */
    fun mqttListenerHandler(direction: DataTransferDirection, bytes: Int) {
        if (direction == DataTransferDirection.BYTES_UPLOADED) {
            report(bytes.toLong(), 0L)
        } else {
            report(0L, bytes.toLong())
        }
    }

    private fun report(bytesUploaded: Long, bytesDownloaded: Long) {
        // Empty transfers carry no information; the archive would drop them anyway.
        if (bytesUploaded == 0L && bytesDownloaded == 0L) return
        Telemetry.post(
            TelemetryDataTransferEvent(
                bytesUploaded = bytesUploaded,
                bytesDownloaded = bytesDownloaded,
                timestamp = timeProvider.currentTimeMillis(),
            ),
        )
    }
}
