package com.obsatro.sdk.map.display.circle.domain

import com.obsatro.sdk.map.display.common.PrimitiveId

/**
 * Draws circles on the map.
 */
internal interface CircleClient {
    fun add(circle: Circle)

    fun remove(circle: Circle)

    fun clear()

    /**
     * The circle drawn as the primitive [id], or `null` when it is none of these circles.
     */
    fun findCircleId(id: PrimitiveId): CircleId?
}
