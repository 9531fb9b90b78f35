/*
 * Converts a native routing response (the Directions.Route proto) into the SDK's Route model:
 * legs, per-point offsets, times and battery budget, sections, route stops and charging details.
 * convertRoute drives the flow. It gathers per-leg coordinates, arcs and charging stop details,
 * and takes route points from the proto or rebuilds them from arc shapes. It then slices those
 * points per leg, builds the route stops, and finally points each leg's waypoint and arrival
 * instructions at the stop where that leg ends. Stops are built from finished legs, so the
 * instruction rewrite has to come after stop creation. Enum mappers throw IllegalArgumentException
 * on unsupported values, while charging information and toll prices that fail to convert are
 * logged and left out.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import com.obsatro.quantity.Voltage
import com.obsatro.sdk.directions.binding.internal.guidance.convertInstructions
import com.obsatro.sdk.directions.binding.internal.guidance.convertLaneSection
import com.obsatro.sdk.directions.binding.internal.guidance.toGeoPoint
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.offline.client.protos.ChargingStop
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.GuidanceProgressToken
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.RoadSide
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.TollPrice
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.minus
import com.obsatro.sdk.routing.route.plus
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import com.obsatro.sdk.routing.route.times
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.PaymentOption
import com.obsatro.sdk.vehicle.PaymentOptionMethod
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.util.Currency
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds

/**
 * Builds the SDK route from this proto, and each call creates a new RouteId. isMainRoute changes
 * how createRouteStops matches itinerary waypoints to stops. Exceptions from the helpers
 * propagate: failed requirements, unsupported enum values and out-of-range waypoint indices.
 */
