package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.routing.route.Summary
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Maps route summaries to and from their navigation resume snapshot counterparts,
// including the time, calendar, consumption and distance fields of each summary.
object MapReferencesConverter {

    /**
     * Optional fields are set only when non-null, so an absent value stays absent and reads back
     * as false from has*() rather than as zero.
     */
    fun fromProto(summary: Summary): NavigationResumeSnapshotOuterClass.Summary {
        return NavigationResumeSnapshotOuterClass.Summary.newBuilder()
            .setLength(summary.length.inMeters())
            .setTravelTime(summary.travelTime.inWholeSeconds)
            .setTrafficDelay(summary.trafficDelay.inWholeSeconds)
            .setTrafficLength(summary.trafficLength.inMeters())
            .setDepartureTimeWithZone(ProtoConverters.toProtoCalendar(summary.departureTimeWithZone))
            .setArrivalTimeWithZone(ProtoConverters.toProtoCalendar(summary.arrivalTimeWithZone))
            .setDepartureTime(ProtoConverters.toProtoZonedDateTime(summary.departureTime))
            .setArrivalTime(ProtoConverters.toProtoZonedDateTime(summary.arrivalTime))
            .apply {
                // Protobuf builder setters reject null, so each optional value goes through let.
                summary.consumptionForWholeLength?.let { setConsumptionForWholeLength(ProtoConverters.toProtoConsumption(it)) }
                summary.consumptionUpToReachableOffset?.let { setConsumptionUpToReachableOffset(ProtoConverters.toProtoConsumption(it)) }
                summary.remainingBudget?.let { setRemainingBudget(ProtoConverters.toProtoConsumption(it)) }
                summary.reachableOffset?.let { setReachableOffset(it.inMeters()) }
            }.build()
    }

    fun toSummary(summary: NavigationResumeSnapshotOuterClass.Summary): Summary {
        val length = Distance.meters(summary.length)
        // Whole seconds only: a travel time of 90.7 s was stored as 90 and comes back as 90 s.
        val travelTime = summary.travelTime.toDuration(DurationUnit.SECONDS)
        val trafficDelay = summary.trafficDelay.toDuration(DurationUnit.SECONDS)
        val trafficLength = Distance.meters(summary.trafficLength)
        val departureTimeWithZone =
            if (summary.departureTime.isInitialized) {
                ProtoConverters.toZonedDateTime(summary.departureTime)
            } else {
                null
            }
        val arrivalTimeWithZone =
            if (summary.arrivalTime.isInitialized) {
                ProtoConverters.toZonedDateTime(summary.arrivalTime)
            } else {
                null
            }
        // Falls back to the calendar fields when no zoned time was stored.
        val departureTime =
            if (!summary.departureTime.isInitialized) {
                val protoDepartureTime = summary.departureTimeWithZone
                // getInstance starts from the current time in the default zone. The six-argument
                // set leaves MILLISECOND untouched, so milliseconds must be set separately or the
                // current millis would remain.
                Calendar.getInstance().apply {
                    set(protoDepartureTime.year, protoDepartureTime.month, protoDepartureTime.dayOfMonth, protoDepartureTime.hourOfDay, protoDepartureTime.minute, protoDepartureTime.second)
                    set(Calendar.MILLISECOND, protoDepartureTime.millisecond)
                }
            } else {
                null
            }
        val arrivalTime =
            if (!summary.arrivalTime.isInitialized) {
                val protoArrivalTime = summary.arrivalTimeWithZone
                Calendar.getInstance().apply {
                    set(protoArrivalTime.year, protoArrivalTime.month, protoArrivalTime.dayOfMonth, protoArrivalTime.hourOfDay, protoArrivalTime.minute, protoArrivalTime.second)
                    set(Calendar.MILLISECOND, protoArrivalTime.millisecond)
                }
            } else {
                null
            }
        val consumptionForWholeLength =
            if (summary.hasConsumptionForWholeLength()) {
                ProtoConverters.toConsumption(summary.consumptionForWholeLength)
            } else {
                null
            }
        val consumptionUpToReachableOffset =
            if (summary.hasConsumptionUpToReachableOffset()) {
                ProtoConverters.toConsumption(summary.consumptionUpToReachableOffset)
            } else {
                null
            }
        val remainingBudget =
            if (summary.hasRemainingBudget()) {
                ProtoConverters.toConsumption(summary.remainingBudget)
            } else {
                null
            }
        // has*() tells absence apart from a stored zero offset.
        val reachableOffset: Distance? =
            if (summary.hasReachableOffset()) {
                Distance.meters(summary.reachableOffset)
            } else {
                null
            }

        // The zoned pair takes priority. The calendar pair is used only when both zoned times are
        // missing. Any other mix of present and missing times throws IllegalArgumentException.
        return when {
            departureTimeWithZone != null && arrivalTimeWithZone != null ->
                Summary(
                    length,
                    travelTime,
                    trafficDelay,
                    trafficLength,
                    departureTimeWithZone,
                    arrivalTimeWithZone,
                    consumptionForWholeLength,
                    consumptionUpToReachableOffset,
                    remainingBudget,
                    reachableOffset,
                )

            departureTime != null && arrivalTime != null ->
                Summary(
                    length,
                    travelTime,
                    trafficDelay,
                    trafficLength,
                    departureTime,
                    arrivalTime,
                    consumptionForWholeLength,
                    consumptionUpToReachableOffset,
                    remainingBudget,
                    reachableOffset,
                )

            departureTime == null -> throw IllegalArgumentException("Departure time with zone must not be null")

            else -> throw IllegalArgumentException("Arrival time with zone must not be null")
        }
    }
}
