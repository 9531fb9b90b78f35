/*
 * Cleans up a lane guidance list. Steps without usable geometry are cut from each route, and
 * routes left with no steps are dropped. The remaining routes must chain together by offset, and
 * the result must reach the first following maneuver. Each failed check returns a Result.failure
 * carrying the start and end points, either NoLaneGeometry or BrokenConnectivity. On success it
 * returns a new list whose offsets are recomputed from the kept routes. The class holds no state
 * between calls.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneLevelRoute
import com.obsatro.sdk.navigation.guidance.LaneLevelRouteStep
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure
import com.obsatro.sdk.routing.route.instruction.Instruction

internal class LaneGuidanceSanitizer {
    /**
     * Requires followingManeuvers to be non-empty, since first() is read once the routes pass.
     * startPoint and endPoint are only copied into failure values.
     */
    fun trimByGeometry(
        laneGuidanceList: LaneGuidanceList,
        followingManeuvers: List<Instruction>,
        startPoint: GeoPoint,
        endPoint: GeoPoint,
    ): Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        // Routes whose steps are all trimmed away become null here and are dropped.
        val trimmedRoutes = laneGuidanceList.routes
            .mapNotNull { trimRoute(it) }

        if (trimmedRoutes.isEmpty()) {
            Logger.i(TAG) { "No routes found after trimming" }
            return Result.failure(LanePathGeneratorEngineFailure.NoLaneGeometry(startPoint, endPoint))
        }

        val validRoutes = trimmedRoutes.takeIf { areRoutesContiguous(it) }
            ?: run {
                Logger.i(TAG) { "Routes disconnected after trimming" }
                return Result.failure(LanePathGeneratorEngineFailure.BrokenConnectivity(startPoint, endPoint))
            }

        // Offsets span the kept routes, so routes [0,10] and [10,25] give 0..25. The list is
        // rejected if it ends before the first maneuver's routeOffset.
        val generatedLaneGuidanceList = LaneGuidanceList(
            id = laneGuidanceList.id,
            startOffset = validRoutes.minOf { it.startOffset },
            endOffset = validRoutes.maxOf { it.endOffset },
            routes = validRoutes,
        ).takeIf { it.endOffset >= followingManeuvers.first().routeOffset } ?: run {
            Logger.i(TAG) { "Trimmed laneGuidanceList ends before any following maneuvers" }
            return Result.failure(LanePathGeneratorEngineFailure.NoLaneGeometry(startPoint, endPoint))
        }

        return Result.success(generatedLaneGuidanceList)
    }

    /**
     * The route's offsets are narrowed to its first and last kept step, so trimmed routes can stop
     * meeting; the contiguity check catches that.
     */
    private fun trimRoute(route: LaneLevelRoute): LaneLevelRoute? =
        trimSteps(route.steps).takeIf { it.isNotEmpty() }
            ?.let { trimmedSteps -> route.copy(startOffset = trimmedSteps.first().startOffset, endOffset = trimmedSteps.last().endOffset, steps = trimmedSteps) }

    // Keeps steps with geometry; an empty step is kept only while the next non-empty step continues from the last point.
    private fun trimSteps(steps: List<LaneLevelRouteStep>): List<LaneLevelRouteStep> {
        val trimmedSteps = mutableListOf<LaneLevelRouteStep>()
        var lastPoint: GeoPoint? = null
        for ((index, step) in steps.withIndex()) {
            if (step.centerPolyline.isNotEmpty()) {
                trimmedSteps.add(step)
                lastPoint = step.centerPolyline.last()
                continue
            }
            // Empty steps before the first step with geometry are skipped rather than kept.
            if (lastPoint == null || trimmedSteps.isEmpty()) {
                continue
            }
            val nextStep = findNextNonEmptyStep(steps, index + 1)
            // The break ends the loop, so every later step is dropped, with geometry or not, and
            // trailing empty steps with no next step are cut too. Example: A ends at P, B is empty
            // and C starts at P, which keeps A, B, C; if C starts elsewhere, only A stays.
            if (nextStep == null || nextStep.centerPolyline.first() != lastPoint) {
                break
            }
            trimmedSteps.add(step)
        }
        return trimmedSteps
    }

    /**
     * startIndex may equal steps.size, which gives an empty sublist and null.
     */
    private fun findNextNonEmptyStep(steps: List<LaneLevelRouteStep>, startIndex: Int): LaneLevelRouteStep? =
        steps
            .subList(startIndex, steps.size)
            .firstOrNull { it.centerPolyline.isNotEmpty() }

    /**
     * Walks routes in start-offset order, following links where a route starts exactly at the
     * current route's end; any gap fails. A single route passes, and the caller never passes an
     * empty list.
     */
    private fun areRoutesContiguous(routes: List<LaneLevelRoute>): Boolean {
        val sortedRoutes = routes.sortedBy { it.startOffset }
        var currentRoute = sortedRoutes.first()
        var foundContiguous = false
        for (index in 1..routes.lastIndex) {
            val route = sortedRoutes[index]
            if (route.startOffset > currentRoute.endOffset) {
                return false
            }
            if (route.startOffset == currentRoute.endOffset) {
                currentRoute = route
                foundContiguous = true
            } else {
                // After a link has been made, an overlapping route starting later fails. Otherwise
                // the route ending sooner becomes the anchor. Example: with [0,10], [5,8], [8,20],
                // the route [5,8] replaces [0,10], then [8,20] links at 8, giving true.
                if (foundContiguous && route.startOffset > currentRoute.startOffset) {
                    return false
                }
                if (route.endOffset < currentRoute.endOffset) {
                    currentRoute = route
                }
            }
        }
        return true
    }

    companion object {
        private val TAG = LaneGuidanceSanitizer::class
    }
}
