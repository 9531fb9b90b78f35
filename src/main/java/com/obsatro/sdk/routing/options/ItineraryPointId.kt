package com.obsatro.sdk.routing.options

import com.obsatro.sdk.routing.route.RouteStopId
import java.util.UUID

/**
 * Unique identifier of an [ItineraryPoint].
 *
 * @property value The unique value of the identifier.
 */
@JvmInline
public value class ItineraryPointId(public val value: UUID = UUID.randomUUID()) {

    public companion object {
        /**
         * Creates the identifier of the itinerary point that a route stop was planned for, so
         * that both share the same value.
         *
         * @param routeStopId The identifier of the route stop.
         */
        public operator fun invoke(routeStopId: RouteStopId): ItineraryPointId = ItineraryPointId(routeStopId.value)
    }
}
