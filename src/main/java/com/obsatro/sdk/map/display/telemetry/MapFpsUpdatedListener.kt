package com.obsatro.sdk.map.display.telemetry

import com.obsatro.sdk.map.display.telemetry.domain.Fps

/**
 * Told every second how many frames the map drew.
 */
public interface MapFpsUpdatedListener {
    public fun onMapFpsUpdated(fps: Fps)
}
