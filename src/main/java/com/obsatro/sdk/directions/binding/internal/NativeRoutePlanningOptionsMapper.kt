/*
 * Converts the SDK's route planning options into the offline routing protobuf request. The
 * top-level toProto fills a RoutingRequest builder. It maps the itinerary, adds one
 * planning-criteria entry per leg (built by createProtoPlanningCriteria) and per-leg supporting
 * points, then sets mode, lane-group resolution, language, reconstruction mode, charging,
 * alternatives, traffic and guidance. Two feature toggles read from FeatureToggleController pick
 * the lane-group resolution and decide whether map-matched traffic events are embedded. Most
 * unsupported enum or subtype values throw IllegalArgumentException. An unknown reconstruction
 * mode is instead logged and left unset, and an unknown information mode falls back to complete.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Energy
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.directions.binding.internal.guidance.toProto
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.featuretoggle.ResolveLaneGroupsByRoutingLinkOnlyFeature
import com.obsatro.sdk.routing.featuretoggle.UseMapMatchedTrafficForRoutingFeature
import com.obsatro.sdk.routing.offline.client.protos.ChargingStop
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.Directions.AvoidableRoad
import com.obsatro.sdk.routing.offline.client.protos.Directions.LaneGroupResolution
import com.obsatro.sdk.routing.offline.client.protos.Directions.PlanningCriteria
import com.obsatro.sdk.routing.offline.client.protos.Directions.RoutingRequest
import com.obsatro.sdk.routing.offline.client.protos.PlanningCriteriaKt
import com.obsatro.sdk.routing.offline.client.protos.avoidPreferences
import com.obsatro.sdk.routing.offline.client.protos.planningCriteria
import com.obsatro.sdk.routing.offline.client.protos.polyline
import com.obsatro.sdk.routing.offline.client.protos.routingRequest
import com.obsatro.sdk.routing.options.ChargingOptions
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.Avoid
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.PlanningTime
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.client.TrafficClient
import com.obsatro.sdk.vehicle.Vehicle
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID
import kotlin.comparisons.minOf

private const val TAG = "NativeRoutePlanningOptionsMapper"

/**
 * Builds the full request; traffic may be null, and store is only used to fetch map-matched
 * traffic events when that toggle is on.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun RoutePlanningOptions.toProto(
    traffic: Traffic?,
    store: StoreAccessProvider,
): RoutingRequest = routingRequest {
    itinerary = this@toProto.itinerary.toProto()

    // Yields one criteria entry per leg: from routeLegOptions when present, otherwise
    // waypoints.size + 1 identical entries.
    planningCriteria += createProtoPlanningCriteriaList(this@toProto)
    supportingPointsPerLeg += createProtoSupportingPoints(this@toProto.routeLegOptions)

    mode = this@toProto.mode.toRouteInformationMode()

    laneGroupResolution = createProtoLaneGroupResolution()
    // The requested language is resolved to a script through DefaultScriptProvider before being
    // mapped to the proto language.
    language = DefaultScriptProvider().getScript(this@toProto.language).createProtoLanguage()
    // A null result (no mode, or an unsupported one) leaves the request's reconstruction mode
    // unset.
    createProtoReconstructionMode(this@toProto)?.let {
        reconstructionMode = it
    }

    // Computed before the charging options check and passed on as the nullable critical minimum;
    // it is only used when charging options exist.
    val criticalMinChargeAtDestination = calculateCriticalMinChargeAtDestination()

    this@toProto.chargingOptions?.let {
        chargingOptions = toChargingOptions(
            it,
            if (this@toProto.itinerary.destination.chargingStationId != null) {
                // When the destination is itself a charging station, the lower of the two minimums
                // applies. For example, destination 5 kWh and stops 8 kWh gives 5 kWh, while
                // destination 10 kWh and stops 8 kWh gives 8 kWh.
                minOf(it.minChargeAtDestination, it.minChargeAtChargingStops)
            } else {
                it.minChargeAtDestination
            },
            criticalMinChargeAtDestination,
        )
    }

    this@toProto.alternativeRoutesOptions?.also {
        maxNumOfAlternatives = it.maxAlternatives
        it.alternativeType?.let { type ->
            alternativeType = type.toAlternativeType()
        }
        // inWholeSeconds truncates, so a 90.7 s deviation is sent as 90.
        it.minDeviationTime?.let { deviationTime ->
            minDeviationTimeInSeconds = deviationTime.inWholeSeconds.toInt()
        }
    } ?: run {
        // Without alternative route options, zero alternatives are requested explicitly.
        maxNumOfAlternatives = 0
    }

    if (FeatureToggleController.isEnabled(UseMapMatchedTrafficForRoutingFeature)) {
        traffic?.let {
            // One box spanning latitude 90 to -90 and longitude -180 to 180 covers the whole
            // globe, so every map-matched event is fetched.
            val globeBoundingBox = listOf(
                GeoBoundingBox(
                    GeoPoint(90.0, -180.0),
                    GeoPoint(-90.0, 180.0),
                ),
            )
            // value() unwraps the fetch result synchronously; the events are converted together
            // with the map version they were matched against.
            mapMatchedTrafficEventsResult =
                traffic.getMapMatchedTrafficEvents(globeBoundingBox, store).value()
                    .let { result -> result.trafficEvents.toProto(result.mapVersion) }
        }
    } else if (traffic !is TrafficClient) {
        Logger.w(TAG) { "Traffic is not available - not using traffic for routing" }
    }

    this@toProto.guidanceOptions?.let {
        guidanceOptions = it.toProto()
    }
}

private fun createProtoPlanningCriteriaList(
    routePlanningOptions: RoutePlanningOptions,
) =
    if (routePlanningOptions.routeLegOptions.isNotEmpty()) {
        if (routePlanningOptions.routeLegOptions.size != routePlanningOptions.itinerary.waypoints.size + 1) {
            // A leg count that differs from the itinerary is planned as given.
        }
        createProtoLegPlanningCriteria(routePlanningOptions)
    } else {
        (0..routePlanningOptions.itinerary.waypoints.size).map {
            createProtoPlanningCriteria(routePlanningOptions)
        }
    }

fun createProtoLegPlanningCriteria(options: RoutePlanningOptions) =
    options.routeLegOptions.map { createProtoPlanningCriteria(options, it) }

/**
 * Adds the zone offset to the UTC epoch, giving local wall-clock seconds. For example, 12:00 at
 * +02:00 is the epoch of 10:00Z plus 7200, which equals the epoch of 12:00Z.
 */
