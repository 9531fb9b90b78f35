package com.obsatro.sdk.map.display.map

/**
 * Notified as the map moves through its start-up stages.
 */
public fun interface MapStateChangedListener {
    public fun onMapStateChanged(state: MapState)
}
