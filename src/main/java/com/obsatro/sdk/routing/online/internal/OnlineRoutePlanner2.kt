/*
 * Turns RoutePlanningOptions into the parts of an online route-planning HTTP request: a base URL
 * whose path lists the route points, the query parameters, and the request headers. The
 * TomTomOrbisMapFeature toggle controls much of the result. It picks the two parameter writers
 * once, when an instance is built, and addQueryParameters and the companion helpers read it again
 * on each call. Callers start an HttpUrl.Builder with buildBaseUrl and then pass it to
 * addQueryParameters, which only appends to it. addTrackingHeaders fills an OkHttp
 * Request.Builder, and shouldUseOutsideTemperature is a separate yes-or-no check on the same
 * options.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.common.net.header.TomTomApiVersionRequestHeader
import com.obsatro.sdk.common.net.header.TrackingRequestHeader
import com.obsatro.sdk.common.time.DateParser.parseRfc3339DateToString
import com.obsatro.sdk.common.time.DateParser.parseZonedDateTimeToString
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.online.common.context.RoutingConfig
import com.obsatro.sdk.routing.online.common.request.ChargingOptionsAssembler
import com.obsatro.sdk.routing.online.common.request.CombustionEngineDescriptionAssembler
import com.obsatro.sdk.routing.online.common.request.ElectricEngineDescriptionAssembler
import com.obsatro.sdk.routing.online.common.request.GenesisVehicleParametersAssembler
import com.obsatro.sdk.routing.online.common.request.OrbisVehicleParametersAssembler
import com.obsatro.sdk.routing.online.common.request.ParametersAssembler.addIntParameterIfNotZero
import com.obsatro.sdk.routing.online.common.request.ParametersAssembler.addParameterIfNotNull
import com.obsatro.sdk.routing.online.common.request.ParametersAssembler.addStringParameterIfNotDefault
import com.obsatro.sdk.routing.online.common.request.VehicleParametersAssembler
import com.obsatro.sdk.routing.online.common.request.toParameterString
import com.obsatro.sdk.routing.online.common.response.mapper.toJsonModel
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ConsumptionAdaptationType
import com.obsatro.sdk.routing.options.calculation.PlanningTime
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.calculation.WeatherSource
import com.obsatro.sdk.routing.options.description.SectionType
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType
import com.obsatro.sdk.vehicle.Motorized
import java.net.URI
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * The constructor's config is kept as a property, but addQueryParameters reads the API key from
 * its own config argument, so the two can differ.
 */
internal class OnlineRoutePlanner2(internal val config: RoutingConfig) {
    /**
     * Evaluated once per instance, so the toggle's value when the instance is built decides which
     * writer addRouteParameters, addVehicleParameters, addAvoidParameters and addPathParameters go
     * to. Checks further down read the toggle on every call.
     */
    private val planningWriter = if (
        FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
    ) {
        OrbisParameterAppender
    } else {
        RoutePlanningParameters
    }

    /**
     * Chosen by the same toggle test as planningWriter and fixed for the life of the instance.
     */
    private val guidanceWriter = if (
        FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
    ) {
        NoOpUrlBuilderCustomizer
    } else {
        GuidanceCoverageParameter
    }

