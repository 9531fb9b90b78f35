package com.obsatro.sdk.map.display.marker

/**
 * Notified when a marker is pressed long.
 */
public fun interface MarkerLongClickListener {
    public fun onMarkerLongClicked(marker: Marker)
}
