/*
 * Turns a lane-level route into stretches for drawing. getMergedLaneLevelRouteSteps can redraw the
 * step after each lane change as a transition, then fuses steps that meet end to start, and
 * applyRoadLevelTransition may append one joining point to the final stretch.
 * getRoadLevelRouteExtension returns the active road-level route beyond the furthest lane-level
 * geometry. Both paths use getPolylineTrimmedFromStart to cut a fixed distance off the start of a
 * polyline.
 */
package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.route.Route
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneLevelRoute
import com.obsatro.sdk.navigation.guidance.LaneLevelRouteStep

/**
 * Length cut from the start of transition polylines and of the road-level extension.
 */
private val extensionTrimDistance = Distance.meters(6.5)
/**
 * Furthest a transition point may lie from the final stretch's last point and still be appended.
 */
private val transitionMaxDistance = Distance.meters(19.5)

/**
 * Steps with an empty polyline are skipped, and consecutive steps that join at an identical point
 * become one stretch that takes the last joined step's endOffset.
 */
internal fun getMergedLaneLevelRouteSteps(
    route: LaneLevelRoute,
    enableLaneTransitions: Boolean
): List<Stretch> {
    val polylineReplacements = hashMapOf<LaneLevelRouteStep, MutableList<GeoPoint>>()

    if (enableLaneTransitions) {
        route.steps.zipWithNext().forEach { (stepSource, stepTarget) ->
            if (stepSource.changesLane
                && (stepSource.centerPolyline.size >= 2)
                && (stepTarget.centerPolyline.size >= 2)
            ) {
                // The target's first 6.5 m is replaced by a segment from the source's last point;
                // the trimmed list is never empty, so first() cannot fail.
                val transitionPolyline =
                    getPolylineTrimmedFromStart(
                        stepTarget.centerPolyline,
                        extensionTrimDistance
                    ).toMutableList()

                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        "LaneLevelGuidanceDataUtils",
                        LogLevel.DEBUG,
                        "Adding transition polyline: ${stepSource.centerPolyline.last()} to ${transitionPolyline.first()}",
                        null
                    )
                }

                // Prepend the end point of the source step's polyline.
                transitionPolyline.add(0, stepSource.centerPolyline.last())

                // Since this polyline starts at the source's last point, the loop below merges the
                // two steps.
                polylineReplacements[stepTarget] = transitionPolyline
            }
        }
    }

    var mergedRouteStep: Stretch? = null
    val mergedRouteSteps = mutableListOf<Stretch>()
    route.steps.forEach {
        val polylinePart = polylineReplacements.getOrDefault(it, it.centerPolyline)

        // Steps without geometry are skipped.
        if (polylinePart.isEmpty()) return@forEach

        val currentRouteStep = Stretch.from(it)

        val lastRouteStep = mergedRouteStep
        if (lastRouteStep == null) {
            // A fresh mutable list is used, so later addAll calls extend only the merged stretch.
            mergedRouteStep = currentRouteStep.copy(centerPolyline = polylinePart.toMutableList())
            return@forEach
        }

        // Merge steps whose polylines join at the same point.
        if (lastRouteStep.centerPolyline.last() == polylinePart.first()) {
            // The shared point is dropped to avoid a duplicate vertex.
            lastRouteStep.centerPolyline.addAll(polylinePart.drop(1))
            lastRouteStep.endOffset = currentRouteStep.endOffset
        } else {
            // For example, polylines A–B, B–C and D–E give the stretches A–B–C and D–E.
            mergedRouteSteps.add(lastRouteStep)
            mergedRouteStep = currentRouteStep.copy(centerPolyline = polylinePart.toMutableList())
        }
    }

    // This is null only when no step had geometry, which gives an empty list.
    mergedRouteStep?.let { mergedRouteSteps.add(it) }

    return mergedRouteSteps
}

/**
 * Mutates the last stretch's polyline and returns the same list; endOffset is left unchanged.
 */
internal fun applyRoadLevelTransition(
    routeSteps: List<Stretch>,
    transitionPoint: GeoPoint?
): List<Stretch> {
    if (routeSteps.isNotEmpty() && transitionPoint != null) {
        val lastStep = routeSteps.last()

        // We ignore transition points that seems far from the last point of the path.
        val lastStepPolyline = lastStep.centerPolyline
        // For example, a point 12 m from the last vertex is appended, while one 25 m away is
        // ignored.
        if ((lastStepPolyline.isNotEmpty())
            && (lastStepPolyline.last().distanceTo(transitionPoint) <= transitionMaxDistance)
        ) {
            lastStepPolyline.add(transitionPoint)
        } else {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    "LaneLevelGuidanceDataUtils",
                    LogLevel.DEBUG,
                    "Transition point $transitionPoint is too far from the last polyline. Ignoring it.",
                    null
                )
            }
        }
    }

    return routeSteps
}

