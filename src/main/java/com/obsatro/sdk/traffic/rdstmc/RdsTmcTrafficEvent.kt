package com.obsatro.sdk.traffic.rdstmc

import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import java.util.Date
import java.util.Objects
import kotlin.time.Duration

/**
 * Encapsulates information about the Traffic event send with RDS-TMC protocol.
 *
 * @property id The id of the TMC event.
 * @property effectCode Specifies how the traffic flow is impacted, optional.
 * @property absoluteAverageSpeed The average speed in the [RdsTmcTrafficEvent] affected area.
 * @property relativeAverageSpeed The average speed relative to free flow speed in affected area.
 * @property delay The average additional traffic delay caused by this event, optional.
 * @property causes The causes for the traffic jam forecast.
 * @property descriptions The list of TMC event codes with quantifiers.
 * @property startTime The start time for this event prediction.
 * @property stopTime The stop time for this event prediction.
 * @property expirationTime The time after which the event is considered expired (obsolete).
 * @property location The location of the [RdsTmcTrafficEvent].
 *
 * @throws IllegalArgumentException if more than one of [absoluteAverageSpeed], [relativeAverageSpeed] and [delay] is not null.
 */
@ExperimentalTrafficApi
class RdsTmcTrafficEvent(
    val id: Int,
    val effectCode: EffectCode? = null,
    val absoluteAverageSpeed: Speed? = null,
    val relativeAverageSpeed: Ratio? = null,
    val delay: Duration? = null,
    val causes: List<Cause> = listOf(),
    val descriptions: List<RdsTmcEventDescription> = listOf(),
    val startTime: Date? = null,
    val stopTime: Date? = null,
    val expirationTime: Date? = null,
    val location: RdsTmcLocation,
) {
    init {
        // Counts how many of the three flow measures are set. Zero or one passes; a speed plus a
        // delay gives 2 and throws. causes and descriptions are not limited here and may be empty.
        val correctParametersCount = listOf(absoluteAverageSpeed, relativeAverageSpeed, delay).count { it != null }
        if (correctParametersCount > 1) {
            throw IllegalArgumentException("only one of absoluteAverageSpeed, relativeAverageSpeed or delay can be provided for an event")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RdsTmcTrafficEvent

        // Lists compare element by element in order, so the same causes in a different order make
        // two events unequal. Date values compare by their millisecond instant, and the nested
        // location compares field by field.
        return id == other.id &&
            effectCode == other.effectCode &&
            absoluteAverageSpeed == other.absoluteAverageSpeed &&
            relativeAverageSpeed == other.relativeAverageSpeed &&
            delay == other.delay &&
            causes == other.causes &&
            descriptions == other.descriptions &&
            startTime == other.startTime &&
            stopTime == other.stopTime &&
            expirationTime == other.expirationTime &&
            location == other.location
    }

    /**
     * Covers the same eleven fields as equals. The lists contribute content-based hashes, so
     * events that are equal land in the same hash bucket.
     */
    override fun hashCode(): Int = Objects.hash(
        id,
        effectCode,
        absoluteAverageSpeed,
        relativeAverageSpeed,
        delay,
        causes,
        descriptions,
        startTime,
        stopTime,
        expirationTime,
        location,
    )

    override fun toString(): String =
        "RdsTmcTrafficEvent(id=$id, effectCode=$effectCode, absoluteAverageSpeed=$absoluteAverageSpeed, " +
            "relativeAverageSpeed=$relativeAverageSpeed, delay=$delay, causes=$causes, " +
            "descriptions=$descriptions, startTime=$startTime, stopTime=$stopTime, " +
            "expirationTime=$expirationTime, location=$location)"
}
