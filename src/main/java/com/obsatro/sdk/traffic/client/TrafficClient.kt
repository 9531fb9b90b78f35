/*
 * Wraps a native traffic engine handle behind the Traffic interface and translates between Kotlin
 * types and protobuf byte arrays. Companion factories build a TrafficClientHolder in one of
 * several ways, and the constructor then attaches this instance's change, status and telemetry
 * listeners to the shared internal client. Each query checks that every layer is still open,
 * serializes its input, calls NativeTrafficClientProxy, parses the returned bytes and maps
 * failures to TrafficError, which it logs and, for most queries, reports as telemetry. The
 * asynchronous variants run the synchronous queries on a single-threaded background scope and
 * deliver results on the main dispatcher. Once close has run, most members throw
 * IllegalStateException through checkNotClosed.
 */
package com.obsatro.sdk.traffic.client

import android.content.Context
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.httpframework.HttpFramework
import com.obsatro.sdk.common.uri.UriProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedArc
import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent
import com.obsatro.sdk.traffic.MapMatchedTrafficEventsResult
import com.obsatro.sdk.traffic.TimedSpeed
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.TrafficChangedListener
import com.obsatro.sdk.traffic.TrafficError
import com.obsatro.sdk.traffic.TrafficEventDetails
import com.obsatro.sdk.traffic.TrafficEventDetailsCallback
import com.obsatro.sdk.traffic.TrafficEventDetailsResult
import com.obsatro.sdk.traffic.TrafficEventsCallback
import com.obsatro.sdk.traffic.TrafficEventsResult
import com.obsatro.sdk.traffic.TrafficStatus
import com.obsatro.sdk.traffic.TrafficStatusChangedListener
import com.obsatro.sdk.traffic.client.infrastructure.NativeRdsTmcTrafficProvider
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy
import com.obsatro.sdk.traffic.client.internal.DefaultTrafficTelemetryListener
import com.obsatro.sdk.traffic.client.internal.InternalTrafficClient
import com.obsatro.sdk.traffic.client.internal.RawRecord
import com.obsatro.sdk.traffic.client.internal.TrafficClientFactory2
import com.obsatro.sdk.traffic.client.internal.TrafficClientHolder
import com.obsatro.sdk.traffic.client.internal.TpegTrafficClient
import com.obsatro.sdk.traffic.client.internal.toBoundingBoxesProto
import com.obsatro.sdk.traffic.client.internal.toLanguageProto
import com.obsatro.sdk.traffic.client.internal.toRoadShield
import com.obsatro.sdk.traffic.client.internal.toTpegTrafficConfiguration
import com.obsatro.sdk.traffic.client.internal.toTrafficEvent
import com.obsatro.sdk.traffic.client.protos.MapMatchedTrafficEventOuterClass
import com.obsatro.sdk.traffic.client.protos.TrafficCommon
import com.obsatro.sdk.traffic.client.telemetry.TrafficTelemetryUpdatedListener
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The default background dispatcher is IO limited to a parallelism of one, so background native
 * queries run one at a time. Listener fan-out and callback delivery use mainDispatcher.
 */
