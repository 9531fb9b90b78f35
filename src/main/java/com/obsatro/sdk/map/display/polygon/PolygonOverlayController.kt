package com.obsatro.sdk.map.display.polygon

/**
 * Draws polygon overlays on the map. All calls must be made on the main thread.
 */
public interface PolygonOverlayController {
    public fun addPolygonOverlay(options: PolygonOverlayOptions): PolygonOverlay

    public fun addPolygonOverlay(options: GeoJsonPolygonOverlayOptions): PolygonOverlay

    public fun removePolygonOverlays()
}