internal fun Directions.Route.convertRoute(
    routePlanningOptions: RoutePlanningOptions,
    creationTimestamp: RouteTimestamp,
    computedAs: ComputedAs,
    computationSource: ComputationSource,
    isMainRoute: Boolean = false,
): Route {
    // The local name shadows the proto's routeLegs message, so every later routeLegs in this
    // function is the plain list of leg protos.
    val routeLegs = routeLegs.routeLegsList
    // Kept index-aligned with routeLegs. A leg's polyline is both its RouteLeg.points and the
    // count used to locate its slice of routePoints.
    val geoPointsPerLeg = routeLegs.map { it.polyline.coordinateList.map { coordinate -> coordinate.toGeoPoint() } }
    // Only the fallback in createRoutePoints reads these converted arcs.
    val arcsPerLeg = routeLegs.map { leg -> leg.mapData.arcInfosList.map { it.convertRoutingArcInfo() } }
    // Null keeps the list aligned with the legs. Entry i describes the charging stop at the end of
    // leg i, so it feeds the start of leg i + 1, the stop between the two legs and, for the last
    // leg, the destination.
    val chargingInfoPerLeg =
        routeLegs.map { leg -> if (leg.hasChargingStopDetails()) leg.chargingStopDetails.toChargingStopInfoWithMetadata() else null }

    // Native full route points are used unchanged when present. Otherwise they are rebuilt by
    // interpolating along arc shapes, which needs every polyline point to appear in the arcs.
    val routePoints = if (fullRoutePointsList.isNotEmpty()) {
        fullRoutePointsList.map { routePointProto -> routePointProto.convertRoutePoint() }
    } else {
        // The annotations of all legs are concatenated. withBudget matches them against
        // whole-route offsets, so they act as one ordered sequence along the route.
        val consumptionAnnotations = routeLegs.flatMap { it.consumptionAnnotationsList }
        createRoutePoints(
            geoPointsPerLeg,
            arcsPerLeg,
            consumptionAnnotations,
        )
    }

    // Index of each leg's first route point; consecutive legs share their boundary point
    var lastIndex = 0
    // For legs of 5, 3 and 4 points the deltas are 4, 2 and 3, the running sums are 4, 6 and 9,
    // and the result is [0, 4, 6, 9]. Leg 1 starts at index 4, which is also leg 0's last point.
    // The map relies on eager, in-order evaluation to update lastIndex.
    val legStartPointIndices = listOf(0) + geoPointsPerLeg.map { it.size - 1 }
        .map { lastIndex += it; lastIndex }

    val legs: List<RouteLeg> = routeLegs.mapIndexed { index, leg ->
        val geoPoints = geoPointsPerLeg[index]
        val legFirstPointIndex = legStartPointIndices[index]
        // For the first leg getOrNull(-1) returns null, so only a leg that follows a charging stop
        // gets its start point adjusted.
        val legStartChargingInfo = chargingInfoPerLeg.getOrNull(index - 1)
        // Returns exactly geoPoints.size points, the first one copied with charging time and
        // target charge applied.
        val points = createRoutePointsForLeg(
            chargingInfoAtLegOrigin = legStartChargingInfo?.info,
            routePoints = routePoints,
            firstPointIdx = legFirstPointIndex,
            numShapePoints = geoPoints.size,
        )

        // Instructions that convert to null are dropped. Waypoint and arrival instructions get
        // their routeStop only in the second pass below, because stops are built from these legs.
        RouteLeg(
            points = geoPoints,
            instructions = leg.instructions.instructionsList.mapNotNull { instructionProto ->
                instructionProto.convertInstructions()
            },
            summary = leg.summary.convertRouteSummary(),
            mapReferences = NdsMapReferences(
                mapId = leg.mapData.mapId.convertMapId(),
                arcInfos = leg.mapData.arcInfosList.map { arcInfoProto -> arcInfoProto.convertArcInfo() },
            ),
            plannedWith = routePlanningOptions,
            routePoints = points,
        )
    }

    // Lane sections from all legs are flattened into one route-wide list, and those without lanes
    // are discarded.
    val laneSections: List<LaneSection> = run {
        val allLaneSections = routeLegs.flatMap { leg ->
            leg.laneSections.laneSectionsList.map { laneSectionProto ->
                laneSectionProto.convertLaneSection()
            }
        }

        allLaneSections.filter { it.lanes.isNotEmpty() }
    }

    // Shadows the proto field of the same name. Of the converted Sections, only the non-lane lists
    // reach the Route, through createSections.
    val sections = sections.convertRouteSections(routePoints)

    // Keeps the opaque token bytes together with a centimetre offset. The same offset is also
    // stored separately on the Route.
    val guidanceProgress = GuidanceProgress(
        token = GuidanceProgressToken(guidanceProgressToken.toByteArray()),
        offset = Distance.centimeters(guidanceProgressOffsetInCentimeters),
    )

    // routeLength comes from the route-level summary and becomes the destination's offset, whereas
    // inner stops add up leg lengths.
    val routeStops = createRouteStops(
        legs = legs,
        protoLegs = routeLegs,
        routePlanningOptions = routePlanningOptions,
        routeLength = Distance.centimeters(routeSummary.lengthInCentimeters),
        chargingStopInfos = chargingInfoPerLeg,
        isMainRoute = isMainRoute,
    )

    if (routeStops.size != legs.size + 1) {
        Logger.e(TAG) {
            "There should be ${legs.size + 1} route stops. But there are ${routeStops.size}."
        }
        throw IllegalStateException("Inconsistent number of route stops and legs.")
    }

    // Leg i ends at stop i + 1 in the origin-first stop list, so its waypoint or arrival
    // instructions are rebuilt to reference that stop. Other instruction types pass through
    // unchanged.
    val correctedLegs = legs.mapIndexed { index, routeLeg ->
        val destinationStop = routeStops.getOrNull(index + 1)
        val newInstructions = routeLeg.instructions.map { instruction ->
            when (instruction) {
                is WaypointInstruction -> instruction.copy(routeStop = destinationStop)
                is ArrivalInstruction -> instruction.copy(routeStop = destinationStop)
                else -> instruction
            }
        }
        routeLeg.copy(instructions = newInstructions)
    }

    // The top-level summary is converted from the route-level proto summary, not summed from the
    // legs.
    return Route(
        id = RouteId(),
        summary = routeSummary.convertRouteSummary(),
        legs = correctedLegs,
        routeStops = routeStops,
        sections = createSections(laneSections, sections),
        modificationHistory = RouteModificationHistory(creation = creationTimestamp),
        computationSource = computationSource,
        guidanceProgressOffset = guidanceProgress.offset,
        computedAs = computedAs,
        routePoints = routePoints,
        planningReason = planningReason.convertPlanningReason(),
        plannedWith = routePlanningOptions,
        guidanceProgress = guidanceProgress,
    )
}

/**
 * Converts proto units: centimetres to Distance, whole seconds to Duration and epoch seconds to
 * zoned times. An empty zone string falls back to the system default zone, and ZoneId.of throws
 * for a malformed id. Optional fields are read only when their has-method is true and otherwise
 * become null.
 */
internal fun Directions.RouteSummary.convertRouteSummary(): Summary = Summary(
    length = Distance.centimeters(lengthInCentimeters),
    travelTime = travelTimeInSeconds.seconds,
    trafficDelay = trafficDelayInSeconds.seconds,
    trafficLength = Distance.centimeters(trafficLengthInCentimeters),
    departureTime = Instant.ofEpochSecond(departureTimeInSeconds)
        .atZone(if (departureTimeZone.isNotEmpty()) ZoneId.of(departureTimeZone) else ZoneId.systemDefault()),
    arrivalTime = Instant.ofEpochSecond(arrivalTimeInSeconds)
        .atZone(if (arrivalTimeZone.isNotEmpty()) ZoneId.of(arrivalTimeZone) else ZoneId.systemDefault()),
    consumptionForWholeLength = hasConsumptionForWholeLength().ifElseNull {
        consumptionForWholeLength.convertConsumption()
    },
    consumptionUpToReachableOffset = hasConsumptionUpToReachableOffset().ifElseNull {
        consumptionUpToReachableOffset.convertConsumption()
    },
    remainingBudget = hasRemainingBudget().ifElseNull { remainingBudget.convertConsumption() },
    reachableOffset = hasReachableOffsetInCentimeters().ifElseNull {
        Distance.centimeters(
            reachableOffsetInCentimeters,
        )
    },
    tollPrices = tollPriceInCurrenciesList.toTollPrices(),
)

