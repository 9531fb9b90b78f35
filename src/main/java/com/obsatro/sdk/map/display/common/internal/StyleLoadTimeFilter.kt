/*
 * Filters a flow by type: only StyleLoadTime metrics reach the wrapped collector, while values of
 * any other type, including null, are silently dropped.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [MapLoadedEventMetrics.StyleLoadTime] values to [collector].
 */
internal class StyleLoadTimeFilter(private val collector: FlowCollector<MapLoadedEventMetrics.StyleLoadTime>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is MapLoadedEventMetrics.StyleLoadTime) {
            collector.emit(value)
        }
    }
}
