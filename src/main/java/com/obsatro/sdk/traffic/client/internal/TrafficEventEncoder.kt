/*
 * Packs a batch of traffic telemetry events into a single transport message. encode checks that at
 * least one event has a supported class, drops the rest, and turns each remaining event into one
 * container in a sequence. Each container holds a codebook code, the event's fields serialized as
 * a protobuf payload and, when a point is given, a MortonTile id computed from that point with 10.
 * The sequence is serialized once, so the returned list always holds exactly one message, however
 * many events went in. One set of supported classes drives both the filter and
 * supportedEventTypes.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.telemetry.fcd.toProtobufStringValue
import com.obsatro.trace.fcd.event.codes.traffic.Traffic
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.parsers.sequence
import com.obsatro.trace.fcd.ingest.sensoris.trafficApiFailed
import com.obsatro.trace.fcd.ingest.sensoris.trafficDataRequested
import com.obsatro.trace.fcd.ingest.sensoris.trafficStartupTimesRecorded
import com.obsatro.trace.fcd.ingest.sensoris.trafficUpdateProcessedSummary
import kotlin.reflect.KClass

public class TrafficEventEncoder : Archive {

    /**
     * Membership is tested against the event's exact runtime class (event::class), so an instance
     * of a subclass of one of these types would not match.
     */
    private val supportedEvents = setOf(
        TrafficStartupDurationsEvent::class,
        ErrorTelemetryEvent::class,
        TrafficDataRequestEvent::class,
        TrafficUpdateSummaryEvent::class
    )

    /**
     * Callers see the same set that encode filters on. A class added here without a matching
     * branch in encode's when reaches the else branch and makes encode throw.
     */
    override val supportedEventTypes: Set<KClass<out Event>> = supportedEvents

    override fun encode(
        events: List<Event>,
        point: GeoPoint?
    ): List<TransportMessage> {
        // An empty list, or one with no supported event, fails here with IllegalArgumentException
        // instead of producing a message with an empty sequence.
        requireNotNull(events.firstOrNull { event -> supportedEvents.contains(event::class) }) {
            "At least one event must be of type supported by the encoder"
        }

        // Containers are appended in the order of the input list, so the sequence keeps the
        // caller's event order.
        val sequence = sequence {
            // Unsupported events are skipped silently here. Because every class in the set has its
            // own branch below, the final else can only be reached if the set and the branches
            // drift apart.
            events.filter { supportedEvents.contains(it::class) }.forEach { event ->
                container += when (event) {
                    is TrafficStartupDurationsEvent -> fCDContainer {
                        // The code tells the receiver how to parse data. It must match the payload
                        // type built on the next lines.
                        code = FCDSequence.Codebook.TELEMETRY_TRAFFIC_STARTUP_TIMES_RECORDED
                        val payload = trafficStartupTimesRecorded {
                            // The envelope carries the timestamp stored on the event, not the time
                            // at which encoding runs.
                            this.envelope = eventEnvelope(event.timestamp)
                            this.timeUntilFirstPositionInput = event.untilFirstPositionInput.toProtobufInt64Value()
                            this.timeUntilTrafficDataAvailable = event.untilFirstTrafficDataAvailable.toProtobufInt64Value()
                            this.timeUntilMapMatchedDataAvailable = event.untilFirstMapMatchedDataAvailable.toProtobufInt64Value()
                        }
                        // The payload is serialized at this point. Any field set on it after this
                        // line would not be sent.
                        data = payload.toByteString()
                        // When point is null, m10 stays unset. Otherwise the same point tags every
                        // container in the batch.
                        point?.let {
                            this.m10 = MortonTile.fromCoordinates(it, 10).id
                        }
                    }

                    is ErrorTelemetryEvent -> fCDContainer {
                        code = FCDSequence.Codebook.TELEMETRY_TRAFFIC_API_FAILED
                        val payload = trafficApiFailed {
                            this.envelope = eventEnvelope(event.timestamp)
                            this.callee = event.callee.toProtobufStringValue()
                            this.message = event.message.toProtobufStringValue()
                            // A blank value is left out entirely rather than sent as a wrapped
                            // empty string, so the receiver sees the field as absent.
                            if (event.additionalInformation.isNotBlank()) {
                                this.additionalInformation = event.additionalInformation.toProtobufStringValue()
                            }
                        }
                        data = payload.toByteString()
                        point?.let {
                            this.m10 = MortonTile.fromCoordinates(it, 10).id
                        }
                    }

                    is TrafficDataRequestEvent -> fCDContainer {
                        code = FCDSequence.Codebook.TELEMETRY_TRAFFIC_DATA_REQUESTED
                        val payload = trafficDataRequested {
                            this.envelope = eventEnvelope(event.timestamp)
                            this.outgoingVolume = event.outgoingVolume.toProtobufInt64Value()
                            this.incomingVolume = event.incomingVolume.toProtobufInt64Value()
                            this.duration = event.duration.toProtobufInt64Value()
                            // Maps the raw Int reason to the protocol enum. A value that matches
                            // none of the three known reasons, such as a negative number, is sent
                            // as UNKNOWN_REQUEST_REASON rather than rejected.
                            this.reasonCode = when (event.reason) {
                                DataRequestReason.InitialRequest.value -> {
                                    Traffic.DataRequestReason.INITIAL_REQUEST
                                }

                                DataRequestReason.FullUpdate.value -> {
                                    Traffic.DataRequestReason.FULL_UPDATE
                                }

                                DataRequestReason.IncrementalUpdate.value -> {
                                    Traffic.DataRequestReason.INCREMENTAL_UPDATE
                                }

                                else -> {
                                    Traffic.DataRequestReason.UNKNOWN_REQUEST_REASON
                                }
                            }
                            // Status works the same way: any Int other than the three known
                            // results becomes UNKNOWN_REQUEST_STATUS.
                            this.statusCode = when (event.status) {
                                DataRequestResult.Success.value -> Traffic.DataRequestStatus.SUCCESS
                                DataRequestResult.ServerError.value -> Traffic.DataRequestStatus.SERVER_ERROR
                                DataRequestResult.ClientError.value -> Traffic.DataRequestStatus.CLIENT_ERROR
                                else -> Traffic.DataRequestStatus.UNKNOWN_REQUEST_STATUS
                            }
                        }
                        data = payload.toByteString()
                        point?.let {
                            this.m10 = MortonTile.fromCoordinates(it, 10).id
                        }
                    }

                    is TrafficUpdateSummaryEvent -> fCDContainer {
                        // This branch carries the most fields. Its counters are copied unchanged,
                        // and the event constructor has already checked that they are not
                        // negative.
                        code = FCDSequence.Codebook.TELEMETRY_TRAFFIC_UPDATE_PROCESSED_SUMMARY
                        val payload = trafficUpdateProcessedSummary {
                            this.envelope = eventEnvelope(event.timestamp)
                            this.mapType = event.mapType.toProtobufStringValue()
                            this.mapName = event.mapName.toProtobufStringValue()
                            // The event constructor rejects only 0, so any other value outside the
                            // three known reasons is sent as UNKNOWN_UPDATE_REASON.
                            this.updateReason = when (event.updateReason) {
                                UpdateReason.SnapshotUpdate.value -> Traffic.UpdateReason.SNAPSHOT_UPDATE
                                UpdateReason.MapUpdate.value -> Traffic.UpdateReason.MAP_UPDATE
                                UpdateReason.MapAndSnapshotUpdate.value ->
                                    Traffic.UpdateReason.SNAPSHOT_AND_MAP_UPDATE
                                else -> Traffic.UpdateReason.UNKNOWN_UPDATE_REASON
                            }
                            // The counters are sent as separate values with no cross-check between
                            // them. For example, processedEvents is not compared against
                            // availableEvents.
                            this.availableEvents = event.availableEvents.toProtobufInt64Value()
                            this.outdatedEvents = event.outdatedEvents.toProtobufInt64Value()
                            this.processedEvents = event.processedEvents.toProtobufInt64Value()
                            this.addedEvents = event.addedEvents.toProtobufInt64Value()
                            this.updatedEvents = event.updatedEvents.toProtobufInt64Value()
                            this.removedEvents = event.removedEvents.toProtobufInt64Value()
                            this.failedEvents = event.failedEvents.toProtobufInt64Value()
                            this.incompleteMapDataEvents = event.incompleteMapDataEvents.toProtobufInt64Value()
                            this.decodingTime = event.decodingTime.toProtobufInt64Value()
                        }
                        data = payload.toByteString()
                        point?.let {
                            this.m10 = MortonTile.fromCoordinates(it, 10).id
                        }
                    }

                    else -> throw IllegalArgumentException("Unsupported event type: ${event::class}")
                }
            }
        }

        // Every event in the batch shares this one payload, so one message may hold many
        // containers.
        return listOf(
            TransportMessage(
                payload = sequence.toByteArray()
            )
        )
    }
}
