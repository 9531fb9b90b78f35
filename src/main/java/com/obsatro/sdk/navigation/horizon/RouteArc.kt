package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance

/**
 * A map arc of a route, placed on the route.
 *
 * @property offset The route offset where the route enters the arc.
 * @property endOffset The route offset where the route leaves the arc.
 * @property tailOffset The part of the arc before the point where the route enters it.
 * @property headOffset The part of the arc after the point where the route leaves it.
 * @property featureId The id of the arc in the map.
 * @property featureVersion The version of the arc in the map.
 */
internal data class RouteArc(
    val offset: Distance,
    val endOffset: Distance,
    val tailOffset: Distance,
    val headOffset: Distance,
    val featureId: ULong,
    val featureVersion: ULong,
)
