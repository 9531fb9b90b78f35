package com.obsatro.sdk.directions.binding

/**
 * The pending result of a back-to-route request of the native routing engine.
 *
 * @property routeFuture The future of the route back to the original route.
 */
public data class BackToRouteFuture(
    val routeFuture: Future<NativeBackToRouteResponse>,
)
