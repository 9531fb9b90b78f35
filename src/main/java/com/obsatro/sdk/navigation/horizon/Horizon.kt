/*
 * Holds the horizon's paths by id, each linked to a parent path at an offset and keeping queued
 * attribute data per attribute type, plus the current positions.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import kotlin.collections.ArrayDeque

internal class Horizon {

    data class Path(
        val pathAttributes: MutableMap<AttributeType, PathAttributeData> = mutableMapOf(),
        var parentPathId: PathId = 0,
        var offsetOnParentPath: Distance = Distance.ZERO,
        var minimumEndOffset: Distance = DEFAULT_END_OFFSET_CM,
    )

    data class PathAttributeData(
        val attributes: ArrayDeque<AttributeData> = ArrayDeque(),
        var lastEndOffset: Distance = DEFAULT_END_OFFSET_CM,
    )

    val paths = mutableMapOf<PathId, Path>()

    var positions: List<Position> = emptyList()

    companion object {
        // Default value for end offsets.
        val DEFAULT_END_OFFSET_CM = Distance.centimeters(Int.MIN_VALUE)
    }
}
