package com.obsatro.sdk.map.display.marker

/**
 * Notified when a marker is tapped.
 */
public fun interface MarkerClickListener {
    public fun onMarkerClicked(marker: Marker)
}
