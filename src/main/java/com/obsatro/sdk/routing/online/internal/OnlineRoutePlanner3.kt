/*
 * Plans routes by calling an online routing service over OkHttp when the device reports a network
 * connection, and returns a Result of RoutePlanningResponse or RoutingFailure. planRoute builds a
 * GET or POST request from the planning options and sends it synchronously. It then passes the
 * outcome through a chain of Either values, where transport errors, HTTP error responses and JSON
 * decoding errors each become a RoutingFailure that skips the later steps. Whatever the outcome,
 * planRoute logs it and hands it, with the elapsed time and the request's host and path, to
 * reportTelemetry, which posts one RoutePlanningResultEvent. Without a connection no request is
 * made and a NoConnectionFailure is returned.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.isConnected
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.PoiEntryPointRoutingFeature
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.internal.telemetry.RoutePlanningResultEvent
import com.obsatro.sdk.routing.internal.telemetry.RoutingFcdArchive
import com.obsatro.sdk.routing.online.common.response.mapper.toRoutingError
import com.obsatro.sdk.routing.online.common.response.model.RoutingErrorResult
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.vehicle.PlugAndChargeSupport
import kotlin.time.Duration
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException

/**
 * Holds no mutable state of its own. The routing client supplies the request factory and OkHttp
 * client, the network provider gates each call, and the time provider only stamps telemetry
 * events.
 */
