/*
 * Holds and validates the parameters of one route planning request: itinerary, cost model,
 * departure or arrival time, vehicle, charging, guidance and per-leg options. Every constructor
 * ends in the primary one, whose init block runs the cross-field checks and rejects conflicting
 * combinations with require, which throws IllegalArgumentException. Secondary constructors then
 * run their own checks and fill private backing fields for reconstruction, planning time, language
 * and consumption adaptation. Secondary constructor bodies run only after the primary constructor
 * finishes, so those fields first hold their initializer values and are then overwritten in chain
 * order. equals, hashCode and toString cover only the primary-constructor properties, and copy
 * rebuilds through a planning-time constructor so every check runs again.
 */
package com.obsatro.sdk.routing.options

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Weight
import com.obsatro.sdk.routing.common.BetaTimeZoneApi
import com.obsatro.sdk.routing.common.ExperimentalRoutePlanningOptionsLanguageApi
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ConsumptionAdaptationOptions
import com.obsatro.sdk.routing.options.calculation.CostModel
import com.obsatro.sdk.routing.options.calculation.PlanningTime
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.description.QueryOptions
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleType
import java.util.Date
import java.util.Locale
import kotlin.time.Duration

/**
 * Describes parameters for planning a route from origin to destination.
 *
 * @property itinerary Origin, destination and any waypoints the route planner should use.
 * @property costModel Parameters for determination how the routes will be effectively calculated.
 * @property departAt Time at which the journey is to begin.
 * @property arriveAt Time at which the journey should arrive.
 *   [departAt] and [arriveAt] cannot be both specified.
 *   The arrival time is not supported when [AlternativeRoutesOptions.minDeviationTime] or [AlternativeRoutesOptions.minDeviationDistance] is set.
 * @property alternativeRoutesOptions Parameters for calculating alternatives routes.
 * @property guidanceOptions Parameters for requesting guidance instructions.
 * @property routeLegOptions Parameters used to modify routing inside one leg of an itinerary.
 * @property vehicle Vehicle parameters for making appropriate routing decisions.
 * @property chargingOptions Specifies the requested minimum charge levels at charging stops and the destination.
 * @property queryOptions Query and attribute string options.
 * @property waypointOptimization Waypoint optimization options.
 * @property mode Route information mode allows to customize which data is returned with [Route].
 * @property arrivalSidePreference Preference for the side of the road on which the vehicle arrives at locations.
 * @property routeType `routeType` parameter should be specified in the [costModel] variable.
 * @property considerTraffic `considerTraffic` parameter should be specified in the [costModel] variable.
 * @property avoidOptions `avoidOptions` parameter should be specified in the [costModel] variable.
 * @property language Language of [guidanceOptions] if it is set, otherwise the language given on construction.
 */