internal class TrafficClient internal constructor(
    private val trafficContext: TrafficClientHolder,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
    private val telemetryDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : Traffic {
    /**
     * Factory methods that differ in where traffic data comes from and which map stores are
     * attached.
     */
    companion object {
        /**
         * Session start endpoint used by create and createLegacyMode, which do not take a
         * caller-supplied TrafficTpegConfiguration.
         */
        private const val DEFAULT_PROVIDER_URI = "https://api.obsatro.com/tpeg/InitSession"
        /**
         * Used as the logger class reference for lifecycle messages.
         */
        internal val TAG: KClass<TrafficClient> = TrafficClient::class

        /**
         * Builds the client through TrafficClientFactory2 with useNdsLive set to false. Either
         * store may be null, and the search radii depend only on whether a tile store is given.
         */
        @JvmStatic
        internal fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore?,
            tileStore: NavigationTileStore?,
            locationProvider: LocationProvider,
            locale: Locale,
        ): TrafficClient {
            // With a tile store the radii are 50 km outer and 5 km inner. Without one they are 120
            // km outer and 10 km inner.
            val outerRadius = if (tileStore != null) ELM_OUTER_RADIUS else OFFLINE_OUTER_RADIUS
            val innerRadius = if (tileStore != null) ELM_INNER_RADIUS else OFFLINE_INNER_RADIUS

            return TrafficClient(
                TrafficClientFactory2.createTrafficClient(
                    context = context,
                    store = ndsStore,
                    navigationTileStore = tileStore,
                    trafficTpegConfiguration =
                        TrafficTpegConfiguration(
                            apiKey = apiKey,
                            initSessionUrl = UriProvider.fromString(DEFAULT_PROVIDER_URI),
                            outerRadius = outerRadius,
                            innerRadius = innerRadius,
                        ),
                    useNdsLive = false,
                    locationProvider = locationProvider,
                    locale = locale,
                ),
            )
        }

        /**
         * Uses a configuration that sets only the API key and the default session URL, leaving
         * every other TrafficTpegConfiguration field at its default value.
         */
        @JvmStatic
        internal fun createLegacyMode(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            locationProvider: LocationProvider,
            locale: Locale,
        ): TrafficClient =
            createLegacyModeWithTpegProvider(
                context = context,
                trafficTpegConfiguration =
                    TrafficTpegConfiguration(
                        apiKey = apiKey,
                        initSessionUrl = UriProvider.fromString(DEFAULT_PROVIDER_URI),
                    ),
                ndsStore = ndsStore,
                locationProvider = locationProvider,
                locale = locale,
            )

        /**
         * Builds the native client directly rather than through TrafficClientFactory2. It requires
         * a non-null NdsStore, whose store access is handed to the internal client.
         */
        @JvmStatic
        internal fun createLegacyModeWithTpegProvider(
            context: Context,
            trafficTpegConfiguration: TrafficTpegConfiguration,
            ndsStore: NdsStore,
            locationProvider: LocationProvider,
            locale: Locale,
        ): TrafficClient {
            val storeAccess = ndsStore.storeAccess
            // The HTTP framework is initialised with the context before the native client is
            // created.
            HttpFramework.init(context)
            val absolutePath = context.filesDir.absolutePath
            // The app's private files directory path is passed into the configuration proto, which
            // then crosses to native code as serialized bytes.
            val configurationProto = trafficTpegConfiguration.toTpegTrafficConfiguration(absolutePath)
            val handle =
                NativeTrafficClientProxy.createLegacyModeWithTpegProvider(context, configurationProto.toByteArray(), 0L)
            // Pairs the raw native handle with the store access. Every later proxy call uses this
            // nativeHandle.
            val internalClient = InternalTrafficClient(handle, storeAccess)
            val tpegTrafficClient = TpegTrafficClient(internalClient, ndsStore, locationProvider, locale)
            return TrafficClient(TrafficClientHolder(tpegTrafficClient))
        }

        /**
         * Wraps a Kotlin RDS-TMC source in a native provider and creates the native client from
         * that provider's handle instead of from a TPEG configuration.
         */
        @JvmStatic
        internal fun createWithRdsTmcProvider(
            context: Context,
            source: RdsTmcTrafficProvider,
            ndsStore: NdsStore,
            locationProvider: LocationProvider,
            locale: Locale,
        ): TrafficClient {
            val storeAccess = ndsStore.storeAccess
            val provider = NativeRdsTmcTrafficProvider(source)
            val handle = NativeTrafficClientProxy.createWithRdsTmcProvider(context, provider.handle, 0L)
            val internalClient = InternalTrafficClient(handle, storeAccess)
            // Storing the provider on the internal client keeps it referenced for as long as the
            // client that was built from its handle.
            internalClient.rdsTmcProvider = provider
            val tpegTrafficClient = TpegTrafficClient(internalClient, ndsStore, locationProvider, locale)
            return TrafficClient(TrafficClientHolder(tpegTrafficClient))
        }

        /**
         * Like create, but it uses the caller's configuration unchanged and sets useNdsLive to
         * true.
         */
        @JvmStatic
        internal fun createWithTpegProvider(
            context: Context,
            trafficTpegConfiguration: TrafficTpegConfiguration,
            ndsStore: NdsStore?,
            tileStore: NavigationTileStore?,
            locationProvider: LocationProvider,
            locale: Locale,
        ): TrafficClient =
            TrafficClient(
                TrafficClientFactory2.createTrafficClient(
                    context = context,
                    store = ndsStore,
                    navigationTileStore = tileStore,
                    trafficTpegConfiguration = trafficTpegConfiguration,
                    useNdsLive = true,
                    locationProvider = locationProvider,
                    locale = locale,
                ),
            )

        /**
         * Search radii chosen in create. The ELM pair applies when a tile store is present, and
         * the OFFLINE pair applies otherwise.
         */
        private val ELM_OUTER_RADIUS = Distance.kilometers(50)
        private val ELM_INNER_RADIUS = Distance.kilometers(5)
        private val OFFLINE_OUTER_RADIUS = Distance.kilometers(120)
        private val OFFLINE_INNER_RADIUS = Distance.kilometers(10)
    }

    /**
     * Main-thread scope for listener fan-out and asynchronous callback delivery. close cancels it,
     * so nothing launched here runs afterwards.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher + CoroutineName("TrafficClient"))

    /**
     * Scope whose context the asynchronous queries switch into. The CoroutineScope factory adds a
     * Job to it, and close cancels and joins that Job.
     */
    private val backgroundCoroutineScope =
        CoroutineScope(backgroundDispatcher + CoroutineName("TrafficClientBackground"))

    /**
     * Becomes true only near the end of close, after the listeners are detached and the background
     * work has been joined.
     */
    private var isClosed: Boolean = false

    /**
     * The copy-on-write set lets the main-thread fan-out iterate a snapshot while other threads
     * add or remove listeners.
     */
    internal val listeners = CopyOnWriteArraySet<TrafficChangedListener>()

    @ExperimentalTrafficApi
    internal val statusListeners = CopyOnWriteArraySet<TrafficStatusChangedListener>()

    /**
     * The single listener installed on the internal client. It re-posts every change notification
     * to the main scope and notifies each registered listener there.
     */
    private val trafficChangedListener =
        object : TrafficChangedListener {
            override fun onTrafficChanged() {
                coroutineScope.launch {
                    listeners.forEach { it.onTrafficChanged() }
                }
            }
        }

    /**
     * Installed on the internal client and reached through the native status forwarder. On the
     * main scope it stores the new status and then notifies listeners, holding the statusListeners
     * lock for both steps so they happen as one step relative to other notifications.
     */
    @ExperimentalTrafficApi
    private val trafficStatusChangedListener =
        object : TrafficStatusChangedListener {
            override fun onTrafficStatusChanged(newTrafficStatus: TrafficStatus) {
                coroutineScope.launch {
                    synchronized(statusListeners) {
                        trafficStatus = newTrafficStatus
                        statusListeners.forEach { it.onTrafficStatusChanged(newTrafficStatus) }
                    }
                }
            }
        }

    /**
     * Starts as a default TrafficStatus until the first status notification arrives. Both
     * accessors lock on this instance and throw once the client is closed.
     */
    @ExperimentalTrafficApi
    override var trafficStatus: TrafficStatus = TrafficStatus()
        get() = synchronized(this) {
            checkNotClosed()
            field
        }
        internal set(value) = synchronized(this) {
            checkNotClosed()
            field = value
        }

    /**
     * Holds the telemetry listener. A null value means telemetry is off, and
     * toggleTrafficTelemetryStatus switches between null and a fresh listener.
     */
    private var telemetryUpdatedListener: DefaultTrafficTelemetryListener? = null

    /**
     * The telemetry listener is installed first, then the change listener, then the status
     * listener with its native registration. Each check fails if another TrafficClient has already
     * attached to the same internal client, so one internal client backs at most one TrafficClient
     * at a time.
     */
    init {
        telemetryUpdatedListener = DefaultTrafficTelemetryListener(telemetryDispatcher)
        trafficContext.trafficClient.setTelemetryListener(telemetryUpdatedListener)
        trafficContext.trafficClient.tpegTrafficClient.let { tpegTrafficClient ->
            tpegTrafficClient.ensureNotClosed()
            val internalClient = tpegTrafficClient.nativeClient
            internalClient.ensureOpen()
            // check throws IllegalStateException, which aborts construction before the status
            // listener is attached.
            check(internalClient.trafficChangedListener == null) { "Listener was already assigned" }
            internalClient.trafficChangedListener = trafficChangedListener
        }
        trafficContext.trafficClient.tpegTrafficClient.let { tpegTrafficClient ->
            tpegTrafficClient.ensureNotClosed()
            val internalClient = tpegTrafficClient.nativeClient
            internalClient.ensureOpen()
            check(internalClient.trafficStatusChangedListener == null) { "StatusListener was already assigned" }
            internalClient.trafficStatusChangedListener = trafficStatusChangedListener
            // Registers the internal client's forwarder with native code, so that native status
            // changes reach trafficStatusChangedListener through the internal client.
            NativeTrafficClientProxy.addOnTrafficStatusChangedListenerNative(
                internalClient.nativeHandle,
                internalClient.trafficStatusForwarder,
            )
        }
    }

    /**
     * Throws an exception if this instance has been closed.
     *
     * @see close
     */
    private fun checkNotClosed() =
        check(!isClosed) { "Instance has been closed" }

    override fun addTrafficChangedListener(listener: TrafficChangedListener) {
        checkNotClosed()
        listeners.addOrThrow(listener)
    }

    @ExperimentalTrafficApi
    override fun addTrafficStatusChangedListener(listener: TrafficStatusChangedListener) {
        checkNotClosed()
        statusListeners.addOrThrow(listener)
    }

    /**
     * A second call returns immediately. Otherwise close detaches both listeners, closes
     * telemetry, waits for background work to finish, cancels the main scope, marks this instance
     * closed and finally closes the underlying TPEG client.
     */
    override fun close() {
        if (isClosed) {
            return
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Closing TrafficClient.", null)
        }

        trafficContext.trafficClient.tpegTrafficClient.let { tpegTrafficClient ->
            tpegTrafficClient.ensureNotClosed()
            val internalClient = tpegTrafficClient.nativeClient
            internalClient.ensureOpen()
            // require throws IllegalArgumentException if some other listener has replaced ours,
            // and close stops at that point without marking this instance closed.
            require(internalClient.trafficChangedListener == trafficChangedListener) { "Listener was not assigned" }
            internalClient.trafficChangedListener = null
        }
        trafficContext.trafficClient.tpegTrafficClient.let { tpegTrafficClient ->
            tpegTrafficClient.ensureNotClosed()
            val internalClient = tpegTrafficClient.nativeClient
            internalClient.ensureOpen()
            require(internalClient.trafficStatusChangedListener == trafficStatusChangedListener) {
                "StatusListener was not assigned"
            }
            internalClient.trafficStatusChangedListener = null
        }

        // Telemetry is shut down before the background job is joined.
        this.telemetryUpdatedListener?.let {
            (it as DefaultTrafficTelemetryListener).close()
        }
        this.telemetryUpdatedListener = null
        // cancelAndJoin blocks the calling thread until any background block that is already
        // inside a native call returns. This way the native client is not closed while a query is
        // still using it.
        runBlocking {
            val backgroundJob = backgroundCoroutineScope.coroutineContext[Job]!!
            backgroundJob.cancelAndJoin()
        }
        // Pending main-thread deliveries, such as listener fan-out or callbacks waiting to run,
        // are dropped at this point.
        coroutineScope.cancel()
        isClosed = true
        // The TPEG client is closed last, after nothing else in this instance can reach the native
        // handle.
        trafficContext.trafficClient.tpegTrafficClient.close()
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "TrafficClient has been closed.", null)
        }
    }

    /**
     * Sends the bounding boxes and a store factory handle to native map matching, then parses the
     * reply. The reply carries either an error or a map version with events, and each event holds
     * path segments, turn-specific paths and timed speeds.
     */
    override fun getMapMatchedTrafficEvents(
        boundingBoxes: List<GeoBoundingBox>,
        dataStore: StoreAccessProvider,
    ): Result<MapMatchedTrafficEventsResult, TrafficError> {
        checkNotClosed()
        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        // The factory handle comes from the caller's dataStore, not from the store this client was
        // built with.
        val factoryHandleId = dataStore.storeAccess.factoryHandleId
        internalClient.ensureOpen()

        // Any exception from the native call or from parseFrom is caught here and later becomes a
        // DeserializationError that carries the exception message.
        val eventsEither =
            runCatching {
                MapMatchedTrafficEventOuterClass.MapMatchedTrafficEventsResult.parseFrom(
                    NativeTrafficClientProxy.getMapMatchedTrafficEventsNative(
                        boundingBoxes.toBoundingBoxesProto().toByteArray(),
                        factoryHandleId,
                        internalClient.nativeHandle,
                    ),
                )
            }.toEither()

        val mapMatchedEither: Either<TrafficError, MapMatchedTrafficEventsResult> =
            when (eventsEither) {
                is Either.Left ->
                    Either.left(
                        TrafficError.DeserializationError(
                            eventsEither.leftValue.message ?: "Unknown deserialization error",
                        ),
                    )
                is Either.Right -> {
                    val mapMatchedResult = eventsEither.rightValue
                    // An error in the reply takes priority, and none of its events are read.
                    if (mapMatchedResult.hasError()) {
                        val error = mapMatchedResult.error
                        // An empty message from the native side counts as missing.
                        val message = error.message?.takeIf { it != "" } ?: "Unavailable error message"
                        // Known native codes map to specific TrafficError types. Any other code
                        // yields a DeserializationError such as "Unexpected error code: " followed
                        // by the code.
                        val trafficError: TrafficError =
                            when (error.code) {
                                MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kStoreAccessProviderError ->
                                    TrafficError.StoreAccessProviderError(message)
                                MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kMapDatabaseError ->
                                    TrafficError.MapDatabaseError(message)
                                MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kEventNotFound ->
                                    TrafficError.InvalidTrafficEventError(message)
                                else -> TrafficError.DeserializationError("Unexpected error code: ${error.code}")
                            }
                        Either.left(trafficError)
                    } else {
                        // The map version is converted with toULong, which keeps the bit pattern.
                        // A value of -1, for example, becomes 18446744073709551615.
                        Either.right(
                            MapMatchedTrafficEventsResult(
                                GlobalMapVersionId(mapMatchedResult.mapVersion.toULong()),
                                mapMatchedResult.eventsList.map { event ->
                                    val mapVersionId = GlobalMapVersionId(mapMatchedResult.mapVersion.toULong())
                                    // Converts the event's traffic data with the internal
                                    // toTrafficEvent extension.
                                    val trafficEvent = event.trafficEvent.toTrafficEvent()
                                    // This require runs outside runCatching, so a segment without
                                    // arcs throws IllegalArgumentException to the caller instead
                                    // of becoming a TrafficError.
                                    val pathSegments =
                                        event.pathSegmentsList.map { segment ->
                                            require(segment.arcsList.isNotEmpty()) {
                                                "PathSegment should contain at least one arc."
                                            }
                                            // Offsets and arc lengths arrive in centimetres. A
                                            // tailOffsetInCm of 1500, for example, becomes a
                                            // Distance of 15 m.
                                            UnifiedPathSegment(
                                                mapVersionId,
                                                Distance.centimeters(segment.tailOffsetInCm),
                                                Distance.centimeters(segment.headOffsetInCm),
                                                segment.arcsList.map { arc ->
                                                    UnifiedArc(
                                                        VersionedFeatureReference(
                                                            arc.featureId.toULong(),
                                                            arc.featureVersion.toULong(),
                                                        ),
                                                        Distance.centimeters(arc.lengthInCm),
                                                    )
                                                },
                                            )
                                        }
                                    // Turn-specific paths always get zero tail and head offsets,
                                    // and unlike path segments they are not checked for a
                                    // non-empty arc list.
                                    val turnSpecificPaths =
                                        event.turnSpecificPathsList.map { arcInfos ->
                                            UnifiedPathSegment(
                                                mapVersionId,
                                                Distance.ZERO,
                                                Distance.ZERO,
                                                arcInfos.arcsList.map { arc ->
                                                    UnifiedArc(
                                                        VersionedFeatureReference(
                                                            arc.featureId.toULong(),
                                                            arc.featureVersion.toULong(),
                                                        ),
                                                        Distance.centimeters(arc.lengthInCm),
                                                    )
                                                },
                                            )
                                        }
                                    // An absent main jam id becomes the empty string rather than
                                    // null.
                                    val turnSpecificMainJamId =
                                        event.turnSpecificMainJamId.takeIf { event.hasTurnSpecificMainJamId() } ?: ""
                                    // startTime is null when the field is absent. stopTime is
                                    // copied as is, so an unset field yields the protobuf default.
                                    val startTime: Long? = event.startTime.takeIf { event.hasStartTime() }
                                    val stopTime = event.stopTime
                                    // Speeds are given in metres per hour, so 50000 becomes 50
                                    // km/h. An entry without a speed keeps its activeFrom value
                                    // with a null speed.
                                    val speedAndPredictions =
                                        event.speedAndPredictionsList.map { timedSpeed ->
                                            TimedSpeed(
                                                timedSpeed.activeFrom,
                                                timedSpeed.speedInMetersPerHour
                                                    .takeIf { timedSpeed.hasSpeedInMetersPerHour() }
                                                    ?.let { Speed.metersPerHour(it) },
                                            )
                                        }
                                    MapMatchedTrafficEvent(
                                        trafficEvent,
                                        pathSegments,
                                        stopTime,
                                        startTime,
                                        turnSpecificPaths,
                                        turnSpecificMainJamId,
                                        speedAndPredictions,
                                    )
                                },
                            ),
                        )
                    }
                }
            }

        // Outcomes are logged at ERROR or INFO level, under the internal client's class reference.
        if (mapMatchedEither is Either.Left) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.ERROR,
                    "getMapMatchedTrafficEvents - error: ${mapMatchedEither.leftValue.message}",
                    null,
                )
            }
        }
        if (mapMatchedEither is Either.Right) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.INFO,
                    "getMapMatchedTrafficEvents - retrieved events: ${mapMatchedEither.rightValue.trafficEvents.size}",
                    null,
                )
            }
        }

        // On failure the error is logged again under the TPEG tag. A telemetry record is sent only
        // while a telemetry listener is installed.
        return mapMatchedEither.toResult().also { result ->
            if (result.isFailure()) {
                val error = result.failure()
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TpegTrafficClient.TAG,
                        LogLevel.ERROR,
                        "Fetching list of map matched traffic events failed: ${error.message}",
                        null,
                    )
                }
                // The record names the API, the simple class name of the error (for example
                // MapDatabaseError) and its message.
                telemetryUpdatedListener?.onTelemetryUpdate(
                    RawRecord(
                        id = "traffic_api_failed_event",
                        data =
                            mutableMapOf(
                                Pair("traffic_api_callee", "getMapMatchedTrafficEvents"),
                                Pair("traffic_error_reason", error::class.java.simpleName),
                                Pair("traffic_additional_error_info", "message=${error.message}"),
                            ),
                    ),
                )
            }
        }
    }

    /**
     * Asks native code for the current count on every read, and the value is not cached.
     */
    override val trafficEventCount: Int get() {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()
        return NativeTrafficClientProxy.getNumberOfTrafficEventsNative(internalClient.nativeHandle).toInt()
    }

    /**
     * Runs the synchronous details query on the background context and returns a Cancellable. The
     * result is delivered on the main dispatcher.
     */
    @ExperimentalTrafficApi
    override fun getTrafficEventDetails(
        trafficEventId: String,
        callback: TrafficEventDetailsCallback,
    ): Cancellable {
        checkNotClosed()

        val backgroundContext = backgroundCoroutineScope.coroutineContext
        // Keeps the callback reachable until the job completes.
        var callbackHolder: TrafficEventDetailsCallback? = callback
        // Delivery goes through a weak reference. The strong holder above stays captured by the
        // completion handler until the job ends.
        val callbackRef = WeakReference(callback)
        val job =
            coroutineScope.launch {
                // The background context carries the background scope's Job, so close's
                // cancelAndJoin also waits for this work.
                val detailsResult = withContext(backgroundContext) { getTrafficEventDetails(trafficEventId) }
                // If the callback has been collected, the result is silently dropped. Once the job
                // is cancelled, the callback is not invoked.
                callbackRef.get()?.onTrafficEventDetailsReceived(detailsResult)
            }

        // Clearing the holder after completion leaves only the weak reference, so the callback can
        // then be collected.
        job.invokeOnCompletion {
            callbackHolder = null
        }

        // Cancelling only cancels the launched job. A native call that is already running on the
        // background thread is not interrupted.
        return Cancellable { job.cancel() }
    }

    /**
     * Converts the box into a northwest/southeast protobuf pair, with topLeft as northwest and
     * bottomRight as southeast. It then parses the native reply into events, which are returned
     * together with the requested box.
     */
    override fun getTrafficEvents(boundingBox: GeoBoundingBox): Result<TrafficEventsResult, TrafficError> {
        checkNotClosed()
        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()

        val eventsEither =
            runCatching {
                val boundingBoxProto =
                    TrafficCommon.BoundingBox.newBuilder()
                        .setNorthWestCoordinate(
                            TrafficCommon.Coordinate.newBuilder()
                                .setLatitudeDegrees(boundingBox.topLeft.latitude)
                                .setLongitudeDegrees(boundingBox.topLeft.longitude)
                                .build(),
                        )
                        .setSouthEastCoordinate(
                            TrafficCommon.Coordinate.newBuilder()
                                .setLatitudeDegrees(boundingBox.bottomRight.latitude)
                                .setLongitudeDegrees(boundingBox.bottomRight.longitude)
                                .build(),
                        ).build()
                TrafficCommon.TrafficEvents.parseFrom(
                    NativeTrafficClientProxy.getTrafficEventsNative(boundingBoxProto.toByteArray(), internalClient.nativeHandle),
                )
            }.toEither()

        // This reply has no error field, so only native or parse exceptions lead to failure, and
        // they always become a DeserializationError.
        val trafficEventsEither: Either<TrafficError, TrafficEventsResult> =
            when (eventsEither) {
                is Either.Left ->
                    Either.left(
                        TrafficError.DeserializationError(
                            eventsEither.leftValue.message ?: "Unknown deserialization error",
                        ),
                    )
                is Either.Right ->
                    Either.right(
                        TrafficEventsResult(
                            eventsEither.rightValue.trafficEventsList.map { it.toTrafficEvent() },
                            boundingBox,
                        ),
                    )
            }

        // Failures are logged and, while telemetry is enabled, reported with getTrafficEvents as
        // the callee.
        return trafficEventsEither.toResult().also { result ->
            if (result.isFailure()) {
                val error = result.failure()
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TpegTrafficClient.TAG,
                        LogLevel.ERROR,
                        "Fetching list of traffic events failed: ${error.message}",
                        null,
                    )
                }
                telemetryUpdatedListener?.onTelemetryUpdate(
                    RawRecord(
                        id = "traffic_api_failed_event",
                        data =
                            mutableMapOf(
                                Pair("traffic_api_callee", "getTrafficEvents"),
                                Pair("traffic_error_reason", error::class.java.simpleName),
                                Pair("traffic_additional_error_info", "message=${error.message}"),
                            ),
                    ),
                )
            }
        }
    }

    /**
     * Same pattern as the asynchronous details query: the sync query runs in the background, the
     * result is delivered on main through a weak reference, and the returned Cancellable cancels
     * the job.
     */
    override fun getTrafficEvents(
        boundingBox: GeoBoundingBox,
        callback: TrafficEventsCallback,
    ): Cancellable {
        checkNotClosed()

        val backgroundContext = backgroundCoroutineScope.coroutineContext
        // Keeps the callback reachable until the job completes.
        var callbackHolder: TrafficEventsCallback? = callback
        val callbackRef = WeakReference(callback)
        val job =
            coroutineScope.launch {
                val eventsResult = withContext(backgroundContext) { getTrafficEvents(boundingBox) }
                callbackRef.get()?.onTrafficEventsReceived(eventsResult)
            }
        job.invokeOnCompletion {
            callbackHolder = null
        }
        return Cancellable { job.cancel() }
    }

    /**
     * Reads the cached status instead of asking native code. It is false-or-default until the
     * first status notification arrives.
     */
    override val isConnected: Boolean
        get() {
            checkNotClosed()
            return trafficStatus.connectedToServer
        }

    /**
     * Treats telemetry as enabled exactly when the internal client holds a non-null telemetry
     * state. It does not check whether this instance is closed.
     */
    internal fun isTrafficTelemetryEnabled(): Boolean {
        val internalClient = trafficContext.trafficClient.tpegTrafficClient.nativeClient
        internalClient.ensureOpen()
        return internalClient.telemetryState != null
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    override fun removeTrafficChangedListener(listener: TrafficChangedListener) {
        checkNotClosed()
        listeners.remove(listener)
    }

    @ExperimentalTrafficApi
    override fun removeTrafficStatusChangedListener(listener: TrafficStatusChangedListener) {
        checkNotClosed()
        statusListeners.remove(listener)
    }

    /**
     * Flips telemetry. If it is enabled, the listener becomes null; if it is disabled, a new
     * DefaultTrafficTelemetryListener is created. The result is then pushed to the client holder.
     */
    internal fun toggleTrafficTelemetryStatus() {
        val enabledTrafficTelemetry = isTrafficTelemetryEnabled()

        telemetryUpdatedListener =
            if (enabledTrafficTelemetry) null else DefaultTrafficTelemetryListener(telemetryDispatcher)
        trafficContext.trafficClient.setTelemetryListener(telemetryUpdatedListener)
    }

    /**
     * Returns the handle of the native traffic interface.
     */
    fun trafficInterface(): Long {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()
        // Returns the raw native interface handle. It is only meaningful while this client is
        // open.
        return NativeTrafficClientProxy.getTrafficInterfaceNative(internalClient.nativeHandle)
    }

    override fun updateLocale(locale: Locale) {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()
        // The locale is serialized through the language protobuf and passed to native code as
        // bytes.
        NativeTrafficClientProxy.updateCurrentLanguageNative(locale.toLanguageProto().toByteArray(), internalClient.nativeHandle)
    }

    /**
     * Moves the TPEG client's location listener from the old provider to the new one. It
     * unsubscribes first so that the old provider stops delivering updates.
     */
    override fun updateLocationProvider(locationProvider: LocationProvider) {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        try {
            tpegTrafficClient.locationProvider.removeOnLocationUpdateListener(tpegTrafficClient.locationUpdateListener)
        } catch (exception: IllegalStateException) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TpegTrafficClient.TAG,
                    LogLevel.WARN,
                    "Error while unsubscribing from location provider: $exception",
                    null,
                )
            }
        }
        tpegTrafficClient.locationProvider = locationProvider
        locationProvider.addOnLocationUpdateListener(tpegTrafficClient.locationUpdateListener)
    }

    override fun updateRoutesForTraffic(routes: List<List<GeoPoint>>) {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()
        // Each route becomes one polyline, and both route order and point order are kept. An empty
        // list sends an empty Routes message.
        val polylines =
            routes.map { route ->
                TrafficCommon.Polyline.newBuilder()
                    .addAllCoordinates(
                        route.map { point ->
                            TrafficCommon.Coordinate.newBuilder()
                                .setLatitudeDegrees(point.latitude)
                                .setLongitudeDegrees(point.longitude)
                                .build()
                        },
                    ).build()
            }
        val routesProto = TrafficCommon.Routes.newBuilder().addAllRoutes(polylines).build()
        NativeTrafficClientProxy.updateRoutesNative(routesProto.toByteArray(), internalClient.nativeHandle)
    }

    /**
     * Parses the native details reply. If an error code is present it maps the code, and otherwise
     * it builds the event together with its road, location and city details.
     */
    @ExperimentalTrafficApi
    override fun getTrafficEventDetails(trafficEventId: String): Result<TrafficEventDetailsResult, TrafficError> {
        checkNotClosed()

        val tpegTrafficClient = trafficContext.trafficClient.tpegTrafficClient
        tpegTrafficClient.ensureNotClosed()
        val internalClient = tpegTrafficClient.nativeClient
        internalClient.ensureOpen()

        val detailsResponse =
            runCatching {
                TrafficCommon.TrafficEventDetailsResult.parseFrom(
                    NativeTrafficClientProxy.getTrafficEventDetailsNative(trafficEventId, internalClient.nativeHandle),
                )
            }
        // getOrThrow below is reached only when no exception was captured, so it returns the
        // parsed reply.
        val exception = detailsResponse.exceptionOrNull()
        val detailsEither: Either<TrafficError, TrafficEventDetailsResult> =
            if (exception == null) {
                val response = detailsResponse.getOrThrow()
                if (response.hasErrorCode()) {
                    // A missing error message becomes the empty string.
                    val errorMessage = if (response.hasErrorMessage()) response.errorMessage else ""
                    val trafficError: TrafficError =
                        when (response.errorCode) {
                            TrafficCommon.TrafficEventDetailsErrorCode.kEventNotFound ->
                                TrafficError.InvalidTrafficEventError(errorMessage)
                            TrafficCommon.TrafficEventDetailsErrorCode.kMapDatabaseError ->
                                TrafficError.MapDatabaseError(errorMessage)
                            // Unknown service errors and unrecognized enum values both become a
                            // DeserializationError with a fixed message.
                            TrafficCommon.TrafficEventDetailsErrorCode.kUnknownError ->
                                TrafficError.DeserializationError("Unknown traffic service error!")
                            TrafficCommon.TrafficEventDetailsErrorCode.UNRECOGNIZED ->
                                TrafficError.DeserializationError("Unknown deserialization error!")
                        }
                    Either.left(trafficError)
                } else {
                    val trafficEvent = response.trafficEvent.toTrafficEvent()
                    val details = response.details
                    // Road numbers for the road and for both end locations are converted to road
                    // shields, one for one.
                    val eventDetails =
                        TrafficEventDetails(
                            details.roadName,
                            details.roadNumbersList.map { it.toRoadShield() },
                            details.startLocationName,
                            details.startLocationRoadNumbersList.map { it.toRoadShield() },
                            details.endLocationName,
                            details.endLocationRoadNumbersList.map { it.toRoadShield() },
                            details.cityName,
                        )
                    Either.right(TrafficEventDetailsResult(trafficEvent, eventDetails))
                }
            } else {
                Either.left(TrafficError.DeserializationError(exception.message ?: "Unknown deserialization error"))
            }

        // Failures here are logged but, unlike the two event queries, no telemetry record is sent.
        return detailsEither.toResult().also { result ->
            if (result.isFailure()) {
                val error = result.failure()
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TpegTrafficClient.TAG,
                        LogLevel.ERROR,
                        "Fetching traffic event details failed: ${error.message}",
                        null,
                    )
                }
            }
        }
    }
}
