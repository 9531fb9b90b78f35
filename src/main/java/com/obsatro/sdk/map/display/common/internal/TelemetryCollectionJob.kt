/*
 * Builds one pipeline from the host's trip-progress and map-state flows, and run suspends until a
 * single value reaches FlowCollector2. combine waits until both the session flow and the telemetry
 * flow have emitted, and keeps only the telemetry event. Each such event is expanded through
 * FlatMapHandler one after another, then paired one-to-one with route events by zip.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip

/**
 * Collects map display metrics from the host's flows until the first result.
 *
 * @property host Source of the metric flows.
 */
internal class TelemetryCollectionJob(private val host: MetricsFlowHost) {
    suspend fun run() {
        val sessionEvents = NavigationSessionController(host.navigationTripProgressProvider)
            .onEach(SessionEventHandler())
        val routeEvents = RouteEventFlow(host.navigationTripProgressProvider).onEach(RouteEventHandler())
        val telemetryEvents = FilteredEventFlow(host.navigationTripProgressProvider)
            .onEach(TelemetryEventHandler())
        val mapStates = MapStateFlowWrapper(
            host.mapStateFlow.onEach(MainFlowHandler()).flowOn(DispatchersConfig.main),
        )
        combine(sessionEvents, telemetryEvents) { _, telemetryEvent ->
            telemetryEvent
        }.flatMapConcat(FlatMapHandler(mapStates, host))
            .onEach(ZipHandler())
            .zip(
                routeEvents,
                NavigationProcessScheduler(host)
            )
            .take(1)
            .collect(FlowCollector2(host))
    }
}
