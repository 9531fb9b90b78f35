/*
 * Bundles the dependencies that navigation telemetry work needs, from the route session and
 * telemetry client to the consumption telemetry handler, and exposes the class as a logging tag.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import kotlin.reflect.KClass

internal class NavigationTelemetryContext(
    val telemetrySession: RouteSession,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val timeProvider: SystemClockTimeProvider,
    val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
) {
    companion object {
        val TAG: KClass<*> = NavigationTelemetryContext::class
    }
}
