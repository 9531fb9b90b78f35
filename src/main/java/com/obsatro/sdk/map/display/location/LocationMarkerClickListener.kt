package com.obsatro.sdk.map.display.location

import android.graphics.Point
import com.obsatro.sdk.location.GeoPoint

/**
 * Notified when the location marker is tapped.
 */
public fun interface LocationMarkerClickListener {
    /**
     * @param point The tapped point on the screen.
     * @param position The tapped point on the map.
     */
    public fun onLocationMarkerClick(point: Point, position: GeoPoint)
}
