package com.obsatro.sdk.map.display.telemetry

/**
 * [tileGaps] visible tiles are not loaded yet.
 */
internal data class TileGapsUpdatedEvent(val tileGaps: Int) : MapMetricEvent
