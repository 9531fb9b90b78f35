/*
 * Holds the engine invoker, the navigation telemetry client and the consumption telemetry handler
 * together, with a class reference used for logging.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.reflect.KClass

internal class NavigationComponents(
    val engineInvoker: NavigationSessionWriter,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
) {
    companion object {
        val logClass: KClass<NavigationComponents> = NavigationComponents::class
    }
}
