/*
 * Bridges the SDK's horizon API to a VehicleHorizon backend: each call becomes a serialized
 * protobuf request, and byte-array replies are parsed back into SDK types. Callers subscribe to
 * get an id, feed positions through update and routes through updateRoute or updateProjectedRoute,
 * then call pollData to drain updates into that id's Subscription and read them with
 * provideHorizon. Shared state is the subscription map, the held HorizonRoute whose change checks
 * decide what is resent, and the last position time that ends polling early. Data providers use
 * notifyDataChanged, retrieveRequest, retrievePrunedRectangles and replyDataResponse.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes
import TomTom.NavKit.VehicleHorizon.Protobuf.AttributeIdOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.AuthorityRegulatedAreaOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.CityOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.CommonProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.CustomDataProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.DangerousGoodsOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.GeneralRoadAttributesOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.MetaDataAttributesOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathArcOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathCustomDataOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathGeometryOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathSafetyLocationOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathStubOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.PathTrafficEventOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.ProcessingCompleteOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.RailwayCrossingOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.RegionOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.SafetyLocationProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.SpeedLimitsOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.SpeedLimitsWithConstraintsOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.StreetOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.SubscriptionParametersOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TollBoothPlazaOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficDataProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficLightOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficSignOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleHorizonProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleRestrictionOuterClass

import com.google.protobuf.ExtensionRegistryLite
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataRequest
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toProtobuf
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers.toHazardsRequest
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.mappers.toSafetyLocationRequest
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.mappers.toTrafficRequest
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Vehicle

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * HorizonProvider provides the interface for accessing horizon data, e.g. traffic data, hazards, etc.
 *
 * @param [backgroundDispatcher] dispatcher on which horizon data is polled
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class HorizonProvider(
    private val nativeVehicleHorizon: VehicleHorizon,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
) {
    /**
     * Route last sent to the backend. It is null until updateRoute or updateProjectedRoute first
     * runs, and null again after resetRoute. Its own update methods decide whether later route
     * data must be resubmitted.
     */
    private var horizonRoute: HorizonRoute? = null
    /**
     * Local mirror of backend subscriptions, keyed by the id that subscribe returns, where each
     * entry gathers polled updates. pollData requires the key to exist, while provideHorizon and
     * unsubscribe accept unknown ids.
     */
    private val subscriptions: MutableMap<Int, Subscription> = mutableMapOf()
    /**
     * Raw location time from the most recent update call, starting at INVALID_TIMESTAMP. pollData
     * compares it with the timestamp of the latest polled position, so it can stop waiting once
     * that position has come back.
     */
    private var lastPositionTimestampMillis: Long = INVALID_TIMESTAMP
    private val horizonRouteFactory = HorizonRouteFactory()
    /**
     * Shared by every parse that passes it. init registers all extension types here before any
     * parsing, so extension fields in horizon responses are recognised as typed extensions.
     */
    private val registry = ExtensionRegistryLite.newInstance()
    /**
     * Source of the elapsedRealtime readings that pollData uses to measure its timeout window.
     */
    private val timeProvider = SystemClockTimeProvider()
    /**
     * Context for the runBlocking in pollData. The default dispatcher runs at most one task at a
     * time, and close cancels this context.
     */
    private val coroutineContext: CoroutineContext = backgroundDispatcher + CoroutineName("HorizonProvider")

    /**
     * Represents the available types of data that can be handled by the HorizonProvider.
     *
     */
    public enum class DataType(public val value: Long) {
        /**
         * Safety locations data.
         *
         */
        SAFETY_LOCATION(2L),

        /**
         * Custom data.
         *
         */
        CUSTOM(3L),

        /**
         * Traffic data.
         *
         */
        TRAFFIC(4L),
    }

    /**
     * DEFAULT_TIMEOUT_MS bounds one pollData call. SLEEP_INCREMENT_MS is the step by which the
     * wait between empty polls grows. INVALID_TIMESTAMP marks a timestamp that is not yet known.
     */
    public companion object {
        private const val TAG = "@Horizon"
        private const val DEFAULT_TIMEOUT_MS = 300
        private const val SLEEP_INCREMENT_MS = 20
        private const val INVALID_TIMESTAMP = -1L
    }

    /**
     * Gives the backend handle only when the wrapped VehicleHorizon is a NativeVehicleHorizon.
     * With any other implementation, reading this property throws ClassCastException.
     */
    public val address: Long
        get() = (nativeVehicleHorizon as? NativeVehicleHorizon)?.getAddress()
            ?: throw ClassCastException("Unsupported vehicle horizon")

    init {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider created with nativeVehicleHorizon $nativeVehicleHorizon",
                null,
            )
        }
        // Every message family that may appear inside horizon responses registers its extensions
        // here, before the first parse. A type left out would be parsed without its extension
        // fields being recognised.
        CityOuterClass.registerAllExtensions(registry)
        GeneralRoadAttributesOuterClass.registerAllExtensions(registry)
        MetaDataAttributesOuterClass.registerAllExtensions(registry)
        PathArcOuterClass.registerAllExtensions(registry)
        PathCustomDataOuterClass.registerAllExtensions(registry)
        PathGeometryOuterClass.registerAllExtensions(registry)
        PathSafetyLocationOuterClass.registerAllExtensions(registry)
        PathStubOuterClass.registerAllExtensions(registry)
        ProcessingCompleteOuterClass.registerAllExtensions(registry)
        RegionOuterClass.registerAllExtensions(registry)
        SpeedLimitsOuterClass.registerAllExtensions(registry)
        SpeedLimitsWithConstraintsOuterClass.registerAllExtensions(registry)
        StreetOuterClass.registerAllExtensions(registry)
        TrafficSignOuterClass.registerAllExtensions(registry)
        VehicleRestrictionOuterClass.registerAllExtensions(registry)
        DangerousGoodsOuterClass.registerAllExtensions(registry)
        GeoTypes.registerAllExtensions(registry)
        PathTrafficEventOuterClass.registerAllExtensions(registry)
        RailwayCrossingOuterClass.registerAllExtensions(registry)
        TrafficLightOuterClass.registerAllExtensions(registry)
        AuthorityRegulatedAreaOuterClass.registerAllExtensions(registry)
        TollBoothPlazaOuterClass.registerAllExtensions(registry)
    }

    private fun clearRoute() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider clear route: $horizonRoute",
                null,
            )
        }
        // Only the backend is told here, because the caller, resetRoute, has already dropped the
        // local horizonRoute.
        nativeVehicleHorizon.clearRoute()
    }

    /**
     * Turns the backend's bottom-left/top-right corner pair into top-left and bottom-right
     * corners. Top-left takes the north latitude from topRight and the west longitude from
     * bottomLeft. Example: bottomLeft (52.0, 4.0) and topRight (52.5, 4.5) give topLeft (52.5,
     * 4.0) and bottomRight (52.0, 4.5).
     */
    private fun parseBoundingBoxes(rawData: ByteArray): List<GeoBoundingBox> =
        GeoTypes.Rectangles.parseFrom(rawData, registry).rectsList.map { rectangle ->
            GeoBoundingBox(
                topLeft = GeoPoint(
                    latitude = rectangle.topRight.latitudeDeg,
                    longitude = rectangle.bottomLeft.longitudeDeg,
                ),
                bottomRight = GeoPoint(
                    latitude = rectangle.bottomLeft.latitudeDeg,
                    longitude = rectangle.topRight.longitudeDeg,
                ),
            )
        }

    /**
     * Parses one poll reply with the extension registry. It copies the attribute, position and
     * active-path lists, plus the global data, into HorizonUpdateData for
     * Subscription.updateHorizon.
     */
    private fun parseUpdateDataResponse(rawData: ByteArray): HorizonUpdateData =
        VehicleHorizonProvider.DataResponse.parseFrom(rawData, registry).let { response ->
            HorizonUpdateData(
                attributes = response.horizonAttributeList,
                positions = response.pathPositionList,
                activePaths = response.activePathList, // can be an empty list
                globalHorizonData = response.globalHorizonData,
            )
        }

    private fun setRouteProgress(horizonRoute: HorizonRoute, routeProgress: RouteProgress) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider setRouteProgress horizon route: $horizonRoute, routeProgress: $routeProgress",
                null,
            )
        }
        // Progress is sent in whole centimetres against a route id the backend already knows.
        // updateProjectedRoute calls this only for a route kept from an earlier call, and that
        // route was submitted then.
        val rawRequest = VehicleHorizonProvider.RouteProgressRequest.newBuilder()
            .setRouteId(horizonRoute.horizonRouteId.value)
            .setRouteProgressCm(routeProgress.distanceAlongRoute.inWholeCentimeters())
            .build().toByteArray()

        nativeVehicleHorizon.setRouteProgress(rawRequest)
    }

    private fun submitProjectedRoute(horizonRoute: HorizonRoute) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider submitProjectedRoute route: route length: ${horizonRoute.routeLength()}; route arcs: ${horizonRoute.arcs()}",
                null,
            )
        }
        // Sends the projected-route data built by RouteDataRequestFactory. updateProjectedRoute
        // always calls this right after submitRoute for the same HorizonRoute, so the route always
        // goes before its projection.
        val rawRequest = RouteDataRequestFactory.create(horizonRoute).toByteArray()

        nativeVehicleHorizon.setProjectedRoute(rawRequest)
    }

    private fun submitRoute(horizonRoute: HorizonRoute) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider submitRoute route: route length: ${horizonRoute.routeLength()}; route arcs: ${horizonRoute.arcs()}",
                null,
            )
        }
        // Sends the route itself, built by RouteRequestFactory. It is called for each new
        // HorizonRoute, and again whenever the held one reports a route change.
        val rawRequest = RouteRequestFactory.create(horizonRoute).toByteArray()

        nativeVehicleHorizon.setRoute(rawRequest)
    }

    /**
     * Maps the custom-data branch of a backend request to an SDK request. Only the hazard custom
     * type is converted, so any other type id gives null, and retrieveRequest then returns null.
     */
    private fun CustomDataProvider.CustomDataRequest.toCustomDataRequest(): DataRequest? =
        if (customDataTypeId == CustomDataType.HAZARD.id) {
            this.toHazardsRequest()
        } else {
            null
        }

    /**
     * Closes horizon provider
     *
     */
    public fun close() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "HorizonProvider close", null)
        }
        // Shuts down the backend before cancelling the context that pollData runs in.
        nativeVehicleHorizon.close()
        coroutineContext.cancel()
    }

    /**
     * Notifies about update in data for the given snapshot id
     *
     * @param snapshotId snapshot id
     * @param type data type
     * @param customDataType custom data type
     * @param mapAreas map areas with updates
     */
    public fun notifyDataChanged(
        snapshotId: Long,
        type: DataType,
        customDataType: CustomDataType = CustomDataType.UNDEFINED,
        mapAreas: List<GeoBoundingBox> = emptyList(),
    ) {
        // There are two notification forms. With no areas, only the snapshot id, the numeric type
        // and the custom type id go to the backend. With areas, a CommonDataChanged message
        // carrying the changed rectangles is built instead.
        if (mapAreas.isEmpty()) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "HorizonProvider notifyDataChanged snapshotId: $snapshotId, type: $type, customDataType: $customDataType",
                    null,
                )
            }
            nativeVehicleHorizon.notifyDataChanged(snapshotId, type.value, customDataType.id.toLong())
        } else {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "HorizonProvider notifyDataChanged snapshotId: $snapshotId, type: $type, customDataType: $customDataType, rectangles: $mapAreas",
                    null,
                )
            }
            // Exactly one branch of the message is set, chosen by type. The snapshot id is
            // narrowed to Int here, so only values within Int range arrive unchanged.
            // customDataType is used only for CUSTOM.
            val rawRequest = CommonProvider.CommonDataChanged.newBuilder()
                .apply {
                    when (type) {
                        DataType.SAFETY_LOCATION -> {
                            setSafetyLocationChanged(
                                SafetyLocationProvider.SafetyLocationChanged.newBuilder()
                                    .setSnapshotId(snapshotId.toInt())
                                    .setRects(mapAreas.toProtobuf()),
                            )
                        }

                        DataType.CUSTOM -> {
                            setCustomDataChanged(
                                CustomDataProvider.CustomDataChanged.newBuilder()
                                    .setSnapshotId(snapshotId.toInt())
                                    .setCustomDataTypeId(customDataType.id)
                                    .setRects(mapAreas.toProtobuf()),
                            )
                        }

                        DataType.TRAFFIC -> {
                            setTrafficChanged(
                                TrafficDataProvider.TrafficDataChanged.newBuilder()
                                    .setSnapshotId(snapshotId.toInt())
                                    .setRects(mapAreas.toProtobuf()),
                            )
                        }
                    }
                }
                .build()
                .toByteArray()

            nativeVehicleHorizon.notifyDataChanged(rawRequest)
        }
    }

    /**
     * Polls data for the given subscription
     *
     * @param subscriptionId subscription id
     * @param timeoutMillis timeout in milliseconds
     */
    public fun pollData(subscriptionId: Int, timeoutMillis: Int = DEFAULT_TIMEOUT_MS) {
        // The id must come from subscribe and must not have been unsubscribed yet. An unknown id
        // makes the !! throw NullPointerException before anything is sent.
        val subscription = subscriptions[subscriptionId]!!
        val rawRequest = VehicleHorizonProvider.DataRequest.newBuilder()
            .setSubscriptionId(subscriptionId)
            .build()
            .toByteArray()

        // Seeds the stop timestamp from the horizon already held, or uses INVALID_TIMESTAMP when
        // that horizon has no positions. lastPositionTimestampMillis also starts at
        // INVALID_TIMESTAMP, so a provider with no update calls and no positions stops at its
        // first empty poll.
        var horizonUpdateDataTimestampMillis: Long = subscription.provideHorizon().positions
            .takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.positionAgeInTicks
            ?: INVALID_TIMESTAMP

        // Start of the timeout window. The elapsed time it measures includes time spent inside the
        // backend poll, not just the delays.
        val blockingStartRealTimestampMillis = timeProvider.elapsedRealtime()

        // Blocks the calling thread until the loop ends, while polling and delays run on the
        // provider's context. delay suspends, so the dispatcher thread is released between polls.
        runBlocking(coroutineContext) {
            // The wait between empty polls grows linearly: 20, 40, 60 ms and so on. With the
            // default 300 ms timeout, five empty polls in a row (20+40+60+80+100 = 300 ms of
            // waiting) use up the window.
            var sleepInMillis = 0L

            // The loop exits on timeout, on an empty poll after the latest position has come back,
            // or when the context is cancelled. A run of non-null updates keeps looping with no
            // delay until the timeout.
            while (true) {
                // Sometimes the polling might take longer than requested timeout. In this case, the loop shouldn't continue
                if (timeProvider.elapsedRealtime() - blockingStartRealTimestampMillis >= timeoutMillis) {
                    if (Logger.isLoggable(LogLevel.VERBOSE)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.VERBOSE,
                            "Ending polling loop due to timeout",
                            null,
                        )
                    }
                    break
                }

                // Returns null when nothing is available for this subscription. A non-null result
                // is a serialized DataResponse.
                val rawUpdate = nativeVehicleHorizon.pollData(rawRequest)

                if (rawUpdate != null) {
                    val horizonUpdateData = parseUpdateDataResponse(rawUpdate)
                    // Records the timestamp of the first polled position. Updates without
                    // positions keep the previous value, so attribute-only updates do not reset
                    // the stop check.
                    horizonUpdateData.positions
                        .takeIf { positions -> positions.isNotEmpty() }
                        ?.let { positions -> horizonUpdateDataTimestampMillis = positions[0].timestampTicks }
                    if (Logger.isLoggable(LogLevel.VERBOSE)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.VERBOSE,
                            "HorizonProvider pollData horizonUpdateData positions ${horizonUpdateData.positions.size} " +
                                "attributes ${horizonUpdateData.attributes.size} " +
                                "active paths ${horizonUpdateData.activePaths.size}",
                            null,
                        )
                    }
                    // Each non-null update is pushed into the subscription before the next poll,
                    // so one pollData call can apply several updates.
                    subscription.updateHorizon(horizonUpdateData)
                } else {
                    // Stops once the backend has reported a position with the same timestamp as
                    // the last update input. Example: update with time 1000, then a polled
                    // position with timestampTicks 1000, then an empty poll ends the loop with no
                    // further waiting.
                    if (lastPositionTimestampMillis == horizonUpdateDataTimestampMillis) {
                        if (Logger.isLoggable(LogLevel.VERBOSE)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.VERBOSE,
                                "Ending polling loop since last position horizon update have same timestamp",
                                null,
                            )
                        }
                        break
                    }
                    // The wait grows only on empty polls, and it is never reset within one call.
                    sleepInMillis += SLEEP_INCREMENT_MS
                    delay(sleepInMillis)
                }
            }
        }
    }

    /**
     * Provides all horizons for all subscriptions
     *
     * @return list of horizons
     *
     */
    public fun provideAllHorizons(): List<Horizon> = subscriptions.map { (_, subscription) ->
        subscription.provideHorizon()
    }

    /**
     * Retrieves horizon data aggregated from supported providers.
     *
     * @param subscriptionId subscription id
     * @return horizon data
     *
     */
    public fun provideHorizon(subscriptionId: Int): Horizon {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider provideHorizon subscriptionId: $subscriptionId",
                null,
            )
        }
        // Unknown ids are logged and answered with an empty Horizon, rather than throwing as
        // pollData does.
        val subscription = subscriptions[subscriptionId]
        if (subscription == null) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Cannot get horizon. Subscription $subscriptionId does not exist",
                    null,
                )
            }
            return Horizon()
        }

        return subscription.provideHorizon()
    }

    /**
     * Provides the response to a specific data request
     *
     * @param reply data response
     */
    public fun replyDataResponse(reply: DataResponse) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider replyDataResponse reply: $reply",
                null,
            )
        }
        // Converts the SDK reply to its protobuf form and forwards the bytes.
        nativeVehicleHorizon.replyDataResponse(reply.toProtobuf().toByteArray())
    }

    /**
     * Resets route
     *
     */
    public fun resetRoute() {
        // Does nothing when no route is held, so a repeated reset, or a reset before any route,
        // sends nothing to the backend.
        if (horizonRoute == null) return

        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "HorizonProvider reset route", null)
        }
        // Local state is dropped before the backend is cleared. The next updateRoute or
        // updateProjectedRoute then builds and submits a fresh HorizonRoute.
        horizonRoute = null
        clearRoute()
    }

    /**
     * Retrieves pruned rectangles for the given data type
     *
     * @param type data type
     * @param customDataType custom data type
     *
     * @return list of geo bounding boxes
     */
    public fun retrievePrunedRectangles(
        type: DataType,
        customDataType: CustomDataType = CustomDataType.UNDEFINED,
    ): List<GeoBoundingBox> =
        nativeVehicleHorizon.retrievePrunedRectangles(type.value, customDataType.id)
            ?.let(::parseBoundingBoxes)
            ?.also { mapAreas ->
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.VERBOSE,
                        "HorizonProvider retrievePrunedRectangles mapAreas: $mapAreas",
                        null,
                    )
                }
            }
            .orEmpty()

    /**
     * Retrieves data request for the given data type
     *
     * @param type data type
     * @param customDataType custom data type
     *
     * @return data request
     */
    public fun retrieveRequest(
        type: DataType,
        customDataType: CustomDataType = CustomDataType.UNDEFINED,
    ): DataRequest? {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider retrieveRequest type: $type, customDataType: $customDataType",
                null,
            )
        }
        // When the backend returns null, no parsing happens and null is returned.
        val rawRequest = nativeVehicleHorizon.retrieveDataRequest(type.value, customDataType.id)
        val request = rawRequest?.let {
            // Only the branch that matches the requested type is read and converted. For CUSTOM,
            // only hazard requests give a result.
            CommonProvider.CommonDataRectanglesRequest.parseFrom(rawRequest).run {
                when (type) {
                    DataType.SAFETY_LOCATION -> safetyLocationRequest.toSafetyLocationRequest()
                    DataType.CUSTOM -> customDataRequest.toCustomDataRequest()
                    DataType.TRAFFIC -> trafficRequest.toTrafficRequest()
                }
            }
        }
        return request
    }

    /**
     * Subscribes to horizon data
     *
     * @param subscriptionParameters subscription parameters
     * @param attributeTypes attribute types
     *
     * @return subscription id
     */
    public fun subscribe(
        subscriptionParameters: SubscriptionParametersOuterClass.SubscriptionParameters,
        attributeTypes: List<AttributeIdOuterClass.AttributeId>,
    ): Int {
        // Telemetry collection is always requested. The attribute list selects which horizon
        // attributes this subscription receives.
        val rawRequest = VehicleHorizonProvider.SubscribeRequest.newBuilder()
            .addAllAttributes(attributeTypes)
            .setCollectTelemetry(true)
            .setParameters(subscriptionParameters)
            .build().toByteArray()

        val subscriptionId = nativeVehicleHorizon.subscribe(rawRequest)
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider subscribe subscriptionId: $subscriptionId",
                null,
            )
        }
        // A fresh local Subscription is stored under the backend's id. If that id is already in
        // the map, the horizon gathered for it before is replaced.
        subscriptions[subscriptionId] = Subscription()
        return subscriptionId
    }

    /**
     * Unsubscribes from horizon data updates
     *
     * @param subscriptionId subscription id
     *
     */
    public fun unsubscribe(subscriptionId: Int) {
        // Unknown ids are logged and ignored, and the backend is not contacted.
        if (!subscriptions.containsKey(subscriptionId)) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Cannot unsubscribe. Subscription $subscriptionId does not exist",
                    null,
                )
            }
            return
        }

        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider unsubscribe subscriptionId: $subscriptionId",
                null,
            )
        }
        val rawRequest = VehicleHorizonProvider.UnsubscribeRequest.newBuilder()
            .setSubscriptionId(subscriptionId).build().toByteArray()

        nativeVehicleHorizon.unsubscribe(rawRequest)
        // The entry is removed locally only after the backend call, so it stays if that call
        // throws.
        subscriptions.remove(subscriptionId)

        // When the last subscription goes, the held route is reset and the backend route is
        // cleared.
        if (subscriptions.isEmpty()) {
            resetRoute()
        }
    }

    /**
     * Updates the provider with information about matched location from map matching
     *
     * @param mapMatchingResult map matching result
     */
    public fun update(mapMatchingResult: MapMatchingResult) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider update mapMatchingResult.matchedLocation:" +
                    "${if (mapMatchingResult.matchedLocation != null) mapMatchingResult.matchedLocation else "null"}",
                null,
            )
        }
        // The position input is built from the whole map-matching result. The stored timestamp,
        // though, comes from the raw location's time, which pollData compares with polled position
        // timestamps.
        val rawRequest = PositionInputFactory.create(mapMatchingResult).toByteArray()
        lastPositionTimestampMillis = mapMatchingResult.rawLocation.time

        nativeVehicleHorizon.update(rawRequest)
    }

    /**
     * Updates the provider with language information
     *
     * @param language language
     */
    public fun updateLanguage(language: Locale) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider updateLanguage language: $language",
                null,
            )
        }
        nativeVehicleHorizon.updateLanguage(language)
    }

    /**
     * Updates the route
     *
     * @param route route
     * @param routeProgress route progress
     * @param projectedRoute projected route
     */
    public fun updateProjectedRoute(
        route: Route,
        routeProgress: RouteProgress,
        projectedRoute: ProjectedRoute,
    ) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider updateProjectedRoute route: ${route.id}, routeProgress: $routeProgress, projectedRoute sections: $projectedRoute",
                null,
            )
        }

        // Chooses which HorizonRoute to keep and what to send. If the held route is still the same
        // route, only the changed parts are resent. If the route differs, or none is held, a new
        // HorizonRoute is built and both route and projection are submitted.
        val updatedHorizonRoute: HorizonRoute = horizonRoute?.let { currentHorizonRoute ->
            val updateInfo = currentHorizonRoute.update(route, routeProgress, projectedRoute)

            // isSameRoute decides whether the held route is reused. isRouteUpdated resends route
            // and projection together, while isProgressUpdated resends only progress, and both can
            // happen in one call.
            val horizonRouteCandidate = if (updateInfo.isSameRoute) {
                if (updateInfo.isRouteUpdated) {
                    submitRoute(horizonRoute = currentHorizonRoute)
                    submitProjectedRoute(horizonRoute = currentHorizonRoute)
                }

                if (updateInfo.isProgressUpdated) {
                    // Progress is sent after any route resubmission in this call, so it refers to
                    // the route data just sent.
                    setRouteProgress(
                        horizonRoute = currentHorizonRoute,
                        routeProgress = routeProgress,
                    )
                }

                currentHorizonRoute
            } else {
                // A null here falls through to the branch below, which builds a replacement route.
                null
            }

            // Builds the replacement for a different route. The old one is not cleared first; the
            // new route and its projection are submitted in its place.
            horizonRouteCandidate ?: run {
                horizonRouteFactory.create(
                    route = route,
                    routeProgress = routeProgress,
                    projectedRoute = projectedRoute,
                ).also { newHorizonRoute ->
                    submitRoute(horizonRoute = newHorizonRoute)
                    submitProjectedRoute(horizonRoute = newHorizonRoute)
                }
            }
        } ?: run {
            // Runs when no route is held: the new route is built with its progress and projection,
            // then the route and its projection are submitted. Progress is not sent on its own
            // here.
            horizonRouteFactory.create(
                route = route,
                routeProgress = routeProgress,
                projectedRoute = projectedRoute,
            ).also { newHorizonRoute ->
                submitRoute(horizonRoute = newHorizonRoute)
                submitProjectedRoute(horizonRoute = newHorizonRoute)
            }
        }

        // Assigned only after all submissions return, so if one of them throws, the previous route
        // stays held.
        horizonRoute = updatedHorizonRoute
    }

    /**
     * Updates horizon provider with the route data
     *
     * @param route route data
     */
    public fun updateRoute(route: Route) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider updateRoute route: ${route.id}",
                null,
            )
        }
        // Route-only path: a held route is updated in place and resubmitted only when updateRoute
        // reports a change. Projection and progress are not sent here.
        val updatedHorizonRoute: HorizonRoute = horizonRoute?.let { currentHorizonRoute ->
            val updateInfo = currentHorizonRoute.updateRoute(route)
            if (updateInfo) {
                submitRoute(horizonRoute = currentHorizonRoute)
            }
            currentHorizonRoute
        } ?: run {
            // With no held route, one is built with no progress and no projection, and only the
            // route is submitted.
            horizonRouteFactory.create(route, null, null).also { newHorizonRoute ->
                submitRoute(horizonRoute = newHorizonRoute)
            }
        }

        horizonRoute = updatedHorizonRoute
    }

    /**
     * Sets a new vehicle profile
     *
     * @param vehicleProfile vehicle profile
     */
    public fun updateVehicleProfile(vehicleProfile: Vehicle) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "HorizonProvider updateVehicleProfile vehicleProfile: $vehicleProfile",
                null,
            )
        }
        // A failed conversion throws IllegalStateException before anything is sent.
        val profile = VehicleProfileFactory.create(vehicleProfile)
            ?: error("Failed to convert vehicle profile to proto message")

        val rawRequest =
            VehicleHorizonProvider.VehicleProfileUpdateRequest.newBuilder()
                .setVehicleProfile(profile)
                .build()
                .toByteArray()

        nativeVehicleHorizon.updateVehicleProfile(rawRequest)
    }
}
