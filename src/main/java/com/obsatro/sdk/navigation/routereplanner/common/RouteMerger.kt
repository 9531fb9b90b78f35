package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Distance.Companion.ZERO
import com.obsatro.quantity.Distance.Companion.meters
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NegativeOffsetFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NoOverlapPointFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NumberOfRouteStopsChangeFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.SignificantRouteLengthChangeFailureReason
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.plus
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.carpool.copy
import com.obsatro.sdk.routing.route.section.cartrain.copy
import com.obsatro.sdk.routing.route.section.country.copy
import com.obsatro.sdk.routing.route.section.ferry.copy
import com.obsatro.sdk.routing.route.section.importantroadstretch.copy
import com.obsatro.sdk.routing.route.section.lane.copy
import com.obsatro.sdk.routing.route.section.lowemissionzone.copy
import com.obsatro.sdk.routing.route.section.motorway.copy
import com.obsatro.sdk.routing.route.section.pedestrian.copy
import com.obsatro.sdk.routing.route.section.roadshield.copy
import com.obsatro.sdk.routing.route.section.speedlimit.copy
import com.obsatro.sdk.routing.route.section.toll.copy
import com.obsatro.sdk.routing.route.section.tollvignette.copy
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.routing.route.section.traffic.copy
import com.obsatro.sdk.routing.route.section.tunnel.copy
import com.obsatro.sdk.routing.route.section.unpaved.copy
import com.obsatro.sdk.routing.route.section.urban.copy
import com.obsatro.sdk.routing.route.section.vehiclerestricted.copy

import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration

/**
 * This class provides utilities for merging two routes.
 */
internal object RouteMerger {
    private val TAG = RouteMerger::class
    private const val ROUTE_NO_OVERLAP_ERROR_MESSAGE = "Routes are missing a common route point. Unable to merge routes."
    private const val ROUTE_NEGATIVE_OFFSET_ERROR_MESSAGE = "Negative intermediate point offset. Unable to merge routes."
    private const val ROUTE_LENGTH_CHANGED_SIGINIFICANTLY = "Route length after merging changed significantly. Unable to merge routes."
    /**
     * Largest length difference between merged and old route accepted as the same route.
     */
    private val ROUTE_LENGTH_CHANGE_THRESHOLD = 5.meters()
    /**
     * Window sizes for the point excerpts in merge log lines.
     */
    private const val NUMBER_OF_POINTS_AT_BEGINNING = 10
    private const val NUMBER_OF_POINTS_AROUND_OVERLAPPING_POINT = 10
    private const val NUMBER_OF_POINTS_AT_THE_END = 10

