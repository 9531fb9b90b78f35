package com.obsatro.sdk.map.display.polygon

/**
 * Notified when a clickable polygon is tapped.
 */
public fun interface PolygonClickListener {
    public fun onPolygonClicked(polygon: Polygon)
}
