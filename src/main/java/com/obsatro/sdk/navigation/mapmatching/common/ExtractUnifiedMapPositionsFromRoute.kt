package com.obsatro.sdk.navigation.mapmatching.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc

/**
 * Extracts map positions from a route within the specified offset range.
 *
 * @param routeSnapshot The route snapshot containing the route legs.
 * @param startOffset The starting offset along the route.
 * @param endOffset The ending offset along the route.
 * @return A list of map positions within the specified offset range.
 */
fun extractUnifiedMapPositionsFromRoute(
    routeSnapshot: RouteSnapshot,
    startOffset: Distance,
    endOffset: Distance,
    lockedStoreAccess: LockedStoreAccess,
): List<ProjectedRouteArc> {
    // A reference listed in more than one leg is kept once, by feature reference, so its length is
    // added only once. Legs with no map references, or whose conversion yields null, contribute
    // nothing.
    val mapReferences = routeSnapshot.routePlan.route.legs
        .asSequence()
        .flatMap { leg ->
            leg.mapReferences?.let { lockedStoreAccess.toUnifiedMapReferences(it)?.references }.orEmpty()
        }.distinctBy { it.featureReference }
    // The first reference starts before the route begins by its tail offset.
    var currentOffset = Distance.ZERO - (mapReferences.firstOrNull()?.tailOffset ?: Distance.ZERO)
    // Offsets accumulate before filtering, so references outside the range still advance the
    // offset. A reference is kept when it overlaps the range, with both bounds inclusive.
    return mapReferences
        .sanitizeOffsets()
        .map { mapReference ->
            val position = UnifiedMapPosition(
                GlobalMapVersionId(lockedStoreAccess.globalVersionNumber()),
                mapReference,
            )
            ProjectedRouteArc(position, currentOffset).also {
                // Advances by the full length. Example: a first reference of length 100 with tail
                // offset 30 sits at -30, and the next reference sits at 70.
                currentOffset += position.reference.length
            }
        }.filter { arc ->
            startOffset <= arc.routeOffset + arc.mapPosition.arcLength &&
                arc.routeOffset <= endOffset
        }.toList()
}

private fun UnifiedMapReference.removeHeadOffsets(): UnifiedMapReference {
    if (headOffset == Distance.ZERO) return this

    return copy(
        headOffset = Distance.ZERO,
    )
}

private fun UnifiedMapReference.removeTailOffsets(): UnifiedMapReference {
    if (tailOffset == Distance.ZERO) return this

    return copy(
        tailOffset = Distance.ZERO,
    )
}

/**
 * Sanitizes the offsets of the arcs in the sequence.
 *
 * @receiver The sequence of arcs to sanitize.
 * @return A sequence of arcs with sanitized offsets.
 */
private fun Sequence<UnifiedMapReference>.sanitizeOffsets() =
    map {
        // Only the last reference keeps its head offset, since the route ends inside it.
        if (it != last()) {
            it.removeHeadOffsets()
        } else {
            it
        }
    }.mapIndexed { index, arc ->
        if (index != 0) {
            // Only the first reference keeps its tail offset, since the route starts inside it.
            arc.removeTailOffsets()
        } else {
            arc
        }
    }