    /**
     * Appends parameters with addQueryParameter, which adds and does not replace, so calling this
     * twice on one builder repeats every key. Repeated keys such as sectionType and
     * extendedRouteRepresentation keep the order in which they are added here.
     */
    internal fun addQueryParameters(
        urlBuilder: HttpUrl.Builder,
        config: RoutingConfig,
        options: RoutePlanningOptions,
    ) {
        urlBuilder.addQueryParameter("key", config.apiKey)
        urlBuilder.addQueryParameter("routeRepresentation", "encodedPolyline")

        addIntParameterIfNotZero(
            urlBuilder,
            "maxAlternatives",
            options.alternativeRoutesOptions?.maxAlternatives,
        )

        // When guidanceOptions is absent, null is passed for the value, so the request asks for
        // coded instructions only when guidance is requested.
        addParameterIfNotNull(
            urlBuilder,
            "instructionsType",
            if (options.guidanceOptions != null) "coded" else null,
        )
        val language = options.language
        val languageName = language.language
        val countryName = language.country
        // Arabic always goes out as plain "ar", even with a country set. Other languages become
        // "language-country" when a country is set, for example Locale("en", "GB") gives "en-GB",
        // and the bare language code otherwise, for example Locale("fr") gives "fr".
        val currentLanguage = if (languageName == Locale("ar").language) {
            "ar"
        } else if (countryName.isNotEmpty()) {
            "$languageName-$countryName"
        } else {
            languageName
        }
        urlBuilder.addQueryParameter("language", currentLanguage)

        // The consumption representation is only requested for vehicles with an electric engine.
        val hasElectricEngine: Boolean =
            (options.vehicle as? Motorized)?.electricEngine != null
        // Adds one extendedRouteRepresentation parameter per enum value, in declaration order.
        OptimizationCriterion.values()
            .filter { it != OptimizationCriterion.CONSUMPTION || hasElectricEngine }
            .forEach { urlBuilder.addQueryParameter("extendedRouteRepresentation", it.apiName) }

        // Any AlternativeType other than the three listed throws, so adding a new type makes this
        // whole method fail until it is mapped here.
        val alternativeType = options.alternativeRoutesOptions?.alternativeType?.let {
            when (it) {
                AlternativeType.BetterRoute -> "betterRoute"
                AlternativeType.LocalRoute -> "localRoute"
                AlternativeType.AnyRoute -> "anyRoute"
                else -> throw IllegalArgumentException(
                    "Unknown AlternativeType. AlternativeTypeJsonModel must be updated.",
                )
            }
        }

        addParameterIfNotNull(urlBuilder, "alternativeType", alternativeType)

        // Travel times for all cases are requested only when no charging options are set.
        if (options.chargingOptions == null) {
            addParameterIfNotNull(
                urlBuilder,
                "computeTravelTimeFor",
                "all",
            )
        }

        // The origin heading is not sent for the Route and Update reconstruction modes. For every
        // other mode it is sent as whole, normalized degrees, or passed as null when the origin
        // has no heading.
        if (!listOf(ReconstructionMode.Route, ReconstructionMode.Update).contains(options.reconstructionMode)) {
            addParameterIfNotNull(
                urlBuilder,
                "vehicleHeading",
                options.itinerary.origin.heading?.inWholeDegreesNormalized(),
            )
        }

        // Request all relevant sectionTypes
        val sectionTypes = RouteUrlParameters.supportedSectionTypes.minus(
            SectionTypeParameters.roadShieldAndLaneSections,
        )
        // Road-shield and lane sections were removed above and are added further down only when
        // extendedSections is All. return@forEach skips SpeedLimit for vehicles that are not
        // Motorized and goes on to the next type.
        sectionTypes.forEach {
            if (options.vehicle !is Motorized && it == SectionType.SpeedLimit) {
                return@forEach
            }

            urlBuilder.addQueryParameter("sectionType", it.toJsonSectionType().apiName)
        }

        // A DepartureTime planning time takes precedence over options.departAt. arriveAt below
        // follows the same rule with ArrivalTime, so both values may be computed for one request.
        val departAt = when (val algorithm = options.planningTime) {
            is PlanningTime.DepartureTime -> parseZonedDateTimeToString(algorithm.departureTime)
            else -> parseRfc3339DateToString(options.departAt)
        }

        val arriveAt = when (val algorithm = options.planningTime) {
            is PlanningTime.ArrivalTime -> parseZonedDateTimeToString(algorithm.arrivalTime)
            else -> parseRfc3339DateToString(options.arriveAt)
        }

        addParameterIfNotNull(urlBuilder, "departAt", departAt)
        addParameterIfNotNull(urlBuilder, "arriveAt", arriveAt)

        val costModel = options.costModel
        // Each avoid type in the cost model becomes its own avoid parameter.
        costModel?.avoidOptions?.avoidTypes?.forEach {
            urlBuilder.addQueryParameter("avoid", it.toJsonModel().content)
        }

        // These planningWriter calls come before the generic parameters below, so their keys come
        // first in the query string.
        planningWriter.addRouteParameters(urlBuilder, options)
        planningWriter.addVehicleParameters(urlBuilder, options)

        // None adds nothing. DistanceBased sends computeBestOrder=true, and any other non-None
        // value sends false.
        if (options.waypointOptimization != null) {
            options.waypointOptimization?.takeIf { it != WaypointOptimization.None }?.let {
                addParameterIfNotNull(
                    urlBuilder,
                    "computeBestOrder",
                    options.waypointOptimization == WaypointOptimization.DistanceBased,
                )
            }
        }

        // anySide is passed as the default value for this parameter.
        addStringParameterIfNotDefault(
            urlBuilder,
            "arrivalSidePreference",
            options.arrivalSidePreference.toParameterString(),
            "anySide",
        )

        // The strategy is written only for ManualFastest. Any other strategy leaves the parameter
        // out.
        options.chargingOptions?.chargingStopsStrategy?.let {
            if (it == ChargingStopsStrategy.ManualFastest) {
                addParameterIfNotNull(
                    urlBuilder,
                    "chargingStopsStrategy",
                    options.chargingOptions?.chargingStopsStrategy?.toParameterString(),
                )
            }
        }

        planningWriter.addAvoidParameters(urlBuilder, options)

        addParameterIfNotNull(
            urlBuilder,
            "supportingPointIndexOfOrigin",
            options.reconstructionOriginIndex,
        )

        // For Motorized vehicles, the transponder value is "none" only for NotAvailable and "all"
        // for every other availability.
        if (options.vehicle is Motorized) {
            planningWriter.addPathParameters(urlBuilder)
            addParameterIfNotNull(
                urlBuilder,
                "vehicleHasElectricTollCollectionTransponder",
                if (
                    (options.vehicle as Motorized).etcTransponderAvailability
                    == EtcTransponderAvailabilityType.NotAvailable
                ) {
                    "none"
                } else {
                    "all"
                },
            )
        }

        val guidanceOptions = options.guidanceOptions
        // Everything in this block depends on guidance being requested: guidance version 2,
        // phonetics and road-shield references with None passed as their defaults, the extended
        // section types, the mode-specific section type, and the icon reference version.
        if (guidanceOptions != null) {
            addIntParameterIfNotZero(urlBuilder, "guidanceVersion", 2)
            val sectionTypes = SectionTypeParameters.roadShieldAndLaneSections
            addStringParameterIfNotDefault(
                urlBuilder,
                "instructionPhonetics",
                InstructionPhoneticsConverter.toStringValue(guidanceOptions.phoneticsType),
                InstructionPhoneticsConverter.toStringValue(InstructionPhoneticsType.None),
            )
            addStringParameterIfNotDefault(
                urlBuilder,
                "instructionRoadShieldReferences",
                guidanceOptions.roadShieldReferences.toParameterString(),
                RoadShieldReferences.None.toParameterString(),
            )
            if (guidanceOptions.extendedSections == ExtendedSections.All) {
                sectionTypes.forEach {
                    urlBuilder.addQueryParameter("sectionType", it.toJsonSectionType().apiName)
                }
            }
            guidanceWriter.addSectionTypeParameter(urlBuilder, options.mode)
            urlBuilder.addQueryParameter("roadAndExitIconReferencesVersion", "0.4")
        }

        // True only when the vehicle has both an electric engine and a modelId. It is passed to
        // the vehicle assemblers and, further down, stops the vehicle dimensions from being sent.
        val hasModelId = (options.vehicle as? Motorized)?.electricEngine != null &&
            (options.vehicle as? Motorized)?.modelId != null

        if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
            OrbisVehicleParametersAssembler.assembleVehicle(
                urlBuilder,
                options.vehicle,
                hasModelId,
            )
        } else {
            GenesisVehicleParametersAssembler.assembleVehicle(
                urlBuilder,
                options.vehicle,
                hasModelId,
            )
        }

