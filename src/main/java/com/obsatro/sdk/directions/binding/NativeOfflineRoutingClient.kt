/*
 * Bridges Kotlin route requests to a native onboard routing engine over JNI. Each request
 * serializes its options to protobuf bytes and hands them, together with a native client address,
 * to an external function. The returned bytes are parsed, and native future addresses or guidance
 * data are wrapped into Either results. Two client handles are kept, one created with a traffic
 * interface and one without; they hold the same value when there is no traffic interface or when a
 * unified store is used. Every public method runs under one lock, so handle replacement and close
 * never interleave with a request, and an adapt method must run before requests succeed.
 */
package com.obsatro.sdk.directions.binding

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.directions.binding.internal.OfflineBackToRouteFuture
import com.obsatro.sdk.directions.binding.internal.OfflineMainRouteFuture
import com.obsatro.sdk.directions.binding.internal.OfflinePlanningFuture
import com.obsatro.sdk.directions.binding.internal.toProto
import com.obsatro.sdk.directions.binding.internal.guidance.convertInstructions
import com.obsatro.sdk.directions.binding.internal.guidance.convertLaneSection
import com.obsatro.sdk.directions.binding.internal.guidance.toProto
import com.obsatro.sdk.featuretoggle.BackToRouteTrafficFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.GuidanceProgressToken
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.client.TrafficClient
import com.obsatro.sdk.vehicle.Motorized
import java.util.Calendar
import kotlin.time.Duration

/**
 * traffic feeds the request protos and, when it is a TrafficClient, supplies the native traffic
 * interface at client creation; store is passed to the planning and back-to-route proto
 * conversions.
 */
