package com.obsatro.sdk.map.display.polyline

/**
 * Notified when a clickable polyline is tapped.
 */
public fun interface PolylineClickListener {
    public fun onPolylineClicked(polyline: Polyline)
}
