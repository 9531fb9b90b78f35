/*
 * Converts routing telemetry events into FCD container protobufs. The public Event.toFcdContainer
 * accepts only RoutePlanningResultEvent and builds a container that carries the routing-result
 * code, a Morton tile id when a position is given, and the serialized RoutePlanningResult payload.
 * The private RoutePlanningResultEvent.toFcd assembles that payload from the event's planning
 * options and its outcome. It hands each nested value (charging capability, per-leg criteria,
 * route and vehicle type, map info, avoids, routes, legs and reconstruction mode) to a small
 * mapper, and the enum-style mappers fall back to an unknown or unrecognized code for null or
 * unmatched input.
 */
package com.obsatro.sdk.routing.internal.telemetry

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.PersonalChargingCapability
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.Avoid
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.fcd.eventEnvelope
import com.obsatro.sdk.telemetry.fcd.toProtobufBooleanValue
import com.obsatro.sdk.telemetry.fcd.toProtobufInt32Value
import com.obsatro.sdk.telemetry.fcd.toProtobufInt64Value
import com.obsatro.sdk.vehicle.VehicleType
import com.obsatro.trace.fcd.event.codes.meta.MetaCodes
import com.obsatro.trace.fcd.event.codes.routing.Routing
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.Codebook
import com.obsatro.trace.fcd.ingest.parsers.fCDContainer
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResult
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.ItineraryKt.destination
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.ItineraryKt.planningCriteria
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.SuccessKt.RouteLegKt.endOfLegChargingInformation
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.SuccessKt.route
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.SuccessKt.routeLeg
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.failure
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.itinerary
import com.obsatro.trace.fcd.ingest.sensoris.RoutePlanningResultKt.success
import com.obsatro.trace.fcd.ingest.sensoris.routePlanningResult

/**
 * Converts [Event] objects to NAV fcd container.
 */
fun Event.toFcdContainer(
    position: GeoPoint? = null,
): FCDSequence.FCDContainer {
    // Only RoutePlanningResultEvent has a branch; any other Event subtype throws
    // IllegalArgumentException naming its class, so a new event type needs its own branch here.
    return when (this) {
        is RoutePlanningResultEvent -> toFcdContainer(position)
        else -> throw IllegalArgumentException("Wrong event type: ${this::class}")
    }
}

/**
 * Tile level passed to MortonTile.fromCoordinates for the position's tile id; every container
 * built here uses this same level.
 */
private const val MORTON_TILE_LEVEL = 10

private fun RoutePlanningResultEvent.toFcdContainer(position: GeoPoint?) =
    fCDContainer {
        code = Codebook.TT_ROUTING_RESULT
        // With no position the m10 field is never assigned, so it keeps its protobuf default
        // instead of holding a tile id.
        position?.also {
            m10 = MortonTile.fromCoordinates(it, MORTON_TILE_LEVEL).id
        }
        // The routing result travels as opaque bytes, so a reader has to use the container code to
        // know that it must parse them as a RoutePlanningResult.
        data = toFcd().toByteString()
    }

private fun RoutePlanningResultEvent.toFcd(): RoutePlanningResult {
    val fcd = this
    val fcdRoutePlanningOptions = fcd.routePlanningOptions
    // The mapper has a nullable receiver, so a missing capability becomes
    // UNKNOWN_PERSONAL_CHARGING_CAPABILITY instead of failing.
    val personalChargingCapability = fcdRoutePlanningOptions
        .itinerary.destination
        .personalChargingCapability.toFcd()
    // Produces one PlanningCriteria per leg, in the same order as the legs, and an empty list when
    // there are no legs.
    val fcdPlanningCriteriaPerLeg = fcdRoutePlanningOptions.routeLegOptions.map { routeLegOptions ->
        routeLegOptions.toFcd()
    }
    return routePlanningResult {
        envelope = eventEnvelope(fcd.timestampInMs)
        responseTime = fcd.responseTimeInMs.toProtobufInt64Value()
        computationMode = fcd.computationSource.toFcdComputationMode()
        // When alternative options are absent the count is reported as 0, not left unset; for
        // example, null options and maxAlternatives = 0 produce the same value.
        maxAlternatives = (fcdRoutePlanningOptions.alternativeRoutesOptions?.maxAlternatives ?: 0)
            .toProtobufInt32Value()
        // The flag depends only on whether any chargingOptions object exists, not on what it
        // contains.
        isLdevrRequested = (fcdRoutePlanningOptions.chargingOptions != null)
            .toProtobufBooleanValue()
        // True only when chargingOptions exists and its minChargeAtFirstChargingStop is non-null;
        // a null chargingOptions short-circuits to false.
        minChargeAtFirstChargingStopSet = (fcdRoutePlanningOptions.chargingOptions
            ?.minChargeAtFirstChargingStop != null).toProtobufBooleanValue()
        // True only when no leg has supporting points and the alternative type is BetterRoute;
        // null alternative options give false. all returns true on an empty list, so zero legs
        // with BetterRoute still report true.
        routeUpdateRequested = (
            fcdRoutePlanningOptions.routeLegOptions
                .all { it.supportingPoints.isEmpty() } &&
                fcdRoutePlanningOptions.alternativeRoutesOptions?.alternativeType == AlternativeType.BetterRoute
            ).toProtobufBooleanValue()
        mapType = fcd.mapType.toFcd()
        mapGeography = fcd.mapGeography.toFcd()
        itinerary = itinerary {
            destination = destination {
                this.personalChargingCapability = personalChargingCapability
            }
            this.planningCriteriaPerLeg.addAll(fcdPlanningCriteriaPerLeg)
        }
        isPlugAndChargePreferred = fcd.isPlugAndChargePreferred.toProtobufBooleanValue()
        // Left carries the success payload and Right the failure; exactly one branch runs, so only
        // one of success or failure gets assigned.
        val outcome = fcd.outcome
        if (outcome is Either.Left) {
            success = outcome.leftValue.toFcd()
        }
        if (outcome is Either.Right) {
            failure = outcome.rightValue.reason.toFcd()
        }
        // Assigned only when a mode is set, so a null mode leaves the field at its default instead
        // of mapping it to UNRECOGNIZED.
        fcdRoutePlanningOptions.reconstructionMode?.also {
            reconstructionMode = it.toFcd()
        }
    }
}

