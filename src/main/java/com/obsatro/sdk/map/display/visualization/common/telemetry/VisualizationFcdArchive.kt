/*
 * Serializes telemetry events into one FCD sequence message. encode converts each event to a
 * container, using the last known position, adds the containers to a single sequence, and returns
 * its bytes as one TransportMessage.
 */
package com.obsatro.sdk.map.display.visualization.common.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.visualization.common.telemetry.internal.toFcdContainer
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.SequenceKt
import kotlin.reflect.KClass

/**
 * Registered with Telemetry by VisualizationTelemetryClient, which creates one archive per client
 * instance.
 */
internal class VisualizationFcdArchive : Archive {

    override val supportedEventTypes: Set<KClass<out Event>>
        get() = emptySet()

    override fun encode(events: List<Event>, lastKnownPosition: GeoPoint?): List<TransportMessage> {
        // Throws IllegalArgumentException before any conversion if any event's class is outside
        // supportedEventTypes, so no partial sequence is built.
        require(
            events.all { it::class in supportedEventTypes }
        )
        // Containers are added in list order, so the encoded sequence keeps the order of the input
        // events.
        val sequence = FCDSequence.Sequence.newBuilder().apply {
            events.forEach {
                addContainer(it.toFcdContainer(lastKnownPosition))
            }
        }
        val bytes = sequence.build().toByteArray()
        return listOf(TransportMessage(bytes))
    }
}
