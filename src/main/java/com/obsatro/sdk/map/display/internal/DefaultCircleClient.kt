/*
 * Keeps one engine circle per circle id on a single named layer, so circles can be replaced,
 * removed and found again from a picked primitive.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.circle.RadiusUnit
import com.obsatro.sdk.map.display.circle.domain.Circle
import com.obsatro.sdk.map.display.circle.domain.CircleClient
import com.obsatro.sdk.map.display.circle.domain.CircleId
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Map
import com.obsatro.sdk.maps.display.engine.Primitive
import com.obsatro.sdk.maps.display.engine.Circle as EngineCircle

/**
 * Draws circles as engine circles on the circle layer.
 */
internal class DefaultCircleClient(private val map: Map) : CircleClient {
    /**
     * The layer is looked up on the first add, remove or clear, not at construction.
     */
    private val layer by lazy { map.getLayer(Circle.LAYER_NAME) }
    private val circles = mutableMapOf<CircleId, EngineCircle>()

    override fun add(circle: Circle) {
        // The boolean argument is true only for a radius in density pixels; any other unit passes
        // false.
        val engineCircle = EngineCircle(
            Coordinate(circle.coordinate.latitude, circle.coordinate.longitude),
            circle.radius.value,
            circle.radius.unit == RadiusUnit.densityPixel,
            circle.fillColor,
            circle.outlineColor,
            circle.outlineRadius,
        )
        engineCircle.isVisible = circle.isVisible
        // Adding an id that is already drawn takes the old engine circle off the layer before the
        // new one is added.
        circles.put(circle.id, engineCircle)?.let(layer::removePrimitive)
        layer.addPrimitive(engineCircle)
    }

    override fun remove(circle: Circle) {
        circles.remove(circle.id)?.let(layer::removePrimitive)
    }

    override fun clear() {
        circles.values.forEach(layer::removePrimitive)
        circles.clear()
    }

    /**
     * Compares each engine circle's native pointer with the picked primitive in a linear scan. A
     * primitive that belongs to another client yields null.
     */
    override fun findCircleId(id: PrimitiveId): CircleId? =
        circles.entries.firstOrNull { Primitive.getCPtr(it.value) == id.value }?.key
}
