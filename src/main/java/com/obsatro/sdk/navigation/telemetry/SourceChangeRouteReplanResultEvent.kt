package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Result of replanning a route with another data source.
 *
 * @property timestamp Event time.
 * @property sourceChangeRouteReplanReason Why the route was replanned with another data source.
 * @property activeRouteComputationSource Where the active route was computed.
 * @property replanComputationSource Where the replanned route was requested.
 * @property reconstructionMode How the route was reconstructed, if it was.
 */
sealed class SourceChangeRouteReplanResultEvent(
    val timestamp: Long,
    val sourceChangeRouteReplanReason: SourceChangeRouteReplanReason,
    val activeRouteComputationSource: ComputationSource,
    val replanComputationSource: ComputationSource,
    val reconstructionMode: ReconstructionMode?,
) : Event(Consent.Anonymized) {

    /**
     * The route was replanned with the other data source.
     *
     * @property routeId The id of the replanned route.
     */
    class SourceChangeRouteReplanSucceededEvent(
        timestamp: Long,
        sourceChangeRouteReplanReason: SourceChangeRouteReplanReason,
        activeRouteComputationSource: ComputationSource,
        replanComputationSource: ComputationSource,
        reconstructionMode: ReconstructionMode?,
        val routeId: RouteId,
    ) : SourceChangeRouteReplanResultEvent(
        timestamp,
        sourceChangeRouteReplanReason,
        activeRouteComputationSource,
        replanComputationSource,
        reconstructionMode,
    )

    /**
     * Replanning the route with the other data source failed.
     *
     * @property reason Why route planning failed.
     */
    class SourceChangeRouteReplanFailedEvent(
        timestamp: Long,
        sourceChangeRouteReplanReason: SourceChangeRouteReplanReason,
        activeRouteComputationSource: ComputationSource,
        replanComputationSource: ComputationSource,
        reconstructionMode: ReconstructionMode?,
        val reason: RoutingFailure,
    ) : SourceChangeRouteReplanResultEvent(
        timestamp,
        sourceChangeRouteReplanReason,
        activeRouteComputationSource,
        replanComputationSource,
        reconstructionMode,
    )
}
