package com.obsatro.sdk.routing.route

import com.obsatro.sdk.routing.options.ItineraryPointId
import java.util.UUID

/**
 * Unique identifier of a [RouteStop].
 *
 * @property value The unique value of the identifier.
 */
@JvmInline
public value class RouteStopId(public val value: UUID = UUID.randomUUID()) {

    public companion object {
        /**
         * Creates the identifier of the route stop that was planned for the given itinerary
         * point, so that both share the same value.
         *
         * @param itineraryPointId The identifier of the itinerary point.
         */
        public operator fun invoke(itineraryPointId: ItineraryPointId): RouteStopId = RouteStopId(itineraryPointId.value)
    }
}
