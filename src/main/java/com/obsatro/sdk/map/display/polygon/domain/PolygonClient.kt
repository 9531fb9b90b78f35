package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.map.display.common.PrimitiveId

/**
 * Draws polygons on the map.
 */
internal interface PolygonClient {
    fun add(polygon: Polygon)

    fun remove(polygon: Polygon)

    fun show(id: PolygonId)

    fun hide(id: PolygonId)

    fun clear()

    /**
     * The polygon drawn as the primitive [id], or `null` when it is none of these polygons.
     */
    fun findPolygonId(id: PrimitiveId): PolygonId?
}
