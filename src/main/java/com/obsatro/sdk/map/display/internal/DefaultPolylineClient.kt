/*
 * Keeps one engine line per polyline id on a layer that is looked up on first use. apply writes
 * every line property both when a line is created and when it is updated, so the two paths give
 * the same result.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.polyline.domain.Polyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.polyline.domain.PolylineId
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Layer
import com.obsatro.sdk.maps.display.engine.Line
import com.obsatro.sdk.maps.display.engine.Primitive

/**
 * Draws polylines as engine lines on the layer [layerProvider] gives.
 */
internal class DefaultPolylineClient(layerProvider: LayerProvider) : PolylineClient {
    private val layer: Layer by lazy { layerProvider.provideLayer() }
    private val lines = mutableMapOf<PolylineId, Line>()

    override fun add(polyline: Polyline) {
        // The line starts with no coordinates and gets all its properties before it is put on the
        // layer.
        val line = Line(emptyList())
        apply(line, polyline)
        lines[polyline.id] = line
        layer.addPrimitive(line)
    }

    override fun update(polyline: Polyline) {
        // Updating an unknown id adds the polyline instead.
        lines[polyline.id]?.let { apply(it, polyline) } ?: add(polyline)
    }

    override fun remove(polyline: Polyline) {
        lines.remove(polyline.id)?.let(layer::removePrimitive)
    }

    override fun show(id: PolylineId) {
        lines[id]?.isVisible = true
    }

    override fun hide(id: PolylineId) {
        lines[id]?.isVisible = false
    }

    override fun clear() {
        lines.values.forEach(layer::removePrimitive)
        lines.clear()
    }

    /**
     * Matches by native pointer in a linear scan and returns null when the primitive is none of
     * these lines.
     */
    override fun findPolylineId(id: PrimitiveId): PolylineId? =
        lines.entries.firstOrNull { Primitive.getCPtr(it.value) == id.value }?.key

    private fun apply(line: Line, polyline: Polyline) {
        line.coordinates = polyline.coordinates.map { Coordinate(it.latitude, it.longitude) }
        line.color = polyline.lineColor
        // Only the first width entry is used, both for the line and for its outline. An empty list
        // gives a width of 0.
        line.setWidth(polyline.lineWidths.firstOrNull()?.width ?: 0.0)
        line.setOutline(polyline.outlineColor, polyline.outlineWidths.firstOrNull()?.width ?: 0.0)
        line.setCaps(LineCapTypeMapper.toLineCapType(polyline.startCapType), LineCapTypeMapper.toLineCapType(polyline.endCapType))
        // Null when the polyline has no pattern image.
        line.setPatternUri(polyline.patternImageDescriptor?.uri?.toString())
        line.isVisible = polyline.isVisible
    }
}
