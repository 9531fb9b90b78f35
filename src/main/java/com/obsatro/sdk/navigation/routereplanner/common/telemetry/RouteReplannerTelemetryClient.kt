/*
 * Records route-replanning telemetry. Each public method stamps an event with the injected clock's
 * current milliseconds and posts it to the process-wide Telemetry object. Any failure is logged as
 * a warning instead of thrown, so callers never get an exception from reporting. Creating the
 * client first registers a navigation archive with Telemetry. Back-to-route outcomes are posted
 * only when the computation source converts to a data source, and their routing failures are
 * reduced to a small set of reasons.
 */
package com.obsatro.sdk.navigation.routereplanner.common.telemetry

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.telemetry.BackToRouteFailedEvent
import com.obsatro.sdk.navigation.telemetry.BackToRouteFailedReason
import com.obsatro.sdk.navigation.telemetry.BackToRouteRequestedEvent
import com.obsatro.sdk.navigation.telemetry.BackToRouteSucceededEvent
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.navigation.telemetry.ReplanRequestedEvent
import com.obsatro.sdk.navigation.telemetry.ReplanRequestedReason
import com.obsatro.sdk.navigation.telemetry.SourceChangeRouteReplanReason
import com.obsatro.sdk.navigation.telemetry.SourceChangeRouteReplanResultEvent
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.telemetry.Telemetry

/**
 * The time provider is the only dependency, and each event's timestamp is read when the event is
 * built inside the post call.
 */
internal class RouteReplannerTelemetryClient(
    private val timeProvider: SystemTimeProvider,
) {

    init {
        // Runs for every new instance, so each client registers another NavigationFcdArchive with
        // Telemetry before it posts anything.
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * This method and its failed counterpart lock on this client, so source-change result posts
     * from different threads never overlap. The back-to-route and replan methods take no lock.
     */
    @Synchronized
    fun postSourceChangeRouteReplanSuccessEvent(
        sourceChangeRouteReplanReason: SourceChangeRouteReplanReason,
        activeRouteComputationSource: ComputationSource,
        replanComputationSource: ComputationSource,
        reconstructionMode: ReconstructionMode?,
        routeId: RouteId,
    ) {
        // Catches anything thrown while reading the clock, building the event or posting it, so a
        // telemetry fault never reaches replanning.
        runCatching {
            Telemetry.post(
                SourceChangeRouteReplanResultEvent.SourceChangeRouteReplanSucceededEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    sourceChangeRouteReplanReason = sourceChangeRouteReplanReason,
                    activeRouteComputationSource = activeRouteComputationSource,
                    replanComputationSource = replanComputationSource,
                    reconstructionMode = reconstructionMode,
                    routeId = routeId,
                ),
            )
        }.onFailure {
            // Only the throwable's message is logged. A null message is interpolated as the text
            // "null".
            Logger.w(TAG) { "Failed to post SourceChangeRouteReplanSucceededEvent: ${it.message}" }
        }
    }

    @Synchronized
    fun postSourceChangeRouteReplanFailedEvent(
        sourceChangeRouteReplanReason: SourceChangeRouteReplanReason,
        activeRouteComputationSource: ComputationSource,
        replanComputationSource: ComputationSource,
        reconstructionMode: ReconstructionMode?,
        routePlanningFailure: RoutingFailure,
    ) {
        // Unlike the back-to-route failure path, the RoutingFailure goes into the event as it is,
        // with no mapping to a reduced reason.
        runCatching {
            Telemetry.post(
                SourceChangeRouteReplanResultEvent.SourceChangeRouteReplanFailedEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    sourceChangeRouteReplanReason = sourceChangeRouteReplanReason,
                    activeRouteComputationSource = activeRouteComputationSource,
                    replanComputationSource = replanComputationSource,
                    reconstructionMode = reconstructionMode,
                    reason = routePlanningFailure,
                ),
            )
        }.onFailure {
            Logger.w(TAG) { "Failed to post SourceChangeRouteReplanFailedEvent: ${it.message}" }
        }
    }

    /**
     * Carries only a timestamp, so there is no source to filter on and the post is always
     * attempted.
     */
    fun postBackToRouteRequestedEvent() {
        runCatching {
            Telemetry.post(
                BackToRouteRequestedEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                ),
            )
        }.onFailure {
            Logger.w(TAG) { "Failed to post BackToRouteRequestedEvent: ${it.message}" }
        }
    }

    fun postBackToRouteSucceededEvent(computationSource: ComputationSource) {
        // When toDataSource gives null, the method returns before reading the clock or calling
        // Telemetry, so no event is posted for that outcome.
        val dataSource = computationSource.toDataSource() ?: return

        runCatching {
            Telemetry.post(
                BackToRouteSucceededEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    dataSource = dataSource,
                ),
            )
        }.onFailure {
            Logger.w(TAG) { "Failed to post BackToRouteSucceededEvent: ${it.message}" }
        }
    }

    fun postBackToRouteFailedEvent(
        computationSource: ComputationSource,
        failure: RoutingFailure,
    ) {
        // Uses the same filter as the success path. A requested event can therefore have no
        // matching succeeded or failed event.
        val dataSource = computationSource.toDataSource() ?: return

        runCatching {
            Telemetry.post(
                BackToRouteFailedEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    dataSource = dataSource,
                    reason = failure.toBackToRouteFailedReason(),
                ),
            )
        }.onFailure {
            Logger.w(TAG) { "Failed to post BackToRouteFailedEvent: ${it.message}" }
        }
    }

    /**
     * Posts the caller's reason unchanged.
     */
    fun postReplanRequestedEvent(replanRequestedReason: ReplanRequestedReason) {
        runCatching {
            Telemetry.post(
                ReplanRequestedEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    replanRequestedReason = replanRequestedReason,
                ),
            )
        }.onFailure {
            Logger.w(TAG) { "Failed to post ReplanRequestedEvent: ${it.message}" }
        }
    }

    /**
     * Deserialization, map-matching and no-route-found failures get their own reasons. Every other
     * RoutingFailure subtype becomes UNSPECIFIED_FAILURE.
     */
    private fun RoutingFailure.toBackToRouteFailedReason() = when (this) {
        is RoutingFailure.DeserializationFailure -> BackToRouteFailedReason.DESERIALIZATION_FAILURE
        is RoutingFailure.MapMatchingFailure -> BackToRouteFailedReason.MAP_MATCHING_FAILURE
        is RoutingFailure.NoRouteFoundFailure -> BackToRouteFailedReason.NO_ROUTE_FOUND_FAILURE
        else -> BackToRouteFailedReason.UNSPECIFIED_FAILURE
    }

    private companion object {
        /**
         * The KClass itself is passed as the tag for every warning.
         */
        val TAG = RouteReplannerTelemetryClient::class
    }
}