    /**
     * Logs at most 10 head points, 20 around the overlap and 10 tail points instead of the whole
     * list. Example: index 95 shows points 85 to 104.
     */
    private fun Route.toRouteMergerString(overlappingPointIndex: Int): String =
        "Route(" +
            "id=$id," +
            "summary=${this.summary}," +
            "legs=${legs.map {
                "Leg(summary=${it.summary}," +
                    "instructions=${it.instructions}, " +
                    "mapReferences=${it.mapReferences})"
            }}," +
            "routeStops=$routeStops," +
            "modificationHistory=$modificationHistory," +
            "forkPoints=$forkPoints," +
            "guidanceProgressOffset=$guidanceProgressOffset," +
            "routePointsAtBeginning=${this.routePoints.take(NUMBER_OF_POINTS_AT_BEGINNING)}," +
            "routePointsAroundOverlappingPoint=" +
            "${
                this.routePoints.subList(
                    max(
                        0,
                        overlappingPointIndex - NUMBER_OF_POINTS_AROUND_OVERLAPPING_POINT,
                    ),
                    min(
                        overlappingPointIndex + NUMBER_OF_POINTS_AROUND_OVERLAPPING_POINT,
                        routePoints.size,
                    ),
                )
            }," +
            "routePointsAtEnd=${this.routePoints.takeLast(NUMBER_OF_POINTS_AT_THE_END)}" +
            ")"

    /**
     * @param oldRoute Route to merge.
     * @param newRoute Route to merge.
     * @param distanceAlongRoute Distance along the route where the routes are to be merged.
     * @param remainingTime Time remaining to reach the destination.
     * @return [Either] a [Route] that is a result of merging the provided routes, or [RouteMergingFailure].
     */
    fun mergeRoutes(oldRoute: Route, newRoute: Route, distanceAlongRoute: Distance, remainingTime: Duration): Either<RouteMergingFailure, Route> {
        val overlappingPoints = OverlappingPointsFinder.findOverlappingPoints(oldRoute.routePoints, newRoute.routePoints, distanceAlongRoute)

        // Fails when the finder gives no valid pair of overlap indices.
        if (!overlappingPoints.areIndicesValid()) {
            return RouteMergingFailure(
                originalRoute = oldRoute,
                replannedRoute = newRoute,
                failureReason = NoOverlapPointFailureReason(ROUTE_NO_OVERLAP_ERROR_MESSAGE),
            ).left()
        }

        val oldRouteOverlapPoint = oldRoute.routePoints[overlappingPoints.oldRoutePointIndex]
        val newRouteOverlapPoint = newRoute.routePoints[overlappingPoints.newRoutePointIndex]
        // Gap between the two offset frames. Example: old overlap at 5000 m and new overlap at 200
        // m give 4800 m.
        val intermediatePointOffset = oldRouteOverlapPoint.routeOffset - newRouteOverlapPoint.routeOffset

        // A negative gap means the new overlap lies farther along its route than the old one does,
        // so offsets cannot be shifted forward.
        if (intermediatePointOffset < ZERO) {
            return RouteMergingFailure(
                originalRoute = oldRoute,
                replannedRoute = newRoute,
                failureReason = NegativeOffsetFailureReason(ROUTE_NEGATIVE_OFFSET_ERROR_MESSAGE),
            ).left()
        }

        // Example: old travel time 3600 s with 2400 s remaining gives 1200 s travelled. A new time
        // of 2500 s then makes 3700 s in total.
        val travelledTime = oldRoute.summary.travelTime - remainingTime
        val totalTime = travelledTime + newRoute.summary.travelTime
        val legs = mergeRouteLegs(
            oldRoute,
            newRoute,
            overlappingPoints.oldRoutePointIndex,
            overlappingPoints.newRoutePointIndex,
            intermediatePointOffset,
            travelledTime,
        )
        // Section indices shift by oldIdx - newIdx and their offsets by the gap. Example: old
        // overlap 95, new overlap 1 gives +94 on both indices.
        val sections = updateRouteSections(
            newRoute.sections,
            intermediatePointOffset,
            overlappingPoints.oldRoutePointIndex - overlappingPoints.newRoutePointIndex,
        )
        val modificationHistory = RouteModificationHistory(
            oldRoute.modificationHistory.creation,
            newRoute.modificationHistory.creation,
        )
        val routePoints = refreshRoutePoints(
            oldRoutePoints = oldRoute.routePoints,
            newRoutePoints = newRoute.routePoints,
            overlapPointOldRouteIdx = overlappingPoints.oldRoutePointIndex,
            overlapPointNewRouteIdx = overlappingPoints.newRoutePointIndex,
            intermediatePointOffset = intermediatePointOffset,
            traveledTime = travelledTime,
        )
        // Merged length comes from the last merged point, so the length check tests the rebuilt
        // offsets themselves.
        val mergedRouteLength = routePoints.last().routeOffset

        // The merge is rejected when the merged length differs from the old length by more than
        // the threshold. Example: old 12000 m gives 12004 m accepted and 12006 m rejected.
        if ((mergedRouteLength - oldRoute.summary.length).abs() > ROUTE_LENGTH_CHANGE_THRESHOLD) {
            return RouteMergingFailure(
                originalRoute = oldRoute,
                replannedRoute = newRoute,
                failureReason = SignificantRouteLengthChangeFailureReason(ROUTE_LENGTH_CHANGED_SIGINIFICANTLY),
            ).left()
        }
        // A progress offset sitting exactly at the old route's end is moved to the merged end so
        // it stays at the end. Any other offset is kept.
        val mergedRouteGuidanceProgressOffset = when (oldRoute.guidanceProgressOffset) {
            oldRoute.summary.length -> mergedRouteLength
            else -> oldRoute.guidanceProgressOffset
        }

        // Need to update fork points on the merged route by the index of the new overlap point on the old route
        val forkPoints = updateForkPoints(newRoute.forkPoints, overlappingPoints.oldRoutePointIndex)

        // Route stops are matched at the old overlap offset, which is the last point kept from the
        // old route.
        val mergeResult = mergeRouteStops(oldRoute.routeStops, oldRouteOverlapPoint.routeOffset, newRoute.routeStops)

        // Two variants are computed. The first uses whole-length consumption and the second uses
        // consumption up to the reachable offset.
        val consumptionUntilNewRouteOrigin = calculatePreviousConsumption(oldRoute, newRoute, intermediatePointOffset)
        val oldRouteConsumptionUpToReachableOffset = calculatePreviousConsumption(oldRoute, newRoute, intermediatePointOffset, false)

        val mergedSummary = mergeSummary(
            oldSummary = oldRoute.summary,
            length = mergedRouteLength,
            totalTime = totalTime,
            newSummary = newRoute.summary,
            consumptionUntilNewOrigin = consumptionUntilNewRouteOrigin,
            oldConsumptionUpToReachableOffset = oldRouteConsumptionUpToReachableOffset,
            reachableOffset = newRoute.summary.reachableOffset,
        )

        // A stop-merge failure is surfaced here, after the summaries are built but before any
        // Route is created.
        val remainingOldRouteStops = when (mergeResult) {
            is Either.Left -> return RouteMergingFailure(
                originalRoute = oldRoute,
                replannedRoute = newRoute,
                failureReason = mergeResult.leftValue,
            ).left()
            is Either.Right -> mergeResult.rightValue
        }

        // The merged route keeps the old route's id, so it is treated as the same route. The
        // computation source comes from the new route.
        val mergedRoute = Route(
            id = oldRoute.id,
            summary = mergedSummary,
            legs = legs,
            routeStops = remainingOldRouteStops,
            sections = sections,
            modificationHistory = modificationHistory,
            computationSource = newRoute.computationSource,
            forkPoints = forkPoints,
            guidanceProgressOffset = mergedRouteGuidanceProgressOffset,
            computedAs = oldRoute.computedAs,
            routePoints = routePoints,
            planningReason = oldRoute.planningReason,
            plannedWith = oldRoute.plannedWith,
            guidanceProgress = GuidanceProgress(
                oldRoute.guidanceProgress?.token,
                mergedRouteGuidanceProgressOffset,
            ),
        )

        // Guarded so the large strings are built only when INFO logging is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "Routes(old=${oldRoute.toRouteMergerString(overlappingPoints.oldRoutePointIndex)}, " +
                    "new=${newRoute.toRouteMergerString(overlappingPoints.newRoutePointIndex)}) merged, " +
                    "result=${mergedRoute.toRouteMergerString(overlappingPoints.oldRoutePointIndex)}",
                null,
            )
        }

        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                TrafficSection.trafficDelayLogMessage("Old Route", oldRoute.sections.trafficSections),
                null,
            )
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                TrafficSection.trafficDelayLogMessage("New Route", newRoute.sections.trafficSections),
                null,
            )
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                TrafficSection.trafficDelayLogMessage("Result Route", mergedRoute.sections.trafficSections),
                null,
            )
        }

        return mergedRoute.right()
    }

    /**
     * Calculates previous consumption in electric vehicle for the merged segment.
     */
    private fun calculatePreviousConsumption(
        oldRoute: Route,
        newRoute: Route,
        intermediatePointOffset: Distance,
        isConsumptionForWholeLength: Boolean = true,
    ): Consumption? {
        val commonRouteLeg = findOverlappingLeg(oldRoute, newRoute)
        // Sums the consumption of old legs before the first leg equal to the common leg.
        // mapNotNull skips legs without a value.
        val previousConsumption = oldRoute.legs.takeWhile { it != commonRouteLeg }
            .mapNotNull { leg ->
                if (isConsumptionForWholeLength) {
                    leg.summary.consumptionForWholeLength
                } else {
                    leg.summary.consumptionUpToReachableOffset
                }
            }.reduceOrNull { acc, consumption ->
                acc + consumption
            }
        val oldRouteLegPart = when (val result = oldRoute.consumptionInLegUpTo(intermediatePointOffset)) {
            is Result.Success -> result.value()
            is Result.Failure -> null
        }
        // The result is null if the in-leg part failed, and is the in-leg part alone when no
        // earlier leg has a value. Callers use the new route's consumption alone on null.
        return if (oldRouteLegPart != null && previousConsumption != null) {
            previousConsumption + oldRouteLegPart
        } else {
            oldRouteLegPart
        }
    }

    /**
     * Returns the first of the old route's last N legs, where N is the new leg count. first()
     * throws when the new route has no legs.
     */
    private fun findOverlappingLeg(
        oldRoute: Route,
        newRoute: Route,
    ): RouteLeg {
        // Assuming that old and new route are same until overlapping point,
        // shared leg is the tail of new route.

        return oldRoute.legs.takeLast(newRoute.legs.size).first()
    }

    /**
     * If the old route has already visited route stops after the last visited point then
     * they will not be copied to the new route, because the new route might have new route stops,
     * but it does not contain the previously visited ones.
     *
     * @param oldRouteRouteStops: is the array of old route's route stops to adjust with arrivalEnergy and chargingStopProperties
     * @param oldRouteOverlappingOffset: represents the last visited point on the old route
     * @param newRouteRouteStops: is the array of updated route stops returned from routing
     * */
    private fun mergeRouteStops(
        oldRouteRouteStops: List<RouteStop>,
        oldRouteOverlappingOffset: Distance,
        newRouteRouteStops: List<RouteStop>,
    ): Either<RouteMergingFailureReason, List<RouteStop>> {
        // If the vehicle has not yet driven anywhere and not even visited the first stop then retain it by dropping only the newRouteStop
        val filteredOldRouteStops = if (oldRouteOverlappingOffset == ZERO) {
            // At offset zero the origin is dropped by position, because filtering with >= ZERO
            // would keep it.
            oldRouteRouteStops.drop(1)
        } else {
            // Stops at or past the overlap offset are still ahead and must pair one to one with
            // the new route's stops.
            oldRouteRouteStops.filter { it.routeOffset >= oldRouteOverlappingOffset }
        }
        // The new route's first stop is dropped, so only stops after its start are compared.
        val filteredNewRouteRouteStops = newRouteRouteStops.drop(1)

        // Counts must match. zip would otherwise silently pair the shorter length and lose stops.
        if (filteredOldRouteStops.size != filteredNewRouteRouteStops.size) {
            return Either.left(
                NumberOfRouteStopsChangeFailureReason(
                    message =
                        "The number of remaining route stops on the old route (${filteredOldRouteStops.size}) " +
                            "is not equal to the number of remaining route stops on the new route" +
                            " (${filteredNewRouteRouteStops.size})",
                ),
            )
        }

        // Each remaining old stop keeps its identity and takes arrival energy and charging
        // information from the new stop at the same position.
        val remainingOldRouteStops = filteredNewRouteRouteStops.zip(filteredOldRouteStops) { currentStop, previousRouteStop ->
            previousRouteStop.copy(
                arrivalEnergy = currentStop.arrivalEnergy,
                chargingInformation = currentStop.chargingInformation,
            )
        }

        // Replaces the last N old stops with the updated copies, keeping the earlier ones.
        // Example: old [A, B, C, D] with overlap after B gives [A, B, C', D'] when the new route
        // has [start, C, D].
        val mergedResult = oldRouteRouteStops.dropLast(remainingOldRouteStops.size) +
            remainingOldRouteStops
        return Either.right(mergedResult)
    }

    private fun refreshRoutePoints(
        oldRoutePoints: List<RoutePoint>,
        newRoutePoints: List<RoutePoint>,
        overlapPointOldRouteIdx: Int,
        overlapPointNewRouteIdx: Int,
        intermediatePointOffset: Distance,
        traveledTime: Duration,
    ): List<RoutePoint> {
        // The result is old points [0, overlapIdx) followed by every new point, so its size is
        // overlapIdx + new size. Example: overlap 95 and 400 new points give 495, with new point k
        // at index 95 + k.
        val pointsBeforeOverlap = oldRoutePoints.subList(0, overlapPointOldRouteIdx)
        val updatedNewRoutePoints = updateRoutePoints(
            newRoutePoints,
            oldRoutePoints,
            overlapPointOldRouteIdx,
            overlapPointNewRouteIdx,
            intermediatePointOffset,
            traveledTime,
        )

        // Need to update offsets of all the route points from the new routes by the intermediatePointOffset and traveledTime
        return pointsBeforeOverlap + updatedNewRoutePoints
    }

    /**
     * Updates the offsets and travel times of routePoints based on the corresponding points of the old route.
     * As long as the points match the old route, the old route offsets are reused.
     *
     * @param routePoints is the array of route points on the current route for which route offsets and travel times needs to be updated
     * @param oldRoutePoints is the array of old route points by which updates on routePoints are based on
     * @param intermediatePointOffset is the offset gap between the old route and the new route
     * @param overlapPointOldRouteIdx is the index on the old route where the two routes overlap
     * @param overlapPointNewRouteIdx is the index on the new route where the two routes overlap
     * @param traveledTime is the time gap between the old route and the new route
     * */
    private fun updateRoutePoints(
        routePoints: List<RoutePoint>,
        oldRoutePoints: List<RoutePoint>,
        overlapPointOldRouteIdx: Int,
        overlapPointNewRouteIdx: Int,
        intermediatePointOffset: Distance,
        traveledTime: Duration,
    ): List<RoutePoint> {
        // Once one point's coordinate differs from its matching old point, this flag stays set, so
        // every later point takes the shifted new-route offset even if the coordinates match
        // again.
        var hasDiverged = false
        return routePoints.mapIndexed { index, currentPoint ->
            val routeOffset = if (index == 0) {
                // When the overlap is at new index 1, point 0 goes to intermediatePointOffset, the
                // merged offset of new-route offset zero. Otherwise it takes the old overlap
                // point's offset exactly.
                if (overlapPointNewRouteIdx == 1) {
                    intermediatePointOffset
                } else {
                    oldRoutePoints[overlapPointOldRouteIdx].routeOffset
                }
            } else {
                // Maps new point i to an old point. With new overlap index 0, new i matches old
                // overlapIdx + i. Otherwise new 1 matches old overlapIdx. Example: old overlap
                // 100, new overlap 0, new point 3 is compared with old point 103.
                val correspondingOldRouteIndex = if (overlapPointNewRouteIdx == 0) {
                    overlapPointOldRouteIdx + index
                } else {
                    overlapPointOldRouteIdx + index - 1
                }
                // Clamped so new points running past the end of the old list are compared with the
                // old last point instead of indexing out of range.
                val correspondingOldRoutePoint = oldRoutePoints[correspondingOldRouteIndex.coerceIn(oldRoutePoints.indices)]
                if (correspondingOldRoutePoint.coordinate == currentPoint.coordinate && !hasDiverged) {
                    correspondingOldRoutePoint.routeOffset
                } else {
                    hasDiverged = true
                    // A new-route offset plus intermediatePointOffset gives the merged offset.
                    // Example: gap 4800 m, new offset 1000 m gives 5800 m.
                    intermediatePointOffset + currentPoint.routeOffset
                }
            }

            // Travel time is shifted for every point, matched or not. The remaining budget always
            // comes from the new route.
            RoutePoint(
                coordinate = currentPoint.coordinate,
                routeOffset = routeOffset,
                travelTime = traveledTime + currentPoint.travelTime,
                remainingBudget = currentPoint.remainingBudget,
            )
        }
    }

    /**
     * Shifts the indices of the fork points by the index of the overlap point on the old route.
     *
     * @param overlapPointOldRouteIdx the index of the overlap point on the old route
     * @return Fork points with the updated indices
     */
    private fun updateForkPoints(
        forkPoints: List<ForkPoint>,
        overlapPointOldRouteIdx: Int,
    ): List<ForkPoint> =
        forkPoints.map { it.copy(index = it.index + overlapPointOldRouteIdx) }

    /**
     * Merges the legs of two routes, adjusting the points and summary of the resulting legs.
     *
     * @param oldRoute The original route whose legs are to be merged.
     * @param newRoute The route being added or merged with the original.
     * @param oldRouteOverlapPointIndex The index in the old route where the new route will begin appending.
     */
    private fun mergeRouteLegs(
        oldRoute: Route,
        newRoute: Route,
        oldRouteOverlapPointIndex: Int,
        overlapPointNewRouteIdx: Int,
        intermediatePointOffset: Distance,
        traveledTime: Duration,
    ): List<RouteLeg> {
        val untouchedLegs = oldRoute.legs.dropLast(newRoute.legs.size)

        // Consecutive legs share their boundary point, so each untouched leg adds count - 1 points
        // to the merged index. Example: untouched legs of 51 and 31 points give 80. Overlap index
        // 95 then keeps 15 points of the current leg.
        val numberOfObsoletePointsOnOldRoute = untouchedLegs.sumOf { it.points.count() - 1 }
        val numberOfPointsToKeepOnCurrentLegFromOldRoute = oldRouteOverlapPointIndex - numberOfObsoletePointsOnOldRoute

        // Route stop k begins leg k, so routeStops[oldLegs - newLegs] is where the first merged
        // leg starts. That index must exist on the old route.
        val mergedLegs = mergeRouteLegLists(
            oldLegs = oldRoute.legs.takeLast(newRoute.legs.size),
            newLegs = newRoute.legs,
            numberOfPointsToKeepOnCurrentLegFromOldRoute = numberOfPointsToKeepOnCurrentLegFromOldRoute,
            lastVisitedRouteStopOffset = oldRoute.routeStops[oldRoute.legs.size - newRoute.legs.size].routeOffset,
            overlapPointNewRouteIdx = overlapPointNewRouteIdx,
            intermediatePointOffset = intermediatePointOffset,
            traveledTime = traveledTime,
        )

        return untouchedLegs + mergedLegs
    }

    /**
     * Merges lists of RouteLegs from two routes, combining the points, instructions, and summary information.
     *
     * @param oldLegs The list of the old routes legs that should be re-used.
     * @param newLegs The list of the new routes legs that should be re-used.
     * @param numberOfPointsToKeepOnCurrentLegFromOldRoute Number of route starting points that can be re-used from old route.
     * @param overlapPointNewRouteIdx The index of the new route's overlap point.
     * @param intermediatePointOffset The offset between the new route's overlap point and the old route's overlap point.
     * @param traveledTime The time traveled between the new route's overlap point and the old route's overlap point.
     * @param lastVisitedRouteStopOffset The route offset of the last visited route stop on the old route.
     * @return The merged list of route legs.
     */
    private fun mergeRouteLegLists(
        oldLegs: List<RouteLeg>,
        newLegs: List<RouteLeg>,
        numberOfPointsToKeepOnCurrentLegFromOldRoute: Int,
        overlapPointNewRouteIdx: Int,
        intermediatePointOffset: Distance,
        traveledTime: Duration,
        lastVisitedRouteStopOffset: Distance,
    ): List<RouteLeg> {
        // Legs are paired by position, so both lists must describe the same remaining legs.
        require(oldLegs.size == newLegs.size) {
            "Route leg lists have different sizes."
        }

        val currOldLeg = oldLegs.first()
        // If any leg on either side has no route points, the first merged leg gets none. The
        // travel time then falls back to the old summary.
        val mergedRoutePoints = when (oldLegs.any { it.routePoints.isEmpty() } || newLegs.any { it.routePoints.isEmpty() }) {
            true -> emptyList()
            false -> {
                // This check only logs. Execution continues to refreshRoutePoints with the same
                // count.
                if (currOldLeg.routePoints.size < numberOfPointsToKeepOnCurrentLegFromOldRoute) {
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.ERROR,
                            "refresh route points failed : overlap point index on old route(" +
                                "$numberOfPointsToKeepOnCurrentLegFromOldRoute) is bigger " +
                                "than common leg size(${currOldLeg.points.size})",
                            null,
                        )
                    }
                }

                // The leg-local keep count acts as the old overlap index, so only this leg's
                // points before the overlap are kept.
                refreshRoutePoints(
                    oldRoutePoints = currOldLeg.routePoints,
                    newRoutePoints = newLegs.first().routePoints,
                    overlapPointOldRouteIdx = numberOfPointsToKeepOnCurrentLegFromOldRoute,
                    overlapPointNewRouteIdx = overlapPointNewRouteIdx,
                    intermediatePointOffset = intermediatePointOffset,
                    traveledTime = traveledTime,
                )
            }
        }

        val currNewLeg = newLegs.first()
        // Turns the route-level gap into an offset within the current leg. Example: gap 4800 m
        // with the leg starting at 3000 m gives 1800 m.
        val currLegAdjustedIntermediatePointOffset = intermediatePointOffset - lastVisitedRouteStopOffset
        val consumptionForOldLeg = when (val result = currOldLeg.consumptionUpTo(currLegAdjustedIntermediatePointOffset)) {
            is Result.Success -> result.value()
            is Result.Failure -> null
        }
        val oldLegConsumptionUpToReachableOffset = currOldLeg.summary.consumptionUpToReachableOffset
        val adjustedCurrOldLegConsumptionUpToReachableOffset = if (oldLegConsumptionUpToReachableOffset != null &&
            consumptionForOldLeg != null
        ) {
            // The old part can never exceed the old leg's own consumption up to its reachable
            // offset.
            consumptionForOldLeg.coerceAtMost(oldLegConsumptionUpToReachableOffset)
        } else {
            null
        }
        val adjustedCurrNewLegReachableOffset = currNewLeg.summary.reachableOffset?.let {
            // Moves the new leg's reachable offset into the merged leg's frame. Example: 20 km
            // plus 1.8 km gives 21.8 km.
            it + currLegAdjustedIntermediatePointOffset
        }
        val mergedGeoPoints = mergeGeoPoints(currOldLeg, currNewLeg, numberOfPointsToKeepOnCurrentLegFromOldRoute)
        // Later legs reuse new points and summary but keep the old leg object, so other leg fields
        // stay from the old route.
        val mergedInstructions = mergeInstructionRouteStops(currOldLeg.instructions, currNewLeg.instructions)
        // Leg length is gap + new leg length - leg start. Example: 4800 + 7000 - 3000 gives 8800
        // m.
        val mergedSummary = mergeSummary(
            oldSummary = currOldLeg.summary,
            length = intermediatePointOffset + currNewLeg.summary.length - lastVisitedRouteStopOffset,
            totalTime = if (mergedRoutePoints.isNotEmpty()) {
                // Leg time is the span of the merged route points. When those were emptied, the
                // old leg's travel time is kept.
                mergedRoutePoints.last().travelTime - mergedRoutePoints.first().travelTime
            } else {
                currOldLeg.summary.travelTime
            },
            newSummary = currNewLeg.summary,
            consumptionUntilNewOrigin = consumptionForOldLeg,
            oldConsumptionUpToReachableOffset = adjustedCurrOldLegConsumptionUpToReachableOffset,
            reachableOffset = adjustedCurrNewLegReachableOffset,
        )

        // Merge the first leg separately so that its points and route points are merged with the old route;
        // the remaining legs are taken from the new route.
        return listOf(
            currOldLeg.copy(
                points = mergedGeoPoints,
                instructions = mergedInstructions,
                summary = mergedSummary,
                routePoints = mergedRoutePoints,
            ),
        ) + oldLegs.drop(1).zip(newLegs.drop(1)) { oldLeg, newLeg ->
            oldLeg.copy(
                points = newLeg.points,
                instructions = mergeInstructionRouteStops(oldLeg.instructions, newLeg.instructions),
                summary = newLeg.summary,
                routePoints = updateRoutePoints(newLeg.routePoints, oldLeg.routePoints, 0, 0, intermediatePointOffset, traveledTime),
            )
        }
    }

    /**
     * Merges the summary information of two route legs.
     *
     * @param oldSummary The summary information of the old route leg.
     * @param length The length of the merged route leg.
     * @param totalTime The total travel time of the merged route leg.
     * @param newSummary The summary information of the new route leg.
     * @param consumptionUntilNewOrigin The consumption until the new origin point.
     * @param oldConsumptionUpToReachableOffset The old consumption up to the reachable offset.
     * @param reachableOffset The reachable offset for the new route leg.
     * @return The merged summary information.
     */
    private fun mergeSummary(
        oldSummary: Summary,
        length: Distance,
        totalTime: Duration,
        newSummary: Summary,
        consumptionUntilNewOrigin: Consumption?,
        oldConsumptionUpToReachableOffset: Consumption?,
        reachableOffset: Distance?,
    ) = Summary(
        length = length,
        travelTime = totalTime,
        trafficDelay = newSummary.trafficDelay,
        trafficLength = newSummary.trafficLength,
        departureTimeWithZone = oldSummary.departureTimeWithZone,
        arrivalTimeWithZone = newSummary.arrivalTimeWithZone,
        consumptionForWholeLength = newSummary.consumptionForWholeLength?.let { consumptionForWholeLengthOfNewRoute ->
            consumptionUntilNewOrigin?.let { it + consumptionForWholeLengthOfNewRoute } ?: consumptionForWholeLengthOfNewRoute
        },
        consumptionUpToReachableOffset = newSummary.consumptionUpToReachableOffset?.let { consumptionUpToReachableOffsetOfNewRoute ->
            oldConsumptionUpToReachableOffset?.let {
                // The old part is added only when known. Without a new-route value the field is
                // null.
                it + consumptionUpToReachableOffsetOfNewRoute
            } ?: consumptionUpToReachableOffsetOfNewRoute
        },
        remainingBudget = newSummary.remainingBudget,
        reachableOffset = reachableOffset,
    )

    /**
     * Merges the geopoints, such that it handles the case where two routes overlap,
     * the overlapping points will appear only once.
     *
     * @param leg the old route's leg
     * @param newLeg the new route's leg
     * @param numberOfPointsToKeepOnCurrentLegFromOldRoute is the index of the geo point on the old route that should be re-used.
     * @return The merged list of geo points.
     */
    private fun mergeGeoPoints(
        leg: RouteLeg,
        newLeg: RouteLeg,
        numberOfPointsToKeepOnCurrentLegFromOldRoute: Int,
    ): List<GeoPoint> =
        leg.points.subList(0, numberOfPointsToKeepOnCurrentLegFromOldRoute) + newLeg.points

    /**
     * Merges the route stops of two sets of instructions.
     *
     * @param instructions The original set of instructions.
     * @param newInstructions The new set of instructions to merge with the original.
     * @return The merged list of instructions with updated RouteStops.
     */
    private fun mergeInstructionRouteStops(instructions: List<Instruction>, newInstructions: List<Instruction>): List<Instruction> =
        instructions.map { instruction ->
            when (instruction) {
                is WaypointInstruction -> {
                    // Every waypoint instruction takes its data from the last waypoint in the new
                    // instructions. With none found, the instruction is kept as is and an error is
                    // logged.
                    newInstructions.filterIsInstance<WaypointInstruction>().lastOrNull()?.routeStop?.let { newRouteStop ->
                        instruction.copy(
                            routeStop = instruction.routeStop?.copy(
                                arrivalEnergy = newRouteStop.arrivalEnergy,
                                chargingInformation = newRouteStop.chargingInformation,
                            ),
                        )
                    } ?: run {
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.ERROR,
                                "Failed to update arrival energy and charging information in WaypointInstruction " +
                                    "because the corresponding route stop is not available in the new route",
                                null,
                            )
                        }

                        instruction
                    }
                }
                is ArrivalInstruction -> {
                    // Same rule as waypoints, using the last arrival instruction of the new leg.
                    newInstructions.filterIsInstance<ArrivalInstruction>().lastOrNull()?.routeStop?.let { newRouteStop ->
                        instruction.copy(
                            routeStop = instruction.routeStop?.copy(
                                arrivalEnergy = newRouteStop.arrivalEnergy,
                                chargingInformation = newRouteStop.chargingInformation,
                            ),
                        )
                    } ?: run {
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.ERROR,
                                "Failed to update arrival energy and charging information in ArrivalInstruction " +
                                    "because the corresponding route stop is not available in the new route",
                                null,
                            )
                        }

                        instruction
                    }
                }
                else -> instruction
            }
        }

    /**
     * Updates the route sections using the provided route offset and start point index.
     *
     * @param sections Where the sections are stored.
     * @param distanceAlongRoute Used to calculate the new start offset position for the section.
     * @param routePointIndexIncrement Used to calculate the new startPointIndex for the section.
     * */
    private fun updateRouteSections(
        sections: Sections,
        distanceAlongRoute: Distance,
        routePointIndexIncrement: Int,
    ) = Sections(
        laneSections = sections.laneSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        trafficSections = sections.trafficSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        vehicleRestrictedSections = sections.vehicleRestrictedSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        speedLimitSections = sections.speedLimitSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        carpoolSections = sections.carpoolSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        carTrainSections = sections.carTrainSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        countrySections = sections.countrySections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        ferrySections = sections.ferrySections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        lowEmissionZoneSections = sections.lowEmissionZoneSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        motorwaySections = sections.motorwaySections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        pedestrianSections = sections.pedestrianSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        roadShieldSections = sections.roadShieldSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        tollSections = sections.tollSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        tollVignetteSections = sections.tollVignetteSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        tunnelSections = sections.tunnelSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        unpavedSections = sections.unpavedSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        urbanSections = sections.urbanSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
        importantRoadStretchSections = sections.importantRoadStretchSections.map {
            it.copy(
                sectionLocation = it.sectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement),
                routeOffset = it.sectionOffset(distanceAlongRoute),
            )
        },
    )

    /**
     * A location whose start and end indices are both 0 is returned unshifted.
     */
    private fun SectionLocation.copyWithUpdatedIndexes(routePointIndexIncrement: Int) =
        if (startPointIndex != 0 || endPointIndex != 0) {
            // Example: increment 94 turns indices 3..10 into 97..104.
            copy(startPointIndex = startPointIndex + routePointIndexIncrement, endPointIndex = endPointIndex + routePointIndexIncrement)
        } else {
            this
        }

    /**
     * Adds the supplied distance, here intermediatePointOffset, to the section's own offset.
     */
    private fun Section.sectionOffset(distanceAlongRoute: Distance) = routeOffset + distanceAlongRoute
}