        (options.vehicle as? Motorized)?.run {
            combustionEngine?.let { CombustionEngineDescriptionAssembler.assembleCombustionEngineDescription(urlBuilder, it) }

            electricEngine?.let {
                // The modelId is forwarded to the engine description only when charging options
                // are present, and null is passed otherwise.
                ElectricEngineDescriptionAssembler.assembleElectricEngineDescription(
                    urlBuilder,
                    it,
                    if (options.chargingOptions != null) modelId else null,
                )

                ChargingOptionsAssembler.assembleChargeLimits(urlBuilder, options)

                // A zero charge margin is added only when all three hold: a charge level is set,
                // the speed-consumption curve is non-empty, and the Orbis toggle is off.
                if (it.chargeLevel != null &&
                    it.consumption?.speedConsumption?.isNotEmpty() == true &&
                    !FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
                ) {
                    addParameterIfNotNull(urlBuilder, "chargeMarginsInkWh", 0)
                }
            }

            dimensions?.takeIf { !hasModelId }?.let {
                VehicleParametersAssembler.assembleVehicleDimension(urlBuilder, it)
            }
        }

        // With the toggle on, the adaptation and the preferred weather source are sent. With it
        // off, nothing is added and only an INFO message is logged.
        if (options.consumptionAdaptationOptions?.adaptations?.contains(ConsumptionAdaptationType.OutsideTemperature) == true) {
            if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                addParameterIfNotNull(
                    urlBuilder,
                    "consumptionAdaptation",
                    ConsumptionAdaptationType.OutsideTemperature.toJsonModel(),
                )
                addParameterIfNotNull(
                    urlBuilder,
                    "weatherSource",
                    options.consumptionAdaptationOptions?.preferredWeatherSource?.toJsonModel(),
                )
            } else {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OnlineRoutePlanner",
                        LogLevel.INFO,
                        "Consumption adaptation is not supported on Genesis",
                        null,
                    )
                }
            }
        }
    }

    internal companion object {
        /**
         * A port of -1 means the URI has no explicit port, so none is set and the builder keeps
         * its default for the scheme.
         */
        internal fun buildBaseUrl(config: URI, options: RoutePlanningOptions) = HttpUrl.Builder()
            .scheme(config.scheme)
            .host(config.host)
            .also { if (config.port != -1) it.port(config.port) }
            .encodedPath(config.path)
            .apply {
                // Route points are listed origin first and destination last. Intermediate
                // waypoints are dropped only when charging options are set, LegValidator rejects
                // the leg options and there is not exactly one leg option. For example, origin A,
                // waypoint B and destination C give "A:B:C/json", with each point formatted by
                // GeoPointToStringMapper.
                val waypoints = mutableListOf(options.itinerary.origin.place.coordinate)
                if (options.chargingOptions == null || LegValidator.isValid(options.routeLegOptions) || options.routeLegOptions.size == 1) {
                    waypoints += options.itinerary.waypoints.map { it.place.coordinate }
                }
                waypoints += options.itinerary.destination.place.coordinate
                val pathSegment =
                    "${waypoints.joinToString(separator = ":", transform = GeoPointToStringMapper)}/json"
                // addPathSegments splits on "/", so the coordinate list and "json" become two
                // separate path segments.
                addPathSegments(pathSegment)
            }

        internal fun Request.Builder.addTrackingHeaders(options: RoutePlanningOptions) =
            with(options) {
                // The caller's tracking id is used when one is given. Otherwise a new UniqueId is
                // generated on every call, so untracked requests get different ids.
                val trackingRequestHeader = queryOptions?.trackingId?.let {
                    TrackingRequestHeader(it)
                } ?: TrackingRequestHeader(UniqueId().value.toString())

                addHeader(trackingRequestHeader.name, trackingRequestHeader.content)

                // The API version header is added only when the Orbis toggle is on.
                if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                    val tomtomOrbisReleaseDate = "2"
                    val apiVersionRequestHeader = TomTomApiVersionRequestHeader(tomtomOrbisReleaseDate)
                    addHeader(apiVersionRequestHeader.name, apiVersionRequestHeader.content)
                }
            }

        /**
         * Returns true only when all four hold: the toggle is on, OutsideTemperature is among the
         * adaptations, the vehicle is Motorized with an outside-temperature signal, and the
         * preferred weather source is Vehicle.
         */
        internal fun shouldUseOutsideTemperature(
            routePlanningOptions: RoutePlanningOptions,
        ): Boolean {
            val isFeatureEnabled = FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
            // With the toggle off, the result is always false. If adaptation options were
            // supplied, an INFO message records that they are ignored.
            if (!isFeatureEnabled) {
                if (routePlanningOptions.consumptionAdaptationOptions != null) {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            "OnlineRoutePlanner",
                            LogLevel.INFO,
                            "Consumption adaptation options are ignored on Genesis",
                            null,
                        )
                    }
                }
                return false
            }
            // When consumptionAdaptationOptions is null, the function returns false here, before
            // the weather source is checked.
            val isOutsideTemp = routePlanningOptions.consumptionAdaptationOptions?.let { options ->
                options.adaptations.contains(ConsumptionAdaptationType.OutsideTemperature) == true
            } ?: return false
            val isVehicleWeatherSource = routePlanningOptions.consumptionAdaptationOptions?.let { options ->
                options.preferredWeatherSource == WeatherSource.Vehicle
            } == true
            return isOutsideTemp && (routePlanningOptions.vehicle as? Motorized)?.vehicleSignals?.outsideTemperature != null && isVehicleWeatherSource
        }
    }
}