private fun ZonedDateTime.toLocalEpochSecond() = toEpochSecond() + offset.totalSeconds

/**
 * Unlike PlanningTime, the legacy Date fields are sent as plain UTC seconds; milliseconds are
 * truncated, so 1500 ms gives 1.
 */
private fun Date.secondsSinceEpoch() = time / 1000L

@Suppress("CyclomaticComplexMethod")
fun createProtoPlanningCriteria(
    routePlanningOptions: RoutePlanningOptions,
    currentLegOptions: RouteLegOptions? = null,
) = planningCriteria {
    when (val planningTime = routePlanningOptions.planningTime) {
        is PlanningTime.DepartureTime -> departureTime = planningTime.departureTime.toLocalEpochSecond()
        is PlanningTime.ArrivalTime -> arrivalTime = planningTime.arrivalTime.toLocalEpochSecond()
        else -> {
            // Both departAt and arriveAt may be set here, whereas a PlanningTime sets only one of
            // them.
            routePlanningOptions.departAt?.let { departureTime = it.secondsSinceEpoch() }
            routePlanningOptions.arriveAt?.let { arrivalTime = it.secondsSinceEpoch() }
        }
    }
    // A null route type (neither the leg nor the options name one) maps to fast.
    when (val routeType = routePlanningOptions.getRouteType(currentLegOptions)) {
        is RouteType.Fast,
        null,
        -> fast = PlanningCriteriaKt.fast { }
        is RouteType.Short -> short = PlanningCriteriaKt.short { }
        is RouteType.Efficient -> efficient = PlanningCriteriaKt.efficient { }
        is RouteType.Thrilling -> thrilling = routeType.toProto()
    }
    // A leg's avoids replace the top-level avoid options only when the set is non-empty; an empty
    // leg set falls back to the top-level ones.
    val currentLegAvoids = currentLegOptions?.avoids?.takeIf { it.isNotEmpty() }
    if (currentLegAvoids != null) {
        avoidPreferences = currentLegAvoids.toProto()
    } else {
        routePlanningOptions.avoidOptions?.let {
            avoidPreferences = it.toProto()
        }
    }
    currentLegOptions?.vehicle?.let {
        // A leg vehicle is rebuilt from its type and maxSpeed alone before mapping; any other
        // vehicle type throws.
        val vehicle = when (it) {
            is Vehicle.Pedestrian -> Vehicle.Pedestrian(it.maxSpeed)
            is Vehicle.Bicycle -> Vehicle.Bicycle(it.maxSpeed)
            is Vehicle.Car -> Vehicle.Car(it.maxSpeed)
            is Vehicle.Motorcycle -> Vehicle.Motorcycle(it.maxSpeed)
            is Vehicle.Van -> Vehicle.Van(it.maxSpeed)
            is Vehicle.Taxi -> Vehicle.Taxi(it.maxSpeed)
            is Vehicle.Bus -> Vehicle.Bus(it.maxSpeed)
            is Vehicle.Truck -> Vehicle.Truck(it.maxSpeed)
            else -> throw IllegalArgumentException("Unsupported vehicle type: $it")
        }
        // When the leg has no vehicle, the elvis branch maps the top-level vehicle instead.
        setProtoVehicle(vehicle, this)
    } ?: setProtoVehicle(routePlanningOptions.vehicle, this)
    if (routePlanningOptions.reconstructionMode == ReconstructionMode.Route ||
        routePlanningOptions.reconstructionMode == ReconstructionMode.Update
    ) {
        // Heading is not used when reconstructing or updating a route.
    } else {
        routePlanningOptions.itinerary.origin.heading?.let {
            // The origin heading is normalized and truncated to whole degrees.
            headingInDegrees = it.inWholeDegreesNormalized().toInt()
        }
    }
    // Traffic is considered unless the cost model explicitly says No, so a null cost model means
    // true.
    shouldConsiderTraffic = routePlanningOptions.costModel?.considerTraffic != ConsiderTraffic.No
    arrivalSidePreference = toArrivalSidePreference(routePlanningOptions.arrivalSidePreference)
    // The outside-temperature flag reads the builder's vehicle, so setProtoVehicle must have run
    // earlier in this block.
    routePlanningOptions.consumptionAdaptationOptions?.let { options ->
        consumptionAdaptationTypes += createProtoConsumptionAdaptationTypes(
            options.adaptations,
            hasVehicle() && vehicle.hasOutsideTemperatureInDegreesCelsius(),
        )
    }
}

