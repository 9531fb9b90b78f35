package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [MapLoadedEventMetrics.MapViewReady] events from a flow.
 */
internal class MapViewReadyFilter(private val collector: FlowCollector<MapLoadedEventMetrics.MapViewReady>) :
    FlowCollector<Any?> {

    /**
     * Emits a value if it is an instance of [MapLoadedEventMetrics.MapViewReady].
     *
     * @param value The value to emit.
     */
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped silently, so the wrapped collector only ever
        // receives MapViewReady.
        if (value is MapLoadedEventMetrics.MapViewReady) {
            collector.emit(value)
        }
    }
}
