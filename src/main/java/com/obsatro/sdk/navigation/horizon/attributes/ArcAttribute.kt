package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Distance
import kotlin.time.Duration

/**
 * Arc attribute: one map arc the path runs over.
 *
 * @property arcKey The key of the arc.
 * @property length The length of the arc.
 * @property routeId The id of the route the arc belongs to.
 * @property routeOffset The offset of the arc on the route.
 * @property travelTime The time needed to travel the arc.
 */
data class ArcAttribute(
    val arcKey: Long,
    val length: Distance,
    val routeId: Int,
    val routeOffset: Distance,
    val travelTime: Duration,
) : Attribute
