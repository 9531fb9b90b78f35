/*
 * Turns a batch of search telemetry events into one FCD sequence message. The set of accepted
 * event classes gates encode, and each event becomes one container through toFcdContainer, in list
 * order, all stamped with the same last known position.
 */
package com.obsatro.sdk.search.common.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestEvent
import com.obsatro.sdk.search.common.telemetry.ev.EVSearchRequestEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchRequestEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchResponseEvent
import com.obsatro.sdk.search.common.telemetry.internal.toFcdContainer
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import kotlin.reflect.KClass

/**
 * Archive for search events.
 */
public class SearchFcdArchive : Archive {
    override val supportedEventTypes: Set<KClass<out Event>> = setOf(
        EVEnumerationRequestEvent::class,
        SearchRequestEvent::class,
        SearchResponseEvent::class,
        EVSearchRequestEvent::class,
    )

    override fun encode(events: List<Event>, lastKnownPosition: GeoPoint?): List<TransportMessage> {
        // The check matches exact runtime classes, so any other event type fails with
        // IllegalArgumentException before anything is built.
        require(events.all { supportedEventTypes.contains(it::class) })
        val data = FCDSequence.Sequence.newBuilder()
            .addAllContainer(
                events.map { event ->
                    event.toFcdContainer(lastKnownPosition)
                },
            )
            .build()

        // An empty events list still yields one message, holding an empty sequence.
        return listOf(TransportMessage(data.toByteArray()))
    }
}