/**
 * Evaluates body only when the receiver is true, so absent proto fields are never read and map to
 * null.
 */
private fun <T> Boolean.ifElseNull(body: () -> T): T? = if (this) {
    body()
} else {
    null
}

/**
 * Entries marked XXX are skipped without logging. Any other code that Currency.getInstance rejects
 * throws inside runCatching, is logged and left out, so one bad price does not drop the rest. The
 * remaining prices keep their order.
 */
internal fun List<Common.Price>.toTollPrices(): List<TollPrice> {
    if (isEmpty()) return emptyList()

    return this
        // `XXX` is the ISO 4217 code for "no currency"
        .filter { it.currency != "XXX" }
        .mapNotNull { price ->
            runCatching { TollPrice(BigDecimal.valueOf(price.amount), Currency.getInstance(price.currency)) }
                .onFailure { error ->
                    Logger.e(TAG) { "$error: failed to converted Common.Price to TollPrice" }
                }
                .getOrNull()
        }
}

/**
 * Rebuilds whole-route points when the proto carries none. Each leg's polyline points are looked
 * up, in order, among the coordinates produced by walking the leg's arcs. Offset and travel time
 * are interpolated within each arc by each segment's share of its geometric length. Returns an
 * empty list when either input is empty. Throws IllegalArgumentException when leg and arc counts
 * differ, a leg has fewer than two points, or a polyline point is never found.
 */
private fun createRoutePoints(
    pointsPerLeg: List<List<GeoPoint>>,
    arcsPerLeg: List<List<RoutingArcInfo>>,
    consumptionAnnotations: List<Directions.ConsumptionAnnotation>,
): List<RoutePoint> {
    if (pointsPerLeg.isEmpty() || arcsPerLeg.isEmpty()) return emptyList()

    require(pointsPerLeg.size == arcsPerLeg.size) {
        "Legs and arcs per leg must be of same size."
    }

    pointsPerLeg.forEach {
        require(it.size >= 2) { "Legs must contain at least 2 points." }
    }

    // Seeded with the route's first point at offset and time zero. Each leg then starts matching
    // from its second point, so a boundary point shared by two legs appears once. The total is the
    // sum of (size - 1) plus one, the layout legStartPointIndices assumes.
    val points = mutableListOf(
        RoutePoint(
            coordinate = pointsPerLeg[0][0],
            routeOffset = Distance.ZERO,
            travelTime = ZERO,
            remainingBudget = null,
        ),
    )
    pointsPerLeg.zip(arcsPerLeg).forEach { (legPoints, arcs) ->
        var index = 1
        // The sequence is lazy, so an arc's lambda runs only after the points of earlier arcs have
        // gone through the forEach below. As a result, points.last(), travelDistance() and
        // travelTime() see the latest kept point. A generated point is kept only when its
        // coordinate equals the next expected polyline point; arc points off the polyline still
        // chain the interpolated offsets.
        arcs.asSequence()
            .flatMapIndexed { i, arc ->
                val shape = arc.shape
                    // The first arc's shape starts at the leg's first point
                    .runIf(i == 0) { arcShape ->
                        listOf(legPoints[0]) + arcShape.dropWhile { it != legPoints[1] }
                    }
                    // The last arc's shape ends at the leg's last point
                    .runIf(i == arcs.lastIndex) { arcShape ->
                        arcShape.dropLastWhile { it != legPoints[legPoints.lastIndex - 1] } +
                            legPoints[legPoints.lastIndex]
                    }
                // A single-point shape yields one point carrying the arc's own travelDistance and
                // travelTime, which this function treats as route-cumulative values at the arc's
                // end.
                if (shape.size == 1) return@flatMapIndexed listOf(
                    RoutePoint(
                        coordinate = shape[0],
                        routeOffset = arc.travelDistance,
                        travelTime = arc.travelTime,
                        remainingBudget = null,
                    ),
                )
                // Length of each segment between consecutive shape points; pointDistances[i] is
                // the segment ending at shape[i + 1].
                val pointDistances = shape.windowed(2).map { pair -> pair[0].distanceTo(pair[1]) }
                // Total shape length of this arc, the denominator of each segment's share.
                val legDistance = pointDistances.reduce { acc, distance -> acc + distance }
                // date and tt are what remains to spread over this arc: the arc's cumulative end
                // values minus those of the last kept point. Example: a last kept offset of 100 m,
                // an arc end of 160 m and segments of 10, 20 and 30 m give date 60 m and shares
                // 1/6, 1/3 and 1/2. The two inner points land at 110 m and 130 m, and the final
                // shape point is set to exactly 160 m.
                val date = arc.travelDistance - points.travelDistance()
                val tt = arc.travelTime - points.travelTime()
                // Starting from the last kept point, each inner point adds its own segment's share
                // to the previous point. The last shape point is dropped here and appended with
                // the arc's exact end values, so every arc ends on its cumulative values.
                shape.drop(1).mapIndexed { i, coordinate -> coordinate to pointDistances[i] }
                    .dropLast(1)
                    .scan(points.last()) { routePoint, (geoPoint, distance) ->
                        val fraction = if (legDistance.isZero()) {
                            1.0
                        } else {
                            distance / legDistance
                        }
                        RoutePoint(
                            coordinate = geoPoint,
                            routeOffset = routePoint.routeOffset + date * fraction,
                            travelTime = routePoint.travelTime + tt * fraction,
                            remainingBudget = null,
                        )
                    }.drop(1) + RoutePoint(
                    coordinate = shape.last(),
                    routeOffset = arc.travelDistance,
                    travelTime = arc.travelTime,
                    remainingBudget = null,
                )
            }
            .forEach { routePoint ->
                if (legPoints.getOrNull(index) == routePoint.coordinate) {
                    // Route point coordinate matches the next leg point.
                    index++
                    points.add(routePoint)
                }
            }

        // Every polyline point after the first must have been matched, in order. The count check
        // catches a missing or out-of-order point.
        require(index == legPoints.size) {
            "All leg points must exist in arc shapes."
        }
    }
    // Without annotations, remainingBudget stays null on every point.
    return if (consumptionAnnotations.isNotEmpty()) points.withBudget(consumptionAnnotations) else points
}

