package com.obsatro.sdk.routing.range

import com.obsatro.sdk.location.GeoPoint

/**
 * The result of a range calculation: the areas reachable from an origin.
 *
 * @property origin The origin of the range calculation.
 * @property boundaries The boundary of the reachable area for each budget.
 */
public data class Range(
    val origin: GeoPoint,
    val boundaries: Map<Budget, RangeBoundary>,
)
