package com.obsatro.sdk.map.display.telemetry

import com.obsatro.sdk.map.display.telemetry.domain.TileGaps

/**
 * Told how many visible map tiles are not loaded yet.
 */
public interface TileGapsUpdatedListener {
    public fun onTileGapsUpdated(tileGaps: TileGaps)
}
