package com.obsatro.sdk.map.display.gesture

/**
 * Notified while the map is dragged.
 */
public interface MapPanningListener : MapGestureListener {
    public fun onMapPanningStarted()

    public fun onMapPanningOngoing()

    public fun onMapPanningEnded()
}
