package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * Class encapsulating an arc info.
 *
 * @property shape Vector of [GeoPoint]s containing the shape of the arc.
 * @property travelDistance Distance travelled on the arc.
 * @property travelTime Estimated time to drive on the arc.
 */
data class RoutingArcInfo(
    val shape: List<GeoPoint>,
    val travelDistance: Distance,
    val travelTime: Duration,
)