/**
 * Returns null when there is no route, geometry or offsets, when no point is found at the offset,
 * or when fewer than two points survive trimming.
 */
internal fun getRoadLevelRouteExtension(
    laneGuidanceList: LaneGuidanceList,
    activeRoute: Route?
): Stretch? {
    if (activeRoute == null) return null
    if (activeRoute.geometry.isEmpty()) return null

    val routeOffsets = activeRoute.routeOffsets
    if (routeOffsets.isNullOrEmpty()) return null

    val polyline = activeRoute.geometry
    val extendedPolyline = ArrayList<GeoPoint>()

    val lastPoints = laneGuidanceList.routes
        .mapNotNull { laneRoute ->
            laneRoute.steps
                .findLast { it.centerPolyline.isNotEmpty() }
        }

    // End offset of the furthest step, measured along its own polyline.
    val largestOffset = if (lastPoints.isEmpty()) {
        Distance.ZERO
    } else {
        // The offset is the chosen step's startOffset plus the summed segments of its polyline;
        // for example, 80 m plus segments of 12 m and 8 m gives 100 m.
        val furthestStep = lastPoints.maxBy { it.endOffset }
        furthestStep.startOffset + furthestStep.centerPolyline
            .zipWithNext { start, end -> start.distanceTo(end) }
            .fold(Distance.ZERO) { acc, distance -> acc + distance }
    }

    if (Logger.isLoggable(LogLevel.DEBUG)) {
        Logger.__writeln_internal_do_not_use__(
            "LaneLevelGuidanceDataUtils",
            LogLevel.DEBUG,
            "Getting road level route extension from offset = $largestOffset",
            null
        )
    }

    val intersectionWithRoadLevelRoute = getPointOnPolylineAtOffset(
        polyline,
        routeOffsets,
        largestOffset
    )

    if (intersectionWithRoadLevelRoute != null) {
        val (index, referencePoint) = intersectionWithRoadLevelRoute
        // The found point leads unless it equals the vertex at index, and the road geometry from
        // that vertex on follows it.
        if (polyline[index] != referencePoint) extendedPolyline.add(referencePoint)
        extendedPolyline.addAll(polyline.drop(index))
    } else {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                "LaneLevelGuidanceDataUtils",
                LogLevel.WARN,
                "Failed to find point on road level route during extension calculation",
                null
            )
        }
        return null
    }

    val truncatedExtendedPolyline =
        getPolylineTrimmedFromStart(extendedPolyline, extensionTrimDistance)

    // For example, 100 m becomes a start of 106.5 m; with 40 m of trimmed polyline, the end is
    // 146.5 m.
    val extensionOffset = largestOffset + extensionTrimDistance
    val extensionPolylineLength = truncatedExtendedPolyline
        .zipWithNext { start, end -> start.distanceTo(end) }
        .fold(Distance.ZERO) { acc, distance -> acc + distance }

    if (truncatedExtendedPolyline.size < 2) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                "LaneLevelGuidanceDataUtils",
                LogLevel.WARN,
                "Trimmed lane level route extension polyline has less than 2 points",
                null
            )
        }
        return null
    }

    return Stretch(
        centerPolyline = truncatedExtendedPolyline.toMutableList(),
        startOffset = extensionOffset,
        endOffset = extensionOffset + extensionPolylineLength
    )
}

/**
 * Drops leading points whose straight-line distance to the first point is below cutDistance, keeps
 * the rest, and prepends the first point's intermediatePointTo the first kept point.
 */
internal fun getPolylineTrimmedFromStart(polyline: List<GeoPoint>, cutDistance: Distance): List<GeoPoint> {
    if (polyline.isEmpty()) return emptyList()

    val referencePoint = polyline.first()
    var pointAfterCutOffsetEncountered = false

    val trimmed = polyline.filter { point ->
        if (!pointAfterCutOffsetEncountered) {
            // Once one point passes the cut, later points are kept even if they lie closer.
            if (point.distanceTo(referencePoint) >= cutDistance) {
                pointAfterCutOffsetEncountered =
                    true // Start accumulating polyline points from this point on.
            } else {
                return@filter false
            }
        }

        return@filter true
    }.toMutableList()

    // For example, points at 0, 4, 9 and 15 m along a line with a 6.5 m cut give an intermediate
    // point followed by 9 and 15; if no point reaches the cut, only the last point remains.
    trimmed.add(
        0,
        if (trimmed.isNotEmpty()) referencePoint.intermediatePointTo(
            trimmed.first(),
            cutDistance
        ) else polyline.last()
    )

    return trimmed
}
