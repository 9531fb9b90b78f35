/*
 * Encodes a batch of telemetry events into one transport message by adding each event's container
 * inside a sequence builder and serialising the result to bytes. Battery status and vehicle
 * signals events are deduplicated: the archive keeps the encoded data and timestamp of the last
 * one of each kind it added, and skips a new one whose encoding matches. That state lives on the
 * instance across encode calls, so what gets sent depends on earlier calls. Every other supported
 * event is added unconditionally.
 */
package com.obsatro.sdk.vehicle.telemetry

import com.google.protobuf.ByteString
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.sdk.vehicle.telemetry.internal.toBatteryStatus
import com.obsatro.sdk.vehicle.telemetry.internal.toFcdContainer
import com.obsatro.sdk.vehicle.telemetry.internal.toVehicleSignals
import com.obsatro.trace.fcd.ingest.parsers.sequence
import kotlin.reflect.KClass

/**
 * Used to archive telemetry event data to be sent.
 *
 * @see [Archive]
 */
public class VehicleFcdArchive : Archive {
    override val supportedEventTypes: Set<KClass<out Event>> =
        setOf(
            VehicleProfileEvent::class,
            PowerConsumptionEvent::class,
            BatteryStatusEvent::class,
            VehicleSignalsEvent::class,
            WiperStateEvent::class,
            VehicleMotionEvent::class,
            OdometerEvent::class,
        )

    /**
     * Assigned together with the timestamp below, and only when a vehicle signals event is added,
     * so both stay null until the first one.
     */
    private var lastVehicleSignalsData: ByteString? = null
    private var lastVehicleSignalsTimeStamp: Long? = null

    private var lastBatteryStatusData: ByteString? = null
    private var lastBatteryStatusTimeStamp: Long? = null

    /**
     * Re-encodes the incoming event with the previously stored timestamp and compares the result
     * with the stored bytes, so the event is sent on first use or when that encoding differs.
     */
    private fun shouldVehicleSignalsBeSent(vehicleSignals: VehicleSignalsEvent): Boolean {
        if (lastVehicleSignalsData != null || lastVehicleSignalsTimeStamp != null) {
            return lastVehicleSignalsData !=
                vehicleSignals.toVehicleSignals(lastVehicleSignalsTimeStamp!!)
        }
        return true
    }

    /**
     * Same rule as for vehicle signals, applied to battery status events and their own stored
     * state.
     */
    private fun shouldBatteryStatusBeSent(batteryStatus: BatteryStatusEvent): Boolean {
        if (lastBatteryStatusData != null || lastBatteryStatusTimeStamp != null) {
            return lastBatteryStatusData !=
                batteryStatus.toBatteryStatus(lastBatteryStatusTimeStamp!!)
        }
        return true
    }

    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        // Matching uses the exact runtime class, so a subclass of a listed type also fails with
        // IllegalArgumentException.
        require(events.all { event -> event::class in supportedEventTypes })
        val bytes =
            sequence {
                for (event in events) {
                    when (event) {
                        is BatteryStatusEvent -> {
                            if (shouldBatteryStatusBeSent(event)) {
                                container.add(event.toFcdContainer(lastKnownPosition))
                                // The stored bytes come from a second conversion with the same
                                // position, and the next comparison uses them.
                                lastBatteryStatusData = event.toFcdContainer(lastKnownPosition).data
                                lastBatteryStatusTimeStamp = event.timestamp
                            }
                        }
                        is VehicleSignalsEvent -> {
                            if (shouldVehicleSignalsBeSent(event)) {
                                container.add(event.toFcdContainer(lastKnownPosition))
                                lastVehicleSignalsData = event.toFcdContainer(lastKnownPosition).data
                                lastVehicleSignalsTimeStamp = event.timestamp
                            }
                        }
                        else -> container.add(event.toFcdContainer(lastKnownPosition))
                    }
                }
            }.toByteArray()

        // All containers from the batch go into a single message.
        return listOf(TransportMessage(bytes))
    }
}
