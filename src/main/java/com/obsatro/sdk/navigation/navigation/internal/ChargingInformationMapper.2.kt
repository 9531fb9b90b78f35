package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.uri.UriProvider
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass
import com.obsatro.sdk.routing.options.ChargingOptions
import com.obsatro.sdk.routing.options.ChargingOptionsPreference
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.Vignettes
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.description.QueryOptions
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.Vehicle
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Utility object for mapping route planning options from their protobuf representation to the public one.
 */
object ChargingInformationMapper {

    /**
     * Converts protobuf route planning options to their public domain representation.
     *
     * @param options The protobuf route planning options.
     * @return The corresponding domain route planning options.
     */
    @JvmStatic
    fun toRoutePlanningOptions(
        options: RoutePlanningOptionsOuterClass.RoutePlanningOptions,
    ): RoutePlanningOptions {
        // Origin and destination are read without presence checks. Waypoints keep their stored
        // order, which the route follows.
        val itineraryProto = options.itinerary
        val itinerary = Itinerary(
            toItineraryPoint(itineraryProto.origin),
            toItineraryPoint(itineraryProto.destination),
            itineraryProto.waypointsList.map { toItineraryPoint(it) },
        )
        // Here and below, a has-check turns an unset field into null instead of the proto default
        // value.
        val routeType = if (options.hasRouteType()) toRouteType(options.routeType) else null
        val considerTraffic = if (options.hasConsiderTraffic()) {
            // Every enum mapping in this method ends in an else that throws
            // IllegalArgumentException. This covers UNRECOGNIZED and any proto value added without
            // a matching branch. One unknown value anywhere makes the whole conversion fail, not
            // just that field.
            when (options.considerTraffic) {
                RoutePlanningOptionsOuterClass.ConsiderTraffic.kYes -> ConsiderTraffic.Yes
                RoutePlanningOptionsOuterClass.ConsiderTraffic.kNo -> ConsiderTraffic.No
                else -> throw IllegalArgumentException("Unknown ConsiderTrafficProto value")
            }
        } else {
            null
        }
        val avoidOptions = if (options.hasAvoidOptions()) {
            val avoidOptionsProto = options.avoidOptions
            // Converting to a set collapses repeated avoid types into one entry. toSet keeps
            // first-occurrence order.
            val avoidTypes = avoidOptionsProto.avoidTypesList.map { avoidType ->
                when (avoidType) {
                    RoutePlanningOptionsOuterClass.AvoidType.kTollRoads -> AvoidType.TollRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kFerries -> AvoidType.Ferries
                    RoutePlanningOptionsOuterClass.AvoidType.kUnpavedRoads -> AvoidType.UnpavedRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kMotorways -> AvoidType.Motorways
                    RoutePlanningOptionsOuterClass.AvoidType.kTunnels -> AvoidType.Tunnels
                    RoutePlanningOptionsOuterClass.AvoidType.kCarPools -> AvoidType.CarPools
                    RoutePlanningOptionsOuterClass.AvoidType.kCarTrains -> AvoidType.CarTrains
                    RoutePlanningOptionsOuterClass.AvoidType.kAlreadyUsedRoads -> AvoidType.AlreadyUsedRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kLowEmissionZones -> AvoidType.LowEmissionZones
                    RoutePlanningOptionsOuterClass.AvoidType.kBorderCrossings -> AvoidType.BorderCrossings
                    else -> throw IllegalArgumentException("Unknown AvoidTypeProto value")
                }
            }.toSet()
            // Each area is built from its top-left and bottom-right corners in that order.
            // Repeated areas collapse when the resulting bounding boxes are equal.
            val avoidAreas = avoidOptionsProto.avoidAreasList.map { boundingBox ->
                GeoBoundingBox(
                    ProtoConverters.toGeoPoint(boundingBox.topLeft),
                    ProtoConverters.toGeoPoint(boundingBox.bottomRight),
                )
            }.toSet()
            // Allow is checked before avoid, so it wins if both report presence. A vignettes
            // message with neither set is rejected, while an absent vignettes message gives null.
            val vignettes = if (avoidOptionsProto.hasVignettes()) {
                val vignettesProto = avoidOptionsProto.vignettes
                if (vignettesProto.hasAllow()) {
                    Vignettes.Allow(vignettesProto.allow.countriesList)
                } else {
                    if (!vignettesProto.hasAvoid()) {
                        throw IllegalArgumentException("Unknown Vignettes Proto value")
                    }
                    Vignettes.Avoid(vignettesProto.avoid.countriesList)
                }
            } else {
                null
            }
            AvoidOptions(avoidTypes, avoidAreas, vignettes)
        } else {
            null
        }
        // Leg options keep their proto order. An empty list gives an empty list, not null.
        val routeLegOptions = options.routeLegOptionsList.map { legOptions ->
            RouteLegOptions(
                legOptions.supportingPointsList.map { ProtoConverters.toGeoPoint(it) },
                if (legOptions.hasChargingInformation()) {
                    // Charging information is only converted when present, so legs without it get
                    // null.
                    fromChargingInformationProto(legOptions.chargingInformation)
                } else {
                    null
                },
                if (legOptions.hasRouteType()) toRouteType(legOptions.routeType) else null,
            )
        }
        // The vehicle is read without a presence check. An unset vehicle yields the proto default
        // instance, and its type field alone picks the branch below, so it is never null here.
        val vehicleProto = options.vehicle
        val vehicle = when (vehicleProto.type) {
            // Pedestrian and bicycle read maxSpeed without a presence check, so an unset speed
            // becomes 0 m/s rather than null. A stored 1.5 becomes 1.5 m/s.
            RoutePlanningOptionsOuterClass.VehicleType.kPedestrian ->
                Vehicle.Pedestrian(Speed.metersPerSecond(vehicleProto.maxSpeed))

            RoutePlanningOptionsOuterClass.VehicleType.kBicycle ->
                Vehicle.Bicycle(Speed.metersPerSecond(vehicleProto.maxSpeed))

            // For these vehicle types, an absent max speed, engine, dimensions or model id becomes
            // null. isCommercial and hasTrailer are plain booleans and read as false when unset.
            RoutePlanningOptionsOuterClass.VehicleType.kCar -> Vehicle.Car(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            RoutePlanningOptionsOuterClass.VehicleType.kMotorcycle -> Vehicle.Motorcycle(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            // Only van and truck carry hazmat classes and an ADR tunnel restriction code. For
            // every other vehicle type, those proto fields are ignored.
            RoutePlanningOptionsOuterClass.VehicleType.kVan -> {
                val maxSpeed = if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null
                val isCommercial = vehicleProto.isCommercial
                val electricEngine =
                    if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null
                val combustionEngine =
                    if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null
                val dimensions =
                    if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null
                val modelId = if (vehicleProto.hasModelId()) vehicleProto.modelId else null
                // Repeated hazmat classes collapse into one. An empty list gives an empty set.
                val hazmatClasses = vehicleProto.hazmatClassesList.map { toHazmatClass(it) }.toSet()
                val adrTunnelRestrictionCode = if (vehicleProto.hasAdrTunnelRestrictionCode()) {
                    when (vehicleProto.adrTunnelRestrictionCode) {
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kB -> AdrTunnelRestrictionCode.B
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kC -> AdrTunnelRestrictionCode.C
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kD -> AdrTunnelRestrictionCode.D
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kE -> AdrTunnelRestrictionCode.E
                        else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCodeProto value")
                    }
                } else {
                    null
                }
                Vehicle.Van(
                    maxSpeed,
                    isCommercial,
                    electricEngine,
                    combustionEngine,
                    dimensions,
                    modelId,
                    vehicleProto.hasTrailer,
                    hazmatClasses,
                    adrTunnelRestrictionCode,
                )
            }

            RoutePlanningOptionsOuterClass.VehicleType.kTaxi -> Vehicle.Taxi(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            RoutePlanningOptionsOuterClass.VehicleType.kBus -> Vehicle.Bus(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            RoutePlanningOptionsOuterClass.VehicleType.kTruck -> {
                val maxSpeed = if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null
                val isCommercial = vehicleProto.isCommercial
                val electricEngine =
                    if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null
                val combustionEngine =
                    if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null
                val dimensions =
                    if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null
                val modelId = if (vehicleProto.hasModelId()) vehicleProto.modelId else null
                val hazmatClasses = vehicleProto.hazmatClassesList.map { toHazmatClass(it) }.toSet()
                val adrTunnelRestrictionCode = if (vehicleProto.hasAdrTunnelRestrictionCode()) {
                    when (vehicleProto.adrTunnelRestrictionCode) {
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kB -> AdrTunnelRestrictionCode.B
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kC -> AdrTunnelRestrictionCode.C
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kD -> AdrTunnelRestrictionCode.D
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kE -> AdrTunnelRestrictionCode.E
                        else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCodeProto value")
                    }
                } else {
                    null
                }
                // The remaining truck parameters keep their default values.
                Vehicle.Truck(
                    maxSpeed,
                    isCommercial,
                    electricEngine,
                    combustionEngine,
                    dimensions,
                    modelId,
                    hasTrailer = vehicleProto.hasTrailer,
                    hazmatClasses = hazmatClasses,
                    adrTunnelRestrictionCode = adrTunnelRestrictionCode,
                )
            }

            else -> throw IllegalArgumentException("Unknown VehicleType value")
        }
        // Mode and arrival side preference are read without presence checks. An unset field yields
        // the proto default enum value, which must be one of the listed values or the conversion
        // throws.
        val mode = when (options.mode) {
            RoutePlanningOptionsOuterClass.RouteInformationMode.kComplete -> RouteInformationMode.Complete
            RoutePlanningOptionsOuterClass.RouteInformationMode.kFirstIncrement -> RouteInformationMode.FirstIncrement
            else -> throw IllegalArgumentException("Unknown RouteInformationModeProto value")
        }
        val arrivalSidePreference = when (options.arrivalSidePreference) {
            RoutePlanningOptionsOuterClass.ArrivalSidePreference.kAnySide -> ArrivalSidePreference.AnySide
            RoutePlanningOptionsOuterClass.ArrivalSidePreference.kCurbSide -> ArrivalSidePreference.CurbSide
            else -> throw IllegalArgumentException("Unknown ArrivalSidePreferenceProto value")
        }
        val reconstructionMode = if (options.hasReconstructionMode()) {
            when (options.reconstructionMode) {
                RoutePlanningOptionsOuterClass.ReconstructionMode.kTrack -> ReconstructionMode.Track
                RoutePlanningOptionsOuterClass.ReconstructionMode.kRoute -> ReconstructionMode.Route
                RoutePlanningOptionsOuterClass.ReconstructionMode.kUpdate -> ReconstructionMode.Update
                else -> throw IllegalArgumentException("Unknown ReconstructionModeProto value")
            }
        } else {
            null
        }
        // The stored value is milliseconds since the epoch. For example, 60000 becomes one minute
        // past the epoch. Absent values give null, so departure and arrival times are independent.
        val departAt = if (options.hasDepartAt()) Date(options.departAt) else null
        val arriveAt = if (options.hasArriveAt()) Date(options.arriveAt) else null
        val alternativeRoutesOptions = if (options.hasAlternativeRoutesOptions()) {
            val alternativeRoutesOptionsProto = options.alternativeRoutesOptions
            // maxAlternatives has no presence check and reads as 0 when unset.
            val maxAlternatives = alternativeRoutesOptionsProto.maxAlternatives
            val alternativeType = if (alternativeRoutesOptionsProto.hasAlternativeType()) {
                when (alternativeRoutesOptionsProto.alternativeType) {
                    RoutePlanningOptionsOuterClass.AlternativeType.kBetterRoute -> AlternativeType.BetterRoute
                    RoutePlanningOptionsOuterClass.AlternativeType.kAnyRoute -> AlternativeType.AnyRoute
                    RoutePlanningOptionsOuterClass.AlternativeType.kLocalRoute -> AlternativeType.LocalRoute
                    else -> throw IllegalArgumentException("Unknown AlternativeTypeProto value")
                }
            } else {
                null
            }
            val minDeviationTime = if (alternativeRoutesOptionsProto.hasMinDeviationTime()) {
                // The stored value is in whole seconds. For example, 90 becomes a duration of 1
                // minute 30 seconds.
                alternativeRoutesOptionsProto.minDeviationTime.toDuration(DurationUnit.SECONDS)
            } else {
                null
            }
            val minDeviationDistance = if (alternativeRoutesOptionsProto.hasMinDeviationDistance()) {
                Distance.meters(alternativeRoutesOptionsProto.minDeviationDistance)
            } else {
                null
            }
            // The constructor takes distance before time, the reverse of the order in which they
            // are computed above.
            AlternativeRoutesOptions(maxAlternatives, alternativeType, minDeviationDistance, minDeviationTime)
        } else {
            null
        }
        val guidanceOptions = if (options.hasGuidanceOptions()) {
            val guidanceOptionsProto = options.guidanceOptions
            // Locale.forLanguageTag does not throw on an ill-formed tag. It drops the parts it
            // cannot parse, so a bad stored tag yields a partial locale silently.
            val language = Locale.forLanguageTag(guidanceOptionsProto.language)
            val roadShieldReferences = when (guidanceOptionsProto.roadShieldReferences) {
                RoutePlanningOptionsOuterClass.RoadShieldReferences.kNone -> RoadShieldReferences.None
                RoutePlanningOptionsOuterClass.RoadShieldReferences.kAll -> RoadShieldReferences.All
                else -> throw IllegalArgumentException("Unknown RoadShieldReferencesProto value")
            }
            val phoneticsType = when (guidanceOptionsProto.phoneticsType) {
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeIpa -> InstructionPhoneticsType.Ipa
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeLhp -> InstructionPhoneticsType.Lhp
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeNone -> InstructionPhoneticsType.None
                else -> throw IllegalArgumentException("Unknown InstructionPhoneticsTypeProto value")
            }
            val extendedSections = when (guidanceOptionsProto.extendedSections) {
                RoutePlanningOptionsOuterClass.ExtendedSections.kSectionNone -> ExtendedSections.None
                RoutePlanningOptionsOuterClass.ExtendedSections.kSectionAll -> ExtendedSections.All
                else -> throw IllegalArgumentException("Unknown ExtendedSectionsProto value")
            }
            GuidanceOptions(language, roadShieldReferences, phoneticsType, extendedSections)
        } else {
            null
        }
        val chargingOptions = if (options.hasChargingOptions()) {
            val chargingOptionsProto = options.chargingOptions
            // Both charge levels are read without presence checks, so an unset value becomes 0
            // kWh. A stored 5.0 becomes 5 kWh.
            val minChargeAtDestination = Energy.kilowattHours(chargingOptionsProto.minChargeAtDestination)
            val minChargeAtChargingStops = Energy.kilowattHours(chargingOptionsProto.minChargeAtChargingStops)
            // UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
            // whole conversion.
            val avoidChargingParks = chargingOptionsProto.avoidChargingParksList.map { UUID.fromString(it) }
            val chargingStopsStrategy = when (chargingOptionsProto.chargingStopsStrategy) {
                RoutePlanningOptionsOuterClass.ChargingStopsStrategy.kAutomaticFastest ->
                    ChargingStopsStrategy.AutomaticFastest

                RoutePlanningOptionsOuterClass.ChargingStopsStrategy.kManualFastest ->
                    ChargingStopsStrategy.ManualFastest

                else -> throw IllegalArgumentException("Unknown ChargingStopsStrategyProto value")
            }
            // Only the critical minimum is optional. When it is absent it stays null rather than 0
            // kWh.
            val criticalMinChargeAtDestination = if (chargingOptionsProto.hasCriticalMinChargeAtDestination()) {
                Energy.kilowattHours(chargingOptionsProto.criticalMinChargeAtDestination)
            } else {
                null
            }
            // The preference is read without a presence check. An unset message yields the default
            // instance, so all four operator and provider sets come out empty.
            val preferenceProto = chargingOptionsProto.chargingOptionsPreference
            val chargingOptionsPreference = ChargingOptionsPreference(
                preferenceProto.preferChargingParkOperatorsList.asSequence()
                    .map { ChargePointOperatorMapper.fromProto(it) }.toSet(),
                preferenceProto.avoidChargingParkOperatorsList.asSequence()
                    .map { ChargePointOperatorMapper.fromProto(it) }.toSet(),
                preferenceProto.preferMobilityServiceProvidersList.asSequence()
                    .map { MobilityProviderMapper.fromProto(it) }.toSet(),
                preferenceProto.preferPlugAndChargeProvidersList.asSequence()
                    .map { EMobilityServiceProviderMapper.fromProto(it) }.toSet(),
            )
            // Arguments are positional, and preference comes before the critical minimum charge.
            // Keep this order in step with the ChargingOptions constructor.
            ChargingOptions(
                minChargeAtDestination,
                minChargeAtChargingStops,
                avoidChargingParks,
                chargingStopsStrategy,
                chargingOptionsPreference,
                criticalMinChargeAtDestination,
            )
        } else {
            null
        }
        val queryOptions = if (options.hasQueryOptions()) {
            val queryOptionsProto = options.queryOptions
            val extras = queryOptionsProto.extrasMap
            val customEndpoint = if (queryOptionsProto.hasCustomEndpoint()) {
                UriProvider.fromString(queryOptionsProto.customEndpoint)
            } else {
                null
            }
            // Without a presence check, the tracking id would read as the proto string default
            // instead of null.
            val trackingId = if (queryOptionsProto.hasTrackingId()) queryOptionsProto.trackingId else null
            QueryOptions(extras, customEndpoint, trackingId)
        } else {
            null
        }
        val waypointOptimization = if (options.hasWaypointOptimization()) {
            when (options.waypointOptimization) {
                RoutePlanningOptionsOuterClass.WaypointOptimization.wDistanceBased ->
                    WaypointOptimization.DistanceBased

                RoutePlanningOptionsOuterClass.WaypointOptimization.wNone -> WaypointOptimization.None
                else -> throw IllegalArgumentException("Unknown WaypointOptimizationProto value")
            }
        } else {
            null
        }
        // All arguments are positional. Reordering fields here or in the RoutePlanningOptions
        // constructor silently swaps values of the same type.
        return RoutePlanningOptions(
            itinerary,
            routeType,
            considerTraffic,
            avoidOptions,
            departAt,
            arriveAt,
            alternativeRoutesOptions,
            guidanceOptions,
            routeLegOptions,
            vehicle,
            chargingOptions,
            queryOptions,
            waypointOptimization,
            mode,
            arrivalSidePreference,
            reconstructionMode,
        )
    }
}
