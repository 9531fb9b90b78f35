package com.obsatro.sdk.navigation.routereplanner.common

/**
 * Data class that holds the indices of the overlapping points between the old and the new route.
 *
 * @param oldRoutePointIndex index of the next route point in OLD route.
 * @param newRoutePointIndex index of the next route point in NEW route.
 */
data class OverlappingPoints(
    val oldRoutePointIndex: Int,
    val newRoutePointIndex: Int,
) {
    /**
     * @return true if `oldRoutePointIndex` is not -1 and `newRoutePointIndex` is 0 or 1, otherwise false.
     */
    fun areIndicesValid(): Boolean = oldRoutePointIndex != -1 && newRoutePointIndex in 0..1
}
