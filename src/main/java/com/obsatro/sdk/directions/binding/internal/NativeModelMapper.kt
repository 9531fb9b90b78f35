/*
 * Translates SDK routing models into the offline routing client's protobuf messages, and
 * translates a few protobuf results (errors, consumption, coordinates) back into SDK types.
 * Request building runs top-down: an itinerary becomes its points, each point becomes a place, and
 * each place becomes coordinates through createProtoCoordinate, the single place where degrees are
 * turned into nanodegrees. Unsupported enum or subtype values either throw
 * IllegalArgumentException or fall back to a default with a warning. The only shared state read is
 * the feature toggle that controls place entry points, so identical inputs can yield different
 * messages depending on toggle state.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Volume
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.PoiEntryPointRoutingFeature
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass
import com.obsatro.sdk.routing.offline.client.protos.vignettePreferences
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsumptionAdaptationType
import com.obsatro.sdk.routing.options.calculation.Hilliness
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.calculation.Vignettes
import com.obsatro.sdk.routing.options.calculation.Windingness
import com.obsatro.sdk.routing.route.Consumption
import java.util.Locale

/**
 * Log tag for the fallback warnings written by the thrilling-route and consumption-adaptation
 * converters.
 */
private const val TAG = "NativeModelMapper"

@Suppress("ReturnCount", "CyclomaticComplexMethod")
internal fun Directions.RoutingError.convertError(): RoutingFailure =
    when (this.errorType) {
        Directions.RoutingError.ErrorType.kNoRouteFound -> RoutingFailure.NoRouteFoundFailure(message)
        Directions.RoutingError.ErrorType.kMapMatchingError -> RoutingFailure.MapMatchingFailure(message)
        Directions.RoutingError.ErrorType.kRouteReconstructionError -> RoutingFailure.RouteReconstructionFailure(message)
        Directions.RoutingError.ErrorType.kInvalidRequest -> RoutingFailure.BadInputFailure(message)
        Directions.RoutingError.ErrorType.kInstructionGenerationFailed ->
            RoutingFailure.InstructionGenerationFailure(
                message,
            )

        Directions.RoutingError.ErrorType.kInternalFailure -> RoutingFailure.InternalFailure(message)
        Directions.RoutingError.ErrorType.kCancelled -> RoutingFailure.RoutePlanningCancelled(message)
        else -> RoutingFailure.UnknownFailure(message)
    }

/**
 * Picks the unit from the oneof case; when neither energy nor fuel is set, the result is zero
 * kilowatt-hours of energy rather than an error.
 */
internal fun Directions.Consumption.convertConsumption(): Consumption =
    when (this.typeCase) {
        Directions.Consumption.TypeCase.ENERGY_IN_KWH ->
            Consumption.Energy(
                amount = Energy.kilowattHours(this.energyInKwh),
            )

        Directions.Consumption.TypeCase.FUEL_IN_LITERS ->
            Consumption.Fuel(
                amount = Volume.liters(this.fuelInLiters),
            )

        else -> Consumption.Energy(
            amount = Energy.kilowattHours(0),
        )
    }

/**
 * Builds departure, then the waypoints in list order, then the destination, so the native leg
 * order matches the itinerary.
 */
internal fun Itinerary.toProto(): Directions.Itinerary =
    Directions.Itinerary.newBuilder().apply {
        this.departure = origin.toProto()
        waypoints.forEach { addWaypoint(it.toProto()) }
        this.destination = this@toProto.destination.toProto()
    }.build()