/**
 * Cuts one leg's points out of the whole-route list: numShapePoints entries starting at
 * firstPointIdx, copied into a new list. Only the first point is adjusted for a charging stop at
 * the leg's origin. Its travel time grows by the charging time, so 3600 s plus 1200 s of charging
 * gives 4800 s, and its budget becomes the target charge. subList throws IndexOutOfBoundsException
 * if the slice runs past routePoints.
 */
internal fun createRoutePointsForLeg(
    chargingInfoAtLegOrigin: ChargingInformation?,
    routePoints: List<RoutePoint>,
    firstPointIdx: Int,
    numShapePoints: Int,
): List<RoutePoint> {
    val startRoutePoint = routePoints[firstPointIdx]

    val routePoint = RoutePoint(
        coordinate = startRoutePoint.coordinate,
        routeOffset = startRoutePoint.routeOffset,
        travelTime = startRoutePoint.travelTime + (chargingInfoAtLegOrigin?.chargingTime ?: 0.seconds),
        remainingBudget = chargingInfoAtLegOrigin?.let { Consumption.Energy(it.targetCharge) }
            ?: startRoutePoint.remainingBudget,
    )

    val legRoutePoints = mutableListOf(routePoint)
    legRoutePoints.addAll(routePoints.subList(firstPointIdx + 1, firstPointIdx + numShapePoints))

    return legRoutePoints
}

/**
 * Applies block only when condition holds. For a leg with a single arc, both trims in
 * createRoutePoints run, the first-point trim before the last-point trim.
 */
private inline fun <T : Any> T.runIf(condition: Boolean, block: (T) -> T) = if (condition) block(this) else this

/**
 * Cumulative offset and time of the latest point, or zero for an empty list.
 */
private fun List<RoutePoint>.travelDistance(): Distance = lastOrNull()?.routeOffset ?: Distance.ZERO
private fun List<RoutePoint>.travelTime(): Duration = lastOrNull()?.travelTime ?: ZERO

/**
 * Adds a remaining budget to each point by linear interpolation of stateOfCharge between the two
 * annotations bracketing its offset. Example: annotations at 0 cm with 50 and at 10000 cm with 40
 * give a point at 2500 cm the fraction 0.25 and the budget 50 + (40 - 50) × 0.25 = 47.5. The chunk
 * cursor only moves forward, so points are expected in increasing offset order.
 */
