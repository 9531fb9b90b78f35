/*
 * Builds a ProjectedRoute for a route snapshot step by step: it keeps the still-usable sections of
 * the snapshot's earlier projection, then, if they end short of the target offset, projects one
 * more window of route points and appends the result. Earlier sections are reused only when the
 * route id and creation history match and the vehicle has not passed their end. After a map
 * change, they are also cut before the first section holding an invalid map position. Newly
 * projected sections get arc head and tail offsets zeroed except at the route's ends, so repeated
 * calls with fresh snapshots grow the projection one window at a time.
 */
package com.obsatro.sdk.navigation.routeprojection.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector
import com.obsatro.sdk.navigation.routeprojection.copy
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import kotlin.math.abs

/**
 * projectionLength is how far ahead of the vehicle the projection should reach, with null meaning
 * the whole route; windowLength is the span of route points handed to the projector per call;
 * overlapLength is how far each window reaches back before the current projection end.
 */
@Suppress("TooManyFunctions")
internal class RouteProjectionHelper(
    private val projectionLength: Distance?,
    private val windowLength: Distance,
    private val overlapLength: Distance,
    private val routeProjector: RouteProjector,
) {
    fun projectRoute(
        routeSnapshot: RouteSnapshot,
    ): ProjectedRoute {
        val route = routeSnapshot.routePlan.route
        val routeProgress = routeSnapshot.routeProgress

        val projectedSections = getValidProjectedSections(routeSnapshot)

        // If the projectionLength is null, the entire route is projected.
        val projectedLength = obtainProjectionProgress(projectedSections)
        // Example: progress 1000 m, projectionLength 5000 m, route 4000 m gives min(6000, 4000) =
        // 4000 m, so the target never passes the route end.
        val projectionTargetOffset = projectionLength
            ?.let { length -> minOf(routeProgress.distanceAlongRoute + length, route.summary.length) }
            ?: route.summary.length

        return when {
            // Checked first, so the window projection below never runs on a route without points,
            // where extractRoutePoints could not pick indices.
            route.routePoints.isEmpty() -> {
                ProjectedRoute(id = route.id, sections = emptyList(), routeModificationHistory = route.modificationHistory)
            }

            // Compared as whole meters, so the projection counts as complete once both values
            // reach the same whole-meter value.
            projectedLength.inWholeMeters() < projectionTargetOffset.inWholeMeters() -> {
                // Continues from whichever is further ahead; when the old projection was discarded
                // its end is zero, so projection restarts at the vehicle.
                val projectionStartOffset = maxOf(projectedLength, routeProgress.distanceAlongRoute)
                // The last kept section is passed so the projector can continue from it; only the
                // new sections are sanitized, kept ones are left unchanged.
                val projectedSectionSequence = projectNextWindow(
                    currentProjectionProgress = projectionStartOffset,
                    route = route,
                    lastProjectedSection = projectedSections.lastOrNull(),
                )
                    .sanitizeOffsets(route.summary.length)

                ProjectedRoute(
                    id = route.id,
                    sections = projectedSections + projectedSectionSequence,
                    routeModificationHistory = route.modificationHistory,
                ).also {
                    // Falls back to 0 when the result has no sections.
                    val highestOffsetProjected = it.sections.lastOrNull()?.endOffset?.inWholeMeters() ?: 0L
                    val level = LogLevel.INFO
                    if (Logger.isLoggable(level)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            level,
                            "Projected ${highestOffsetProjected}m out of " +
                                "${route.summary.length.inWholeMeters()}m, " +
                                "routeId=${route.id}",
                            null,
                        )
                    }
                }
            }

            else -> ProjectedRoute(
                id = route.id,
                sections = projectedSections,
                routeModificationHistory = route.modificationHistory,
            )
        }
    }

    /**
     * Returns the part of the snapshot's projection that can be reused, or an empty list, which
     * makes projectRoute start a fresh projection at the vehicle.
     */
    private fun getValidProjectedSections(
        routeSnapshot: RouteSnapshot,
    ): List<ProjectedRouteSection> {
        val routeProgress = routeSnapshot.routeProgress
        val routeId = routeSnapshot.routePlan.route.id
        val routeModificationHistory = routeSnapshot.routePlan.route.modificationHistory

        // Decides if the incoming projection is still valid for the computed route,
        // otherwise the entire projection is discarded.
        val projectedRoute = routeSnapshot.projection?.takeIf {
            (it.id == routeId) && (it.routeModificationHistory.creation == routeModificationHistory.creation)
        }
        // Runs before the null check, but with a null projection it just yields an empty list.
        val projectedSections = verifyProjectedSections(projectedRoute)

        if (projectedRoute == null) {
            return emptyList()
        }

        val projectedLength = obtainProjectionProgress(projectedSections)
        // The vehicle is beyond everything projected, so none of it can be reused.
        if (routeProgress.distanceAlongRoute > projectedLength) {
            return emptyList()
        }

        // Keeps sections ending no more than projectionLength behind the vehicle. Example:
        // progress 3000 m and projectionLength 1000 m keep everything from the first section
        // ending at or after 2000 m; a null projectionLength keeps from the first section ending
        // at or after the vehicle.
        return projectedSections.alignToVehicleProgress((projectionLength ?: Distance.ZERO), routeProgress.distanceAlongRoute)
    }

    /**
     * Returns the projected sections starting from the first one that ends at or after
     * [progress] minus [projectionLength].
     *
     * Never trims projected sections.
     **/
    private fun List<ProjectedRouteSection>.alignToVehicleProgress(
        projectionLength: Distance,
        progress: Distance,
    ): List<ProjectedRouteSection> {
        val alignedProjectedSequence = mutableListOf<ProjectedRouteSection>()
        // Once one section qualifies, every later one is kept without checking, which relies on
        // sections being ordered by offset.
        var beenConsumed = false
        forEach { section ->
            if (beenConsumed) {
                alignedProjectedSequence.add(section)
            } else if (section.endOffset >= progress - projectionLength) {
                alignedProjectedSequence.add(section)
                beenConsumed = true
            }
        }
        return alignedProjectedSequence
    }

    private fun verifyProjectedSections(projectedRoute: ProjectedRoute?): List<ProjectedRouteSection> {
        val projectedSections = projectedRoute?.sections ?: emptyList()

        // When the map has changed, keep only the sections before the first one that contains
        // a map position which is no longer valid.
        if (routeProjector.hasMapChanged()) {
            // Flattened in section order so the returned index refers back to a position within
            // this same sequence.
            val projectedMaps = projectedSections.flatMap { section -> section.projectedRouteArcs.map { it.mapPosition } }
            val invalidMapIndex = routeProjector.indexOfInvalidMapPosition(projectedMaps)
            if (invalidMapIndex >= 0) {
                val invalidMap = projectedMaps[invalidMapIndex]
                // The section holding the invalid position and all sections after it are dropped,
                // even when later sections are valid.
                return projectedSections.takeWhile { !it.containsMapPosition(invalidMap) }
            }
        }

        return projectedSections
    }

    private infix fun ProjectedRouteSection.containsMapPosition(mapPosition: MapPosition): Boolean = projectedRouteArcs.any { it.mapPosition == mapPosition }

    /**
     * Projects a window of [windowLength] route points that starts [overlapLength] before
     * [currentProjectionProgress], but never before the start of the route.
     */
    private fun projectNextWindow(
        currentProjectionProgress: Distance,
        route: Route,
        lastProjectedSection: ProjectedRouteSection?,
    ): List<ProjectedRouteSection> {
        // Example: progress 2000 m, overlap 200 m, window 1000 m request 1800 to 2800 m; progress
        // 100 m is clamped to 0 to 1000 m.
        val firstOffsetToCompute = (currentProjectionProgress - overlapLength).coerceAtLeast(Distance.ZERO)
        val lastOffsetToCompute = firstOffsetToCompute + windowLength

        val nextWindowRoutePoints = route.extractRoutePoints(
            firstOffsetToCompute,
            lastOffsetToCompute,
        )

        return routeProjector.project(nextWindowRoutePoints, lastProjectedSection)
    }

    private fun List<ProjectedRouteSection>.sanitizeOffsets(routeLength: Distance): List<ProjectedRouteSection> =
        map { it.sanitizeOffsets(routeLength) }

    /**
     * Removes the tail offset of the first arc and the head offset of the last arc
     * where they are not allowed.
     */
    private fun ProjectedRouteSection.sanitizeOffsets(routeLength: Distance): ProjectedRouteSection {
        // first() and last() throw if a section has no arcs.
        val firstArc = projectedRouteArcs.first()
        val lastArc = projectedRouteArcs.last()
        // The tail check depends only on the section start, and the head check depends on the
        // section end and the route length, so the two are applied independently.
        val section = if (firstArc.hasWrongTailOffset(startOffset)) {
            removeTailOffset()
        } else {
            this
        }
        return if (lastArc.hasWrongHeadOffset(endOffset, routeLength)) {
            section.removeHeadOffset()
        } else {
            section
        }
    }

    private fun ProjectedRouteSection.removeHeadOffset(): ProjectedRouteSection {
        val lastArcMapPosition = projectedRouteArcs.last().mapPosition
        val mapPosition = when (lastArcMapPosition) {
            is UnifiedMapPosition -> lastArcMapPosition.copy(reference = lastArcMapPosition.reference.copy(headOffset = Distance.ZERO))
            else -> (lastArcMapPosition as NdsMapPosition).copy(arcInfo = lastArcMapPosition.arcInfo.copy(arcHeadOffset = Distance.ZERO))
        }
        // Only the last arc's map position changes; its route offset and all other arcs are kept.
        return copy(projectedRouteArcs = projectedRouteArcs.dropLast(1) + ProjectedRouteArc(mapPosition, projectedRouteArcs.last().routeOffset))
    }

    private fun ProjectedRouteSection.removeTailOffset(): ProjectedRouteSection {
        val firstArcMapPosition = projectedRouteArcs.first().mapPosition
        val mapPosition = when (firstArcMapPosition) {
            is UnifiedMapPosition -> firstArcMapPosition.copy(reference = firstArcMapPosition.reference.copy(tailOffset = Distance.ZERO))
            else -> (firstArcMapPosition as NdsMapPosition).copy(arcInfo = firstArcMapPosition.arcInfo.copy(arcTailOffset = Distance.ZERO))
        }
        // Mirrors removeHeadOffset for the first arc, keeping its route offset and the remaining
        // arcs.
        return copy(projectedRouteArcs = listOf(ProjectedRouteArc(mapPosition, projectedRouteArcs.first().routeOffset)) + projectedRouteArcs.drop(1))
    }

    /**
     * A head offset on the last arc of a section is wrong unless the section ends
     * at the end of the route.
     */
    private fun ProjectedRouteArc.hasWrongHeadOffset(
        sectionEndOffset: Distance,
        routeLength: Distance,
    ): Boolean {
        val headOffset = if (mapPosition is UnifiedMapPosition) {
            (mapPosition as UnifiedMapPosition).reference.headOffset
        } else {
            (mapPosition as NdsMapPosition).arcInfo.arcHeadOffset
        }
        // Example: head offset 5 m on a section ending at 3000 m of a 4000 m route is wrong and
        // gets zeroed; a section ending at 4000 m keeps it.
        return headOffset > Distance.ZERO && sectionEndOffset < routeLength
    }

    /**
     * A tail offset on the first arc of a section is wrong unless the section starts
     * at the start of the route.
     */
    private fun ProjectedRouteArc.hasWrongTailOffset(
        sectionStartOffset: Distance,
    ): Boolean {
        val tailOffset = if (mapPosition is UnifiedMapPosition) {
            (mapPosition as UnifiedMapPosition).reference.tailOffset
        } else {
            (mapPosition as NdsMapPosition).arcInfo.arcTailOffset
        }
        // A section starting at offset zero begins the route, so its first arc may keep a tail
        // offset.
        return tailOffset > Distance.ZERO && sectionStartOffset > Distance.ZERO
    }

    /**
     * The end offset of the last section, taken as how far the projection reaches; zero when there
     * are no sections.
     */
    private fun obtainProjectionProgress(projectedSections: List<ProjectedRouteSection>): Distance = projectedSections.lastOrNull()?.endOffset ?: Distance.ZERO

    private fun Route.extractRoutePoints(startOffset: Distance, endOffset: Distance): List<RoutePoint> {
        // Starts one point before the found index, as binary search returns the insertion point
        // when there is no exact match; the index is kept within the route points.
        val firstIndex = routePoints.binarySearch { it.routeOffset.compareTo(startOffset) }.normalizeIndex().dec()
            .coerceIn(routePoints.indices)

        // Ends one point after the found index (exclusive), kept between 1 and routePoints.size.
        val lastIndex = routePoints.binarySearch { it.routeOffset.compareTo(endOffset) }.normalizeIndex().inc()
            .coerceIn(1, routePoints.size)

        // Both indices are clamped, so the list is never empty for a route with points, even when
        // both offsets lie past the last point.
        return routePoints.subList(firstIndex, lastIndex)
    }

    /**
     * Converts binarySearch's negative result, minus the insertion point minus one, back to the
     * insertion point; for example -3 becomes 2.
     */
    private fun Int.normalizeIndex(): Int = if (this < 0) abs(this + 1) else this

    companion object {

        private val TAG = RouteProjectionHelper::class
    }
}