@Suppress("LongMethod")
internal fun AvoidOptions.toProto(): Directions.AvoidPreferences =
    Directions.AvoidPreferences.newBuilder().apply {
        // Most avoid types add one repeated road entry, but AlreadyUsedRoads sets a boolean flag
        // instead; any type not listed aborts the whole conversion with IllegalArgumentException.
        this@toProto.avoidTypes.forEach {
            when (it) {
                AvoidType.TollRoads -> addAvoidRoad(Directions.AvoidableRoad.kTollRoads)
                AvoidType.Motorways -> addAvoidRoad(Directions.AvoidableRoad.kMotorways)
                AvoidType.Ferries -> addAvoidRoad(Directions.AvoidableRoad.kFerries)
                AvoidType.CarPools -> addAvoidRoad(Directions.AvoidableRoad.kCarpools)
                AvoidType.UnpavedRoads -> addAvoidRoad(Directions.AvoidableRoad.kUnpavedRoads)
                AvoidType.AlreadyUsedRoads -> avoidRoadsOfPreviousLegs = true
                AvoidType.BorderCrossings -> addAvoidRoad(Directions.AvoidableRoad.kBorderCrossings)
                AvoidType.Tunnels -> addAvoidRoad(Directions.AvoidableRoad.kTunnels)
                AvoidType.CarTrains -> addAvoidRoad(Directions.AvoidableRoad.kCarTrains)
                AvoidType.LowEmissionZones -> addAvoidRoad(Directions.AvoidableRoad.kLowEmissionZones)
                else ->
                    throw IllegalArgumentException(
                        "Unsupported avoid type. It can't be converted to proto model.",
                    )
            }
        }
        this@toProto.avoidAreas.forEach { boundingBox ->
            addAvoidArea(
                Directions.AvoidArea.newBuilder().apply {
                    // The native area uses south-west and north-east corners, so each corner mixes
                    // coordinates from both SDK corners: topLeft (52.5, 4.8) and bottomRight
                    // (52.3, 5.0) give south-west (52.3, 4.8) and north-east (52.5, 5.0).
                    southWestCorner = createProtoCoordinate(
                        boundingBox.bottomRight.latitude,
                        boundingBox.topLeft.longitude,
                    )
                    northEastCorner = createProtoCoordinate(
                        boundingBox.topLeft.latitude,
                        boundingBox.bottomRight.longitude,
                    )
                }.build(),
            )
        }

        // Vignette preferences are optional; when null the field stays unset in the message.
        this@toProto.vignettes?.let { vignettePreferences = it.toProto() }
    }.build()

/**
 * Every outgoing coordinate passes through here, which converts degrees to nanodegrees through
 * Angle; for example, latitude 52.5 becomes 52,500,000,000 nanodegrees.
 */
internal fun createProtoCoordinate(
    latitude: Double,
    longitude: Double,
): Common.Coordinate =
    Common.Coordinate.newBuilder().apply {
        latitudeInNanodegrees = Angle.degrees(latitude).inNanodegrees()
        longitudeInNanodegrees = Angle.degrees(longitude).inNanodegrees()
    }.build()

/**
 * Sets exactly one branch of the preference, allow or avoid, each holding the same country list;
 * any other Vignettes subtype throws.
 */
private fun Vignettes.toProto(): Directions.VignettePreferences =
    vignettePreferences {
        when (this@toProto) {
            is Vignettes.Allow -> {
                allow = Directions.VignettePreferences.Allow.newBuilder().apply {
                    addAllCountry(this@toProto.countries)
                }.build()
            }

            is Vignettes.Avoid -> {
                avoid = Directions.VignettePreferences.Avoid.newBuilder().apply {
                    addAllCountry(this@toProto.countries)
                }.build()
            }

            else -> {
                throw IllegalArgumentException("invalid vignettes type: $this")
            }
        }
    }

/**
 * The coordinate is always written, the address only when the place has one, and entry points only
 * when the routing toggle is on.
 */
internal fun Place.toProto(): Common.Place =
    Common.Place.newBuilder().apply {
        location = Common.Location.newBuilder().apply {
            coordinate = this@toProto.coordinate.toProtoCoordinate()
        }.build()
        this@toProto.address?.let {
            address = Common.Address.newBuilder().apply {
                houseNumber = it.streetNumber
                streetName = it.streetName
                city = it.municipality
                postalCode = it.postalCode
                state = it.countrySubdivision
                stateCode = it.countrySubdivisionCode
                cityDistrict = it.municipalitySubdivision
                country = it.country
                countryCode = it.countryCodeIso3
                cityBlock = it.localName
                extendedPostalCode = it.extendedPostalCode
                formattedAddress = it.freeformAddress
            }.build()
        }

        // Reads the global toggle on every call, so the same Place converts differently as the
        // toggle changes; when off, any entry points are dropped silently.
        if (FeatureToggleController.isEnabled(PoiEntryPointRoutingFeature)) {
            addAllEntryPoint(
                this@toProto.entryPoints.map { entryPoint ->
                    createProtoCoordinate(entryPoint.position.latitude, entryPoint.position.longitude)
                },
            )
        }
    }.build()

