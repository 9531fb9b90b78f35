package com.obsatro.sdk.location.road

/**
 * The number of lanes of a road in each direction, `null` where unknown.
 *
 * @property drivingDirection lanes in the driving direction.
 * @property oppositeDirection lanes in the opposite direction.
 */
public data class NumberOfLanes(
    val drivingDirection: Int?,
    val oppositeDirection: Int?,
)
