package com.obsatro.sdk.map.display.telemetry

import com.obsatro.sdk.common.android.LiveDataEvent

/**
 * Reports how the map draws. All calls must be made on the main thread.
 */
public interface MapMetricsController {
    /**
     * How many milliseconds the map took to show, once known.
     */
    public val mapLoadedTime: LiveDataEvent<Long?>

    public fun addOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener)

    public fun removeOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener)

    public fun addTileGapUpdatedListener(listener: TileGapsUpdatedListener)

    public fun removeTileGapUpdatedListener(listener: TileGapsUpdatedListener)
}
