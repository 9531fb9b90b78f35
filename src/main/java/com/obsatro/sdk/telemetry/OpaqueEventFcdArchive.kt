package com.obsatro.sdk.telemetry

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence

/**
 * Archive which can encode an opaque [OpaqueEvent] to a [TransportMessage].
 * The event is always encoded when it contains a valid [FCDSequence], otherwise it is not encoded.
 */
internal class OpaqueEventFcdArchive : Archive {

    companion object {
        private val TAG = OpaqueEventFcdArchive::class
    }

    override val supportedEventTypes = setOf(OpaqueEvent::class)

    /**
     * Checks if the given [OpaqueEvent] is valid, meaning that the [FCDSequence] contained in the event can be parsed,
     * contains at least one container, and every container has a known code and non-empty data.
     *
     * An [FCDSequence] that is empty (0 bytes) contains no containers, so it is also not valid.
     */
    @SuppressWarnings("MaxLineLength")
    private fun isValid(event: OpaqueEvent): Boolean {
        try {
            // Parsing only validates; the payload sent is the event's own bytes, not a
            // re-serialized sequence.
            val fcdSequence = FCDSequence.Sequence.parseFrom(event.fcdSequence)
            // Check if the FCDSequence contains any data
            if (fcdSequence.containerCount == 0) {
                Logger.e(TAG) { "Failed to parse FCDSequence: FCDSequence does not contain any containers" }
                return false
            }
            // Check if one of the containers has Codebook.CODEBOOK_UNKNOWN, this indicates that FCDSequence is unknown
            // and should not be encoded
            if (fcdSequence.containerList.any { it.code == FCDSequence.Codebook.CODEBOOK_UNKNOWN }) {
                Logger.e(TAG) { "Failed to parse FCDSequence: FCDContainer code is unknown" }
                return false
            }
            // Check if the container has data
            if (fcdSequence.containerList.any { it.data.isEmpty() }) {
                Logger.e(TAG) { "Failed to parse FCDSequence: FCDContainer does not contain any data" }
                return false
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger.e(TAG, e) { "Failed to parse FCDSequence" }
            return false
        }
        return true
    }

    override fun encode(events: List<Event>, lastKnownPosition: GeoPoint?): List<TransportMessage> {
        for (event in events) {
            require(event::class in supportedEventTypes)
        }
        // An invalid event is dropped and logged without failing the batch, and each valid event
        // becomes its own message.
        return events
            .filterIsInstance<OpaqueEvent>()
            .filter { isValid(it) }
            .map { opaqueEvent ->
                TransportMessage(
                    payload = opaqueEvent.fcdSequence,
                )
            }
    }
}