private fun List<RoutePoint>.withBudget(
    consumptionAnnotations: List<Directions.ConsumptionAnnotation>,
): List<RoutePoint> {
    // Pairs consecutive annotations. A single annotation pairs with itself, giving one zero-length
    // chunk. An empty list would make first() throw, so callers pass only non-empty lists.
    val chunks = consumptionAnnotations.zipWithNext()
        .ifEmpty { listOf(consumptionAnnotations.first() to consumptionAnnotations.first()) }
    val accumulator = mutableListOf<RoutePoint>()

    var startIndex = 0
    this.onEach { point ->
        val offsetInCm = point.routeOffset.inWholeCentimeters()
        // Searches from the current chunk onward for the first chunk whose end offset is at or
        // beyond the point's offset.
        val matchIndex = chunks
            .subList(startIndex, chunks.size)
            .indexOfFirst { (_, end) -> offsetInCm <= end.offsetInCentimeters }
        // Points beyond the last annotation use the last chunk
        startIndex = if (matchIndex == -1) chunks.lastIndex else matchIndex + startIndex
        val (startAnnotation, endAnnotation) = chunks[startIndex]
        var budget: Consumption = startAnnotation.stateOfCharge.convertConsumption()
        val budgetEnd: Consumption = endAnnotation.stateOfCharge.convertConsumption()

        // A zero-length chunk, from a single annotation or two at the same offset, keeps the start
        // budget and avoids dividing by zero.
        val offsetLength = endAnnotation.offsetInCentimeters - startAnnotation.offsetInCentimeters
        if (offsetLength != 0) {
            val fraction = (offsetInCm - startAnnotation.offsetInCentimeters) / offsetLength.toDouble()
            val budgetDelta = (budgetEnd - budget)
            budget = budget + (budgetDelta * fraction)
        }
        // Rebuilds the point with the same coordinate, offset and time, plus the interpolated
        // budget.
        accumulator.add(with(point) { RoutePoint(coordinate, routeOffset, travelTime, budget) })
    }
    return accumulator
}

/**
 * Builds the ordered stop list: the origin, one stop at the end of every leg but the last, then
 * the destination, so stop i is where leg i starts. Each inner stop takes its id, place and source
 * type from a resolved itinerary point. Its offset is the running sum of leg lengths: legs of 10
 * km and 5 km with a 16 km route summary put the stops at 0, 10 and 16 km. Needs one charging
 * entry per leg and at least one leg.
 */
private fun createRouteStops(
    legs: List<RouteLeg>,
    protoLegs: List<Directions.RouteLeg>,
    routePlanningOptions: RoutePlanningOptions,
    routeLength: Distance,
    chargingStopInfos: List<ChargingStopInfoWithMetadata?>,
    isMainRoute: Boolean,
): List<RouteStop> {
    require(legs.size == chargingStopInfos.size)

    var length = Distance.ZERO

    val waypoints = routePlanningOptions.itinerary.waypoints
    val isRouteReconstruction = routePlanningOptions.isRouteReconstruction() && !isMainRoute
    val allWaypoints = if (isRouteReconstruction) {
        routePlanningOptions.itinerary.waypoints.filter { it.waypointType != WaypointType.AutoGenerated }
    } else {
        routePlanningOptions.itinerary.waypoints
    }
    // True when the itinerary has exactly one waypoint per inner stop.
    val generatedWaypointsMatchWithNativeWaypoints = waypoints.size == legs.size - 1
    // Implies generatedWaypointsMatchWithNativeWaypoints, so the branch below depends on this flag
    // alone.
    val routeReconstructionWithTheSameAmountOfWaypoints =
        isMainRoute && routePlanningOptions.isRouteReconstruction() && generatedWaypointsMatchWithNativeWaypoints
    var autoGeneratedWaypointsCount = 0

    val routeCalculatedWaypoints = legs
        .dropLast(1)
        .mapIndexed { index, leg ->

            // The leg's last instruction tells on which side of the road the stop is
            val electedSide = leg.instructions.lastOrNull()
            val chargingStopInfo = chargingStopInfos[index]

            // When the main route is rebuilt with one itinerary waypoint per inner stop, the stop
            // reuses waypoints[index] as is, whatever the charging details say.
            val eagerWaypoint = if (generatedWaypointsMatchWithNativeWaypoints && routeReconstructionWithTheSameAmountOfWaypoints) {
                waypoints[index]
            } else {
                // A leg without charging details counts as user-defined.
                val isAutoGeneratedWaypoint =
                    (chargingStopInfo?.waypointType ?: RouteStop.SourceType.UserDefined) == RouteStop.SourceType.AutoGenerated
                if (isAutoGeneratedWaypoint) {
                    autoGeneratedWaypointsCount += 1
                }
                // The shift is skipped only outside reconstruction when the counts match, where
                // the itinerary already lists every inner stop at its own index.
                val correctWaypointIndex = index -
                    (if (!isRouteReconstruction && generatedWaypointsMatchWithNativeWaypoints) 0 else autoGeneratedWaypointsCount)
                if (isAutoGeneratedWaypoint) {
                    ItineraryPoint(
                        place = Place(
                            coordinate = leg.points.last(),
                            name = chargingStopInfo?.chargingParkName ?: "",
                            address = chargingStopInfo?.chargingParkAddress,
                        ),
                        waypointType = WaypointType.AutoGenerated,
                    )
                } else if (correctWaypointIndex in allWaypoints.indices) {
                    allWaypoints[correctWaypointIndex]
                } else {
                    // A user-defined stop with no matching itinerary entry aborts the whole
                    // conversion.
                    throw IndexOutOfBoundsException("Waypoint index is out of bounds: $correctWaypointIndex")
                }
            }

            // Cumulative, so this stop's offset covers legs 0 through index.
            length += leg.summary.length
            // Present only when the proto summary sets it; otherwise the stop carries null.
            val destinationEntryPointIndex = protoLegs[index].summary
                .takeIf { it.hasDestinationEntryPointIndex() }?.destinationEntryPointIndex
            // arrivalEnergy is set only when the leg's remaining budget is an energy amount; other
            // consumption kinds leave it null.
            RouteStop(
                id = RouteStopId(eagerWaypoint.id),
                place = eagerWaypoint.place,
                navigableCoordinates = listOf(
                    leg.points.last(),
                ),
                routeOffset = length,
                roadSide = extractRoadSide(electedSide),
                arrivalEnergy = (leg.summary.remainingBudget as? Consumption.Energy)?.amount,
                chargingInformation = chargingStopInfo?.info,
                sourceType = eagerWaypoint.waypointType.toSourceType(),
                entryPointIndex = destinationEntryPointIndex,
            )
        }

    // Origin

    val firstRouteStop = originRouteStop(
        routePlanningOptions = routePlanningOptions,
        firstLeg = legs.first(),
    )

    // Destination

    val lastRouteStop = destinationRouteStop(
        routePlanningOptions = routePlanningOptions,
        lastLeg = legs.last(),
        lastProtoLeg = protoLegs.last(),
        routeLength = routeLength,
        chargingInformation = chargingStopInfos.last()?.info,
    )

    // Order matters: convertRoute assumes stop i + 1 is the end of leg i.
    return buildList {
        add(firstRouteStop)
        addAll(routeCalculatedWaypoints)
        add(lastRouteStop)
    }
}

