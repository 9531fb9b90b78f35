package com.obsatro.sdk.routing.coroutines.flow

import com.obsatro.sdk.routing.RoutingFailure

/**
 * Thrown by the flows of this package when route planning fails.
 *
 * @property routingFailure The failure of the route planning.
 */
public class RoutingException(public val routingFailure: RoutingFailure) : Exception(routingFailure.message)
