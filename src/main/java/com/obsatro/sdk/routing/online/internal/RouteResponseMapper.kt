/*
 * Converts an online routing response into the SDK's route planning result, with one Route per
 * response route and the first treated as primary. For each route, leg geometry is decoded and
 * flattened, and route points get cumulative offsets and a battery budget; optional progress data
 * then fills in travel times. Guidance instructions are converted per maneuver, split into visible
 * and fork-enforced ones, spread over legs by route offset and linked to route stops. Deviation
 * data is matched to a route point to form a fork point, and sections, planning reason and
 * computation kind are added before each Route is built.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.online.common.response.mapper.fromJsonModel as toGeoPoint
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.GuidanceProgressToken
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.minus
import com.obsatro.sdk.routing.route.plus
import com.obsatro.sdk.routing.route.section.Sections
import java.util.Calendar
import kotlin.time.Duration

/**
 * Converts this response into a [RoutePlanningResult2], mapping each of its routes with [routePlanningOptions].
 */
@Suppress("LongMethod", "LongParameterList", "ComplexMethod")
internal fun RoutePlanningResultJsonModel<GuidanceJsonModel>.fromJsonModel(
    routePlanningOptions: RoutePlanningOptions,
): RoutePlanningResult2 {
    // One fresh id per response route, in response order; the first one also names the forking
    // route in every route's fork point further down.
    val newTreeGeneratedRouteIds = routes.map { RouteId() }
    // Local copy of the receiver's format version, passed through unchanged to the result.
    val formatVersion = formatVersion
    // Each response route is paired with its new id; the index decides which route is primary.
    var routeResolvedList = routes.zip(newTreeGeneratedRouteIds).mapIndexed { index, (route, routeId) ->
        val routeIsPrimary = index == 0
        val legs = route.legs
        // A route without legs fails the whole conversion, because the exception is not caught
        // here.
        require(legs.isNotEmpty()) { "At least one leg should be present" }
        // Starting battery budget, taken from the first leg only: the charge used on that leg plus
        // the charge left at its end. For example, 5 kWh used and 20 kWh left gives 25 kWh.
        val remainingBatteryAtDestinationInkWh =
            legs.first().summary.let { legsSummary ->
                val remainingCharge = legsSummary.remainingChargeAtArrivalInkWh
                val batteryConsumption = legsSummary.batteryConsumptionInkWh
                // If either value is missing, the route carries no battery budget, and every route
                // point built below gets a null budget.
                if (remainingCharge == null || batteryConsumption == null) {
                    null
                } else {
                    batteryConsumption.toFloat() + remainingCharge.toFloat()
                }
            }

        // One list of coordinates per leg, kept separate because the per-leg sizes are later used
        // as slice lengths into the flattened point lists.
        val legPoints = legs.map { leg ->
            if (leg.encodedPolyline != null && leg.polylinePrecision != null) {
                // The encoded polyline is used only when both it and its precision are present.
                PolylineCodec.decode(leg.polylinePrecision!!, leg.encodedPolyline!!)
            } else {
                // Otherwise the explicit point list is used; a leg with no points contributes an
                // empty list.
                leg.points.orEmpty().map(GeoPointJsonModel::toGeoPoint)
            }
        }

        // Points from all legs are concatenated as they are, so a point shared at a leg boundary
        // appears once per leg until it is removed further down.
        val points = legPoints.flatten()
        // At least two points are needed to form the first point and any distance steps after it.
        require(points.size >= 2) { "The route should consist of at least two points" }

        // The route starts at offset zero with zero travel time and the full starting budget.
        val startPointOffset = Distance.ZERO
        val startPointDuration = Duration.ZERO
        val startPointBatteryConsumption =
            remainingBatteryAtDestinationInkWh?.let { Consumption.Energy(Energy.kilowattHours(it)) }
        val routePoints = mutableListOf<RoutePoint>()
        routePoints += RoutePoint(
            points.first(),
            startPointOffset,
            startPointDuration,
            startPointBatteryConsumption,
        )

        // Offsets are running sums of the distances between consecutive points. For gaps of 10 m
        // and 15 m, the offsets are 0, 10 and 25 m. A repeated boundary point adds zero distance
        // if its coordinate is the same.
        var routeOffset = startPointOffset
        var prevPoint = points.first()
        points.drop(1).forEach { point ->
            routeOffset += point.distanceTo(prevPoint)
            // Travel time stays zero and the budget stays at the start value until the
            // interpolation below replaces them.
            routePoints += RoutePoint(
                point,
                routeOffset,
                Duration.ZERO,
                startPointBatteryConsumption,
            )
            prevPoint = point
        }

        // Without progress data, the raw points with zero travel times are used as they are.
        val routePointsWithDuration = route.progress?.let { progress ->
            legs.any { leg ->
                // If there are charging stops, we need to take into account the consumed battery when interpolating.
                leg.summary.chargingInformationAtEndOfLeg != null
            }.let { hasChargingStops ->
                if (hasChargingStops) {
                    require(routePoints.size >= 2) { "The route should consist of at least two points" }
                    // The running budget starts at the first point's budget, which is the starting
                    // charge computed above or null.
                    var previousRemainingBudget = routePoints.first().remainingBudget
                    // Start index in the flattened point list of the leg being processed, advanced
                    // by each leg's point count.
                    var currentLegCoordinateOffset = 0
                    val routePointsWithBudget = mutableListOf<RoutePoint>()
                    legs.forEachIndexed { index, _ ->
                        // For the first leg no consumption is made to reach its points.
                        if (index > 0) {
                            // The battery charge of a RoutePoint is the amount of battery remaining at that RoutePoint.
                            // Therefore we take the remainingChargeAtArrival value for each leg.
                            val previousLegSummary = legs[index - 1].summary
                            // Charge left when the previous leg ended, or null if the response
                            // omits it.
                            val previousLegBatteryConsumption =
                                previousLegSummary.remainingChargeAtArrivalInkWh?.let {
                                    Consumption.Energy(Energy.kilowattHours(it.toFloat()))
                                }

                            // ... and take into account the amount charged at this stop,
                            // so the budget of this RoutePoint is the amount located at its arrival into that leg.
                            val batteryAddedDueToCharge =
                                previousLegSummary.chargingInformationAtEndOfLeg?.let {
                                    // Energy added by charging at the end of the previous leg.
                                    Consumption.Energy(Energy.kilowattHours(it.energy))
                                }
                            // The budget changes only after a leg that ends with charging;
                            // otherwise the next leg keeps the running value.
                            if (batteryAddedDueToCharge != null) {
                                // The difference between the energy charged and the charge left at
                                // arrival is added to the running budget. For a budget of 25 kWh,
                                // 5 kWh left and 40 kWh charged, the difference is 35 kWh and the
                                // budget becomes 60 kWh. If the remaining charge is unknown, the
                                // budget becomes null from here on.
                                val batteryConsumptionDueToCharge =
                                    previousLegBatteryConsumption?.let { batteryAddedDueToCharge - it }
                                previousRemainingBudget = batteryConsumptionDueToCharge?.let {
                                    previousRemainingBudget?.plus(it)
                                }
                            }
                        }
                        // Every point of this leg gets this same budget; the interpolator receives
                        // it per point.
                        val chargeAtArrivalOfThisLeg = previousRemainingBudget

                        // Slices this leg's points using the running start index and the leg's own
                        // point count; the counts match because routePoints holds one entry per
                        // flattened point.
                        routePointsWithBudget += routePoints.subList(
                            currentLegCoordinateOffset,
                            currentLegCoordinateOffset + legPoints[index].size,
                        )
                            .map { routePoint ->
                                RoutePoint(
                                    routePoint.coordinate,
                                    routePoint.routeOffset,
                                    routePoint.travelTime,
                                    chargeAtArrivalOfThisLeg,
                                )
                            }
                        currentLegCoordinateOffset += legPoints[index].size
                    }
                    // Interpolation uses the per-leg budgets only when some leg ends with
                    // charging.
                    RoutePointInterpolator.buildRoutePoints(routePointsWithBudget, progress)
                } else {
                    RoutePointInterpolator.buildRoutePoints(routePoints, progress)
                }
            }
        } ?: routePoints

        // Without guidance in the response, the route has no instructions at all.
        val guidance = route.guidance?.let { guidanceJsonModel ->
            val instructionPhoneticsType = routePlanningOptions.guidanceOptions?.phoneticsType
                ?: InstructionPhoneticsType.Ipa

            when (guidanceJsonModel) {
                is GuidanceJsonModel -> {
                    Logger.i("OnlineRouting") { "Parsing online instructions in guidance-v2 mode" }
                    // Each entry pairs a converted instruction with its isEnforcedAtForkPoint
                    // flag, which decides below whether the instruction is hidden.
                    buildList<Pair<Instruction, Boolean>> {
                        // The last successfully converted instruction, needed to build a
                        // roundabout exit instruction.
                        var previousInstruction: Instruction? = null
                        guidanceJsonModel.instructions.forEach {
                            // A failed conversion of one instruction only logs a warning and skips
                            // it; the other instructions are still converted.
                            try {
                                val instructionPart = it.toInstruction(instructionPhoneticsType)
                                val instruction = when (it.maneuver) {
                                    // A departure instruction copies every shared field from the
                                    // common part.
                                    ManeuverType.DEPART ->
                                        DepartureInstruction(
                                            routeOffset = instructionPart.routeOffset,
                                            maneuverPoint = instructionPart.maneuverPoint,
                                            drivingSide = instructionPart.drivingSide,
                                            previousSignificantRoad = instructionPart.previousSignificantRoad,
                                            nextSignificantRoad = instructionPart.nextSignificantRoad,
                                            routePath = instructionPart.routePath,
                                            intersectionName = instructionPart.intersectionName,
                                            signpost = instructionPart.signpost,
                                            landmark = instructionPart.landmark,
                                            sideStreetOffset = instructionPart.sideStreetOffset,
                                            trafficLightOffset = instructionPart.trafficLightOffset,
                                        )

                                    // Waypoint and arrival variants keep the maneuver so that the
                                    // side (left, right, ahead) can be taken from it.
                                    ManeuverType.WAYPOINT_REACHED,
                                    ManeuverType.WAYPOINT_LEFT,
                                    ManeuverType.WAYPOINT_RIGHT,
                                    ManeuverType.WAYPOINT_AHEAD,
                                    -> instructionPart.toWaypointInstruction(it.maneuver)

                                    ManeuverType.ARRIVE,
                                    ManeuverType.ARRIVE_LEFT,
                                    ManeuverType.ARRIVE_RIGHT,
                                    ManeuverType.ARRIVE_AHEAD,
                                    -> instructionPart.toArrivalInstruction(it.maneuver)

                                    // A turn becomes mandatory only when the flag is explicitly
                                    // true; null and false both produce a regular turn.
                                    ManeuverType.STRAIGHT,
                                    ManeuverType.SLIGHT_RIGHT,
                                    ManeuverType.TURN_RIGHT,
                                    ManeuverType.SHARP_RIGHT,
                                    ManeuverType.SLIGHT_LEFT,
                                    ManeuverType.TURN_LEFT,
                                    ManeuverType.SHARP_LEFT,
                                    ManeuverType.MAKE_UTURN,
                                    ->
                                        if (it.isManeuverObligatory == true) {
                                            instructionPart.toMandatoryTurnInstruction(it)
                                        } else {
                                            instructionPart.toTurnInstruction(it)
                                        }

                                    ManeuverType.KEEP_LEFT,
                                    ManeuverType.KEEP_RIGHT,
                                    ManeuverType.KEEP_MIDDLE,
                                    ->
                                        instructionPart.toForkInstruction(it.maneuver)

                                    ManeuverType.ROUNDABOUT_STRAIGHT,
                                    ManeuverType.ROUNDABOUT_SHARP_RIGHT,
                                    ManeuverType.ROUNDABOUT_RIGHT,
                                    ManeuverType.ROUNDABOUT_SLIGHT_RIGHT,
                                    ManeuverType.ROUNDABOUT_SLIGHT_LEFT,
                                    ManeuverType.ROUNDABOUT_LEFT,
                                    ManeuverType.ROUNDABOUT_SHARP_LEFT,
                                    ManeuverType.ROUNDABOUT_BACK,
                                    -> instructionPart.toRoundaboutInstruction(it)

                                    // The exit is built from the instruction just before it, which
                                    // is null after a skipped instruction or at the start of the
                                    // list.
                                    ManeuverType.EXIT_ROUNDABOUT ->
                                        instructionPart.toExitRoundaboutInstruction(previousInstruction)

                                    ManeuverType.EXIT_MOTORWAY_LEFT,
                                    ManeuverType.EXIT_MOTORWAY_RIGHT,
                                    ManeuverType.EXIT_MOTORWAY_MIDDLE,
                                    -> instructionPart.toExitHighwayInstruction(it.maneuver)

                                    ManeuverType.SWITCH_MOTORWAY_LEFT,
                                    ManeuverType.SWITCH_MOTORWAY_RIGHT,
                                    ManeuverType.SWITCH_MOTORWAY_MIDDLE,
                                    -> instructionPart.toSwitchHighwayInstruction(it.maneuver)

                                    ManeuverType.ENTER_CARPOOL_LANE_LEFT,
                                    ManeuverType.ENTER_CARPOOL_LANE_RIGHT,
                                    -> instructionPart.toEnterCarpoolLaneInstruction(it.maneuver)

                                    ManeuverType.EXIT_CARPOOL_LANE_LEFT,
                                    ManeuverType.EXIT_CARPOOL_LANE_RIGHT,
                                    -> instructionPart.toExitCarpoolLaneInstruction(it.maneuver)

                                    ManeuverType.MERGE_LEFT_LANE,
                                    ManeuverType.MERGE_RIGHT_LANE,
                                    -> instructionPart.toMergeInstruction(it.maneuver)

                                    ManeuverType.TAKE_SHIP_FERRY,
                                    ManeuverType.TAKE_CAR_TRAIN,
                                    -> instructionPart.toEnterAutoTransportInstruction(it, instructionPhoneticsType)

                                    ManeuverType.LEAVE_SHIP_FERRY,
                                    ManeuverType.LEAVE_CAR_TRAIN,
                                    -> instructionPart.toExitAutoTransportInstruction(it, instructionPhoneticsType)

                                    // A border crossing instruction builds its crossing details
                                    // from the raw instruction with the chosen phonetics type.
                                    ManeuverType.CROSS_BORDER ->
                                        BorderCrossingInstruction(
                                            borderCrossing = it.toBorderCrossing(instructionPhoneticsType),
                                            routeOffset = instructionPart.routeOffset,
                                            maneuverPoint = instructionPart.maneuverPoint,
                                            drivingSide = instructionPart.drivingSide,
                                            previousSignificantRoad = instructionPart.previousSignificantRoad,
                                            nextSignificantRoad = instructionPart.nextSignificantRoad,
                                            routePath = instructionPart.routePath,
                                            intersectionName = instructionPart.intersectionName,
                                            signpost = instructionPart.signpost,
                                            landmark = instructionPart.landmark,
                                            sideStreetOffset = instructionPart.sideStreetOffset,
                                            trafficLightOffset = instructionPart.trafficLightOffset,
                                        )

                                    ManeuverType.TOLLGATE ->
                                        instructionPart.toTollgateInstruction(it, instructionPhoneticsType)

                                    else -> throw IllegalArgumentException("Unexpected maneuver type ${it.maneuver}")
                                }

                                // Updated only after a successful conversion, so a failed
                                // instruction never becomes the predecessor of the next one.
                                previousInstruction = instruction
                                add(instruction to it.isEnforcedAtForkPoint)
                            } catch (exception: IllegalArgumentException) {
                                Logger.w("OnlineRouting") { "Failed to convert instruction: ${exception.message}" }
                                // Clearing the predecessor keeps a following roundabout exit from
                                // linking to an instruction that came before the skipped one.
                                previousInstruction = null
                            }
                        }
                    }
                }

                else -> {
                    throw IllegalArgumentException("Unexpected receiver type, should be RouteGuidanceV2JsonModel only")
                }
            }
        } ?: listOf()

        // Instructions flagged as enforced at the fork point are kept out of the legs and attached
        // to the fork point instead.
        val notHiddenInstructions = guidance.filterNot { it.second }.map { it.first }
        val hiddenInstructions = guidance.filter { it.second }.map { it.first }

        // Instructions are spread over legs by route offset: each leg takes those in the range
        // from its start (exclusive) to its end (inclusive).
        val legInstructions = mutableListOf<List<Instruction>>()
        var lastOffset = Distance.ZERO
        legs.forEach { leg ->
            val instructions = mutableListOf<Instruction>()
            // Offset-zero instructions, such as a departure, are added only while the running
            // start offset is still zero, which normally means only to the first leg.
            if (lastOffset == Distance.ZERO) {
                instructions += notHiddenInstructions.filter { it.routeOffset == Distance.ZERO }
            }
            // For legs of 1000 m and 500 m, the first leg takes offsets in (0, 1000] and the
            // second takes (1000, 1500]. An instruction at exactly 1000 m belongs to the first
            // leg. Instructions beyond the total length are dropped here.
            instructions += notHiddenInstructions.filter { it.routeOffset > lastOffset && it.routeOffset <= lastOffset + leg.summary.length }
            // The last leg gets special handling only when at least one visible instruction
            // exists.
            if (leg == legs.last() && notHiddenInstructions.isNotEmpty()) {
                // Edge case to return arrival instruction in case the offset is greater than route length.
                val instructionsList = instructions
                // This applies when the last leg received no arrival instruction, because its
                // offset lies past the summed leg lengths.
                if (instructionsList.none { it is ArrivalInstruction }) {
                    Logger.w("OnlineRouting") {
                        "Arrival instruction offset is greater than total route length, clamping to route length."
                    }
                    (notHiddenInstructions.lastOrNull() as? ArrivalInstruction)?.let {
                        instructions.add(
                            ArrivalInstruction(
                                arrivalSide = it.arrivalSide,
                                routeOffset = lastOffset + leg.summary.length,
                                maneuverPoint = it.maneuverPoint,
                                drivingSide = it.drivingSide,
                                previousSignificantRoad = it.previousSignificantRoad,
                                nextSignificantRoad = it.nextSignificantRoad,
                                routePath = it.routePath,
                                intersectionName = it.intersectionName,
                                signpost = it.signpost,
                                landmark = it.landmark,
                                sideStreetOffset = it.sideStreetOffset,
                                trafficLightOffset = it.trafficLightOffset,
                                id = it.id,
                            ),
                        )
                    }
                }
            }
            // The next leg's range starts where this one ends, using the leg summary lengths
            // rather than the geometry offsets.
            lastOffset += leg.summary.length

            legInstructions += instructions
        }

        val responseSummary = route.summary
        val summary = toSummary(responseSummary)

        // Start index of the current leg in routePointsWithDuration. It uses the same per-leg
        // point counts as the flattened points, so that list must keep one entry per point.
        var pointOffset = 0
        val routeLegs = legs.mapIndexed { index, leg ->
            val legPointsSubListIndex = pointOffset
            // For index 0, getOrNull(-1) returns null, so the first leg never gets a charging
            // point.
            val addedRemainingBatteryConsumption = legs.getOrNull(index - 1)
                ?.summary
                ?.chargingInformationAtEndOfLeg
                ?.energy
            // Charging exit point to be added to routePointsInLeg to take into account added battery
            val firstLegPoint = if (addedRemainingBatteryConsumption != null) {
                // After a charging stop, the leg's first point gets the charged energy as its
                // budget. For example, a previous leg ending with 40 kWh charged gives this point
                // a 40 kWh budget.
                RoutePoint(
                    routePointsWithDuration[legPointsSubListIndex].coordinate,
                    routePointsWithDuration[legPointsSubListIndex].routeOffset,
                    routePointsWithDuration[legPointsSubListIndex].travelTime,
                    Consumption.Energy(Energy.kilowattHours(addedRemainingBatteryConsumption.toDouble())),
                )
            } else {
                // Without a charging stop before this leg, the point keeps its remaining budget
                routePointsWithDuration[legPointsSubListIndex]
            }
            // The remaining points of the leg follow, up to the leg's own point count.
            val routePointsInLeg = listOf(firstLegPoint) + routePointsWithDuration.subList(
                legPointsSubListIndex + 1,
                (legPoints[index].size + legPointsSubListIndex),
            )
            pointOffset += legPoints[index].size
            // RouteLeg stores both the raw coordinates and the enriched route points for the same
            // leg.
            RouteLeg(
                points = legPoints[index],
                instructions = legInstructions[index],
                summary = toSummary(leg.summary),
                plannedWith = routePlanningOptions,
                routePoints = routePointsInLeg,
            )
        }

        // The last instruction of each leg, or null for a leg with none, is passed as that leg's
        // instruction for building stops.
        val pretendOriginalInstructions = legInstructions.map {
            it.lastOrNull()
        }
        // Only the primary route expects stop reconstruction; the raw response legs are passed so
        // that charging data can be used for the stops.
        val routeStops = buildRouteStops(
            legs = routeLegs,
            instructions = pretendOriginalInstructions,
            options = routePlanningOptions,
            routeLength = summary.length,
            routePoints = routePointsWithDuration,
            chargingStops = route.legs,
            optimizedWaypoints = optimizedWaypoints,
            expectReconstruction = routeIsPrimary,
        )

        // There must be one stop for the origin plus one at the end of each leg. Any other count
        // aborts the conversion of the whole response.
        if (routeStops.size != route.legs.size + 1) {
            Logger.e("OnlineRouting") { "There should be ${route.legs.size + 1} route stops. But there are ${routeStops.size}." }
            throw IllegalStateException("Inconsistent number of route stops and legs.")
        }

        // Leg index N ends at stop N+1, so only the waypoint and arrival instructions of that leg
        // get that stop attached.
        val routeLegsWithStops = routeLegs.mapIndexed { index, leg ->
            leg.copy(
                instructions = leg.instructions.map {
                    // Assume that the route stop (N+1) represents the stop that happens at the end of the Nth leg.
                    when (it) {
                        is WaypointInstruction -> it.copy(routeStop = routeStops.getOrNull(index + 1))
                        is ArrivalInstruction -> it.copy(routeStop = routeStops.getOrNull(index + 1))
                        else -> it
                    }
                },
            )
        }

        // Every route gets its own timestamp, taken from elapsed realtime and the current calendar
        // time.
        val timeProvider = SystemClockTimeProvider()
        val routeTimestamp = RouteTimestamp(
            timeProvider.elapsedRealtime(),
            Calendar.getInstance(),
        )

        // Remove the point duplicated at the start of every leg after the first one.
        val remainingRoutePoints = if (routeLegsWithStops.size < 2) {
            // A single leg has no repeated boundary point.
            routePointsWithDuration
        } else {
            // Removes the first point of every leg after the first. For legs of 3, 4 and 5 points
            // (12 in total), index 3 is removed first, then index 6 (4 + 2). This leaves 10
            // points. After each removal the index shifts by one.
            routePointsWithDuration.toMutableList().apply {
                var legStartIndex = 0
                routeLegsWithStops.dropLast(1).forEach {
                    val duplicatedPointIndex = it.points.size + legStartIndex
                    removeAt(duplicatedPointIndex)
                    legStartIndex = duplicatedPointIndex - 1
                }
            }.toList()
        }

        // Sections with a negative start index are discarded. The others are mapped against the
        // point list that still contains the boundary duplicates, so section indexes refer to that
        // list.
        val sections = route.sections?.let { sections ->
            with(SectionsMapper) {
                ArrayList(sections.filter { it.startPointIndex >= 0 }).toSections(
                    routePoints = routePointsWithDuration,
                )
            }
        } ?: Sections()
        val routeModificationHistory = RouteModificationHistory(routeTimestamp)

        // Both a deviation point and a deviation distance are needed to build a fork point;
        // otherwise the route has no deviations.
        val deviationPoint = route.summary.deviationPoint?.toGeoPoint()
        val deviationDistance = route.summary.deviationDistance

        val deviations = if (deviationPoint != null && deviationDistance != null) {
            // Look for the deviation point among the route points within 6 meters of the deviation distance.
            val errorRangeMeters = 6
            // Searching only within ±6 m of the deviation distance limits the scan to a small
            // window of points. The binary search assumes the route offsets are in non-decreasing
            // order.
            val errorRange = Distance.meters(errorRangeMeters)
            val lowerBoundDistance = deviationDistance - errorRange
            var fromIndex =
                routePointsWithDuration.binarySearch(fromIndex = 0, toIndex = routePointsWithDuration.size) { routePoint ->
                    routePoint.routeOffset.compareTo(lowerBoundDistance)
                }
            // A result outside the list's indices encodes the insertion point as -(insertion point) - 1.
            if ((fromIndex < 0) || (fromIndex > routePointsWithDuration.lastIndex)) {
                // With offsets 0, 10, 20 and 30 m and a lower bound of 12 m, the search returns
                // -3, so the window starts at index 2. If several points share an offset,
                // binarySearch may return any one of them.
                fromIndex = -fromIndex - 1
            }

            val upperBoundDistance = deviationDistance + errorRange
            var toIndex =
                routePointsWithDuration.binarySearch(fromIndex = 0, toIndex = routePointsWithDuration.size) { routePoint ->
                    routePoint.routeOffset.compareTo(upperBoundDistance)
                }
            // Increment the result by one if it's a found index, so that the last element becomes inclusive;
            // otherwise use the encoded insertion point.
            if ((toIndex >= 0) && (toIndex <= routePointsWithDuration.lastIndex)) {
                // An upper bound of exactly 30 m finds index 3, which becomes 4 so that the point
                // is included.
                ++toIndex
            } else {
                // With an upper bound of 24 m, the search returns -4, so the window ends before
                // index 3.
                toIndex = -toIndex - 1
            }

            // The window uses the list that still contains the boundary duplicates, so the fork
            // index refers to that list, not to the points stored on the Route.
            val routePointsSubList = routePointsWithDuration.subList(fromIndex = fromIndex, toIndex = toIndex)
            // The coordinates must match exactly; a nearby point that is not equal does not count.
            val indexOfDeviationPoint = routePointsSubList.indexOfFirst {
                it.coordinate == deviationPoint
            }
            // Without a match the index stays negative.
            val indexInList = indexOfDeviationPoint + if (indexOfDeviationPoint < 0) 0 else fromIndex

            if (indexInList >= 0) {
                // The fork point names the first route's id and carries the hidden instructions
                // removed from the legs.
                listOf(
                    ForkPoint(
                        forkingRouteId = newTreeGeneratedRouteIds.first(),
                        location = deviationPoint,
                        index = indexInList,
                        hiddenInstructions,
                    ),
                )
            } else {
                // A deviation that matches no point is logged, and the route gets no fork point
                // instead of failing.
                Logger.e("OnlineRouting") { "Fork point not found in the route" }
                listOf()
            }
        } else {
            listOf()
        }

        // The response's replacement reason maps one to one; without one, the route counts as
        // requested.
        val planningReason = route.summary.planningReason?.let {
            when (it) {
                ReplacementReason.OutOfRange -> PlanningReason.OutOfRange
                ReplacementReason.Blockage -> PlanningReason.Blockage
                ReplacementReason.BetterProposal -> PlanningReason.BetterProposal
            }
        } ?: PlanningReason.Requested

        // A non-primary route counts as a path alternative only when alternatives were requested;
        // otherwise every route is marked primary.
        val computedAs = if (!routeIsPrimary && routePlanningOptions.arePathAlternativesRequested) {
            ComputedAs.PathAlternative
        } else {
            ComputedAs.Primary
        }

        // The guidance progress offset is set to the full route length reported in the summary.
        Route(
            routeId,
            summary,
            routeLegsWithStops,
            routeStops,
            sections,
            routeModificationHistory,
            ComputationSource.Online(),
            deviations,
            route.summary.length,
            computedAs,
            remainingRoutePoints,
            planningReason,
            routePlanningOptions,
            GuidanceProgress(
                token = GuidanceProgressToken(data = byteArrayOf()),
                offset = route.summary.length,
            ),
        )
    }

    // The routes keep the response order, so the primary route stays first.
    return RoutePlanningResult2(
        formatVersion = formatVersion,
        routes = routeResolvedList,
        roadShieldAtlasReference = roadShieldAtlasReference,
    )
}