/**
 * Only the two listed values are mapped; any other value throws IllegalArgumentException outside
 * the runCatching of toChargingInformation.
 */
private fun ChargingStop.WaypointType.toSourceType(): RouteStop.SourceType = when (this) {
    ChargingStop.WaypointType.kAutoGeneratedStop -> RouteStop.SourceType.AutoGenerated
    ChargingStop.WaypointType.kUserProvidedStop -> RouteStop.SourceType.UserDefined
    else -> throw IllegalArgumentException("Unsupported waypoint type $this")
}

/**
 * A missing waypoint type counts as user-defined, and other types throw.
 */
private fun WaypointType?.toSourceType(): RouteStop.SourceType = when {
    this == WaypointType.AutoGenerated -> RouteStop.SourceType.AutoGenerated
    this == WaypointType.UserDefined -> RouteStop.SourceType.UserDefined
    this == null -> RouteStop.SourceType.UserDefined
    else -> throw IllegalArgumentException("Unsupported waypoint type $this")
}

/**
 * Returns null when every field is null or empty. Otherwise missing fields become empty strings,
 * and houseNumber, city and state land in streetNumber, municipality and countrySubdivisionName.
 */
private fun Common.Address.toAddress(): Address? {
    val fields =
        listOf(streetName, houseNumber, city, state, postalCode, countryCode, countryCodeIso3)
    if (fields.all { it.isNullOrEmpty() }) {
        return null
    }

    return Address(
        streetNumber = houseNumber ?: "",
        streetName = streetName ?: "",
        municipality = city ?: "",
        countrySubdivisionName = state ?: "",
        postalCode = postalCode ?: "",
        country = countryCode ?: "",
        countryCodeIso3 = countryCodeIso3 ?: "",
    )
}

private fun ChargingStop.ChargingStopDetails.toChargingStopInfoWithMetadata() = ChargingStopInfoWithMetadata(
    info = toChargingInformation(),
    waypointType = waypointType.toSourceType(),
    chargingParkName = chargingParkInformation.name,
    chargingParkAddress = chargingParkInformation.address?.toAddress(),
)

/**
 * Only four methods are mapped. Any other value throws, and toChargingInformation catches and logs
 * it.
 */
private fun ChargingStop.PaymentOption.PaymentOptionMethod.toPaymentOptionMethod(): PaymentOptionMethod = when (this) {
    ChargingStop.PaymentOption.PaymentOptionMethod.kUnknown -> PaymentOptionMethod.Unknown
    ChargingStop.PaymentOption.PaymentOptionMethod.kNoPayment -> PaymentOptionMethod.NoPayment
    ChargingStop.PaymentOption.PaymentOptionMethod.kDirect -> PaymentOptionMethod.Direct
    ChargingStop.PaymentOption.PaymentOptionMethod.kSubscription -> PaymentOptionMethod.Subscription
    else -> throw IllegalArgumentException("Unsupported payment option method $this")
}

/**
 * True when any leg option carries supporting points or a reconstruction mode is set.
 */
private fun RoutePlanningOptions.isRouteReconstruction(): Boolean {
    if (routeLegOptions.any { it.supportingPoints.isNotEmpty() }) {
        return true
    }

    return when (reconstructionMode) {
        null -> false
        else -> true
    }
}

