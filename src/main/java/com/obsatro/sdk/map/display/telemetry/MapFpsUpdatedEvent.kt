package com.obsatro.sdk.map.display.telemetry

/**
 * The map drew [fps] frames in the last second.
 */
internal data class MapFpsUpdatedEvent(val fps: Int) : MapMetricEvent
