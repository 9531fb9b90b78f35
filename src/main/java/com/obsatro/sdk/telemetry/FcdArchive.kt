/*
 * Encodes connectivity, location and data-transfer events into one FCD sequence payload. encode
 * rejects any event class outside supportedEventTypes, drops transfer events that moved no bytes,
 * and converts the rest to containers using the last known position.
 */
package com.obsatro.sdk.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.internal.toFcdContainer
import com.obsatro.trace.fcd.ingest.parsers.sequence

/**
 * Archive which can encode the possible Event types for which only anonymized data can be
 * collected.
 */
internal class FcdArchive : Archive {

    override val supportedEventTypes =
        setOf(
            ConnectivityStateChangedEvent::class,
            LocationEvent::class,
            TelemetryDataTransferEvent::class,
        )

    private fun Event.isEmptyTelemetryEvent(): Boolean =
        this is TelemetryDataTransferEvent && bytesUploaded == 0L && bytesDownloaded == 0L

    @SuppressWarnings("MaxLineLength")
    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        for (event in events) {
            // Compares the exact runtime class, so an unsupported event throws
            // IllegalArgumentException before anything is encoded.
            require(event::class in supportedEventTypes)
        }
        val fcdBytes = sequence {
            events.filter { event ->
                !event.isEmptyTelemetryEvent()
            }.forEach {
                container.add(it.toFcdContainer(lastKnownPosition))
            }
        }.toByteArray()
        // A zero-length serialization yields an empty list rather than an empty message.
        return fcdBytes.takeIf { it.isNotEmpty() }?.let {
            listOf(TransportMessage(it))
        } ?: emptyList()
    }
}