/**
 * The brands list is passed through as is.
 */
private fun ChargingStop.PaymentOption.toPaymentOption(): PaymentOption = PaymentOption(method.toPaymentOptionMethod(), brandsList)

/**
 * Any exception inside, such as an invalid park UUID or an unsupported plug, current or payment
 * type, is logged and turns into null. A null park record returns null straight from the function,
 * without logging.
 */
private fun ChargingStop.ChargingStopDetails.toChargingInformation(): ChargingInformation? = runCatching {
    val chargingParkInformation = chargingParkInformation ?: return null
    ChargingInformation(
        targetCharge = Energy.wattHours(targetChargeInWh),
        chargingTime = chargingTimeInSeconds.seconds,
        chargingParkUuid = UUID.fromString(chargingParkInformation.uuid),
        connectorDetails = connectorDetails.toConnectorDetails(),
        chargingPower = Power.watts(chargingPowerInWatts),
        chargePointOperatorName = chargingParkInformation.operatorName,
        chargingParkPaymentOptions = chargingParkInformation.paymentOptionsList.map { it.toPaymentOption() },
    )
}
    .onFailure { error ->
        Logger.e(TAG) {
            "Failed to convert proto ChargingStopDetails to ChargingInformation: ${error.message}"
        }
    }
    .getOrNull()

/**
 * A rated power, current or voltage of zero means the value is not given and maps to null. Plug
 * and current types must be supported, or the conversion throws.
 */
private fun ChargingStop.ConnectorDetails.toConnectorDetails() = ConnectorDetails(
    connectorType = plugType.toConnectorType(),
    ratedPower = ratedPowerInWatts.takeIf { it != 0 }?.let { Power.watts(it) },
    current = currentInAmperes.takeIf { it != 0 }?.let { ElectricCurrent.amperes(currentInAmperes) },
    currentType = currentType.toCurrentType(),
    voltage = voltageInVolts.takeIf { it != 0 }?.let { Voltage.volts(it) },
)

/**
 * Several proto plug types share an SDK type: Type 1 outlet, Type 1 with attached cable and SAE
 * J1772 all become Iec62196Type1. The lookup map is built on every call, and any unlisted plug
 * type throws.
 */
private fun ChargingStop.PlugType.toConnectorType(): ConnectorType = mapOf(
    ChargingStop.PlugType.kIEC_60309_1_Phase to ConnectorType.Iec60309Ac1PhaseBlue,
    ChargingStop.PlugType.kIEC_60309_3_Phase to ConnectorType.Iec60309Ac3PhaseRed,
    ChargingStop.PlugType.kIEC_62196_Type_1_Outlet to ConnectorType.Iec62196Type1,
    ChargingStop.PlugType.kIEC_62196_Type_2_Outlet to ConnectorType.Iec62196Type2Outlet,
    ChargingStop.PlugType.kIEC_62196_Type_3_Outlet to ConnectorType.Iec62196Type3,
    ChargingStop.PlugType.kIEC_62196_Type_1_Connector_Cable_Attached to ConnectorType.Iec62196Type1,
    ChargingStop.PlugType.kIEC_62196_Type_2_Connector_Cable_Attached to ConnectorType.Iec62196Type2CableAttached,
    ChargingStop.PlugType.kIEC_62196_Type_3_Connector_Cable_Attached to ConnectorType.Iec62196Type3,
    ChargingStop.PlugType.kCombo_to_IEC_62196_Type_1_Base to ConnectorType.Iec62196Type1Ccs,
    ChargingStop.PlugType.kCombo_to_IEC_62196_Type_2_Base to ConnectorType.Iec62196Type2Ccs,
    ChargingStop.PlugType.kType_E_French_Standard_CEE_7_5 to ConnectorType.StandardHouseholdCountrySpecific,
    ChargingStop.PlugType.kType_F_Schuko_CEE_7_4 to ConnectorType.StandardHouseholdCountrySpecific,
    ChargingStop.PlugType.kType_G_British_Standard_BS_1363 to ConnectorType.StandardHouseholdCountrySpecific,
    ChargingStop.PlugType.kType_J_Swiss_Standard_SEV_1011 to ConnectorType.StandardHouseholdCountrySpecific,
    ChargingStop.PlugType.kChina_GB_Part_2 to ConnectorType.Gbt20234Part2,
    ChargingStop.PlugType.kChina_GB_Part_3 to ConnectorType.Gbt20234Part3,
    ChargingStop.PlugType.kIEC_309_DC_Plug to ConnectorType.Iec60309DcWhite,
    ChargingStop.PlugType.kTesla_Connector to ConnectorType.Tesla,
    ChargingStop.PlugType.kCHAdeMO to ConnectorType.Chademo,
    ChargingStop.PlugType.kSAE_J1772 to ConnectorType.Iec62196Type1,
    ChargingStop.PlugType.kStandard_Household_Country_Specific to ConnectorType.StandardHouseholdCountrySpecific,
)[this] ?: throw IllegalArgumentException("Unsupported connector type: $this")

