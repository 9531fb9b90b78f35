package com.obsatro.sdk.routing.onboard.internal

internal class OnboardRoutingEngineFactory(
    private val owner: OnboardRoutingSession,
) : () -> Any {

    /**
     * Throws ClassCastException unless owner.routingClient.value is an OnboardRoutingEngine.
     */
    override fun invoke(): Any =
        RoutingContext(routeMinimizer = owner.routingClient.value as OnboardRoutingEngine)
}
