package com.obsatro.sdk.routing.onboard.internal

/**
 * Gives collectors the routing engine whose computation source they attach to failures.
 */
internal class RoutingContext(
    val routingClient: OnboardRoutingEngine,
)
