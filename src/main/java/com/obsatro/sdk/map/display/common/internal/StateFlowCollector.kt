package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the [StyleLoadedEventMetrics.StyleApplied] values of a style metrics flow to [collector]
 * and drops the others.
 */
internal class StateFlowCollector(
    private val collector: FlowCollector<StyleLoadedEventMetrics.StyleApplied>,
) : FlowCollector<MapDisplayTelemetryMetrics.StyleReloadMetrics> {
    override suspend fun emit(value: MapDisplayTelemetryMetrics.StyleReloadMetrics) {
        if (value is StyleLoadedEventMetrics.StyleApplied) {
            collector.emit(value)
        }
    }
}
