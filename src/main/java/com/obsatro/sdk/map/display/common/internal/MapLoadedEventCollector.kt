/*
 * Collects map-loaded events from a flow, posts each event's loading duration to the tracker's
 * loadDuration and sends the event to telemetry, logging before and after.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.maps.telemetry.events.MapLoadedEvent
import com.obsatro.sdk.telemetry.Telemetry
import kotlinx.coroutines.flow.FlowCollector

internal class MapLoadedEventCollector(private val viewModel: MapLoadTracker) :
    FlowCollector<MapLoadedEvent> {
    override suspend fun emit(value: MapLoadedEvent) {
        Logger.d("MapLoadedMetricsCollector") { "posting map loaded event $value" }
        viewModel.loadDuration.postValue(value.mapLoadingDuration)
        Telemetry.post(value)
        Logger.d("MapDisplayTelemetryClient") { "post: $value " }
    }
}
