/*
 * Builds the OkHttp POST request for an online route calculation from an API URI and route
 * planning options. The planner supplies the base URL and the query parameters. The JSON body
 * (RouteLegJsonModel) is assembled from vignette and toll avoidance, electric-vehicle charging
 * data, supporting points and charging stops of the legs, charging-provider preferences, per-leg
 * options and outside temperature. The Orbis map and POI entry point feature toggles change
 * several fields. The body is serialized with the shared ApiJsonHolder.json instance and logged at
 * INFO, then OnlineRoutePlanner2 adds tracking headers before the request is built.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.PoiEntryPointRoutingFeature
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.online.common.request.ParametersAssembler
import com.obsatro.sdk.routing.online.common.response.mapper.mapAvoidAreas
import com.obsatro.sdk.routing.online.common.response.mapper.toGenesisJsonModel
import com.obsatro.sdk.routing.online.common.response.mapper.toOrbisJsonModel
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.common.response.model.calculation.WeatherInfo
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.options.calculation.Avoid
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.Hilliness
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.calculation.Vignettes
import com.obsatro.sdk.routing.options.calculation.Windingness
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.Motorized
import kotlin.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the POST request of the given planner for an API URI and route planning options.
 */
@Suppress("ktlint:trailing-comma-on-declaration-site")
internal class PostRequestFunction(
    private val planner: OnlineRoutePlanner2,
) : (java.net.URI, com.obsatro.sdk.routing.options.RoutePlanningOptions) -> okhttp3.Request {
    /**
     * Throws IllegalArgumentException when a charging connector, windingness, hilliness or per-leg
     * avoid value falls outside the handled cases, so no request is produced for such options.
     * Otherwise the method only reads options and returns a new Request each call.
     */
    override fun invoke(
        apiUri: java.net.URI,
        options: com.obsatro.sdk.routing.options.RoutePlanningOptions
    ): okhttp3.Request {
        val planner = this.planner
        // URL parameters are added to this builder here and below, and it is only built when the
        // Request is created at the end, so all query parameters must be added before that point.
        val builder = OnlineRoutePlanner2.buildBaseUrl(apiUri, options)
        planner.addQueryParameters(
            builder, planner.config, options
        )
        val json = ApiJsonHolder.json
        // Added only when alternative-route options and a minimum deviation distance are present;
        // the metre value is converted with toInt before it becomes a query parameter.
        ParametersAssembler.addParameterIfNotNull(
            builder,
            "minDeviationDistance",
            options.alternativeRoutesOptions?.minDeviationDistance?.inMeters()?.toInt()
        )
        // inWholeSeconds truncates, so a deviation time of 90.9 s is sent as 90.
        ParametersAssembler.addParameterIfNotNull(
            builder,
            "minDeviationTime",
            options.alternativeRoutesOptions?.minDeviationTime?.inWholeSeconds
        )
        // The safe casts give the country list only for the matching Vignettes subtype; for any
        // other vignette setting both values stay null.
        val countriesToAvoid =
            (options.costModel?.avoidOptions?.vignettes as? Vignettes.Avoid)?.countries
        val countriesToInclude =
            (options.costModel?.avoidOptions?.vignettes as? Vignettes.Allow)?.countries
        // With Orbis enabled or any vignette choice made, the avoid list is sent as it is, which
        // is null when vignettes are allowed. Otherwise the else branch runs with both lists null:
        // avoiding TollRoads then sends an empty list instead of null. Example: Orbis disabled, no
        // vignettes, avoidTypes containing TollRoads gives avoids = [].
        val countriesForToll =
            if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature) || countriesToAvoid != null || countriesToInclude != null) {
                countriesToAvoid
            } else {
                if (options.costModel?.avoidOptions?.avoidTypes?.contains(AvoidType.TollRoads) == true) {
                    emptyList()
                } else {
                    countriesToAvoid
                }
            }

        // When the motorized vehicle has a modelId, its charging parameters are not sent, so
        // chargingData below ends up null.
        val chargingParameters =
            if (((options.vehicle as? Motorized)?.modelId) != null) {
                null
            } else {
                (options.vehicle as? Motorized)?.electricEngine?.chargingParameters
            }

        val chargingData = chargingParameters?.let {
            // Battery curve entries become whole kilowatt-hour and whole kilowatt pairs, so
            // fractional values are truncated.
            ChargingData(batteryCurve = chargingParameters.batteryCurve.map {
                BatteryCurveEntryJsonModel(it.key.inWholeKilowattHours(), it.value.inWholeKilowatts())
            }, chargingConnectors = chargingParameters.chargingConnectors.map { connector ->
                ChargingConnectorJsonModel(currentType = when (connector.currentType) {
                    // Current types map to DC, AC1 or AC3; any other type aborts the request with
                    // IllegalArgumentException.
                    CurrentType.Dc -> ChargingCurrentType.DC
                    CurrentType.AcSinglePhase -> ChargingCurrentType.AC1
                    CurrentType.AcThreePhase -> ChargingCurrentType.AC3

                    else -> throw IllegalArgumentException("Unsupported current type: ${connector.currentType}")
                }, plugTypes = connector.plugTypes.map { plugType ->
                    ChargingPlugTypeJsonModel(
                        connectorTypeToName(
                            plugType
                        )
                    )
                }, efficiency = connector.efficiency.inUnitRange().toFloat(), baseLoadInkW = connector.baseLoad.inKilowatts().toFloat(), maxPowerInkW = connector.maxPower.inKilowatts().toFloat(), maxVoltageInV = connector.maxVoltage.inVolts().toFloat(), maxCurrentInA = connector.maxCurrent.inAmperes().toFloat(), voltageRange = connector.voltageRange?.let { range ->
                    VoltageRangeJsonModel(
                        min = range.minVoltage.inVolts().toFloat(),
                        max = range.maxVoltage.inVolts().toFloat()
                    )
                })
            }, chargingTimeOffset = chargingParameters.chargingTimeOffset.inWholeSeconds.toInt())
        }

        // Supporting points and point waypoints are computed only when charging options are set;
        // without them both lists are empty and later steps fall back to itinerary data.
        val (points, pointWaypoints) = if (options.chargingOptions != null) {
            val routeLegs = options.routeLegOptions
            val itinerary = options.itinerary

            when {
                // Ill-formatted legs do not abort the request: an error is logged when an empty
                // leg or mismatched leg ends are detected, and both lists come back empty, which
                // later leaves out the polyline and lets chargingWaypoints be built from the
                // itinerary.
                LegValidator.isIllFormatted(routeLegs) -> {
                    val violation = when {
                        LegValidator.hasEmptyLeg(routeLegs) ->
                            "Supporting points ill-formatted. One of the supplied legs is empty."
                        LegValidator.hasMismatchedLegEnds(routeLegs) ->
                            "Supporting points ill-formatted. The last point of a leg is not the same as the first of the next"
                        else -> null
                    }
                    if (violation != null && Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__("OnlineRoutePlanner", LogLevel.ERROR, violation, null)
                    }
                    emptyList<GeoPoint>() to emptyList<PointWaypoint>()
                }

                else -> {
                    // Last leg is omitted as we only refer to supporting points of earlier legs
                    val legIndices =
                        routeLegs.dropLast(1).fold(mutableListOf<Int>() to 0) { (list, sum), leg ->
                            val pointIndex = sum +
                                if (leg.supportingPoints.isNotEmpty()) leg.supportingPoints.lastIndex else 0
                            // Each index points at a leg's last point inside the concatenated
                            // polyline built below, where neighbouring legs share one point.
                            // Example: legs of 3, 4 and 2 points give indices 2 and 5 (0+2, then
                            // 2+3); an empty leg adds 0.
                            list.add(pointIndex)
                            list to pointIndex
                        }.first


                    val remainingWaypoints = itinerary.waypoints.iterator()
                    // legIndices has one entry fewer than routeLegs, so zip yields a pair for each
                    // leg except the last, and legIndex + 1 below always names an existing leg.
                    val pointWaypointList = legIndices.zip(routeLegs).mapIndexed { legIndex, (supportingPointsIdx, currentLeg) ->
                        val supportingPoint = if (currentLeg.supportingPoints.isNotEmpty()) {
                            currentLeg.supportingPoints.last()
                        } else {
                            // For an empty leg the next leg's first point is used, which matches
                            // the shared end point that legs are required to have.
                            routeLegs[legIndex + 1].supportingPoints.first()
                        }

                        val chargingInformation = currentLeg.chargingInformation

                        // The iterator is shared across all legs and scans forward, so waypoints
                        // are matched in order by exact coordinate equality. A waypoint skipped
                        // while searching for one leg cannot be matched by a later leg, and when
                        // nothing matches the result is null.
                        val nextMatchedWaypoint = run {
                            while (remainingWaypoints.hasNext()) {
                                val waypoint = remainingWaypoints.next()
                                if (waypoint.place.coordinate == supportingPoint) return@run waypoint
                            }
                            null
                        }

                        // A matched waypoint supplies its own type. With no match the type is
                        // inferred: a leg carrying charging information counts as AUTO_GENERATED,
                        // any other as USER_DEFINED.
                        val waypointType =
                            when (nextMatchedWaypoint?.waypointType) {
                                WaypointType.AutoGenerated -> "AUTO_GENERATED"
                                WaypointType.UserDefined -> "USER_DEFINED"
                                else -> if (chargingInformation == null) "USER_DEFINED" else "AUTO_GENERATED"
                            }

                        // Charging information is sent as target energy in kWh, whole seconds of
                        // charging time and the charging park UUID as text, together with the
                        // connector's plug type, voltage, current, current type and rated power.
                        PointWaypoint(waypointSourceType = waypointType, supportingPointIndex = supportingPointsIdx, chargingInformationJsonModel = chargingInformation?.let {
                            ChargingInformationJsonModel(energy = it.targetCharge.inKilowattHours(),
                                durationInSeconds = it.chargingTime.inWholeSeconds,
                                chargingParkUuid = it.chargingParkUuid.toString(),
                                connectionInfo = ChargingConnectionInfoJsonModel(
                                    plugType = ChargingPlugTypeJsonModel(connectorTypeToName(
                                        it.connectorDetails.connectorType
                                    )),
                                    voltage = it.connectorDetails.voltage?.inVolts(),
                                    current = it.connectorDetails.current?.inAmperes(),
                                    currentType = it.connectorDetails.currentType?.let { currentType ->
                                        when (currentType) {
                                            // Unlike the connector mapping above, an unhandled
                                            // current type here becomes null rather than throwing.
                                            CurrentType.Dc -> "Direct_Current"
                                            CurrentType.AcSinglePhase -> "Alternating_Current_1_Phase"
                                            CurrentType.AcThreePhase -> "Alternating_Current_3_Phase"
                                            else -> null
                                        }
                                    },
                                    power = it.connectorDetails.ratedPower?.inKilowatts()
                                ))
                        })
                    }

                    val rawEncodedPolyline: MutableList<com.obsatro.sdk.location.GeoPoint> =
                        mutableListOf()

                    // Legs are joined by dropping the current last point before appending the next
                    // leg, since each leg starts where the previous one ends. Example: [A,B,C]
                    // then [C,D] gives [A,B,C,D].
                    routeLegs.forEach {
                        if (rawEncodedPolyline.isNotEmpty()) {
                            rawEncodedPolyline.removeAt(rawEncodedPolyline.lastIndex)
                        }

                        rawEncodedPolyline.addAll(it.supportingPoints)
                    }

                    rawEncodedPolyline.toList() to pointWaypointList
                }
            }
        } else {
            emptyList<com.obsatro.sdk.location.GeoPoint>() to emptyList<PointWaypoint>()
        }

        // legs is always null. The polyline is encoded with precision 7 only for a charging route
        // whose supporting points passed validation.
        val (legs, encodedPolyline, encodedPolylinePrecision) =
            if (options.chargingOptions == null || points.isEmpty()) {
                Triple(null, null, null)
            } else {
                Triple(null, PolylineCodec.encode(points), 7)
            }

        // Charging stations on itinerary waypoints are sent only when no point waypoints were
        // built. waypointIndex is the waypoint's position plus one, and takeIf turns an empty list
        // into null so the field is left out.
        val chargingWaypoints = buildList {
            if (pointWaypoints.isEmpty() && options.chargingOptions != null) {
                options.itinerary.waypoints.forEachIndexed { index, waypoint ->
                    waypoint.chargingStationId?.let { stationId ->
                        add(
                            ChargingWaypoint(
                                waypointIndex = index + 1,
                                chargingParkId = stationId.value.toString(),
                            ),
                        )
                    }
                }
            }
        }.takeIf { pointWaypoints.isEmpty() && it.isNotEmpty() }

        // Outside temperature is sent only when OnlineRoutePlanner2 allows it for these options
        // and the vehicle is Motorized and reports a temperature; otherwise weatherInfo is null.
        val weatherInfo = if (OnlineRoutePlanner2.shouldUseOutsideTemperature(options)) {
            options.vehicle.let {
                it as? Motorized
            }?.vehicleSignals
                ?.outsideTemperature
                ?.let {
                    WeatherInfo(outsideTemperature = it.inDegreesCelsius())
                }
        } else {
            null
        }

        val preferences = options.chargingOptions?.preference

        // Each preference list is built the same way: entries whose id and name are both null or
        // empty are dropped, and a list left empty becomes null.
        val preferChargePointOperatorIds =
            preferences?.preferChargePointOperators?.map { t -> Brand(id = t.id?.id, name = t.brand?.name) }
                ?.filterNot { p -> p.id.isNullOrEmpty() && p.name.isNullOrEmpty() }
                ?.takeIf { set -> set.isNotEmpty() }
                ?.toList()

        val avoidChargePointOperatorIds =
            preferences?.avoidChargePointOperators?.map { t -> Brand(id = t.id?.id, name = t.brand?.name) }
                ?.filterNot { p -> p.id.isNullOrEmpty() && p.name.isNullOrEmpty() }
                ?.takeIf { set -> set.isNotEmpty() }
                ?.toList()

        val preferPlugAndChargeProviderIds =
            preferences?.preferPlugAndChargeProviders?.map { t -> Brand(id = t.id?.id, name = t.brand?.name) }
                ?.filterNot { p -> p.id.isNullOrEmpty() && p.name.isNullOrEmpty() }
                ?.takeIf { set -> set.isNotEmpty() }
                ?.toList()

        val preferMobilityProviderIds =
            preferences?.preferMobilityServiceProviders?.map { t -> Brand(id = t.id?.id, name = t.brand?.name) }
                ?.filterNot { p -> p.id.isNullOrEmpty() && p.name.isNullOrEmpty() }
                ?.takeIf { set -> set.isNotEmpty() }
                ?.toList()

        // Charging parks are not filtered; an empty list becomes null.
        val avoidChargingParks =
            options.chargingOptions?.avoidChargingParks?.map { t -> ChargingParkId(id = t.toString()) }
                ?.takeIf { set -> set.isNotEmpty() }
                ?.toList()

        // The preferences object is omitted completely when none of the five lists is present.
        val chargingPreferencesDto = if (preferPlugAndChargeProviderIds == null &&
            preferChargePointOperatorIds == null &&
            avoidChargePointOperatorIds == null &&
            avoidChargingParks == null &&
            preferMobilityProviderIds == null
        ) {
            null
        } else {
            ChargingPreferencesJsonModel(
                chargePointOperators = if (preferChargePointOperatorIds != null || avoidChargePointOperatorIds != null) {
                    ChargePointOperators(
                        prefer = preferChargePointOperatorIds,
                        avoid = avoidChargePointOperatorIds,
                    )
                } else {
                    null
                },
                plugAndChargeProviders = preferPlugAndChargeProviderIds?.let { Providers(it) },
                mobilityServiceProviders = preferMobilityProviderIds?.let { Providers(it) },
                chargingParks = avoidChargingParks?.let { ChargingParks(it) },
            )
        }

        val avoidAreas = mapAvoidAreas(options.avoidOptions?.avoidAreas)
        // An empty list of point waypoints is sent as null instead of [].
        val legPoints = pointWaypoints.takeIf { it.isNotEmpty() }

        val orbisEnabled = FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
        val entryPointsEnabled = FeatureToggleController.isEnabled(PoiEntryPointRoutingFeature)

        // One entry per leg end: each waypoint followed by the destination. Leg options are
        // matched by position, and getOrNull leaves an entry without options when fewer leg
        // options than leg ends are given.
        val routeLegOptions = (options.itinerary.waypoints + options.itinerary.destination)
            .mapIndexed { index, routePoint ->
                val routeLegOptions = options.routeLegOptions.getOrNull(index)

                val routeTypeLegQuery =
                    routeLegOptions?.routeType?.let {
                        // The route type is encoded with the Orbis or the Genesis JSON mapper,
                        // depending on the map feature toggle.
                        val content = if (orbisEnabled) {
                            it.toOrbisJsonModel().content
                        } else {
                            it.toGenesisJsonModel().content
                        }
                        content
                    }

                val windingnessLegQuery =
                    routeLegOptions?.routeType
                        ?.let { if (it is RouteType.Thrilling) it.windingness else null }
                        ?.let {
                            // The value is checked even with Orbis enabled, so an unknown
                            // windingness throws before the Orbis branch drops it to null.
                            val windingness = when (it) {
                                Windingness.Low -> "low"
                                Windingness.Normal -> "normal"
                                Windingness.High -> "high"
                                else -> throw IllegalArgumentException("Unknown windingness value: $it")
                            }
                            if (orbisEnabled) {
                                null
                            } else {
                                windingness
                            }
                        }

                val hillinessLegQuery = routeLegOptions?.routeType?.let { routeType ->
                    if (routeType is RouteType.Thrilling && routeType.hilliness != null) {
                        // As with windingness, hilliness applies only to Thrilling routes, is
                        // validated in both cases and is sent only when Orbis is disabled.
                        val hilliness = when (routeType.hilliness) {
                            Hilliness.Low -> "low"
                            Hilliness.Normal -> "normal"
                            Hilliness.High -> "high"
                            else -> throw IllegalArgumentException("Unknown hilliness value: ${routeType.hilliness}")
                        }

                        if (orbisEnabled) {
                            null
                        } else {
                            hilliness
                        }
                    } else {
                        null
                    }
                }

                val routeStopWithPauseTime = routePoint.pauseTime
                // Entry points are used only when the POI entry point toggle is on and the place
                // has some.
                val entryPoints = if (entryPointsEnabled && routePoint.place.entryPoints.isNotEmpty()) {
                    routePoint.place.entryPoints
                } else {
                    null
                }

                // A route stop is sent when the pause time is non-zero or entry points exist.
                // Example: a 5-minute pause with no entry points gives pauseTimeInSeconds = 300
                // and entryPoints = null.
                val routeStop = if (routeStopWithPauseTime != Duration.ZERO || entryPoints != null && entryPoints.isNotEmpty()) {
                    RouteStopJsonModel(
                        pauseTimeInSeconds = routeStopWithPauseTime.inWholeSeconds,
                        entryPoints = entryPoints?.map { point ->
                            GeoPointJsonModel(point.position.latitude, point.position.longitude)
                        },
                    )
                } else {
                    null
                }

                // These names shadow the request-level polyline values. Per-leg supporting points
                // are encoded only without charging options, because charging routes send all
                // their points in the single top-level polyline. The supportingPoints field is
                // always null.
                val (points, encodedPolyline, encodedPolylinePrecision) = when {
                    options.chargingOptions != null -> Triple(null, null, null)
                    // The per-leg check passes only when routeLegOptions exists at this index, so
                    // the direct indexing on the next line does not go out of range.
                    routeLegOptions?.supportingPoints.isNullOrEmpty().not() -> Triple(
                        null,
                        PolylineCodec.encode(options.routeLegOptions[index].supportingPoints),
                        7,
                    )

                    else -> Triple(null, null, null)
                }

                // Each avoid maps to its API name; an empty list becomes null, and an unknown
                // value throws.
                val avoidsLegQuery = routeLegOptions?.avoids?.let { avoids ->
                    avoids.map {
                        when (it) {
                            is Avoid.Tolls -> RouteAvoid(name = "tollRoads")
                            is Avoid.Motorways -> RouteAvoid(name = "motorways")
                            is Avoid.Ferries -> RouteAvoid(name = "ferries")
                            is Avoid.UnpavedRoads -> RouteAvoid(name = "unpavedRoads")
                            is Avoid.CarPools -> RouteAvoid(name = "carpools")
                            is Avoid.AlreadyUsedRoads -> RouteAvoid(name = "alreadyUsedRoads")
                            is Avoid.BorderCrossings -> RouteAvoid(name = "borderCrossings")
                            is Avoid.Tunnels -> RouteAvoid(name = "tunnels")
                            is Avoid.CarTrains -> RouteAvoid(name = "carTrains")
                            is Avoid.LowEmissionZones -> RouteAvoid(name = "lowEmissionZones")
                            else -> throw IllegalArgumentException("Unknown avoid value: $it")
                        }
                    }
                }?.takeUnless { it.isEmpty() }

                RouteLegOptionsJsonModel(
                    routeType = routeTypeLegQuery,
                    windingness = windingnessLegQuery,
                    hilliness = hillinessLegQuery,
                    routeStop = routeStop,
                    supportingPoints = points,
                    encodedPolyline = encodedPolyline,
                    encodedPolylinePrecision = encodedPolylinePrecision,
                    avoids = avoidsLegQuery,
                )
            }.takeIf { legOptions ->
                legOptions.any {
                    // && binds tighter than ||, so the polyline counts only together with its
                    // precision. Windingness and hilliness are absent from this check, but they
                    // can only be set when a route type is set. When no leg has any field, the
                    // whole list is sent as null.
                    it.routeType != null ||
                        it.routeStop != null ||
                        it.supportingPoints != null ||
                        it.encodedPolyline != null &&
                        it.encodedPolylinePrecision != null ||
                        it.avoids != null
                }
            }

        // A charging station on the destination is sent as its own field, separate from the
        // waypoint list.
        val chargingDestination = options.itinerary.destination.chargingStationId?.let {
            ChargingDestination(
                chargingStationId = it.value.toString(),
            )
        }

        // encodedPolyline and encodedPolylinePrecision are passed by position and fill the second
        // and third parameters of RouteLegJsonModel.
        val postData =
            RouteLegJsonModel(
                legs = legs,
                encodedPolyline,
                encodedPolylinePrecision,
                avoids = countriesForToll,
                includeVignettes = countriesToInclude,
                avoidAreas = avoidAreas,
                legPoints = legPoints,
                chargingData = chargingData,
                chargingPreferences = chargingPreferencesDto,
                routeLegOptions = routeLegOptions,
                chargingWaypoints = chargingWaypoints,
                chargingDestination = chargingDestination,
                weatherInfo = weatherInfo,
            )

        // The whole body, including coordinates and charging data, is written to the log when INFO
        // is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRoutePlanner",
                LogLevel.INFO,
                "Online routing request post data: $postData",
                null
            )
        }

        val mediaTypeJson = "application/json; charset=utf-8".toMediaType()

        // Serialization uses the shared ApiJsonHolder.json instance and the explicit
        // RouteLegJsonModel serializer.
        val requestBody =
            ApiJsonHolder.json
                .encodeToString(RouteLegJsonModel.serializer(), postData)
                .toRequestBody(mediaTypeJson)
        val reqBuilder = Request.Builder().url(
            builder.build()
        ).post(requestBody)
        // Tracking headers come from a member extension of OnlineRoutePlanner2, so it is called
        // inside with, and must run before build because the built Request cannot be changed.
        with(OnlineRoutePlanner2) { reqBuilder.addTrackingHeaders(options) }
        return reqBuilder.build()
    }
}