internal class NativeOfflineRoutingClient(
    private var traffic: Traffic?,
    private val timeProvider: SystemTimeProvider,
    private val store: StoreAccessProvider,
) : NativeOfflineRoutingClientInterface {

    /**
     * Set only by the adapt methods and copied into every future and increment result; it records
     * whether results come from offline map data or a tile cache.
     */
    private lateinit var computationSource: ComputationSource
    /**
     * Address of the native client created with the traffic interface; zero means not yet created
     * or already closed, and planRoute and incrementRouteContents report a cancellation for zero.
     */
    private var nativeOnboardRoutingClientHandle: Long = 0
    /**
     * Client without traffic, used by backToRoute when the traffic toggle is off; it may alias the
     * main handle, so teardown compares the two before destroying this one separately.
     */
    private var nativeOnboardRoutingClientWithoutTrafficHandle: Long = 0
    /**
     * Guards both handles and computationSource across all public methods.
     */
    private val lock = Any()

    /**
     * Validates the options, calls the update or plan native entry, and wraps the returned main
     * and alternative future addresses; any throwable from proto building, the native call or
     * parsing becomes a DeserializationFailure.
     */
    override fun planRoute(routePlanningOptions: RoutePlanningOptions): Either<RoutingFailure, RoutePlanningFutures> = synchronized(lock) {
        if (nativeOnboardRoutingClientHandle == 0L) {
            Either.left(RoutingFailure.RoutePlanningCancelled("OfflineRoutePlanner has already been closed."))
        } else {
            val vehicle = routePlanningOptions.vehicle
            // A vehicle model id only produces a warning; planning still goes ahead.
            if (vehicle is Motorized && vehicle.modelId != null) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Vehicle model Id is not supported by the onboard route planner. " +
                            "Route planning will proceed but the consumption related results may be inaccurate.",
                        null
                    )
                }
            }
            // Charging options on a motorized vehicle require charging parameters from its
            // electric engine; a vehicle with no electric engine yields null and is rejected
            // before any native call.
            if (routePlanningOptions.chargingOptions != null && routePlanningOptions.vehicle is Motorized) {
                val electricVehicle = routePlanningOptions.vehicle as Motorized
                val chargingParameters = electricVehicle.electricEngine?.chargingParameters
                if (chargingParameters == null) {
                    // return@synchronized leaves the lambda, so this failure becomes the method's
                    // result.
                    return@synchronized Either.left(
                        RoutingFailure.RoutePlanningCancelled(
                            "Charging parameters are required if the charging options are specified."
                        )
                    )
                }
            }
            runCatching {
                // Update mode also sends a skeleton Route built from the leg options as a second
                // serialized buffer.
                val responseBytes = if (routePlanningOptions.reconstructionMode == ReconstructionMode.Update) {
                    val originalRoute = buildOriginalRoute(routePlanningOptions)
                    updateRouteNative(
                        nativeOnboardRoutingClientHandle,
                        routePlanningOptions.toProto(traffic, store).toByteArray(),
                        originalRoute.toProto().toByteArray()
                    )
                } else {
                    planRouteNative(
                        nativeOnboardRoutingClientHandle,
                        routePlanningOptions.toProto(traffic, store).toByteArray()
                    )
                }
                // Everything inside runCatching, including an exception raised by the native call
                // or invalid protobuf bytes, ends up in onFailure below.
                Directions.RoutingResponse.parseFrom(responseBytes)
            }.fold(
                onSuccess = { output ->
                    val alternativeFutures = output.alternativeFuturesAddressList.map {
                        // Alternatives are tagged PathAlternative only when path alternatives were
                        // requested; otherwise they are tagged Primary, like the main route.
                        OfflinePlanningFuture(
                            nativePointer = it,
                            routePlanningOptions = routePlanningOptions,
                            timeProvider = timeProvider,
                            computedAs = if (routePlanningOptions.arePathAlternativesRequested)
                                ComputedAs.PathAlternative else ComputedAs.Primary,
                            computationSource = computationSource
                        )
                    }
                    val mainRouteFuturePointer = output.mainRouteFutureAddress
                    Either.right(
                        RoutePlanningFutures(
                            OfflineMainRouteFuture(
                                nativePointer = mainRouteFuturePointer,
                                routePlanningOptions = routePlanningOptions,
                                timeProvider = timeProvider,
                                computedAs = ComputedAs.Primary,
                                computationSource = computationSource
                            ),
                            alternativeFutures
                        )
                    )
                },
                onFailure = {
                    Either.left(
                        RoutingFailure.DeserializationFailure(
                            it.message ?: "Unknown deserialization error"
                        )
                    )
                }
            )
        }
    }

    /**
     * Sends the increment options to the native client and, when the result carries a response,
     * builds guidance progress from the returned token and end offset plus converted instructions
     * and lane sections.
     */
    override fun incrementRouteContents(
        routeIncrementOptions: RouteIncrementOptions
    ): Either<RoutingFailure, RouteIncrementResult> = synchronized(lock) {
        if (nativeOnboardRoutingClientHandle == 0L) {
            Either.left(
                RoutingFailure.RoutePlanningCancelled("OfflineRoutePlanner has already been closed.")
            )
        } else {
            runCatching {
                Directions.OnboardRouteIncrementResult.parseFrom(
                    incrementNative(
                        nativeOnboardRoutingClientHandle,
                        routeIncrementOptions.toProto().toByteArray()
                    )
                )
            }.fold(
                onSuccess = { result ->
                    if (result.hasResponse()) {
                        val response = result.response
                        // The token bytes are kept as an opaque value, and the offset arrives in
                        // centimeters; for example, endPositionInCm 125000 becomes a 1.25 km
                        // offset.
                        val guidanceProgress = GuidanceProgress(
                            token = GuidanceProgressToken(
                                response.guidanceProgressToken.toByteArray()
                            ),
                            offset = Distance.centimeters(response.endPositionInCm),
                        )
                        // mapNotNull drops instructions the converter returns null for, so the
                        // result can be shorter than the native list.
                        val instructions = response.instructions.instructionsList.mapNotNull {
                            it.convertInstructions()
                        }
                        // Lane sections the converter cannot map are dropped the same way.
                        val laneSections = response.laneSections.laneSectionsList.mapNotNull {
                            it.convertLaneSection()
                        }
                        Either.right(
                            RouteIncrementResult(
                                guidanceProgress = guidanceProgress,
                                instructions = instructions,
                                laneGuidanceData = laneSections,
                                computationSource = computationSource
                            )
                        )
                    } else {
                        // A parsed result without a response is reported as an increment failure
                        // rather than a deserialization failure.
                        Either.left(RoutingFailure.IncrementRouteContentsFailure("Increment failed"))
                    }
                },
                onFailure = {
                    Either.left(
                        RoutingFailure.DeserializationFailure(
                            it.message ?: "Unknown deserialization error"
                        )
                    )
                }
            )
        }
    }

    /**
     * Chooses a client by feature toggle: when it is on, the traffic-aware handle is used and
     * this.traffic goes into the request; when it is off, the no-traffic handle is used with null
     * traffic.
     */
    override fun backToRoute(backToRouteOptions: BackToRouteOptions): Either<RoutingFailure, BackToRouteFuture> =
        synchronized(lock) {
        val (handle, traffic) = if (
            FeatureToggleController.isEnabled(BackToRouteTrafficFeature)) {
            nativeOnboardRoutingClientHandle to this.traffic
        } else {
            nativeOnboardRoutingClientWithoutTrafficHandle to null
        }

        // The closed check applies to whichever handle was chosen, so one toggle state can succeed
        // while the other reports cancellation.
        if (handle != 0L) {
            val vehicle = backToRouteOptions.routePlanningOptions.vehicle
            if (vehicle is Motorized && vehicle.modelId != null) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Vehicle model Id is not supported by the onboard route planner. " +
                            "Route planning will proceed but the consumption related results may be inaccurate.",
                        null
                    )
                }
            }

            // Parsing and failure mapping follow planRoute, but only a single future address is
            // returned.
            runCatching {
                Directions.BackToRouteResponse.parseFrom(
                    backToRouteNative(
                        address = handle,
                        request = backToRouteOptions.toProto(traffic, store).toByteArray()
                    )
                )
            }.fold(
                onSuccess = { output ->
                    val routeFuturePointer = output.routeFutureAddress
                    Either.right(
                        BackToRouteFuture(
                            OfflineBackToRouteFuture(
                                nativePointer = routeFuturePointer,
                                routePlanningOptions = backToRouteOptions.routePlanningOptions,
                                timeProvider = timeProvider,
                                computedAs = ComputedAs.Primary,
                                computationSource = computationSource
                            )
                        )
                    )
                },
                onFailure = {
                    Either.left(
                        RoutingFailure.DeserializationFailure(
                            it.message ?: "Unknown deserialization error"
                        )
                    )
                }
            )
        } else {
            // Reached when the chosen handle is zero, that is, before any adapt call or after
            // close.
            Either.left(RoutingFailure.RoutePlanningCancelled("OfflineRoutePlanner has already been closed."))
        }
    }

    /**
     * Replaces both native clients with ones bound to the given direct map access handle,
     * destroying the current ones first.
     */
    override fun adaptToDirectMapAccessHandle(directMapAccessHandle: Long) {
        synchronized(lock) {
            destroy(nativeOnboardRoutingClientHandle)
            // The no-traffic client is destroyed separately only when it is a distinct client, so
            // a shared client is freed once.
            if (nativeOnboardRoutingClientWithoutTrafficHandle != nativeOnboardRoutingClientHandle) {
                destroy(nativeOnboardRoutingClientWithoutTrafficHandle)
            }
            // Null traffic, or traffic that is not a TrafficClient, yields 0L, meaning no traffic
            // interface.
            val trafficInterface = (traffic as? TrafficClient)?.trafficInterface() ?: 0L
            nativeOnboardRoutingClientHandle = createWithDirectMapAccess(
                directMapAccessHandle,
                trafficInterface,
                ROAD_AND_EXIT_ICON_REFERENCES_VERSION
            )
            // Without a traffic interface both clients would be identical, so the main handle is
            // reused instead of creating a second client.
            nativeOnboardRoutingClientWithoutTrafficHandle = if (trafficInterface == 0L) {
                nativeOnboardRoutingClientHandle
            } else {
                createWithDirectMapAccess(
                    directMapAccessHandle,
                    0L,
                    ROAD_AND_EXIT_ICON_REFERENCES_VERSION
                )
            }
            // Direct map access always counts as offline computation.
            computationSource = ComputationSource.Offline()
        }
    }

    /**
     * Builds one client from the store's factory handle and language, with no traffic interface
     * parameter, so both handles point to it.
     */
    override fun adaptToUnifiedMapAccessHandle(storeAccessProvider: StoreAccessProvider, language: String) {
        synchronized(lock) {
            destroy(nativeOnboardRoutingClientHandle)
            nativeOnboardRoutingClientHandle = createWithUnifiedMapAccess(
                unifiedStoreAccess = storeAccessProvider.storeAccess.factoryHandleId,
                language = language,
                roadAndExitIconReferencesVersion = ROAD_AND_EXIT_ICON_REFERENCES_VERSION
            )
            nativeOnboardRoutingClientWithoutTrafficHandle = nativeOnboardRoutingClientHandle
            // NDS stores count as offline and navigation tile stores as cache; any other provider
            // throws IllegalStateException through error().
            computationSource = when (storeAccessProvider) {
                is NdsStore -> ComputationSource.Offline()
                is NavigationTileStore -> ComputationSource.Cache()
                else -> error("Unsupported store type $storeAccessProvider")
            }
        }
    }

    /**
     * Destroys each distinct client once and zeroes both handles, so later requests return
     * RoutePlanningCancelled.
     */
    override fun close() = synchronized(lock) {
        destroy(nativeOnboardRoutingClientHandle)
        if (nativeOnboardRoutingClientWithoutTrafficHandle != nativeOnboardRoutingClientHandle) {
            destroy(nativeOnboardRoutingClientWithoutTrafficHandle)
        }
        nativeOnboardRoutingClientHandle = 0
        nativeOnboardRoutingClientWithoutTrafficHandle = 0
    }

    /**
     * Returns the address of a new native client; the client without traffic is created by passing
     * 0 as trafficInterface.
     */
    private external fun createWithDirectMapAccess(
        ndsStoreAccess: Long,
        trafficInterface: Long,
        roadAndExitIconReferencesVersion: String
    ): Long

    private external fun createWithUnifiedMapAccess(
        unifiedStoreAccess: Long,
        language: String,
        roadAndExitIconReferencesVersion: String
    ): Long

    /**
     * Frees the native client at the given address.
     */
    private external fun destroy(address: Long)

    /**
     * Each request entry takes a client address and a serialized protobuf request and returns
     * serialized response bytes that the caller parses.
     */
    private external fun planRouteNative(address: Long, request: ByteArray): ByteArray

    /**
     * Takes the serialized skeleton route as an extra buffer next to the request.
     */
    private external fun updateRouteNative(address: Long, request: ByteArray, originalRoute: ByteArray): ByteArray

    private external fun incrementNative(address: Long, request: ByteArray): ByteArray

    private external fun backToRouteNative(address: Long, request: ByteArray): ByteArray

    /**
     * Builds a Route from planning options alone, with zero lengths and offsets, current-time
     * calendars, and empty instructions and sections; one Summary instance is shared by the route
     * and every leg.
     */
    @Suppress("MagicNumber")
    private fun buildOriginalRoute(routePlanningOptions: RoutePlanningOptions): Route {
        val guidance = Summary(
            length = Distance.ZERO,
            travelTime = Duration.ZERO,
            departureTimeWithZone = Calendar.getInstance(),
            arrivalTimeWithZone = Calendar.getInstance()
        )
        val routeLegOptions = routePlanningOptions.routeLegOptions
        val legs = routeLegOptions.map { leg ->
            RouteLeg(
                points = leg.supportingPoints,
                instructions = emptyList(),
                summary = guidance
            )
        }
        // The start stop comes from the itinerary origin, and its coordinate is the only navigable
        // coordinate.
        val start = RouteStop(
            id = RouteStopId(routePlanningOptions.itinerary.origin.id),
            place = routePlanningOptions.itinerary.origin.place,
            navigableCoordinates = listOf(routePlanningOptions.itinerary.origin.place.coordinate),
            routeOffset = Distance.ZERO
        )
        val waypointTypeToSourceType = { waypointType: WaypointType? ->
            when(waypointType) {
                WaypointType.AutoGenerated -> RouteStop.SourceType.AutoGenerated
                WaypointType.UserDefined -> RouteStop.SourceType.UserDefined
                else -> RouteStop.SourceType.UserDefined
            }
        }
        // zip pairs leg option i with waypoint i and stops at the shorter list; for example, three
        // leg options and two waypoints give two waypoint stops, each carrying its paired leg's
        // charging information.
        val waypoints = routeLegOptions.zip(routePlanningOptions.itinerary.waypoints) { first, waypoint ->
            RouteStop(
                id = RouteStopId(waypoint.id),
                place = waypoint.place,
                navigableCoordinates = listOf(waypoint.place.coordinate),
                routeOffset = Distance.ZERO,
                chargingInformation = first.chargingInformation,
                sourceType = waypointTypeToSourceType(waypoint.waypointType)
            )
        }
        // The end stop takes its id from the itinerary destination but its place and coordinate
        // from the last supporting point of the last leg; last() throws NoSuchElementException
        // when there are no leg options or that leg has no points.
        val end = RouteStop(
            id = RouteStopId(routePlanningOptions.itinerary.destination.id),
            place = Place(routeLegOptions.last().supportingPoints.last()),
            navigableCoordinates = listOf(routeLegOptions.last().supportingPoints.last()),
            routeOffset = Distance.ZERO,
            chargingInformation = routeLegOptions.last().chargingInformation
        )

        // Stops are ordered start, waypoints, end, and the creation timestamp uses 0L with the
        // current calendar.
        return Route(
            id = RouteId(),
            summary = guidance,
            legs = legs,
            routeStops = listOf(start) + waypoints + end,
            sections = Sections(),
            modificationHistory = RouteModificationHistory(
                creation = RouteTimestamp(0L, Calendar.getInstance())
            ),
            plannedWith = routePlanningOptions
        )
    }

    companion object {

        /**
         * Tag for the warnings written by planRoute and backToRoute.
         */
        private val TAG = NativeOfflineRoutingClient::class

        /**
         * Passed to every native client creation.
         */
        private const val ROAD_AND_EXIT_ICON_REFERENCES_VERSION = "0.4"

        /**
         * Runs when the class is initialized, so the native library is loaded before any external
         * function is called.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
