/*
 * Keeps the engine polygon that the adapter returns for each polygon id, so polygons can be
 * replaced, shown, hidden, removed and matched to a picked primitive.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.polygon.domain.Polygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonId
import com.obsatro.sdk.maps.display.engine.Primitive
import com.obsatro.sdk.maps.display.engine.Polygon as EnginePolygon

/**
 * Draws polygons through the polygon map adapter.
 */
internal class DefaultPolygonClient(private val adapter: PolygonMapAdapter) : PolygonClient {
    private val polygons = mutableMapOf<PolygonId, EnginePolygon>()

    override fun add(polygon: Polygon) {
        // Each polygon is drawn as one ring with no holes. When the id is already present, the
        // older engine polygon is removed after the new one is created.
        polygons.put(
            polygon.id,
            adapter.addPolygon(listOf(polygon.coordinates), polygon.fillColor, polygon.outlineColor, polygon.outlineWidth),
        )?.let(adapter::removePolygon)
    }

    override fun remove(polygon: Polygon) {
        polygons.remove(polygon.id)?.let(adapter::removePolygon)
    }

    override fun show(id: PolygonId) {
        // Unknown ids are ignored by show and hide.
        polygons[id]?.isVisible = true
    }

    override fun hide(id: PolygonId) {
        polygons[id]?.isVisible = false
    }

    override fun clear() {
        polygons.values.forEach(adapter::removePolygon)
        polygons.clear()
    }

    /**
     * Matches by native pointer in a linear scan and returns null when no stored polygon is that
     * primitive.
     */
    override fun findPolygonId(id: PrimitiveId): PolygonId? =
        polygons.entries.firstOrNull { Primitive.getCPtr(it.value) == id.value }?.key
}
