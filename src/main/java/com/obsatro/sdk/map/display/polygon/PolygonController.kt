package com.obsatro.sdk.map.display.polygon

/**
 * Draws polygons on the map. All calls must be made on the main thread.
 */
public interface PolygonController {
    public fun addPolygon(options: PolygonOptions): Polygon

    public fun addPolygon(options: GeoJsonPolygonOptions): Polygon

    /**
     * Removes the polygons with [tag], or all polygons when it is `null`.
     */
    public fun removePolygons(tag: String? = null)

    public fun addPolygonClickListener(listener: PolygonClickListener)

    public fun removePolygonClickListener(listener: PolygonClickListener)
}
