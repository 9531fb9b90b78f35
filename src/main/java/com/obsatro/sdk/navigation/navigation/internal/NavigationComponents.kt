package com.obsatro.sdk.navigation.navigation.internal

import kotlin.reflect.KClass

/**
 * This class represents the navigation components that are used to navigate a route.
 */
internal class NavigationComponents(
    val engineInvoker: NavigationSessionWriter,
    val routeReplanningClient: RouteReplanningClient,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
) {
    /**
     * The tag is the class reference, the same form as the factory's TAG.
     */
    companion object {
        val TAG = NavigationComponents::class
        val logClass: KClass<NavigationComponents> = NavigationComponents::class
    }
}
