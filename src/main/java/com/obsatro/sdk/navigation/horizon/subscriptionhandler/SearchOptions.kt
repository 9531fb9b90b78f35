package com.obsatro.sdk.navigation.horizon.subscriptionhandler

/**
 * Class representing the search options.
 *
 * @property searchDistanceCm The search distance in centimeters.
 * @property searchTimeSeconds The search time in seconds.
 * @property useRouteLengthAsSearchDistance Whether to use the route length as the search distance.
 * @property limitSearchDistanceToRouteLength Whether to limit the search distance to the route length.
 */
internal class SearchOptions(
    val searchDistanceCm: Int,
    val searchTimeSeconds: Int,
    val useRouteLengthAsSearchDistance: Boolean = false,
    val limitSearchDistanceToRouteLength: Boolean = false,
)
