/*
 * Encodes a batch of maps telemetry events into one FCD sequence: each event becomes one
 * container, in list order, and the serialized sequence is returned as a single transport message.
 */
package com.obsatro.sdk.maps.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.maps.telemetry.events.MapLoadedEvent
import com.obsatro.sdk.maps.telemetry.events.MapStyleLoadedEvent
import com.obsatro.sdk.maps.telemetry.internal.toFcdContainer
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import kotlin.reflect.KClass

/**
 * Archive that encodes maps telemetry events into FCD transport messages.
 */
public class MapsFcdArchive : Archive {

    override val supportedEventTypes: Set<KClass<out Event>> = setOf(
        MapDataSourceSwitchedEvent::class,
        MapLoadedEvent::class,
        MapStyleLoadedEvent::class,
    )

    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        // Matches on the exact runtime class, so a subclass of a listed type fails; any mismatch
        // throws IllegalArgumentException before encoding begins.
        require(events.all { supportedEventTypes.contains(it::class) })
        val sequence = FCDSequence.Sequence.newBuilder().apply {
            events.forEach {
                when (it) {
                    is MapDataSourceSwitchedEvent -> {
                        // Only data-source-switch events receive the last known position, which
                        // may be null.
                        addContainer(it.toFcdContainer(lastKnownPosition))
                    }

                    else -> addContainer(it.toFcdContainer())
                }
            }
        }.build()

        val byteArray = sequence.toByteArray()

        // An empty event list still yields one message holding an empty sequence.
        return listOf(TransportMessage(byteArray))
    }
}
