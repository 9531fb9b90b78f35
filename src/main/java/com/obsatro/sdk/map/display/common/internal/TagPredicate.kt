package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polyline.domain.Polyline

/**
 * Matches the polylines with [tag]; a `null` tag matches every polyline.
 */
internal class TagPredicate(private val tag: String?) : (Polyline) -> Boolean {
    override fun invoke(polyline: Polyline): Boolean = tag == null || polyline.tag == tag
}
