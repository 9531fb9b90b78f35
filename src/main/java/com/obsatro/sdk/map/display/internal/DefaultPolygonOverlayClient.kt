/*
 * Builds an overlay as a stack of engine polygons, one per nesting level plus the innermost fill,
 * and keeps them under the overlay id so the whole stack is replaced or removed together.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.polygon.domain.InnerPolygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlay
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayId
import com.obsatro.sdk.maps.display.engine.Polygon as EnginePolygon

/**
 * Draws polygon overlays through the polygon map adapter: the whole world in the outer colour with
 * the inner polygon cut out, and each nested inner polygon filled in turn.
 */
internal class DefaultPolygonOverlayClient(private val adapter: PolygonMapAdapter) : PolygonOverlayClient {
    private val overlays = mutableMapOf<PolygonOverlayId, List<EnginePolygon>>()

    override fun add(polygonOverlay: PolygonOverlay) {
        val drawn = mutableListOf<EnginePolygon>()
        var outer: List<GeoPoint> = WORLD
        var color = polygonOverlay.outerColor
        var inner: InnerPolygon? = polygonOverlay.polygon
        // Each pass draws the current outer ring with the inner ring cut out, in the current
        // colour, then steps one level in. For an outer grey with inner A in blue holding B in
        // red, this draws the world minus A in grey, A minus B in blue, and finally B in red.
        while (inner != null) {
            drawn += adapter.addPolygon(listOf(outer, inner.coordinates), color, color, 0.0)
            outer = inner.coordinates
            color = inner.fillColor
            inner = inner.innerPolygon
        }
        // With no inner polygon the loop is skipped and only the world is drawn, in the outer
        // colour.
        drawn += adapter.addPolygon(listOf(outer), color, color, 0.0)
        overlays.put(polygonOverlay.id, drawn)?.forEach(adapter::removePolygon)
    }

    override fun hide(polygonOverlay: PolygonOverlay) {
        overlays.remove(polygonOverlay.id)?.forEach(adapter::removePolygon)
    }

    private companion object {
        /**
         * Corners at 85 degrees north and south cover all longitudes.
         */
        val WORLD = listOf(
            GeoPoint(85.0, -180.0),
            GeoPoint(85.0, 180.0),
            GeoPoint(-85.0, 180.0),
            GeoPoint(-85.0, -180.0),
        )
    }
}
