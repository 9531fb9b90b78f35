/*
 * Builds a new RoutingContext around the session's routing client, cast to OnboardRoutingEngine.
 */
package com.obsatro.sdk.routing.onboard.internal

internal class OnboardRoutingEngineFactory(
    private val owner: OnboardRoutingSession,
) : () -> RoutingContext {

    override fun invoke(): RoutingContext =
        RoutingContext(routingClient = owner.routingClient.value as OnboardRoutingEngine)
}
