/*
 * Cuts the arcs lying within a route-offset window out of projected route sections. The arcs of
 * all sections are joined into one list and binary-searched by routeOffset, so they must ascend by
 * offset. When the start offset falls between arcs, the start index steps back to the arc before
 * it.
 */
package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.quantity.Distance

internal object RouteProjectionExtractor {
    /**
     * Extracts a part of the route, limited by [startOffset] and [endOffset].
     * @param projectedSections List of route sections.
     * @param startOffset Route projection start offset.
     * @param endOffset Route projection end offset.
     */
    fun extract(
        projectedSections: List<ProjectedRouteSection>,
        startOffset: Distance,
        endOffset: Distance,
    ): List<ProjectedRouteArc> {
        val projectedArcs = projectedSections.flatMap { it.projectedRouteArcs }.toMutableList()
        // This check runs first, so first() and last() below only ever run on a non-empty section
        // list.
        if (projectedArcs.isEmpty() ||
            isWindowStartOffsetAfterLastArc(startOffset, projectedSections) ||
            isWindowEndOffsetBeforeFirstArc(endOffset, projectedSections)
        ) {
            return emptyList()
        }

        var startArcIndex = projectedArcs.arcIndexByOffset(startOffset)
        var endArcIndex = projectedArcs.arcIndexByOffset(endOffset)

        // Example: with arc offsets 0, 10, 20, 30 and window 15..25, the start search returns -3,
        // giving insertion point 2 and index 1. The end search gives insertion point 3 and index
        // 3, so subList returns the arcs at 10 and 20.
        startArcIndex = if (startArcIndex >= 0) startArcIndex else startArcIndex.getIndexBefore()
        endArcIndex = endArcIndex.getIndexBefore() + 1

        return projectedArcs.subList(startArcIndex, endArcIndex)
    }

    private fun Int.getIndexBefore(): Int =
        (this.getInsertionPoint() - 1).coerceAtLeast(0)

    // Converts a negative binary search result into its insertion point.
    private fun Int.getInsertionPoint(): Int =
        if (this < 0) -(this + 1) else this

    private fun List<ProjectedRouteArc>.arcIndexByOffset(offset: Distance): Int =
        this.binarySearch {
            when {
                offset < it.routeOffset -> 1
                offset > it.routeOffset -> -1
                else -> 0
            }
        }

    private fun isWindowEndOffsetBeforeFirstArc(endOffset: Distance, projectedSections: List<ProjectedRouteSection>): Boolean =
        endOffset < projectedSections.first().startOffset

    private fun isWindowStartOffsetAfterLastArc(startOffset: Distance, projectedSections: List<ProjectedRouteSection>): Boolean =
        startOffset > projectedSections.last().endOffset
}
