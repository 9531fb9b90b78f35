package com.obsatro.sdk.navigation.mapmatching.common

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

/**
 * Use the map matcher to retrieve the map-matched location based on positioning and/or route planning.
 */
interface MapMatcher : AutoCloseable {
    /**
     * Adapts the map matcher to the provided store access.
     *
     * @param storeAccess The store access to adapt to.
     */
    fun adaptTo(storeAccess: StoreAccess)

    /**
     * Retrieves the map-matched extrapolated location based on navigation and positioning.
     *
     * @param navigationSnapshot The navigation snapshot containing the current navigation state.
     * @param ticksNanos The current time in nanoseconds.
     * @return The map-matching result containing the map-matched extrapolated location.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun retrieveMapMatchedExtrapolatedLocation(
        navigationSnapshot: NavigationSnapshot,
        ticksNanos: Long,
    ): MapMatchingResult?

    /**
     * Retrieves the map-matched location based on navigation and positioning.
     *
     * @param navigationSnapshot The navigation snapshot containing the current navigation state.
     * @return The map-matching result containing the map-matched location.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun retrieveMapMatchedLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult
}
