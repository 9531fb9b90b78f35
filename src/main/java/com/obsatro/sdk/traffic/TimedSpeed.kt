package com.obsatro.sdk.traffic

import com.obsatro.quantity.Speed

/**
 * A speed on a stretch of road that applies from a point in time on.
 *
 * @property activeFrom The time from which the speed applies.
 * @property speed The speed, if known.
 */
data class TimedSpeed(
    val activeFrom: Long,
    val speed: Speed?
)
