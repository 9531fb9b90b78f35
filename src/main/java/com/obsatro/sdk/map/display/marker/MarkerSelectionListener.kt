package com.obsatro.sdk.map.display.marker

/**
 * Notified when a marker is selected or deselected.
 */
public fun interface MarkerSelectionListener {
    public fun onMarkerSelectedStateChanged(marker: Marker, isSelected: Boolean)
}
