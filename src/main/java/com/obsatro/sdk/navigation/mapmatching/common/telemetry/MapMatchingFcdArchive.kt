/*
 * Encodes map-matching jump events for telemetry. Each event becomes an FCD container that is
 * given the last known position, and all containers are gathered into one sequence. That sequence
 * is then serialised into a single transport message.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.mapmatching.common.telemetry.internal.toFcdContainer
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.sequence
import kotlin.reflect.KClass

internal class MapMatchingFcdArchive : Archive {
    override val supportedEventTypes: Set<KClass<MapMatchingJumpEvent>> = setOf(MapMatchingJumpEvent::class)

    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        // An event of any other class fails this check with IllegalArgumentException, so callers
        // must pass only jump events.
        require(
            events.all { it::class in supportedEventTypes },
        )

        val fcdSequence = sequence {
            events.forEach { event ->
                container += event.toFcdContainer(lastKnownPosition)
            }
        }

        // An empty event list still yields one message, holding an empty sequence.
        return listOf(
            TransportMessage(
                fcdSequence.toByteArray(),
            ),
        )
    }
}
