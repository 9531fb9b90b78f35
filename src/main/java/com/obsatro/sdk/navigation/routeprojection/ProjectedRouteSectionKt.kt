@file:JvmName("ProjectedRouteSectionKt")

package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.quantity.Distance

/**
 * Copies this [ProjectedRouteSection] replacing the specified properties.
 */
public fun ProjectedRouteSection.copy(
    projectedRouteArcs: List<ProjectedRouteArc> = this.projectedRouteArcs,
    startBoundary: Boundary = this.startBoundary,
    endBoundary: Boundary = this.endBoundary,
    startOffset: Distance = this.startOffset,
    endOffset: Distance = this.endOffset,
    mapVersion: ULong? = this.mapVersion,
): ProjectedRouteSection = ProjectedRouteSection(
    projectedRouteArcs = projectedRouteArcs,
    startBoundary = startBoundary,
    endBoundary = endBoundary,
    startOffset = startOffset,
    endOffset = endOffset,
    mapVersion = mapVersion,
)
