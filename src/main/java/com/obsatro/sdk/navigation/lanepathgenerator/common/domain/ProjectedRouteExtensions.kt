/*
 * Helpers that cut route data down to a distance range and turn projected arcs into
 * RouteWindowArcs paired with their resolved map positions.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.RouteWindowArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection

/**
 * Keeps arcs that overlap the closed range, in their original order. Touching counts, so an arc
 * from 100 m to 200 m is kept for a range of 200 m to 300 m.
 */
internal fun List<RouteWindowArc>.intersectedRouteWindowArcs(
    startOffset: Distance,
    endOffset: Distance,
): List<RouteWindowArc> {
    val result = mutableListOf<RouteWindowArc>()
    for (arc in this) {
        if (arc.arcTailOffset <= endOffset && arc.arcHeadOffset >= startOffset) {
            result.add(arc)
        }
    }
    return result
}

internal fun ProjectedRoute.intersectedSections(
    startOffset: Distance,
    endOffset: Distance,
): List<ProjectedRouteSection> {
    val result = mutableListOf<ProjectedRouteSection>()
    for (section in this.sections) {
        // Sections outside the range are skipped, and every later section is still
        // checked.
        if (startOffset > section.endOffset || endOffset < section.startOffset) continue
        result.add(section)
    }
    return result
}

internal fun List<ProjectedRouteArc>.toRouteWindowArcsAndMapPositions(
    storeAccess: StoreAccess,
): Pair<List<RouteWindowArc>, List<UnifiedMapPosition>> {
    // Each arc takes and releases its own store lock while its position is resolved. Arcs whose
    // position resolves to null are dropped from both lists, so the two lists stay the same length
    // and aligned by index.
    return fold(
        Pair(
            mutableListOf<RouteWindowArc>(),
            mutableListOf<UnifiedMapPosition>(),
        ),
    ) { (arcs, positions), arc ->
        val position = storeAccess.lock().use { storeAccess ->
            storeAccess.toUnifiedMapPosition(arc.mapPosition)
        }
        position?.run {
            // The head offset adds the resolved reference's length to the tail: a routeOffset of
            // 300 m with a length of 50 m gives 350 m.
            arcs.add(
                RouteWindowArc(
                    key = reference.featureReference.featureId,
                    arcTailOffset = arc.routeOffset,
                    arcHeadOffset = arc.routeOffset + reference.length,
                ),
            )
            positions.add(this)
        }
        Pair(arcs, positions)
    }
}