/**
 * Only AC single-phase, AC three-phase and DC are mapped; other values throw.
 */
private fun ChargingStop.CurrentType.toCurrentType(): CurrentType = when (this) {
    ChargingStop.CurrentType.kAC1 -> CurrentType.AcSinglePhase
    ChargingStop.CurrentType.kAC3 -> CurrentType.AcThreePhase
    ChargingStop.CurrentType.kDC -> CurrentType.Dc
    else -> throw IllegalArgumentException("Unsupported current type $this")
}

/**
 * The road side is read from a leg's last instruction, and only waypoint and arrival instructions
 * carry one. Any other last instruction, or none, gives null.
 */
private fun extractRoadSide(instruction: Instruction?): RoadSide? = when (instruction) {
    is WaypointInstruction -> instruction.waypointSide.convertRoadSide()
    is ArrivalInstruction -> instruction.arrivalSide.convertRoadSide()
    else -> null
}

/**
 * Only left and right are kept; every other position maps to null.
 */
private fun ItineraryPointRelativePosition.convertRoadSide(): RoadSide? = when (this) {
    ItineraryPointRelativePosition.Left -> RoadSide.LEFT
    ItineraryPointRelativePosition.Right -> RoadSide.RIGHT
    else -> null
}

/**
 * The origin sits at offset zero on the first leg's first point, and the remaining RouteStop
 * parameters keep their defaults.
 */
private fun originRouteStop(
    routePlanningOptions: RoutePlanningOptions,
    firstLeg: RouteLeg,
): RouteStop {
    val origin = routePlanningOptions.itinerary.origin
    return RouteStop(
        RouteStopId(origin.id),
        origin.place,
        listOf(firstLeg.points.first()),
        Distance.ZERO,
    )
}

/**
 * The destination's offset is the route summary's length, not the sum of leg lengths. It carries
 * the last leg's charging information.
 */
private fun destinationRouteStop(
    routePlanningOptions: RoutePlanningOptions,
    lastLeg: RouteLeg,
    lastProtoLeg: Directions.RouteLeg,
    routeLength: Distance,
    chargingInformation: ChargingInformation?,
): RouteStop {
    val destination = routePlanningOptions.itinerary.destination

    return RouteStop(
        id = RouteStopId(destination.id),
        place = destination.place,
        navigableCoordinates = listOf(
            lastLeg.points.last(),
        ),
        routeOffset = routeLength,
        roadSide = extractRoadSide(lastLeg.instructions.lastOrNull()),
        arrivalEnergy = (lastLeg.summary.remainingBudget as? Consumption.Energy)?.amount,
        chargingInformation = chargingInformation,
        entryPointIndex = lastProtoLeg.summary
            .takeIf { it.hasDestinationEntryPointIndex() }?.destinationEntryPointIndex,
    )
}

/**
 * Copies every section list from the converted route sections except lane sections, which come
 * from the filtered list built in convertRoute.
 */
private fun createSections(
    laneSections: List<LaneSection>,
    routeSections: Sections,
) = Sections(
    laneSections = laneSections,
    trafficSections = routeSections.trafficSections,
    vehicleRestrictedSections = routeSections.vehicleRestrictedSections,
    speedLimitSections = routeSections.speedLimitSections,
    carpoolSections = routeSections.carpoolSections,
    carTrainSections = routeSections.carTrainSections,
    countrySections = routeSections.countrySections,
    ferrySections = routeSections.ferrySections,
    lowEmissionZoneSections = routeSections.lowEmissionZoneSections,
    motorwaySections = routeSections.motorwaySections,
    pedestrianSections = routeSections.pedestrianSections,
    roadShieldSections = routeSections.roadShieldSections,
    tollSections = routeSections.tollSections,
    tollVignetteSections = routeSections.tollVignetteSections,
    tunnelSections = routeSections.tunnelSections,
    unpavedSections = routeSections.unpavedSections,
    urbanSections = routeSections.urbanSections,
    importantRoadStretchSections = routeSections.importantRoadStretchSections,
)

/**
 * Four reasons are mapped; any other value throws and aborts the conversion.
 */
private fun Directions.Route.PlanningReason.convertPlanningReason(): PlanningReason = when (this) {
    Directions.Route.PlanningReason.kRequested -> PlanningReason.Requested
    Directions.Route.PlanningReason.kBetter -> PlanningReason.BetterProposal
    Directions.Route.PlanningReason.kBlockage -> PlanningReason.Blockage
    Directions.Route.PlanningReason.kOutOfRange -> PlanningReason.OutOfRange
    else -> throw IllegalArgumentException("Unsupported planningReason: $this")
}

/**
 * Log tag for every error logged in these conversions.
 */
private const val TAG = "NativeRouteModelMapper"