/**
 * Each avoid maps to one AvoidableRoad entry, except AlreadyUsedRoads, which sets a flag instead;
 * an unknown subtype throws.
 */
private fun Set<Avoid>.toProto() = avoidPreferences {
    forEach { preference ->
        when (preference) {
            is Avoid.Tolls -> {
                avoidRoad += AvoidableRoad.kTollRoads
            }
            is Avoid.Motorways -> {
                avoidRoad += AvoidableRoad.kMotorways
            }
            is Avoid.Ferries -> {
                avoidRoad += AvoidableRoad.kFerries
            }
            is Avoid.UnpavedRoads -> {
                avoidRoad += AvoidableRoad.kUnpavedRoads
            }
            is Avoid.CarPools -> {
                avoidRoad += AvoidableRoad.kCarpools
            }
            is Avoid.AlreadyUsedRoads -> {
                avoidRoadsOfPreviousLegs = true
            }
            is Avoid.BorderCrossings -> {
                avoidRoad += AvoidableRoad.kBorderCrossings
            }
            is Avoid.Tunnels -> {
                avoidRoad += AvoidableRoad.kTunnels
            }
            is Avoid.CarTrains -> {
                avoidRoad += AvoidableRoad.kCarTrains
            }
            is Avoid.LowEmissionZones -> {
                avoidRoad += AvoidableRoad.kLowEmissionZones
            }
            else -> throw IllegalArgumentException("Unsupported avoid type: $preference")
        }
    }
}

/**
 * Once any leg options exist, a leg's own route type is used; a leg without one takes the
 * top-level route type.
 */
private fun RoutePlanningOptions.getRouteType(currentLegOptions: RouteLegOptions? = null) = if (routeLegOptions.isNotEmpty()) {
    // A leg's own route type takes priority over the top-level one; a null result is mapped to
    // fast by the caller.
    currentLegOptions?.routeType ?: routeType
} else {
    routeType
}

/**
 * Only AnySide and CurbSide are mapped; any other value throws.
 */
private fun toArrivalSidePreference(arrivalSidePreference: ArrivalSidePreference) = when (arrivalSidePreference) {
    ArrivalSidePreference.AnySide -> PlanningCriteria.ArrivalSidePreference.kAnySide
    ArrivalSidePreference.CurbSide -> PlanningCriteria.ArrivalSidePreference.kCurbSide
    else -> throw IllegalArgumentException("Unsupported arrival side preference.")
}

