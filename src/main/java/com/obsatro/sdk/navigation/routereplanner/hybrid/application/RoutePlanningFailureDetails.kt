/*
 * Holds a routing failure together with the planning options and computation source that produced
 * it, as an immutable data class compared by value.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.RoutePlanningOptions

@Suppress("detekt:AbbreviationsInName")
internal data class RoutePlanningFailureDetails(
    val routingFailure: RoutingFailure,
    val routePlannningOptions: RoutePlanningOptions,
    val computationSource: ComputationSource,
)