/**
 * Converts [PersonalChargingCapability] to FCD format.
 *
 * @return [Routing.PersonalChargingCapability]
 */
fun PersonalChargingCapability?.toFcd(): Routing.PersonalChargingCapability {
    // Only NoPersonalCharger and HomeCharger have their own codes; null and every other value map
    // to UNKNOWN_PERSONAL_CHARGING_CAPABILITY.
    return when (this) {
        PersonalChargingCapability.NoPersonalCharger ->
            Routing.PersonalChargingCapability.NO_PERSONAL_CHARGER

        PersonalChargingCapability.HomeCharger ->
            Routing.PersonalChargingCapability.PERSONAL_CHARGER

        else -> Routing.PersonalChargingCapability.UNKNOWN_PERSONAL_CHARGING_CAPABILITY
    }
}

/**
 * Converts [RouteLegOptions] to FCD planning criteria.
 *
 * @return [RoutePlanningResult.Itinerary.PlanningCriteria]
 */
fun RouteLegOptions.toFcd(): RoutePlanningResult.Itinerary.PlanningCriteria {
    // A null avoids list leaves the repeated field empty; otherwise the order is kept and
    // duplicates are copied as they are.
    val fcdAvoids = avoids?.map { avoid -> avoid.toFcd() }
    return planningCriteria {
        // The this@toFcd label reads the options' routeType, not the builder property of the same
        // name.
        routeType = this@toFcd.routeType.toFcd()
        // A missing vehicle yields a null type, which the VehicleType mapper turns into
        // UNKNOWN_VEHICLE_TYPE.
        vehicleType = (vehicle?.type).toFcd()
        fcdAvoids?.let { avoid.addAll(it) }
    }
}

/**
 * Converts [RouteType] to FCD format.
 *
 * @return [Routing.Prefer]
 */
fun RouteType?.toFcd(): Routing.Prefer =
    when (this) {
        // Fast, Short and Efficient match by equality, while Thrilling matches by type, so every
        // Thrilling instance maps to PREFER_THRILLING whatever it holds; null gives
        // UNKNOWN_PREFER.
        RouteType.Fast -> Routing.Prefer.PREFER_FAST
        RouteType.Short -> Routing.Prefer.PREFER_SHORT
        RouteType.Efficient -> Routing.Prefer.PREFER_ECO
        is RouteType.Thrilling -> Routing.Prefer.PREFER_THRILLING
        else -> Routing.Prefer.UNKNOWN_PREFER
    }

/**
 * Converts [VehicleType] to FCD format.
 *
 * @return [MetaCodes.VehicleType]
 */
fun VehicleType?.toFcd(): MetaCodes.VehicleType {
    // Eight vehicle types have codes; null or any other type gives UNKNOWN_VEHICLE_TYPE.
    return when (this) {
        VehicleType.Car -> MetaCodes.VehicleType.VEHICLE_PASSENGER_CAR
        VehicleType.Truck -> MetaCodes.VehicleType.VEHICLE_TRUCK_GENERAL
        VehicleType.Taxi -> MetaCodes.VehicleType.VEHICLE_TAXI_CAR
        VehicleType.Bus -> MetaCodes.VehicleType.VEHICLE_BUS_GENERAL
        VehicleType.Van -> MetaCodes.VehicleType.VEHICLE_VAN
        VehicleType.Motorcycle -> MetaCodes.VehicleType.VEHICLE_MOTORCYCLE
        VehicleType.Bicycle -> MetaCodes.VehicleType.VEHICLE_BICYCLE
        VehicleType.Pedestrian -> MetaCodes.VehicleType.VEHICLE_PEDESTRIAN
        else -> MetaCodes.VehicleType.UNKNOWN_VEHICLE_TYPE
    }
}

/**
 * Converts [MapType] to FCD format.
 *
 * @return [Routing.MapType]
 */