private fun createProtoSupportingPoints(
    routeLegOptions: List<RouteLegOptions>,
) = routeLegOptions.map { createProtoLegPolyline(it) }.let { polylines ->
    // Supporting points are only sent when every leg has some.
    if (polylines.all { it.coordinateList.isNotEmpty() }) {
        // An empty leg list also ends up here as an empty list, since all() is true on an empty
        // collection.
        polylines
    } else {
        emptyList()
    }
}

/**
 * Each leg becomes one polyline, with its supporting points in their given order.
 */
private fun createProtoLegPolyline(routeLegOptions: RouteLegOptions) =
    routeLegOptions.supportingPoints.let { points ->
        polyline {
            coordinate += points.map { it.toProtoCoordinate() }
        }
    }

/**
 * Any information mode other than Complete and FirstIncrement falls back to kComplete rather than
 * throwing.
 */
private fun RouteInformationMode.toRouteInformationMode() = when (this) {
    RouteInformationMode.Complete -> Directions.RouteInformationMode.kComplete
    RouteInformationMode.FirstIncrement -> Directions.RouteInformationMode.kFirstIncrement
    else -> Directions.RouteInformationMode.kComplete
}

/**
 * The toggle is read on each call, so the resolution follows the toggle state at request time.
 */
private fun createProtoLaneGroupResolution() = if (FeatureToggleController.isEnabled(ResolveLaneGroupsByRoutingLinkOnlyFeature)) {
    LaneGroupResolution.kRoutingLinkOnly
} else {
    LaneGroupResolution.kLinkAndCrossLink
}

private fun createProtoReconstructionMode(routePlanningOptions: RoutePlanningOptions) =
    routePlanningOptions.reconstructionMode?.let { reconstructionMode ->
        when (reconstructionMode) {
            ReconstructionMode.Track -> RoutingRequest.ReconstructionMode.kTrack
            ReconstructionMode.Route -> RoutingRequest.ReconstructionMode.kRoute
            ReconstructionMode.Update -> RoutingRequest.ReconstructionMode.kUpdate
            else -> {
                // The mode is logged and dropped rather than thrown, so the request is still
                // built.
                Logger.e(TAG) { "Unsupported reconstruction mode: $reconstructionMode" }
                null
            }
        }
    }

private fun toChargingOptions(
    options: ChargingOptions,
    destinationMinCharge: Energy,
    destinationCriticalMinCharge: Energy?,
) = ChargingStop.ChargingOptions.newBuilder().apply {
    // The destination minimum comes from the caller, possibly already lowered; each energy value
    // is truncated to whole watt-hours and then to Int.
    setMinChargeAtDestinationInWh(destinationMinCharge.inWholeWattHours().toInt())
    setMinChargeAtChargingStopsInWh(options.minChargeAtChargingStops.inWholeWattHours().toInt())
    // Charging park UUIDs are sent in their standard string form.
    addAllAvoidedChargingParksIds(options.avoidChargingParks.map(UUID::toString))
    setChargingStrategy(toChargingStrategy(options.chargingStopsStrategy))
    // The critical and first-stop minimums are set only when present, so an absent value leaves
    // the proto field unset.
    destinationCriticalMinCharge?.let { setCriticalMinChargeAtDestinationInWh(it.inWholeWattHours().toInt()) }
    options.minChargeAtFirstChargingStop?.let {
        setMinChargeAtFirstChargingStopInWh(it.inWholeWattHours().toInt())
    }
}.build()

/**
 * Only the manual and automatic fastest strategies are mapped; any other strategy throws.
 */
private fun toChargingStrategy(chargingStopsStrategy: ChargingStopsStrategy) = when (chargingStopsStrategy) {
    ChargingStopsStrategy.ManualFastest -> ChargingStop.ChargingOptions.ChargingStrategy.kManualFastest
    ChargingStopsStrategy.AutomaticFastest -> ChargingStop.ChargingOptions.ChargingStrategy.kAutomaticFastest
    else -> throw IllegalArgumentException("Unsupported charging strategy: $chargingStopsStrategy")
}

private fun AlternativeType.toAlternativeType() = when (this) {
    // AnyRoute maps to the path alternative type; any unlisted type throws.
    AlternativeType.AnyRoute -> RoutingRequest.AlternativeType.kPathAlternative
    AlternativeType.BetterRoute -> RoutingRequest.AlternativeType.kBetterRoute
    AlternativeType.LocalRoute -> RoutingRequest.AlternativeType.kLocal
    else -> throw IllegalArgumentException("Unsupported alternative type: $this")
}
