package com.obsatro.sdk.routing.route

import java.util.Calendar

/**
 * Class to represent a route time.
 *
 * @property timestampInMillis time in milliseconds.
 * @property timeWithZone date and time represented by Calendar class
 */
data class RouteTimestamp(
    val timestampInMillis: Long,
    val timeWithZone: Calendar,
) {
    /**
     * Prints the Calendar as an ISO-8601 UTC instant, so its zone is not shown.
     */
    override fun toString(): String {
        return "RouteTimestamp(timestampInMillis=$timestampInMillis, timeWithZone=${timeWithZone.toInstant()})"
    }
}
