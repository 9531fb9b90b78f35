/*
 * Groups a required metric distance with nullable US and UK distances.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance

internal data class DistanceInUnits(
    val distanceMetric: Distance,
    val distanceUS: Distance?,
    val distanceUK: Distance?,
)
