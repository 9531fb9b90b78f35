/*
 * Keeps the session writer used for replanning and builds one RouteUpdatePublisher at
 * construction. The telemetry reporter, acceptance specification and consumption telemetry handler
 * go straight into that publisher and are not stored as fields of this class.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.orchestrator.domain.replan.RouteUpdatePublisher

internal class ReplanCoordinator(
        val engineInvoker: NavigationSessionWriter,
        replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
        navigationTelemetryClient: RouteTelemetryReporter,
        consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
) {
    val replannedRouteAcceptance: RouteUpdatePublisher =
            RouteUpdatePublisher(
                    navigationTelemetryClient,
                    replannedRouteAcceptanceSpecification,
                    consumptionAnnotationTelemetryHandler,
            )

    companion object {
        // Gives the KClass of this class as a shared companion value.
        val classRef = ReplanCoordinator::class
    }
}