fun RoutePlanningResultEvent.MapType?.toFcd(): Routing.MapType =
    when (this) {
        // Null or an unlisted map type gives UNKNOWN_MAP_TYPE.
        RoutePlanningResultEvent.MapType.GENESIS -> Routing.MapType.GENESIS
        RoutePlanningResultEvent.MapType.ORBIS -> Routing.MapType.ORBIS
        else -> Routing.MapType.UNKNOWN_MAP_TYPE
    }

/**
 * Converts [MapGeography] to FCD format.
 *
 * @return [Routing.MapGeography]
 */
fun RoutePlanningResultEvent.MapGeography?.toFcd(): Routing.MapGeography =
    when (this) {
        // Null or an unlisted geography gives UNKNOWN_MAP_GEOGRAPHY.
        RoutePlanningResultEvent.MapGeography.WORLD -> Routing.MapGeography.WORLD
        RoutePlanningResultEvent.MapGeography.EUROPE -> Routing.MapGeography.EUROPE
        RoutePlanningResultEvent.MapGeography.US -> Routing.MapGeography.US
        RoutePlanningResultEvent.MapGeography.KOREA -> Routing.MapGeography.KOREA
        else -> Routing.MapGeography.UNKNOWN_MAP_GEOGRAPHY
    }

private fun RoutingFailure.toFcd(): RoutePlanningResult.Failure =
    failure {
        // Only the error code derived from the failure is recorded; no other failure detail enters
        // the payload.
        reason = this@toFcd.toFcdRoutePlanningErrorCode()
    }

private fun RoutePlanningResultEvent.Success.toFcd(): RoutePlanningResult.Success =
    success {
        // Routes are copied in their original order, each mapped by Route.toFcd.
        routes.addAll(this@toFcd.routes.map { route -> route.toFcd() })
    }

/**
 * Converts [EndOfLegChargingInformation] to FCD format.
 *
 * @return [EndOfLegChargingInformation]
 */
fun RoutePlanningResultEvent.Success.EndOfLegChargingInformation.toFcd():
    RoutePlanningResult.Success.RouteLeg.EndOfLegChargingInformation =
    endOfLegChargingInformation {
        // The seconds value is passed through unchanged as a protobuf Int64 wrapper, with no unit
        // conversion.
        plannedChargingDuration = chargingTimeSeconds.toProtobufInt64Value()
        plugAndChargeSupport = this@toFcd.plugAndChargeSupport.toProtobufBooleanValue()
    }

/**
 * Converts [RoutePlanningResultEvent.Success.Route] to FCD format.
 *
 * @return [RoutePlanningResult.Success.Route]
 */
fun RoutePlanningResultEvent.Success.Route.toFcd(): RoutePlanningResult.Success.Route =
    route {
        // The id is sent as its toString text, so its format follows the id type's toString.
        routeId = id.toString()
        routeLegs.addAll(
            legs.map { leg ->
                routeLeg {
                    // Leg length is sent in whole centimeters; for example, a 1.5 km leg gives
                    // 150000.
                    lengthCm = leg.length.inWholeCentimeters().toProtobufInt64Value()
                    // Charging information is set only for legs that have it; the other legs leave
                    // the field unset.
                    leg.endOfLegChargingInformation?.also {
                        endOfLegChargingInformation = it.toFcd()
                    }
                }
            },
        )
    }

/**
 * Converts [ReconstructionMode] to FCD format.
 *
 * @return [Routing.RouteReconstructionMode]
 */
fun ReconstructionMode?.toFcd(): Routing.RouteReconstructionMode =
    when (this) {
        // Null or unlisted modes give UNRECOGNIZED, but the only caller in this file skips null
        // modes before it gets here.
        ReconstructionMode.Track -> Routing.RouteReconstructionMode.TRACK
        ReconstructionMode.Route -> Routing.RouteReconstructionMode.ROUTE
        ReconstructionMode.Update -> Routing.RouteReconstructionMode.UPDATE
        else -> Routing.RouteReconstructionMode.UNRECOGNIZED
    }

/**
 * Converts [Avoid] to FCD format.
 *
 * @return [Routing.Avoid]
 */
fun Avoid?.toFcd(): Routing.Avoid =
    when (this) {
        is Avoid.Tolls -> Routing.Avoid.AVOID_TOLL_ROUTE
        is Avoid.Motorways -> Routing.Avoid.AVOID_MOTORWAY
        is Avoid.Ferries -> Routing.Avoid.AVOID_FERRY
        is Avoid.UnpavedRoads -> Routing.Avoid.AVOID_UNPAVED
        is Avoid.CarPools -> Routing.Avoid.AVOID_CARPOOL
        is Avoid.AlreadyUsedRoads -> Routing.Avoid.AVOID_SAME_ROAD
        is Avoid.BorderCrossings -> Routing.Avoid.AVOID_BORDER_CROSSING
        is Avoid.Tunnels -> Routing.Avoid.AVOID_TUNNEL
        is Avoid.CarTrains -> Routing.Avoid.AVOID_CAR_TRAIN
        is Avoid.LowEmissionZones -> Routing.Avoid.AVOID_LOW_EMISSION_ZONE
        else -> Routing.Avoid.UNRECOGNIZED
    }
