package com.obsatro.sdk.routing.options

/**
 * The points a route passes through, in order: the origin, the waypoints and the destination.
 *
 * @property origin The point where the route starts.
 * @property destination The point where the route ends.
 * @property waypoints The points the route passes through between origin and destination, in
 * the order they are visited.
 */
public data class Itinerary(
    val origin: ItineraryPoint,
    val destination: ItineraryPoint,
    val waypoints: List<ItineraryPoint> = emptyList(),
)
