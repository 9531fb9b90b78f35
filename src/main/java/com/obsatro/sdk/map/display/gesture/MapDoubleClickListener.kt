package com.obsatro.sdk.map.display.gesture

import com.obsatro.sdk.location.GeoPoint

/**
 * Notified when the map is tapped twice at a place that no marker, route or other map object took.
 */
public fun interface MapDoubleClickListener : MapGestureListener {
    /**
     * @param coordinate The geographic position of the gesture.
     * @return Whether the listener consumed the gesture.
     */
    public fun onMapDoubleClicked(coordinate: GeoPoint): Boolean
}
