package com.obsatro.sdk.navigation.mapmatching.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc

/**
 * Throws IllegalStateException for any position that is not NDS. Positions here are always built
 * from NdsArcInfo, so it holds for them.
 */
private fun MapPosition.asNdsMapPosition(): NdsMapPosition = (this as? NdsMapPosition)
    ?: error("MapPosition has to be NdsMapPosition")

internal fun MapReferences.asNdsMapReferences(): NdsMapReferences = (this as? NdsMapReferences)
    ?: error("MapReferences has to be NdsMapReferences")

/**
 * Extracts map positions from a route within the specified offset range.
 *
 * @param routeSnapshot The route snapshot containing the route legs.
 * @param startOffset The starting offset along the route.
 * @param endOffset The ending offset along the route.
 * @return A list of map positions within the specified offset range.
 */
fun extractMapPositionsFromRoute(
    routeSnapshot: RouteSnapshot,
    startOffset: Distance,
    endOffset: Distance,
): List<ProjectedRouteArc> {
    // An arc listed in more than one leg is kept once, at its first occurrence, so its length
    // enters the running offset only once.
    val arcInfos = routeSnapshot.routePlan.route.legs
        .asSequence()
        .flatMap { leg -> leg.mapReferences?.asNdsMapReferences()?.arcInfos.orEmpty() }
        .distinctBy { it.arcKey }
    // The first arc starts before the route begins by its tail offset.
    var currentOffset = Distance.ZERO - (arcInfos.firstOrNull()?.arcTailOffset ?: Distance.ZERO)
    // Offsets accumulate in map before filtering, so arcs outside the range still advance the
    // offset. Example: a first arc of length 100 with tail offset 30 starts at -30, and the next
    // arc starts at 70. An arc is kept when it overlaps the range, with both bounds inclusive.
    return arcInfos
        .sanitizeOffsets()
        .map { arcInfo ->
            ProjectedRouteArc(NdsMapPosition(arcInfo), currentOffset).also { arc ->
                currentOffset += arc.mapPosition.asNdsMapPosition().arcInfo.arcLength
            }
        }.filter { arc ->
            startOffset <= arc.routeOffset + arc.mapPosition.asNdsMapPosition().arcInfo.arcLength &&
                arc.routeOffset <= endOffset
        }.toList()
}

private fun NdsArcInfo.removeHeadOffsets(): NdsArcInfo {
    if (arcHeadOffset == Distance.ZERO) return this

    return copy(
        arcHeadOffset = Distance.ZERO,
    )
}

private fun NdsArcInfo.removeTailOffsets(): NdsArcInfo {
    if (arcTailOffset == Distance.ZERO) return this

    return copy(
        arcTailOffset = Distance.ZERO,
    )
}

/**
 * Sanitizes the offsets of the arcs in the sequence.
 *
 * @receiver The sequence of arcs to sanitize.
 * @return A sequence of arcs with sanitized offsets.
 */
private fun Sequence<NdsArcInfo>.sanitizeOffsets() = map {
    // Only the last arc keeps its head offset, since the route ends inside it.
    if (it != last()) {
        it.removeHeadOffsets()
    } else {
        it
    }
}.mapIndexed { index, arc ->
    if (index != 0) {
        // Only the first arc keeps its tail offset, since the route starts inside it.
        arc.removeTailOffsets()
    } else {
        arc
    }
}