internal class OnlineRoutePlanner3(
    private val routingClient: RoutingClientProvider,
    private val timeProvider: SystemTimeProvider,
    private val networkStateProvider: NetworkStateProvider,
) {
    /**
     * Runs once per instance, so every construction registers another RoutingFcdArchive with
     * Telemetry.
     */
    init {
        Telemetry.registerArchive(RoutingFcdArchive())
    }

    @Suppress(
        "LongMethod",
        "CyclomaticComplexMethod",
        "TooGenericExceptionCaught",
    )
    /**
     * Blocks the calling thread for the whole network round trip, since the call is executed
     * synchronously. Returns the same Result it reports to telemetry: a failure is posted as the
     * right side of the telemetry outcome and a success as the left side.
     */
    fun planRoute(routePlanningOptions: RoutePlanningOptions): Result<RoutePlanningResponse, RoutingFailure> {
        Logger.i("OnlineRoutePlanner") { "Planning route with: $routePlanningOptions" }
        Logger.i("OnlineRoutePlanner") { "NetworkState.isConnected: ${networkStateProvider.getNetworkState().isConnected()}" }

        // The triple carries the request's host and path for telemetry, the planning result and
        // the elapsed milliseconds. The offline branch fills it with placeholders and 0.
        val (requestInfo, result, computationTimeMillis) = if (networkStateProvider.getNetworkState().isConnected()) {
            // Measured with the wall clock, so the reported time covers request preparation, the
            // network call and deserialization together.
            val startingTimestamp = System.currentTimeMillis()
            val requestFactory = routingClient.requestBuilder.apiLazy.value
            Logger.i("OnlineRoutePlanner") { "Started preparing the request" }

            val isPoiEntryPointRoutingEnabled = FeatureToggleController.isEnabled(PoiEntryPointRoutingFeature)
            val hasRouteTypes = routePlanningOptions.routeLegOptions.any { it.routeType != null }
            // A waypoint counts when it has any non-zero pause, or when it has entry points while
            // the entry-point feature is on. With the feature off, entry points alone never force
            // the POST form.
            val hasPausesOrEntryPoints = routePlanningOptions.itinerary.waypoints.any {
                it.pauseTime != Duration.ZERO ||
                    (isPoiEntryPointRoutingEnabled && it.place.entryPoints.isNotEmpty())
            }
            val hasSupportingPoints = routePlanningOptions.routeLegOptions.any { it.supportingPoints.isNotEmpty() }
            val hasDestinationEntryPoints = isPoiEntryPointRoutingEnabled &&
                routePlanningOptions.itinerary.destination.place.entryPoints.isNotEmpty()
            val hasVignettes = routePlanningOptions.costModel?.avoidOptions?.vignettes != null
            // A null cost model, avoid options or area list counts as no avoid areas.
            val hasAvoidAreas = routePlanningOptions.costModel?.avoidOptions?.avoidAreas?.isNotEmpty() ?: false
            val hasChargingOptions = routePlanningOptions.chargingOptions != null
            val hasLegAvoids = routePlanningOptions.routeLegOptions.any { it.avoids != null }
            val requestAssembler = requestFactory
            // A true result here forces the POST form even when none of the other features are
            // present.
            val requiresPostRequest = OnlineRoutePlanner2.shouldUseOutsideTemperature(routePlanningOptions)

            // Only options without any of the features above use the GET form of the request.
            val assembleRequest: (URI, RoutePlanningOptions) -> Request =
                if (!hasRouteTypes && !hasPausesOrEntryPoints && !hasSupportingPoints && !hasDestinationEntryPoints &&
                    !hasVignettes && !hasAvoidAreas && !hasChargingOptions && !hasLegAvoids && !requiresPostRequest
                ) {
                    // Example: a request whose legs all have a null route type, no supporting
                    // points and no avoids, and whose waypoints all have zero pause, with no
                    // charging options, vignettes or avoid areas, takes this branch.
                    AssembleForGetReference(requestAssembler)
                } else {
                    PostRequestFunction(requestAssembler)
                }

            // An apiUri set in the config always wins. Otherwise the toggle picks the default
            // path, and reportTelemetry later derives the map type from which of the two paths
            // appears in the request.
            val apiUri = requestFactory.config.apiUri?.toString() ?: run {
                val path = if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                    "maps/orbis/routing"
                } else {
                    "routing/1"
                }
                "https://api.obsatro.com/$path"
            }
            // Charging options select the EV endpoint. Because they also set hasChargingOptions,
            // that endpoint is always called with the POST form. Example: with no config URI and
            // the toggle off, the request goes to the default host under
            // routing/1/calculateLongDistanceEVRoute.
            val endpoint = if (routePlanningOptions.chargingOptions != null) {
                "calculateLongDistanceEVRoute"
            } else {
                "calculateRoute"
            }
            val request = assembleRequest(URI.create("$apiUri/$endpoint"), routePlanningOptions)

            // The key parameter is stripped only from this copy, which is used for the log line.
            // The request actually sent still carries it.
            val requestWithoutApiKey = request.url
                .newBuilder()
                .removeAllQueryParameters("key")
                .build()
            Logger.i("OnlineRoutePlanner") { "Prepared online request with url: $requestWithoutApiKey and headers:${request.headers}" }
            // Only the host and encoded path are kept, and reportTelemetry later matches them
            // against known substrings.
            val requestInfo = RequestInfo(host = request.url.host, path = request.url.encodedPath)

            val responseEither: Either<RoutingFailure, Response> = when (
                val callResult = runCatching {
                    Logger.i("OnlineRoutePlanner") { "Sending online request" }
                    routingClient.okHttpClient.newCall(request).execute()
                }.toEither()
            ) {
                is Either.Left -> Either.left(
                    when (val e = callResult.leftValue) {
                        is SocketTimeoutException -> {
                            // The three specific cases must stay ahead of the IOException branch.
                            // SocketTimeoutException, UnknownHostException and
                            // NoRouteToHostException are all IOException subclasses and would
                            // otherwise be reported as a generic NetworkFailure. Each branch
                            // substitutes a fixed text when the exception has no message.
                            val message = e.message ?: "Connection timeout"
                            Logger.w("OnlineRoutePlanner") { "Online request failed due to a connection timeout with error message: $message" }
                            RoutingFailure.ConnectionTimeout(message = message)
                        }

                        is UnknownHostException -> {
                            val message = e.message ?: "Unknown host"
                            Logger.w("OnlineRoutePlanner") {
                                "Online request failed due to an unknown host with error message: " +
                                    "$message. Check internet connection and/or the apiUri in RoutingConfig."
                            }
                            RoutingFailure.UnknownHostFailure(message = message)
                        }

                        is NoRouteToHostException -> {
                            val message = e.message ?: "No route to host"
                            Logger.w("OnlineRoutePlanner") {
                                "Online request failed due to a no route to host with error message: " +
                                    "$message. Check network setup."
                            }
                            RoutingFailure.NoRouteToHostFailure(message = message)
                        }

                        is IOException -> {
                            val message = e.message ?: "Unknown IO failure"
                            Logger.w("OnlineRoutePlanner") {
                                "Online request failed with IO error: $message"
                            }
                            RoutingFailure.NetworkFailure(message = message)
                        }

                        else -> {
                            // Anything that is not an IOException, such as a runtime error raised
                            // while executing the call, becomes an UnknownFailure.
                            val message = e.message ?: "Unknown non-network failure"
                            Logger.w("OnlineRoutePlanner") { "Online request failed with: $message" }
                            RoutingFailure.UnknownFailure(message = message)
                        }
                    },
                )

                is Either.Right -> Either.right(callResult.rightValue)
            }

            val responseBodyEither: Either<RoutingFailure, ResponseBody> = when (responseEither) {
                is Either.Left -> Either.left(responseEither.leftValue)
                is Either.Right -> {
                    val response = responseEither.rightValue
                    // OkHttp treats codes 200 to 299 as successful. The body is not read or closed
                    // here, because the deserialization step consumes it.
                    if (response.isSuccessful && response.body != null) {
                        Logger.i("OnlineRoutePlanner") { "Response was successful" }
                        response.body!!.right()
                    } else {
                        // The error mapping works in order. It reads the body text, decodes it as
                        // a RoutingErrorResult and uses the mapped error unless that mapping
                        // yields UnknownFailure; otherwise it falls back to an HttpFailure
                        // carrying the raw body. A missing body, or an IOException while reading
                        // it, gives an HttpFailure with the status message instead.
                        val exception =
                            response.body?.let { body ->
                                val bodyValue = try { body.string() } catch (e: IOException) { return@let null }
                                val httpFailure = RoutingFailure.HttpFailure(
                                    httpErrorCode = response.code,
                                    message = bodyValue,
                                )

                                when (
                                    val errorResult = runCatching {
                                        ApiJsonHolder.json.decodeFromString(RoutingErrorResult.serializer(), bodyValue)
                                    }.toEither()
                                ) {
                                    is Either.Left -> {
                                        // Reached only when the body is not a decodable error
                                        // result. Any header whose value equals Account Inactive
                                        // turns the failure into ApiKeyFailure. Example: a 403
                                        // with a plain-text body and that header value yields
                                        // ApiKeyFailure; without the header it yields an
                                        // HttpFailure with code 403 and the plain text.
                                        if (response.headers.any { it.second == "Account Inactive" }) {
                                            RoutingFailure.ApiKeyFailure()
                                        } else {
                                            httpFailure
                                        }
                                    }

                                    is Either.Right -> {
                                        // A recognised error keeps its specific failure type. An
                                        // UnknownFailure from the mapper is replaced by the
                                        // HttpFailure, so the status code and raw body are not
                                        // lost.
                                        errorResult.rightValue.detailedError.toRoutingError()
                                            .let { parsedFailure ->
                                                if (parsedFailure is RoutingFailure.UnknownFailure) {
                                                    httpFailure
                                                } else {
                                                    parsedFailure
                                                }
                                            }
                                    }
                                }
                            } ?: RoutingFailure.HttpFailure(
                                httpErrorCode = response.code,
                                message = response.message,
                            )
                        // Closed after the body has been read into bodyValue, or after finding no
                        // body at all, so the response is released on every error path.
                        response.close()
                        Logger.w("OnlineRoutePlanner") { "Response failed with exception: $exception" }
                        exception.left()
                    }
                }
            }

            val plannedRoutesEither: Either<RoutingFailure, RoutePlanningResult2> = when (responseBodyEither) {
                is Either.Left -> Either.left(responseBodyEither.leftValue)
                is Either.Right -> {
                    Logger.i("OnlineRoutePlanner") { "Started to deserialize the online routing request." }
                    val deserialized: Either<RoutingFailure, RoutePlanningResult2> = when (
                        val mapped = runCatching {
                            // The body read, the decoding and the conversion with fromJsonModel
                            // all run inside runCatching. An IO error while reading or a failure
                            // in the conversion is therefore reported as a DeserializationFailure
                            // too, with the caught throwable's text in its message.
                            ApiJsonHolder.json.decodeFromString(
                                RoutePlanningResultJsonModel.serializer(GuidanceJsonModel.serializer()),
                                responseBodyEither.rightValue.string(),
                            ).fromJsonModel(
                                routePlanningOptions,
                            )
                        }.toEither()
                    ) {
                        is Either.Left -> Either.left(
                            RoutingFailure.DeserializationFailure("Response deserialization failed: ${mapped.leftValue}"),
                        )

                        is Either.Right -> Either.right(mapped.rightValue)
                    }
                    // Logged after both outcomes, so this line also appears when deserialization
                    // failed.
                    Logger.i("OnlineRoutePlanner") { "Deserialized the online routing request." }
                    deserialized
                }
            }

            val onlineResultEither: Either<RoutingFailure, RoutePlanningResult2> = when (plannedRoutesEither) {
                is Either.Left -> {
                    val failure = plannedRoutesEither.leftValue
                    // Mutates the failure so that every failure from the online branch names
                    // Online as its source. The offline branch passes the same source through the
                    // constructor instead.
                    failure.setComputationSource(ComputationSource.Online())
                    Either.left(failure)
                }

                is Either.Right -> plannedRoutesEither
            }

            val planningResult: Result<RoutePlanningResponse, RoutingFailure> =
                when (val onlineResult = onlineResultEither.toResult()) {
                    is Result.Success -> {
                        val plannedRoutes = onlineResult.value()
                        Logger.v("OnlineRoutePlanner") { "Route was planned successfully" }
                        // Only the routes of the decoded result are kept in the response.
                        Result.success(RoutePlanningResponse(plannedRoutes.routes))
                    }

                    is Result.Failure -> Result.failure(onlineResult.failure())
                }

            Triple(
                requestInfo,
                planningResult,
                System.currentTimeMillis() - startingTimestamp,
            )
        } else {
            // No request is built, so telemetry receives a placeholder host and path.
            // reportTelemetry maps these to the unknown map type and the unknown geography.
            Triple(
                RequestInfo(host = "Unknown host", path = "Unknown path"),
                Result.failure(
                    RoutingFailure.NoConnectionFailure(
                        message = "No connection",
                        computationSource = ComputationSource.Online(),
                    ),
                ),
                0L,
            )
        }

        if (result.isFailure()) {
            val failure = result.failure()
            Logger.e("OnlineRoutePlanner") { "Route planning failed: ${failure.message}" }
            reportTelemetry(
                computationTimeMillis = computationTimeMillis,
                options = routePlanningOptions,
                requestInfo = requestInfo,
                result = RoutePlanningResultEvent.Failure(
                    reason = failure,
                ).right(),
            )
        }
        if (result.isSuccess()) {
            run {
                // Log the planned routes in their order, with their legs and stops.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    // Building this text walks every route, leg and stop, so it is skipped unless
                    // INFO logging is enabled.
                    val logMessage = buildString {
                        result.value().routes.forEachIndexed { routeIndex, route ->
                            appendLine("Route#$routeIndex(id: ${route.id}) summary:")
                            appendLine(route.summary)

                            route.legs.forEachIndexed { legIndex, leg ->
                                appendLine("Leg#$legIndex summary:")
                                appendLine(leg.summary)
                            }

                            route.routeStops.forEachIndexed { stopIndex, stop ->
                                appendLine("RouteStop#$stopIndex :")
                                appendLine(stop)
                            }
                        }
                    }
                    Logger.i("OnlineRoutePlanner") { logMessage }
                }
            }
            // The Success event is passed as the left side of the Either, which matches the
            // parameter type of reportTelemetry.
            reportTelemetry(
                computationTimeMillis = computationTimeMillis,
                options = routePlanningOptions,
                requestInfo = requestInfo,
                result = RoutePlanningResultEvent.Success(
                    routes = result.value().routes.map { route ->
                        Logger.i("OnlineRoutePlanner") {
                            // Logs each route's traffic delays as a side effect of building that
                            // route's telemetry entry.
                            TrafficSection.trafficDelayLogMessage(
                                "Planned route with id ${route.id}",
                                route.sections.trafficSections,
                            )
                        }
                        RoutePlanningResultEvent.Success.Route(
                            id = route.id,
                            legs = route.legs.mapIndexed { index, leg ->
                                val chargingStopInfo = route.routeStops[index].chargingInformation
                                RoutePlanningResultEvent.Success.RouteLeg(
                                    length = leg.summary.length,
                                    endOfLegChargingInformation = chargingStopInfo?.let {
                                        // Only the charging time in whole seconds and whether the
                                        // connector supports plug and charge are reported. A stop
                                        // without charging information gives null.
                                        RoutePlanningResultEvent.Success.EndOfLegChargingInformation(
                                            chargingTimeSeconds = it.chargingTime.inWholeSeconds,
                                            plugAndChargeSupport = it.connectorDetails.plugAndChargeSupport ==
                                                PlugAndChargeSupport.Supported,
                                        )
                                    },
                                )
                            },
                            summary = route.summary.let { summary ->
                                RoutePlanningResultEvent.Success.Summary(
                                    planningTime = RoutePlanningResultEvent.Success.PlanningTime(
                                        departureEpochSeconds = summary.departureTime.toEpochSecond(),
                                        departureUTCOffsetInSeconds = summary.departureTime.offset.totalSeconds,
                                        arrivalEpochSeconds = summary.arrivalTime.toEpochSecond(),
                                        arrivalUTCOffsetInSeconds = summary.arrivalTime.offset
                                            .takeIf { it.totalSeconds != summary.departureTime.offset.totalSeconds }
                                            ?.totalSeconds,
                                    ),
                                )
                            },
                        )
                    },
                ).left(),
            )
        }
        return result
    }

    /**
     * Posts exactly one event per call. The event is stamped with the time provider's clock, while
     * the response time comes from the caller.
     */
    @Suppress("LongParameterList")
    fun reportTelemetry(
        computationTimeMillis: Long,
        options: RoutePlanningOptions,
        requestInfo: RequestInfo,
        result: Either<RoutePlanningResultEvent.Success, RoutePlanningResultEvent.Failure>,
    ) {
        // isPlugAndChargePreferred is true only when the charging options, their preference and
        // its provider list are all present and the list is non-empty.
        Telemetry.post(
            RoutePlanningResultEvent(
                timestampInMs = timeProvider.currentTimeMillis(),
                responseTimeInMs = computationTimeMillis,
                computationSource = ComputationSource.Online(),
                mapType = when {
                    // The longer path also contains routing, so it must be tested first. Example:
                    // /routing/1/calculateRoute maps to GENESIS, and the placeholder Unknown path
                    // matches neither.
                    requestInfo.path.contains("maps/orbis/routing") -> RoutePlanningResultEvent.MapType.ORBIS
                    requestInfo.path.contains("routing") -> RoutePlanningResultEvent.MapType.GENESIS
                    else -> RoutePlanningResultEvent.MapType.UNKNOWN_MAP_TYPE
                },
                mapGeography = when {
                    // The regional hosts must be tested before "api.obsatro.com", since
                    // "eu-api.obsatro.com" and the others contain it. The placeholder "Unknown
                    // host" from the offline branch matches none of these and maps to
                    // UNKNOWN_MAP_GEOGRAPHY.
                    requestInfo.host.contains("eu-api.obsatro.com") -> RoutePlanningResultEvent.MapGeography.EUROPE
                    requestInfo.host.contains("us-api.obsatro.com") -> RoutePlanningResultEvent.MapGeography.US
                    requestInfo.host.contains("kr-api.obsatro.com") -> RoutePlanningResultEvent.MapGeography.KOREA
                    requestInfo.host.contains("api.obsatro.com") -> RoutePlanningResultEvent.MapGeography.WORLD
                    else -> RoutePlanningResultEvent.MapGeography.UNKNOWN_MAP_GEOGRAPHY
                },
                isPlugAndChargePreferred =
                !options.chargingOptions?.preference?.preferPlugAndChargeProviders.isNullOrEmpty(),
                outcome = result,
                routePlanningOptions = options,
            ),
        )
    }
}