internal fun ItineraryPoint.toProto(): Common.ItineraryPoint =
    Common.ItineraryPoint.newBuilder().apply {
        // Identifiers are sent as strings of their underlying value; the charging station id is
        // set only when present.
        id = this@toProto.id.value.toString()
        place = this@toProto.place.toProto()
        // inWholeSeconds truncates toward zero, so a 1.9 second pause is sent as 1.
        pauseTimeInSeconds = this@toProto.pauseTime.inWholeSeconds.toInt()
        this@toProto.chargingStationId?.let { chargingStationId = it.value.toString() }
    }.build()

internal fun Locale.createProtoLanguage(): InstructionOuterClass.Language =
    InstructionOuterClass.Language.newBuilder().apply {
        // Uses the Locale's three-letter ISO codes, for example "eng" and "GBR" for a UK English
        // locale, while the script is the four-letter code or empty.
        isoLanguageCode = isO3Language
        isoCountryCode = isO3Country
        isoScriptCode = script
    }.build()

/**
 * Inverse of createProtoCoordinate, converting nanodegrees back to degrees for each axis.
 */
internal fun Common.Coordinate.toGeoPoint() =
    GeoPoint(
        latitude = Angle.nanodegrees(this.latitudeInNanodegrees).inDegrees(),
        longitude = Angle.nanodegrees(this.longitudeInNanodegrees).inDegrees(),
    )

internal fun GeoPoint.toProtoCoordinate(): Common.Coordinate =
    createProtoCoordinate(
        this.latitude,
        this.longitude,
    )

@Suppress("LogNotTimber")
internal fun RouteType.Thrilling.toProto(): Directions.PlanningCriteria.Thrilling =
    Directions.PlanningCriteria.Thrilling.newBuilder().apply {
        // Low hilliness maps to avoiding hills, High to preferring them, and Normal disables the
        // preference; an unknown value logs a warning and takes Normal's mapping.
        hilliness = when (this@toProto.hilliness) {
            Hilliness.Low -> Directions.PlanningCriteria.Thrilling.HillinessPreference.kAvoid
            Hilliness.Normal -> Directions.PlanningCriteria.Thrilling.HillinessPreference.kDisable
            Hilliness.High -> Directions.PlanningCriteria.Thrilling.HillinessPreference.kPrefer
            else -> {
                Logger.w(TAG) {
                        "Unsupported hilliness value: ${this@toProto.hilliness}. " +
                            "Defaulting to ${Hilliness.Normal}."
                    }
                Directions.PlanningCriteria.Thrilling.HillinessPreference.kDisable
            }
        }

        // Windingness maps one to one onto the native levels; an unknown value logs a warning and
        // falls back to the normal level.
        windingness = when (this@toProto.windingness) {
            Windingness.Low -> Directions.PlanningCriteria.Thrilling.WindingnessPreference.kLow
            Windingness.Normal -> Directions.PlanningCriteria.Thrilling.WindingnessPreference.kNormal
            Windingness.High -> Directions.PlanningCriteria.Thrilling.WindingnessPreference.kHigh
            else -> {
                Logger.w(TAG) {
                        "Unsupported windingness value: ${this@toProto.windingness}. " +
                            "Defaulting to ${Windingness.Normal}."
                    }
                Directions.PlanningCriteria.Thrilling.WindingnessPreference.kNormal
            }
        }
    }.build()

@Suppress("LogNotTimber")
internal fun createProtoConsumptionAdaptationTypes(
    adaptations: Set<ConsumptionAdaptationType>,
    hasOutsideTemperature: Boolean,
) = adaptations.map {
    when (it) {
        ConsumptionAdaptationType.OutsideTemperature ->
            Directions.PlanningCriteria.ConsumptionAdaptationType.kOutsideTemperature
        else -> throw IllegalArgumentException("Unsupported consumption adaptation type: $it")
    }
}.let {
    // Filtering happens after mapping, so an unsupported type still throws even when the
    // temperature is missing.
    if (!hasOutsideTemperature) {
        it.filter {
            if (it == Directions.PlanningCriteria.ConsumptionAdaptationType.kOutsideTemperature) {
                Logger.w(TAG) {
                        "Cannot perform temperature-based consumption adaptation, outside temperature not available"
                    }
            }
            it != Directions.PlanningCriteria.ConsumptionAdaptationType.kOutsideTemperature
        }
    } else {
        it
    }
}

/**
 * Number of milliseconds in one second, for converting between the two units.
 */
internal const val MILLIS_IN_SECOND = 1000L
