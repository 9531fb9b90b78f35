package com.obsatro.sdk.navigation.arrival

/**
 * Holds a snapshot of the user's arrival at the end of the active route.
 *
 * @property hasReachedDestination Whether the user has reached the destination.
 */
public data class DestinationArrivalStatus(
    val hasReachedDestination: Boolean,
)
