/*
 * Builds engine polygons from GeoPoint rings and adds them to a layer looked up once by name on
 * first use. Callers must keep the returned Polygon, because removePolygon needs that same object
 * and the adapter keeps no list of its own.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Layer
import com.obsatro.sdk.maps.display.engine.Map
import com.obsatro.sdk.maps.display.engine.Polygon

/**
 * Draws polygons on the engine's polygon layer.
 */
internal class PolygonMapAdapter(private val map: Map) {
    private val layer: Layer by lazy { map.getLayer(POLYGON_LAYER) }

    /**
     * Draws a polygon with [rings], the outer ring first, and returns it.
     */
    fun addPolygon(rings: List<List<GeoPoint>>, fillColor: Int, outlineColor: Int, outlineWidth: Double): Polygon =
        Polygon(
            rings.map { ring -> ring.map { Coordinate(it.latitude, it.longitude) } },
            fillColor,
            outlineColor,
            outlineWidth,
        ).also(layer::addPrimitive)

    /**
     * Removes only the given polygon from the layer; nothing else here tracks what was added.
     */
    fun removePolygon(polygon: Polygon) {
        layer.removePrimitive(polygon)
    }

    private companion object {
        const val POLYGON_LAYER = "polygon-shape"
    }
}
