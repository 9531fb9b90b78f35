package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polygon.domain.Polygon

/**
 * Matches the polygons with [tag]; a `null` tag matches every polygon.
 */
internal class PolygonTagPredicate(private val tag: String?) : (Polygon) -> Boolean {
    override fun invoke(polygon: Polygon): Boolean = tag == null || polygon.tag == tag
}
