/*
 * Packs device and version metadata events into one FCD sequence payload. encode throws
 * IllegalArgumentException for any other event class and otherwise returns exactly one
 * TransportMessage, even for an empty list.
 */
package com.obsatro.sdk.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.internal.toFcdContainer
import com.obsatro.trace.fcd.ingest.parsers.sequence

/**
 * Archive which can encode the [DeviceInfoEvent] and [VersionInfoEvent] metadata events.
 */
internal class MetadataArchive : Archive {

    override val supportedEventTypes =
        setOf(
            DeviceInfoEvent::class,
            VersionInfoEvent::class,
        )

    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        for (event in events) {
            require(event::class in supportedEventTypes)
        }
        // Nothing is filtered here, so every supported event becomes a container.
        return listOf(
            TransportMessage(
                payload = sequence {
                    events.forEach {
                        container.add(it.toFcdContainer(lastKnownPosition))
                    }
                }.toByteArray(),
            ),
        )
    }
}