@OptIn(ExperimentalRoutePlanningOptionsLanguageApi::class)
public class RoutePlanningOptions(
    public val itinerary: Itinerary,
    public val costModel: CostModel? = CostModel(),
    public val departAt: Date? = null,
    public val arriveAt: Date? = null,
    public val alternativeRoutesOptions: AlternativeRoutesOptions? = null,
    public val guidanceOptions: GuidanceOptions? = null,
    public val routeLegOptions: List<RouteLegOptions> = emptyList(),
    public val vehicle: Vehicle = Vehicle.Car(),
    public val chargingOptions: ChargingOptions? = null,
    public val queryOptions: QueryOptions? = null,
    public val waypointOptimization: WaypointOptimization? = null,
    public val mode: RouteInformationMode = RouteInformationMode.Complete,
    public val arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
) {

    /**
     * Runs in declaration order, before the initializers of the backing fields declared below it,
     * so these checks may only read constructor properties; a backing field read here would still
     * be null. The order only decides which message a caller sees first when several rules fail.
     */
    init {
        validateItinerary()
        validateVehicle()
        validatePlanningTime()
        validateAlternativeRouteOptions()
        validateEVOptions()
        validateRouteLegOptions()
    }

    /**
     * With a secondary constructor this is the routeType argument; with the primary constructor it
     * mirrors costModel.routeType.
     */
    public val routeType: RouteType?
        get() = _routeType
    /**
     * Seeded from costModel during primary construction, then overwritten by the standard
     * constructor with its raw argument; the two agree because that constructor builds costModel
     * only from a non-null routeType.
     */
    private var _routeType: RouteType? = costModel?.routeType

    public val considerTraffic: ConsiderTraffic?
        get() = _considerTraffic
    /**
     * Unlike costModel.considerTraffic, this keeps the raw argument: routeType = null with
     * considerTraffic = No leaves costModel null but this field No, and a null argument stays null
     * here while a built costModel gets ConsiderTraffic.Yes. copy uses this value as its
     * considerTraffic default.
     */
    private var _considerTraffic: ConsiderTraffic? = costModel?.considerTraffic

    public val avoidOptions: AvoidOptions?
        get() = _avoidOptions
    /**
     * Keeps the avoidOptions argument even when costModel is null, because the standard
     * constructor builds costModel only when routeType is given.
     */
    private var _avoidOptions: AvoidOptions? = costModel?.avoidOptions

    public val consumptionAdaptationOptions: ConsumptionAdaptationOptions?
        get() = _consumptionAdaptationOptions

    /**
     * Set only by the planning-time constructor that takes consumption adaptation options, after
     * validating them; copy carries it over unchanged.
     */
    private var _consumptionAdaptationOptions: ConsumptionAdaptationOptions? = null

    public val reconstructionMode: ReconstructionMode?
        get() = _reconstructionMode
    /**
     * Assigned by the standard constructor, so every secondary constructor ends with either the
     * explicit mode or the Track default; an object built through the primary constructor alone
     * keeps null.
     */
    private var _reconstructionMode: ReconstructionMode? = null

    public val reconstructionOriginIndex: Int?
        get() = _reconstructionOriginIndex
    /**
     * Assigned only by constructors that take the index, after validateReconstructionOriginIndex
     * accepts it; null means no index was given.
     */
    private var _reconstructionOriginIndex: Int? = null

    @BetaTimeZoneApi
    public val planningTime: PlanningTime?
        get() = _planningTime
    /**
     * Non-null only for objects built through a planning-time constructor; copy falls back to
     * departing at PlanningTime.NOW when this is null.
     */
    private var _planningTime: PlanningTime? = null

    /**
     * Standard constructor.
     */
    public constructor(
        itinerary: Itinerary,
        routeType: RouteType? = null,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = null,
        departAt: Date? = null,
        arriveAt: Date? = null,
        alternativeRoutesOptions: AlternativeRoutesOptions? = null,
        guidanceOptions: GuidanceOptions? = null,
        routeLegOptions: List<RouteLegOptions> = emptyList(),
        vehicle: Vehicle = Vehicle.Car(),
        chargingOptions: ChargingOptions? = null,
        queryOptions: QueryOptions? = null,
        waypointOptimization: WaypointOptimization? = null,
        mode: RouteInformationMode = RouteInformationMode.Complete,
        arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
        reconstructionMode: ReconstructionMode? = null,
    ) : this(
        itinerary = itinerary,
        costModel = routeType?.let {
            // costModel is built only when routeType is non-null; otherwise it is null and
            // considerTraffic and avoidOptions survive only in the backing fields. Example:
            // routeType = Fast with considerTraffic = null gives a CostModel with Fast and
            // ConsiderTraffic.Yes.
            CostModel(
                routeType = it,
                considerTraffic = considerTraffic ?: ConsiderTraffic.Yes,
                avoidOptions = avoidOptions,
            )
        },
        departAt = departAt,
        arriveAt = arriveAt,
        alternativeRoutesOptions = alternativeRoutesOptions,
        guidanceOptions = guidanceOptions,
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        chargingOptions = chargingOptions,
        queryOptions = queryOptions,
        waypointOptimization = waypointOptimization,
        mode = mode,
        arrivalSidePreference = arrivalSidePreference,
    ) {
        // Runs after the init-block checks and checks only the explicit argument, so the Track
        // default chosen below never passes through it.
        validateReconstructionMode(reconstructionMode)
        // Checks the avoidOptions argument against per-leg avoids, so route-level and leg-level
        // avoid settings cannot both be given through this constructor.
        validatePerLegAvoids(avoidOptions)
        _routeType = routeType
        _considerTraffic = considerTraffic
        _avoidOptions = avoidOptions
        // Without an explicit mode, legs with supporting points are tracked.
        _reconstructionMode = reconstructionMode
            ?: ReconstructionMode.Track.takeIf { routeLegOptions.any { it.supportingPoints.size >= 2 } }
    }

    /**
     * Standard constructor including consumption adaptation options and language.
     */
    @BetaTimeZoneApi
    @Suppress("LongParameterList")
    public constructor(
        itinerary: Itinerary,
        planningTime: PlanningTime,
        routeType: RouteType? = null,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = null,
        alternativeRoutesOptions: AlternativeRoutesOptions? = null,
        guidanceOptions: GuidanceOptions? = null,
        routeLegOptions: List<RouteLegOptions> = emptyList(),
        vehicle: Vehicle = Vehicle.Car(),
        chargingOptions: ChargingOptions? = null,
        queryOptions: QueryOptions? = null,
        waypointOptimization: WaypointOptimization? = null,
        mode: RouteInformationMode = RouteInformationMode.Complete,
        arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
        reconstructionMode: ReconstructionMode? = null,
        reconstructionOriginIndex: Int? = null,
        consumptionAdaptationOptions: ConsumptionAdaptationOptions? = null,
        language: Locale = Locale.ENGLISH,
    ) : this(
        itinerary = itinerary,
        routeType = routeType,
        considerTraffic = considerTraffic,
        avoidOptions = avoidOptions,
        departAt = (planningTime as? PlanningTime.DepartureTime)?.let { Date.from(it.departureTime.toInstant()) },
        arriveAt = (planningTime as? PlanningTime.ArrivalTime)?.let { Date.from(it.arrivalTime.toInstant()) },
        alternativeRoutesOptions = alternativeRoutesOptions,
        guidanceOptions = guidanceOptions,
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        chargingOptions = chargingOptions,
        queryOptions = queryOptions,
        waypointOptimization = waypointOptimization,
        mode = mode,
        arrivalSidePreference = arrivalSidePreference,
        reconstructionMode = reconstructionMode,
    ) {
        // Runs after the whole delegated chain, so reconstructionMode already holds the explicit
        // mode or the Track default when the index is checked.
        validateReconstructionOriginIndex(reconstructionOriginIndex)
        validateConsumptionAdaptationOptions(consumptionAdaptationOptions)
        _reconstructionOriginIndex = reconstructionOriginIndex
        _consumptionAdaptationOptions = consumptionAdaptationOptions
        // departAt and arriveAt were derived from this value in the delegation above; a
        // PlanningTime that is neither DepartureTime nor ArrivalTime leaves both null.
        _planningTime = planningTime
        // Replaces the English value the _language initializer set during primary construction.
        _language = language
    }

    /**
     * Constructor with language parameter.
     */
    @ExperimentalRoutePlanningOptionsLanguageApi
    public constructor(
        itinerary: Itinerary,
        routeType: RouteType? = null,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = null,
        departAt: Date? = null,
        arriveAt: Date? = null,
        alternativeRoutesOptions: AlternativeRoutesOptions? = null,
        guidanceOptions: GuidanceOptions? = null,
        routeLegOptions: List<RouteLegOptions> = emptyList(),
        vehicle: Vehicle = Vehicle.Car(),
        chargingOptions: ChargingOptions? = null,
        queryOptions: QueryOptions? = null,
        waypointOptimization: WaypointOptimization? = null,
        mode: RouteInformationMode = RouteInformationMode.Complete,
        arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
        reconstructionMode: ReconstructionMode? = null,
        language: Locale = Locale.ENGLISH,
    ) : this(
        itinerary = itinerary,
        routeType = routeType,
        considerTraffic = considerTraffic,
        avoidOptions = avoidOptions,
        departAt = departAt,
        arriveAt = arriveAt,
        alternativeRoutesOptions = alternativeRoutesOptions,
        guidanceOptions = guidanceOptions,
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        chargingOptions = chargingOptions,
        queryOptions = queryOptions,
        waypointOptimization = waypointOptimization,
        mode = mode,
        arrivalSidePreference = arrivalSidePreference,
        reconstructionMode = reconstructionMode,
    ) {
        // Stored as a fallback only; the language getter still prefers the language of
        // guidanceOptions when those are set.
        _language = language
    }

    /**
     * Constructor with reconstructionOriginIndex and language.
     */
    @Suppress("LongMethod")
    public constructor(
        itinerary: Itinerary,
        routeType: RouteType? = null,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = null,
        departAt: Date? = null,
        arriveAt: Date? = null,
        alternativeRoutesOptions: AlternativeRoutesOptions? = null,
        guidanceOptions: GuidanceOptions? = null,
        routeLegOptions: List<RouteLegOptions> = emptyList(),
        vehicle: Vehicle = Vehicle.Car(),
        chargingOptions: ChargingOptions? = null,
        queryOptions: QueryOptions? = null,
        waypointOptimization: WaypointOptimization? = null,
        mode: RouteInformationMode = RouteInformationMode.Complete,
        arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
        reconstructionMode: ReconstructionMode? = null,
        reconstructionOriginIndex: Int? = null,
        language: Locale = Locale.ENGLISH,
    ) : this(
        itinerary = itinerary,
        routeType = routeType,
        considerTraffic = considerTraffic,
        avoidOptions = avoidOptions,
        departAt = departAt,
        arriveAt = arriveAt,
        alternativeRoutesOptions = alternativeRoutesOptions,
        guidanceOptions = guidanceOptions,
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        chargingOptions = chargingOptions,
        queryOptions = queryOptions,
        waypointOptimization = waypointOptimization,
        mode = mode,
        arrivalSidePreference = arrivalSidePreference,
        reconstructionMode = reconstructionMode,
        language = language,
    ) {
        // Checked after the standard constructor has set _reconstructionMode, so an index combined
        // with supporting points but no explicit mode passes with the Track default.
        validateReconstructionOriginIndex(reconstructionOriginIndex)
        _reconstructionOriginIndex = reconstructionOriginIndex
    }

    /**
     * Constructor with planning time, reconstructionOriginIndex and language.
     */
    @BetaTimeZoneApi
    @Suppress("LongParameterList", "LongMethod")
    public constructor(
        itinerary: Itinerary,
        planningTime: PlanningTime,
        routeType: RouteType? = null,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = null,
        alternativeRoutesOptions: AlternativeRoutesOptions? = null,
        guidanceOptions: GuidanceOptions? = null,
        routeLegOptions: List<RouteLegOptions> = emptyList(),
        vehicle: Vehicle = Vehicle.Car(),
        chargingOptions: ChargingOptions? = null,
        queryOptions: QueryOptions? = null,
        waypointOptimization: WaypointOptimization? = null,
        mode: RouteInformationMode = RouteInformationMode.Complete,
        arrivalSidePreference: ArrivalSidePreference = ArrivalSidePreference.AnySide,
        reconstructionMode: ReconstructionMode? = null,
        reconstructionOriginIndex: Int? = null,
        language: Locale = Locale.ENGLISH,
    ) : this(
        itinerary = itinerary,
        routeType = routeType,
        considerTraffic = considerTraffic,
        avoidOptions = avoidOptions,
        departAt = (planningTime as? PlanningTime.DepartureTime)?.let { Date.from(it.departureTime.toInstant()) },
        arriveAt = (planningTime as? PlanningTime.ArrivalTime)?.let { Date.from(it.arrivalTime.toInstant()) },
        alternativeRoutesOptions = alternativeRoutesOptions,
        guidanceOptions = guidanceOptions,
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        chargingOptions = chargingOptions,
        queryOptions = queryOptions,
        waypointOptimization = waypointOptimization,
        mode = mode,
        arrivalSidePreference = arrivalSidePreference,
        reconstructionMode = reconstructionMode,
        reconstructionOriginIndex = reconstructionOriginIndex,
        language = language,
    ) {
        // This variant takes no consumption adaptation options, so that field stays null here.
        _planningTime = planningTime
    }

    /**
     * Utility to find out whether alternative routes have been requested.
     */
    public val arePathAlternativesRequested: Boolean
        get() = (
            alternativeRoutesOptions != null &&
                alternativeRoutesOptions.maxAlternatives > 0 &&
                alternativeRoutesOptions.alternativeType != AlternativeType.BetterRoute
            )

    /**
     * Language of [guidanceOptions] if it is set, otherwise the language given on construction.
     */
    @ExperimentalRoutePlanningOptionsLanguageApi
    public val language: Locale
        get() = guidanceOptions?.language ?: _language
    /**
     * Initialized during primary construction, before any secondary constructor body, so the
     * language assignments in those bodies take effect; objects built through the primary
     * constructor keep English unless guidance options supply a language.
     */
    private var _language: Locale = Locale.ENGLISH

    /**
     * End points must carry zero pause time and no waypointType, and HomeCharger capability is
     * rejected on origin and waypoints, leaving the destination as the only point allowed to have
     * it; calculateCriticalMinChargeAtDestination reads that capability.
     */
    private fun validateItinerary() {
        // Only origin and destination are checked here; waypoint pause times are not restricted.
        require(itinerary.origin.pauseTime == Duration.ZERO) { "Origin pause time must be 0." }
        require(itinerary.destination.pauseTime == Duration.ZERO) { "Destination pause time must be 0." }

        require(itinerary.origin.waypointType == null) { "The waypointType for origin must not be set" }
        require(itinerary.destination.waypointType == null) { "The waypointType for destination must not be set" }

        require(itineraryPointHasNoPersonalChargerEnabled(itinerary.origin)) {
            "PersonalHomeChargerCapability is allowed to be enabled on the destination only."
        }
        // Each intermediate waypoint is checked in order; the first one with HomeCharger fails
        // with the same message as the origin.
        itinerary.waypoints.forEach {
            require(itineraryPointHasNoPersonalChargerEnabled(it)) {
                "PersonalHomeChargerCapability is allowed to be enabled on the destination only."
            }
        }
    }

    /**
     * Checks engine mix and weight for Motorized vehicles, requires charging options whenever
     * charging parameters exist, and limits vehicle types when guidance is requested.
     */
    private fun validateVehicle() {
        if (vehicle is Motorized) {
            // A Motorized vehicle may have a combustion engine, an electric engine or neither, but
            // not both.
            require(!(vehicle.combustionEngine != null && vehicle.electricEngine != null)) {
                "Vehicles with hybrid engines (combustion and electric at the same time) " +
                    "are not supported."
            }
            // True only when a weight is present and above zero; missing dimensions or a missing
            // weight count as false.
            val isWeightValuePositive = vehicle.dimensions?.weight?.let { it > Weight.ZERO } == true
            val combustionEfficiency = vehicle.combustionEngine?.efficiency
            val electricEfficiency = vehicle.electricEngine?.efficiency
            // Only altitudeChange and velocityChange of either engine's efficiency count; other
            // efficiency fields do not trigger the weight rule.
            val anyEfficiencySet =
                combustionEfficiency?.altitudeChange != null ||
                    combustionEfficiency?.velocityChange != null ||
                    electricEfficiency?.altitudeChange != null ||
                    electricEfficiency?.velocityChange != null
            // Example: an electric engine with altitudeChange set and no weight fails; the same
            // vehicle with a positive weight, or with no efficiency changes, passes.
            require(isWeightValuePositive || !anyEfficiencySet) {
                "Vehicle weight must be greater than 0 if it has efficiency set."
            }
        }
        // Yields null for non-Motorized vehicles and for engines without charging parameters, so
        // the following check applies only when those parameters exist.
        val chargingParameters = (vehicle as? Motorized)?.electricEngine?.chargingParameters

        if (chargingParameters != null) {
            requireNotNull(chargingOptions) {
                "If charging parameters are set, charging options must be set as well."
            }
        }

        // Other vehicle types are rejected only when guidanceOptions is non-null.
        if (guidanceOptions != null) {
            require(
                listOf(
                    VehicleType.Car,
                    VehicleType.Motorcycle,
                    VehicleType.Truck,
                ).contains(vehicle.type),
            ) {
                "The only vehicle types that can be used when guidance options are provided are car, motorcycle and truck."
            }
        }
    }

    /**
     * At most one of departAt and arriveAt may be set; both null is allowed.
     */
    private fun validatePlanningTime() {
        require(departAt == null || arriveAt == null) {
            "Departure and arrival time cannot both be specified."
        }
    }

    /**
     * Ties deviation limits to supporting points, and keeps them away from arrival time; keeps
     * requested alternatives away from waypoint optimization.
     */
    private fun validateAlternativeRouteOptions() {
        // False for an empty leg list, so deviation limits need at least one leg and every leg
        // needs two or more supporting points.
        val allLegsHaveNonEmptySupportingPoints =
            routeLegOptions.isNotEmpty() && routeLegOptions.all { it.supportingPoints.size >= 2 }

        alternativeRoutesOptions?.let {
            // && binds tighter than ||, so this reads: no deviation limit set, or all legs have
            // supporting points.
            require(
                it.minDeviationTime == null && it.minDeviationDistance == null ||
                    allLegsHaveNonEmptySupportingPoints,
            ) { "When using minDeviationTime or minDeviationDistance all legs must have non-empty supporting points." }
        }

        // Deviation limits and arriveAt exclude each other; departAt is not restricted here.
        alternativeRoutesOptions?.let {
            require(
                (it.minDeviationTime == null && it.minDeviationDistance == null) ||
                    arriveAt == null,
            ) { "Specifying arriveAt with minDeviationTime or minDeviationDistance is not possible." }
        }

        // With missing options or maxAlternatives 0 any waypoint optimization is allowed; with
        // maxAlternatives 2 only null or None passes. BetterRoute alternatives count here too,
        // unlike in arePathAlternativesRequested.
        require(
            (alternativeRoutesOptions?.maxAlternatives ?: 0) == 0 ||
                (waypointOptimization == null || waypointOptimization == WaypointOptimization.None),
        ) { "Path alternatives and waypoint optimization cannot be used together." }
    }

    /**
     * Runs only when chargingOptions is set and checks vehicle type, electric engine, charge
     * level, model identification, limits against maxCharge, waypoint optimization and cost model.
     */
    private fun validateEVOptions() {
        val evOptions = chargingOptions
        if (evOptions != null) {
            // Bus and Van are accepted here while guidance accepts only Car, Motorcycle and Truck,
            // so a Truck can never carry charging options.
            require(listOf(VehicleType.Car, VehicleType.Bus, VehicleType.Van, VehicleType.Motorcycle).contains(vehicle.type)) {
                "Charging options can only be used with cars, buses, vans, or motorcycles."
            }
            require((vehicle as Motorized).electricEngine != null) { "Charging options can only be used with an electric engine." }
            val chargeLevel = (vehicle as Motorized).electricEngine?.chargeLevel
            // requireNotNull returns the non-null value, so chargeLevel is smart-cast for the
            // maxCharge comparisons below.
            requireNotNull(chargeLevel) { "The charge level must be set when using charging options." }
            val chargingParameters = (vehicle as Motorized).electricEngine?.chargingParameters
            val vehicleModelId = (vehicle as Motorized).modelId
            // A model ID or explicit charging parameters is enough; both may be set.
            require(vehicleModelId != null || chargingParameters != null) {
                "Either charging parameters or vehicle model ID must be set when using charging options."
            }
            // The comparison uses <=, so a minimum equal to maxCharge passes.
            require(evOptions.minChargeAtDestination <= chargeLevel.maxCharge) {
                "minChargeAtDestination should be less than maxCharge."
            }
            require(evOptions.minChargeAtChargingStops <= chargeLevel.maxCharge) {
                "minChargeAtChargingStops should be less than maxCharge."
            }
            require(waypointOptimization == null || waypointOptimization == WaypointOptimization.None) {
                "Charging options and waypoint optimization cannot be used together."
            }
            // A null costModel passes both cost checks; that happens whenever a secondary
            // constructor received no routeType.
            require(costModel == null || costModel.routeType == RouteType.Fast) {
                "Charging options can only be used with RouteType.Fast."
            }
            require(costModel == null || costModel.considerTraffic == ConsiderTraffic.Yes) {
                "Charging options can only be used with ConsiderTraffic.Yes."
            }
        }
    }

    /**
     * Checks leg count, route type conflicts between route and legs, and supporting point counts
     * per leg.
     */
    private fun validateRouteLegOptions() {
        if (chargingOptions == null) {
            // Without charging options the list must be empty or have one entry per leg: 2
            // waypoints give 3 legs, so 3 entries. With charging options the count is not checked.
            require(routeLegOptions.isEmpty() || routeLegOptions.size == itinerary.waypoints.size + 1) {
                "The number of provided route leg options must match the number of route legs based on provided itinerary."
            }
        }
        // Applies only when costModel has a route type; a null costModel allows leg-level route
        // types.
        if (costModel?.routeType != null) {
            require(
                routeLegOptions.none {
                    it.routeType != null
                },
            ) { "Route- and leg-level routeType cannot be used together." }
        }
        // A single supporting point is rejected; zero means the leg has none, two or more describe
        // a path.
        require(
            routeLegOptions.all { it.supportingPoints.isEmpty() || it.supportingPoints.size >= 2 },
        ) { "Supporting points in each leg must either be empty or have at least 2 points." }
    }

    /**
     * Checks an explicitly given mode: some leg must have supporting points, and for Update and
     * Route these must line up with the itinerary's end points.
     */
    private fun validateReconstructionMode(
        reconstructionMode: ReconstructionMode?,
    ) {
        if (reconstructionMode == null) {
            return
        }

        // Passing this means routeLegOptions is non-empty, which the first() and last() calls
        // below depend on.
        require(
            routeLegOptions.any { routeLegOption -> routeLegOption.supportingPoints.size >= 2 },
        ) { "ReconstructionMode can only be used in conjunction with valid supportingPoints." }

        // Track and any other mode skip the end-point comparison.
        if (reconstructionMode == ReconstructionMode.Update || reconstructionMode == ReconstructionMode.Route) {
            val origin = itinerary.origin.place.coordinate
            // Null when the first leg has fewer than two supporting points, and then the origin
            // check passes.
            val supportingPointOrigin = routeLegOptions.first().supportingPoints.takeIf { it.size >= 2 }?.first()
            // Origin may differ by up to ORIGIN_COORDINATE_TOLERANCE, 11.1 m: a first supporting
            // point 8 m from the origin passes, one 15 m away fails.
            require(
                supportingPointOrigin == null ||
                    origin.distanceTo(supportingPointOrigin) <= ORIGIN_COORDINATE_TOLERANCE,
            ) { "Itinerary origin and supporting point origin coordinates must match for the provided reconstruction mode." }

            val destination = itinerary.destination.place.coordinate
            // Null when the last leg has fewer than two supporting points; that null is still
            // compared with the destination coordinate below.
            val supportingPointDestination = routeLegOptions.last().supportingPoints.takeIf { it.size >= 2 }?.last()
            // Destination uses exact equality with no tolerance, unlike the origin check.
            require(destination == supportingPointDestination) {
                "Itinerary destination and supporting point destination coordinates must match for the provided reconstruction mode."
            }
        }
    }

    /**
     * Route-level avoidOptions and per-leg avoids exclude each other; a null argument skips the
     * check.
     */
    private fun validatePerLegAvoids(
        avoidOptions: AvoidOptions?,
    ) {
        if (avoidOptions == null) return
        require(
            routeLegOptions.none { it.avoids != null },
        ) { "Either avoidOptions or any routeLegOptions.avoids can be set, but not both." }
    }

    /**
     * Consumption adaptation needs an electric engine plus either consumption parameters or a
     * model ID; a null argument skips both checks.
     */
    private fun validateConsumptionAdaptationOptions(
        consumptionAdaptationOptions: ConsumptionAdaptationOptions?,
    ) {
        if (consumptionAdaptationOptions != null) {
            // The is-check smart-casts vehicle to Motorized for the next require, which runs only
            // if this one passed.
            require(
                vehicle is Motorized &&
                    vehicle.electricEngine != null,
            ) { "Consumption adaptation options can only be used with an electric engine." }
            require(
                (vehicle.electricEngine)?.consumption != null ||
                    vehicle.modelId != null,
            ) { "Either consumption parameters or vehicle model ID must be set when using consumption adaptation options." }
        }
    }

    /**
     * The index needs no arriveAt, a reconstruction mode, and a value inside the flattened
     * supporting points of all legs; null skips every check.
     */
    private fun validateReconstructionOriginIndex(
        reconstructionOriginIndex: Int?,
    ) {
        if (reconstructionOriginIndex == null) {
            return
        }

        require(
            arriveAt == null,
        ) { ErrorMessages.RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_NULL_AND_ARRIVE_AT_IS_NOT_NULL }

        // Reads the reconstructionMode getter, so the Track default set by the standard
        // constructor satisfies this.
        requireNotNull(reconstructionMode) {
            ErrorMessages.RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_NULL_AND_RECONSTRUCTION_MODE_IS_NULL
        }
        require(reconstructionOriginIndex >= 0) { ErrorMessages.RECONSTRUCTION_ORIGIN_INDEX_IS_LESS_THAN_ZERO }
        // The index counts across all legs' supporting points: legs with 3 and 2 points give 5, so
        // 0 through 4 pass and 5 fails.
        require(reconstructionOriginIndex < routeLegOptions.sumOf { it.supportingPoints.size }) {
            ErrorMessages.RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_LESS_THAN_SUPPORTING_POINTS_COUNT
        }
    }

    /**
     * Equality covers the thirteen primary-constructor properties only; routeType,
     * considerTraffic, avoidOptions, the reconstruction fields, planningTime, consumption
     * adaptation options and language are ignored, so objects that differ only there are equal.
     */
    @Suppress("ComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so null and objects of other types return false.
        if (javaClass != other?.javaClass) return false

        other as RoutePlanningOptions

        if (itinerary != other.itinerary) return false
        if (costModel != other.costModel) return false
        // Dates are compared to the whole second through areTwoDatesEqual, not with Date.equals.
        if (!areTwoDatesEqual(departAt, other.departAt)) return false
        if (!areTwoDatesEqual(arriveAt, other.arriveAt)) return false
        if (alternativeRoutesOptions != other.alternativeRoutesOptions) return false
        if (guidanceOptions != other.guidanceOptions) return false
        if (routeLegOptions != other.routeLegOptions) return false
        if (vehicle != other.vehicle) return false
        if (chargingOptions != other.chargingOptions) return false
        if (queryOptions != other.queryOptions) return false
        if (waypointOptimization != other.waypointOptimization) return false
        if (mode != other.mode) return false
        if (arrivalSidePreference != other.arrivalSidePreference) return false

        return true
    }

    /**
     * Truncates each Date to Instant.epochSecond: 10:00:00.200 and 10:00:00.900 are equal, two
     * nulls are equal, and null against a date is not.
     */
    private fun areTwoDatesEqual(
        firstDate: Date?,
        secondDate: Date?,
    ): Boolean {
        val firstTime = firstDate?.toInstant()?.epochSecond
        val secondTime = secondDate?.toInstant()?.epochSecond
        return firstTime == secondTime
    }

    /**
     * Hashes the same fields as equals except departAt and arriveAt; leaving the dates out keeps
     * objects that equals accepts at second precision from hashing differently through their
     * millisecond values.
     */
    override fun hashCode(): Int {
        var result = itinerary.hashCode()
        // Combines with multiplier 31 and uses 0 for null values.
        result = 31 * result + (costModel?.hashCode() ?: 0)
        result = 31 * result + (alternativeRoutesOptions?.hashCode() ?: 0)
        result = 31 * result + (guidanceOptions?.hashCode() ?: 0)
        result = 31 * result + routeLegOptions.hashCode()
        result = 31 * result + vehicle.hashCode()
        result = 31 * result + (chargingOptions?.hashCode() ?: 0)
        result = 31 * result + (queryOptions?.hashCode() ?: 0)
        result = 31 * result + (waypointOptimization?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        result = 31 * result + arrivalSidePreference.hashCode()
        return result
    }

    /**
     * Prints only the primary-constructor properties, the same set equals compares.
     */
    override fun toString(): String =
        "RoutePlanningOptions(itinerary=$itinerary, costModel=$costModel, " +
            "departAt=$departAt, arriveAt=$arriveAt, " +
            "alternativeRoutesOptions=$alternativeRoutesOptions, guidanceOptions=$guidanceOptions, routeLegOptions=$routeLegOptions, " +
            "vehicle=$vehicle, chargingOptions=$chargingOptions, " +
            "queryOptions=$queryOptions, waypointOptimization=$waypointOptimization, mode=$mode, " +
            "arrivalSidePreference=$arrivalSidePreference)"

    /**
     * Returns a new [RoutePlanningOptions] properties of which are a collection of copy of the current [RoutePlanningOptions]'s properties,
     * but some of them have the updated value.
     * The consumption adaptation options are taken over from the current [RoutePlanningOptions].
     *
     * @param itinerary parameters to plan a route from origin to destination.
     * @param planningTime Route planning time information used to fetch corresponding route with the appropriate traffic conditions.
     * @param costModel Parameters for determination how the routes will be effectively calculated.
     * @param alternativeRoutesOptions parameters for calculating alternatives routes.
     * @param guidanceOptions parameters for requesting guidance instructions.
     * @param routeLegOptions parameters used to modify routing inside one leg of an itinerary.
     * @param vehicle vehicle parameters for making appropriate routing decisions.
     * @param chargingOptions parameters for electric vehicle
     * @param queryOptions query and attribute string options.
     * @param waypointOptimization parameters for optimizing the order of waypoints.
     * @param mode route information mode which customizes the returned content.
     * @param arrivalSidePreference preference for the side of the road on which the vehicle arrives at locations.
     * @param reconstructionMode mode for reconstructing the route from supporting points.
     * @param reconstructionOriginIndex index of the supporting point used as reconstruction origin.
     * @param language language used for planning.
     * @param considerTraffic traffic consideration used when neither [costModel] nor the current cost model is set.
     * @return copy of the current [RoutePlanningOptions] with all updated properties (passed by the user).
     */
    @Suppress("LongParameterList")
    @OptIn(BetaTimeZoneApi::class)
    public fun copy(
        itinerary: Itinerary = this.itinerary,
        planningTime: PlanningTime = this.planningTime ?: PlanningTime.DepartureTime(PlanningTime.NOW),
        costModel: CostModel? = this.costModel,
        alternativeRoutesOptions: AlternativeRoutesOptions? = this.alternativeRoutesOptions,
        guidanceOptions: GuidanceOptions? = this.guidanceOptions,
        routeLegOptions: List<RouteLegOptions> = this.routeLegOptions,
        vehicle: Vehicle = this.vehicle,
        chargingOptions: ChargingOptions? = this.chargingOptions,
        queryOptions: QueryOptions? = this.queryOptions,
        waypointOptimization: WaypointOptimization? = this.waypointOptimization,
        mode: RouteInformationMode = this.mode,
        arrivalSidePreference: ArrivalSidePreference = this.arrivalSidePreference,
        reconstructionMode: ReconstructionMode? = this.reconstructionMode,
        reconstructionOriginIndex: Int? = this.reconstructionOriginIndex,
        language: Locale = this.language,
        considerTraffic: ConsiderTraffic? = this._considerTraffic,
    ): RoutePlanningOptions {
        // A non-null costModel argument supplies its own traffic setting; when neither the
        // argument nor the current costModel exists, the considerTraffic argument is used, by
        // default the current raw value; when the caller passes null while the current object has
        // a costModel, traffic becomes null.
        val traffic = when {
            costModel != null -> costModel.considerTraffic
            this.costModel == null -> considerTraffic
            else -> null
        }
        // Always goes through the planning-time constructor with consumption options, so every
        // check runs again and consumptionAdaptationOptions is validated against the new vehicle.
        // An object built through a Date constructor has no planningTime, so unless one is passed
        // the copy departs at PlanningTime.NOW instead of keeping departAt or arriveAt. A null
        // costModel argument leaves the copy's costModel null.
        return RoutePlanningOptions(
            itinerary = itinerary,
            planningTime = planningTime,
            routeType = costModel?.routeType,
            considerTraffic = traffic,
            avoidOptions = costModel?.avoidOptions,
            alternativeRoutesOptions = alternativeRoutesOptions,
            guidanceOptions = guidanceOptions,
            routeLegOptions = routeLegOptions,
            vehicle = vehicle,
            chargingOptions = chargingOptions,
            queryOptions = queryOptions,
            waypointOptimization = waypointOptimization,
            mode = mode,
            arrivalSidePreference = arrivalSidePreference,
            reconstructionMode = reconstructionMode,
            reconstructionOriginIndex = reconstructionOriginIndex,
            consumptionAdaptationOptions = this.consumptionAdaptationOptions,
            language = language,
        )
    }

    /**
     * Gives the energy to keep at a HomeCharger destination: null without charging options or
     * without that capability, the explicit criticalMinChargeAtDestination when set, otherwise
     * maxCharge times MAX_CHARGE_FACTOR_FOR_DEFAULT_CRITICAL_MIN_CHARGE. Example: a maxCharge of
     * 60 kWh gives 3 kWh.
     */
    public fun calculateCriticalMinChargeAtDestination(): Energy? {
        return chargingOptions?.takeIf {
            itinerary.destination.personalChargingCapability == PersonalChargingCapability.HomeCharger
        }?.let {
            val criticalMinChargeAtDestination = it.criticalMinChargeAtDestination
            if (criticalMinChargeAtDestination != null) {
                criticalMinChargeAtDestination
            } else {
                // return@let null leaves only the let block, so the function returns null when the
                // vehicle is not Motorized or has no charge level.
                val vehicle = this.vehicle as? Motorized ?: return@let null
                val chargeLevel = vehicle.electricEngine?.chargeLevel ?: return@let null
                chargeLevel.maxCharge.times(MAX_CHARGE_FACTOR_FOR_DEFAULT_CRITICAL_MIN_CHARGE)
            }
        }
    }

    /**
     * True unless the point has HomeCharger capability; validateItinerary applies it to origin and
     * waypoints.
     */
    private fun itineraryPointHasNoPersonalChargerEnabled(aPoint: ItineraryPoint): Boolean {
        return aPoint.personalChargingCapability != PersonalChargingCapability.HomeCharger
    }

    /**
     * Constants shared by the default critical charge calculation and the reconstruction origin
     * check.
     */
    public companion object {
        /**
         * Share of the maximum charge used as the default critical minimum charge at the destination.
         */
        public const val MAX_CHARGE_FACTOR_FOR_DEFAULT_CRITICAL_MIN_CHARGE: Double = 0.05

        /**
         * Maximum distance between the itinerary origin and the first supporting point.
         */
        public val ORIGIN_COORDINATE_TOLERANCE: Distance = Distance.meters(11.1)
    }

    /**
     * Messages for reconstructionOriginIndex failures; as public constants they can be compared
     * with the message of the thrown exception.
     */
    public object ErrorMessages {
        public const val RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_NULL_AND_ARRIVE_AT_IS_NOT_NULL: String =
            "`reconstructionOriginIndex` must not be used in conjunction with `arriveAt`."
        public const val RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_NULL_AND_RECONSTRUCTION_MODE_IS_NULL: String =
            "`reconstructionOriginIndex` must be used in conjunction with `reconstructionMode`."
        public const val RECONSTRUCTION_ORIGIN_INDEX_IS_LESS_THAN_ZERO: String =
            "`reconstructionOriginIndex` must be greater than or equal to 0."
        public const val RECONSTRUCTION_ORIGIN_INDEX_IS_NOT_LESS_THAN_SUPPORTING_POINTS_COUNT: String =
            "`reconstructionOriginIndex` must be less than supporting points count."
    }
}
