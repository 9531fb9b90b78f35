package com.obsatro.sdk.map.display.gesture

import com.obsatro.sdk.location.GeoPoint

/**
 * Notified when the map is pressed long at a place that no marker, route or other map object took.
 */
public fun interface MapLongClickListener : MapGestureListener {
    /**
     * @param coordinate The geographic position of the gesture.
     * @return Whether the listener consumed the gesture.
     */
    public fun onMapLongClicked(coordinate: GeoPoint): Boolean
}
