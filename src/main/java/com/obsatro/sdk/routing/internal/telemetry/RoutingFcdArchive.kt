/*
 * Turns route-planning result events into a single telemetry transport message. encode first
 * checks that every event's class is in supportedEventTypes. It then fills an FCD sequence with
 * one container per event, converting each one with the last known position, and serializes the
 * sequence to bytes.
 */
package com.obsatro.sdk.routing.internal.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.SequenceKt
import kotlin.reflect.KClass

public class RoutingFcdArchive : Archive {
    override val supportedEventTypes: Set<KClass<RoutePlanningResultEvent>> =
        setOf(RoutePlanningResultEvent::class)

    // Packs all events into a single FCD sequence message.
    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        // The check is an exact class match, so a subclass of RoutePlanningResultEvent fails it
        // and require throws IllegalArgumentException. An empty list passes and yields one message
        // holding an empty sequence.
        require(events.all { it::class in supportedEventTypes })
        return listOf(
            TransportMessage(
                SequenceKt.Dsl._create(FCDSequence.Sequence.newBuilder()).apply {
                    events.forEach { event ->
                        container.add(event.toFcdContainer(lastKnownPosition))
                    }
                }._build().toByteArray(),
            ),
        )
    }
}
