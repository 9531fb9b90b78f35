package com.obsatro.sdk.location

import com.obsatro.quantity.Angle

/**
 * Lane-level position data of a location.
 *
 * @property position position on the lane.
 * @property course course along the lane.
 * @property accurateLevel how accurately the lane is known.
 */
data class LaneData(
    val position: GeoPoint,
    val course: Angle,
    val accurateLevel: LanePositionAccuracyLevel,
)
