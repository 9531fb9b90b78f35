package com.obsatro.sdk.map.display.polygon.domain

/**
 * Draws polygon overlays on the map.
 */
internal interface PolygonOverlayClient {
    fun add(polygonOverlay: PolygonOverlay)

    /**
     * Takes the overlay off the map.
     */
    fun hide(polygonOverlay: PolygonOverlay)
}
