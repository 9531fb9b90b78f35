package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.quantity.Distance

/**
 * Class grouping arcs with similar attributes.
 *
 * @property projectedRouteArcs Geometry of this section represented by a list of map positions with corresponding offsets from the route start.
 * @property startBoundary Start boundary type.
 * @property endBoundary End boundary type.
 * @property startOffset Offset from the beginning of the route to the beginning of this section.
 * @property endOffset Offset from the beginning of the route to the end of this section.
 * @property mapVersion Map version which contains data for this section.
 * @property length Length of a section.
 */
public class ProjectedRouteSection(
    val projectedRouteArcs: List<ProjectedRouteArc>,
    val startBoundary: Boundary,
    val endBoundary: Boundary,
    val startOffset: Distance = Distance.ZERO,
    val endOffset: Distance = Distance.ZERO,
    val mapVersion: ULong? = null,
) {
    /**
     * Recomputed on every access from the offsets. With both offsets left at Distance.ZERO it is
     * zero. For example, start 100 m and end 350 m give 250 m.
     */
    val length: Distance
        get() = endOffset - startOffset

    /**
     * Boundaries compare by their wrapped Int. Arc lists compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProjectedRouteSection
        if (projectedRouteArcs != other.projectedRouteArcs) return false
        if (startBoundary != other.startBoundary) return false
        if (endBoundary != other.endBoundary) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (mapVersion != other.mapVersion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = projectedRouteArcs.hashCode()
        result = 31 * result + startBoundary.hashCode()
        result = 31 * result + endBoundary.hashCode()
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        // A null mapVersion hashes to 0, consistent with equals treating two null versions as
        // equal.
        result = 31 * result + (mapVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProjectedRouteSection(projectedRouteArcs=$projectedRouteArcs, startBoundary=$startBoundary, " +
            "endBoundary=$endBoundary, startOffset=$startOffset, endOffset=$endOffset, mapVersion=$mapVersion)"
}
