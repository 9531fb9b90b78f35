package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.GeoPoint
import java.time.ZonedDateTime

/**
 * Represents a Trip with origin, destination and departure time.
 * @property origin trip origin
 * @property destination trip destination
 * @property departureDateTime trip departure time. Default departure time is [ZonedDateTime.now()].
 */
@BetaRecentDestinationSuggestionsApi
class Trip(
    val origin: GeoPoint,
    val destination: GeoPoint,
    val departureDateTime: ZonedDateTime = ZonedDateTime.now()
) {
    /**
     * Starts null and is left out of copy, equals, hashCode and toString.
     */
    var tripId: Long? = null

    /**
     * The copy starts with tripId null.
     */
    internal fun copy(): Trip = Trip(
        origin = origin,
        destination = destination,
        departureDateTime = departureDateTime
    )

    /**
     * ZonedDateTime equality also compares the zone, so one instant in two zones is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trip) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (departureDateTime != other.departureDateTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + departureDateTime.hashCode()
        return result
    }

    override fun toString(): String =
        "Trip(origin=$origin, destination=$destination, departureDateTime=$departureDateTime)"
}
