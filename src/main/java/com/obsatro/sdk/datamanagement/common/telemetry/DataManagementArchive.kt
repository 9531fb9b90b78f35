/*
 * Encodes a batch of data management telemetry events for transport: encode checks every event's
 * type first, converts each event to an FCD container carrying the last known position, and packs
 * all containers into one sequence that becomes a single message.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.internal.toContainer
import com.obsatro.sdk.datamanagement.common.telemetry.offline.DownloadSkippedOnMeteredConnectionEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.OfflineDataDownloadedEvent
import com.obsatro.sdk.datamanagement.common.telemetry.offline.UpdateRegionInstalledEvent
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.sequence
import kotlin.reflect.KClass

/**
 * Archive which encodes the data management telemetry events into one FCD sequence.
 */
internal class DataManagementArchive : Archive {

    override val supportedEventTypes: Set<KClass<out Event>> =
        setOf(
            MetricEvent::class,
            OfflineDataDownloadedEvent::class,
            UpdateRegionInstalledEvent::class,
            DownloadSkippedOnMeteredConnectionEvent::class,
            NavigationTileStoreConfiguredEvent::class,
            DiskSpaceUsedEvent::class,
            RegistryCheckFailedEvent::class,
        )

    /**
     * The check compares the exact runtime class with the set, so an instance of a subclass of a
     * listed type is rejected.
     */
    override fun encode(events: List<Event>, lastKnownPosition: GeoPoint?): List<TransportMessage> {
        // Any unsupported event throws IllegalArgumentException before anything is encoded.
        events.forEach { event -> require(event::class in supportedEventTypes) }
        // An empty batch gives no message at all, not a message with an empty sequence.
        if (events.isEmpty()) return emptyList()
        val fcdSequence = sequence {
            // Containers keep the list order, and each receives the same lastKnownPosition, which
            // may be null.
            events.forEach { container.add(it.toContainer(lastKnownPosition)) }
        }
        return listOf(TransportMessage(fcdSequence.toByteArray()))
    }
}
