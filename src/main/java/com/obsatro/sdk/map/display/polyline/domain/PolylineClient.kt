package com.obsatro.sdk.map.display.polyline.domain

import com.obsatro.sdk.map.display.common.PrimitiveId

/**
 * Draws polylines on the map.
 */
internal interface PolylineClient {
    fun add(polyline: Polyline)

    fun update(polyline: Polyline)

    fun remove(polyline: Polyline)

    fun show(id: PolylineId)

    fun hide(id: PolylineId)

    fun clear()

    /**
     * The polyline drawn as the primitive [id], or `null` when it is none of these lines.
     */
    fun findPolylineId(id: PrimitiveId): PolylineId?
}
