package com.obsatro.sdk.datamanagement.nds.update

import android.content.Context
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.httpframework.HttpFramework
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.nds.NdsMapUpdater
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessSync
import com.obsatro.sdk.datamanagement.nds.update.internal.MapAccessSyncClientAdapter
import com.obsatro.sdk.datamanagement.nds.update.internal.NativeUpdateConfiguration
import com.obsatro.sdk.datamanagement.nds.update.internal.RecreateNativeMapAction
import com.obsatro.sdk.datamanagement.nds.update.internal.ReleaseMapConnectionsAction
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Represents the NDS Store Updater.
 */
@Suppress("TooManyFunctions")
public class NdsStoreUpdater public constructor(
    context: Context,
    ndsStore: NdsStore,
    configuration: NdsStoreUpdaterConfiguration,
) : NdsMapUpdater, AutoCloseable {
    /**
     * @property TAG A tag for logging purposes.
     */
    public companion object {
        private val TAG = NdsStoreUpdater::class

        /**
         * The maximum level of parallelism used when executing internal operations.
         */
        private const val MAX_PARALLELISM = 3

        private const val NDS_STORE_ROOT = "ROOT.NDS"

        /**
         * The native library loads when the companion is first initialized, which is before any
         * external function of this class can be called.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        @Suppress("ReturnCount", "ThrowsCount")
        private fun validateNdsStoreConfig(ndsStore: NdsStore) {
            // The store directory must be writable and must contain a readable ROOT.NDS.
            require(
                ndsStore.ndsStorePath.canWrite() &&
                    ndsStore.ndsStorePath.resolve(NDS_STORE_ROOT).canRead(),
            ) {
                "NDS store not found or not accessible or writable, " +
                    "at ${ndsStore.ndsStorePath.absolutePath}"
            }
        }

        /**
         * Create a new instance of [NdsStoreUpdater].
         *
         * This call will return a successful result only if the NDS store configuration is valid,
         * holding a valid instance of [NdsStoreUpdater].
         *
         * @param context The context to use.
         * @param ndsStore The NDS Store configuration.
         * @param configuration Configuration of the NDS Store Updater.
         * @return The created NDS Store Updater, or an error describing the failure.
         */
        public fun create(
            context: Context,
            ndsStore: NdsStore,
            configuration: NdsStoreUpdaterConfiguration,
        ): Result<NdsStoreUpdater, MapUpdateError> = runCatching {
            // The store is checked before the constructor runs, so native initialization is never
            // reached for an unreadable store. Exceptions thrown by the constructor are caught
            // here too.
            validateNdsStoreConfig(ndsStore)
            NdsStoreUpdater(context, ndsStore, configuration)
        }.toEither().mapLeft {
            Logger.w(TAG) { "Error initializing NdsStoreUpdater - ${it.message}." }
            // A missing exception message becomes an empty string.
            MapUpdateError.InitFailed(it.message.orEmpty())
        }.toResult()
    }

    /**
     * Native work launched here runs on at most MAX_PARALLELISM IO threads at once.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(MAX_PARALLELISM)

    /**
     * This scope is cancelled in close and never recreated, so asynchronous calls made after close
     * do not run.
     */
    private val coroutineScope =
        CoroutineScope(
            Dispatchers.Main + CoroutineName("NdsStoreUpdater"),
        )

    internal val nativeUpdateListener = NativeUpdateListener()

    internal val nativeMapUpdateAvailabilityCheckListener = NativeMapUpdateAvailabilityCheckListener()

    private val mapOperationTaskNotifier = MapOperationTaskNotifier()

    private val telemetryEventNotifier = TelemetryEventNotifier()

    internal val mapStructureMutex = Mutex()

    private val regionsAroundPositionCallbacks =
        CopyOnWriteArrayList<NativeRegionsAroundPositionCallback>()

    private val regionsAlongPolylineCallbacks =
        CopyOnWriteArrayList<NativeRegionsAlongPolylineCallback>()

    internal val nativeHandleLock = ReentrantReadWriteLock()

    override val ndsMapAccessSync: NdsStoreAccessSync = ndsStore.sync

    override val ndsMapPath: File = ndsStore.ndsStorePath

    private external fun initialize(
        mapUpdateConfiguration: ByteArray,
        nativeUpdateListener: NativeUpdateListener?,
        mapAccessSyncClient: MapAccessSyncClient,
        nativeMapUpdateAvailabilityCheckListener: NativeMapUpdateAvailabilityCheckListener?,
    ): Long

    private external fun deinitialize(nativeHandle: Long)

    private external fun allowAutomaticUpdates(
        nativeHandle: Long,
        allow: Boolean,
    )

    private external fun setUpdatesEnabled(
        nativeHandle: Long,
        updatesEnabled: Boolean,
    )

    private external fun setPosition(
        nativeHandle: Long,
        latitudeNanodegrees: Long,
        longitudeNanodegrees: Long,
    )

    private external fun registerMapOperationTaskListener(
        nativeHandle: Long,
        mapOperationTaskNotifier: MapOperationTaskNotifier,
    )

    private external fun removeMapOperationTaskListener(
        nativeHandle: Long,
        mapOperationTaskNotifier: MapOperationTaskNotifier,
    )

    private external fun registerTelemetryListener(
        nativeHandle: Long,
        telemetryEventNotifier: TelemetryEventNotifier,
    )

    private external fun removeTelemetryListener(
        nativeHandle: Long,
        telemetryEventNotifier: TelemetryEventNotifier,
    )

    private external fun registerMapStructureObserver(
        updaterHandle: Long,
        observer: MapStructureObserver,
    )

    @PublishedApi internal external fun removeMapStructureObserver(
        updaterHandle: Long,
        observer: MapStructureObserver,
    )

    @PublishedApi internal external fun setActiveRoute(
        nativeHandle: Long,
        polyline: ByteArray,
    )

    private external fun scheduleMapOperations(
        nativeHandle: Long,
        operations: ByteArray,
    )

    private external fun cancelAllMapOperations(
        nativeHandle: Long,
        nodeIds: ByteArray,
    )

    private external fun findRegionsAroundPosition(
        nativeHandle: Long,
        latitudeNdeg: Long,
        longitudeNdeg: Long,
        radiusM: Long,
        callback: Long,
    ): NativeCancellationToken?

    private external fun findRegionsAlongPolyline(
        nativeHandle: Long,
        polyline: ByteArray,
        searchAreaRadiusM: Long,
        callback: Long,
    ): NativeCancellationToken?

    internal var nativeHandle: Long = 0L

    private val nativeUpdateConfiguration: NativeUpdateConfiguration

    private val mapAccessSyncClient: MapAccessSyncClientAdapter

    internal var mapStructureObserver: MapStructureObserver? = null

    /**
     * Callers must hold mapStructureMutex, because the null check and the assignment are not
     * atomic. The observer is registered with the native side only when it is first created.
     */
    internal fun getOrCreateMapStructureObserver(): MapStructureObserver {
        var observer = mapStructureObserver

        if (observer == null) {
            observer = MapStructureObserver()
            mapStructureObserver = observer
            registerMapStructureObserver(nativeHandle, observer)
        }

        return observer
    }

    private fun checkNotClosed() {
        // Zero is the closed state, set only by close.
        check(nativeHandle != 0L) {
            "Instance has been closed."
        }
    }

    /**
     * Adds a listener for the status of automatic map updates.
     *
     * The listener provides information about failures in automatic map updates.
     *
     * @param listener The listener of status information about automatic map updates.
     * @see removeAutomaticMapUpdateFailureListener
     */
    public fun addAutomaticMapUpdateFailureListener(listener: AutomaticMapUpdateFailureListener) {
        nativeUpdateListener.automaticMapUpdateFailureListeners.addOrThrow(listener)
    }

    /**
     * Removes a previously registered listener used for obtaining automatic map update failures.
     *
     * @param listener The listener to be removed.
     * @see addAutomaticMapUpdateFailureListener
     */
    public fun removeAutomaticMapUpdateFailureListener(listener: AutomaticMapUpdateFailureListener) {
        nativeUpdateListener.automaticMapUpdateFailureListeners.remove(listener)
    }

    /**
     * Adds registration for notifications from map update availability checks.
     * @param listener A listener for callbacks from the map update server.
     */
    public fun addMapUpdateAvailabilityCheckListener(listener: MapUpdateAvailabilityCheckListener) {
        nativeMapUpdateAvailabilityCheckListener.addListener(listener)
    }

    /**
     * Removes registration for notifications from map update availability checks.
     * @param listener A listener to remove.
     */
    public fun removeMapUpdateAvailabilityCheckListener(listener: MapUpdateAvailabilityCheckListener) {
        nativeMapUpdateAvailabilityCheckListener.removeListener(listener)
    }

    /**
     * Calculates the uninstall size for a given set of regions.
     *
     * @param regions Set of regions to calculate the uninstall size for.
     * @param callback Callback to receive the result.
     * @return A cancellable object to cancel the operation.
     */
    public fun calculateUninstallSize(
        regions: Set<RegionGraphNodeId>,
        callback: Callback<Memory, MapUpdateError>,
    ): Cancellable {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            // Kept strongly until the job completes; the coroutine itself only holds a weak reference.
            var currentCallback: Callback<Memory, MapUpdateError>? = callback
            val weakRefToCurrentCallback = WeakReference(currentCallback)
            val job =
                coroutineScope.launch {
                    val result =
                        withContext(dispatcher) {
                            val snapshot =
                                mapStructureMutex.withLock {
                                    // tryLock, as lock would wait behind a queued close, which waits for
                                    // a caller that holds the read lock and waits for this mutex. It fails
                                    // only while close holds the write lock and cancels the scope.
                                    val readLock = nativeHandleLock.readLock()
                                    if (!readLock.tryLock()) throw CancellationException("Instance has been closed.")
                                    val observer =
                                        try {
                                            // close cancels the scope before it clears the handle.
                                            ensureActive()
                                            getOrCreateMapStructureObserver()
                                        } finally {
                                            readLock.unlock()
                                        }
                                    observer.getMapStructureDataResultSnapshot()
                                }
                            if (snapshot.isFailure()) {
                                Result.failure(snapshot.failure())
                            } else {
                                RegionSizeCalculator.calculateUninstallSize(snapshot.value(), regions)
                            }
                        }

                    // After cancel() on the returned token, or after close cancels the scope, the
                    // computed result is discarded and the callback is not invoked. Otherwise the
                    // callback runs on the main dispatcher of coroutineScope.
                    if (isActive) {
                        weakRefToCurrentCallback.get()?.let {
                            if (result.isSuccess()) {
                                it.onSuccess(result.value())
                            }
                            // A result is either a success or a failure, so exactly one of these
                            // two branches runs.
                            if (result.isFailure()) {
                                it.onFailure(result.failure())
                            }
                        }
                    }
                }
            // The handler runs on normal completion, failure and cancellation. Clearing the local
            // drops the last strong reference, so the weak reference may then return null.
            job.invokeOnCompletion { currentCallback = null }

            return object : Cancellable {
                override fun cancel() {
                    job.cancel()
                }
            }
        }
    }

    /**
     * @suppress Internal API, not to be exposed in the public API spec
     * @see [NdsMapUpdater.updatePolyline]
     */
    override fun updatePolyline(
        polyline: List<GeoPoint>,
        predicted: Boolean,
    ) {
        if (predicted) {
            // A predicted polyline only moves the current position to its first point. An empty
            // predicted polyline does nothing.
            polyline.firstOrNull()?.let(::updatePosition)
        } else {
            // A non-predicted polyline replaces the active route.
            updateActiveRoute(polyline)
        }
    }

    /**
     * @suppress Internal API, not to be exposed in the public API spec
     * @see [NdsMapUpdater.updateActiveRoute]
     */
    public override fun updateActiveRoute(polyline: List<GeoPoint>) {
        coroutineScope.launch(dispatcher) {
            // This runs on the dispatcher, after the caller has returned. It checks the handle
            // instead of calling checkNotClosed, so a route update racing with close is dropped
            // instead of throwing inside the coroutine.
            nativeHandleLock.readLock().withLock {
                if (nativeHandle != 0L) {
                    setActiveRoute(nativeHandle, toProtoPolyline(polyline).toByteArray())
                }
            }
        }
    }

    /**
     * @suppress Internal API, not to be exposed in the public API spec
     * @see [NdsMapUpdater.updatePosition]
     */
    public override fun updatePosition(position: GeoPoint) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            // Coordinates cross the native boundary as nanodegrees in a Long. For example, 52.5°
            // latitude becomes 52_500_000_000.
            setPosition(
                nativeHandle,
                Angle.degrees(position.latitude).inNanodegrees(),
                Angle.degrees(position.longitude).inNanodegrees(),
            )
        }
    }

    /**
     * Registers a listener to be notified about changes in the region graph.
     *
     * @param listener The listener to be notified of region graph changes.
     */
    public fun addRegionGraphListener(listener: RegionGraphListener) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            // runBlocking lets a non-suspending API take the suspending mutex. The calling thread
            // blocks while a running uninstall-size snapshot holds it.
            runBlocking {
                mapStructureMutex.withLock {
                    getOrCreateMapStructureObserver().addRegionGraphListener(listener)
                }
            }
        }
    }

    /**
     * Unregisters a previously registered [RegionGraphListener].
     *
     * @param listener The [RegionGraphListener] to be unregistered.
     */
    public fun removeRegionGraphListener(listener: RegionGraphListener) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            runBlocking {
                mapStructureMutex.withLock {
                    // Removal never creates the observer. If no listener was ever added, there is
                    // nothing to remove.
                    val observer = mapStructureObserver
                    if (observer != null) {
                        observer.removeRegionGraphListener(listener)
                    }
                }
            }
        }
    }

    /**
     * Enables and disables automatic updates for the NDS Store.
     *
     * @param allow If true, automatic updates are allowed. If false, automatic updates are disabled.
     */
    @BetaAutomaticMapUpdateApi
    public fun allowAutomaticUpdates(allow: Boolean) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            allowAutomaticUpdates(nativeHandle, allow)
        }
    }

    /**
     * Enables or disables map updates.
     * @suppress Internal API
     */
    public fun setUpdatesEnabled(updatesEnabled: Boolean) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            setUpdatesEnabled(nativeHandle, updatesEnabled)
        }
    }

    /**
     * Adds a listener for receiving updates of [MapOperation].
     *
     * @param listener The listener to be notified of map operation task changes.
     */
    internal fun addMapOperationTaskListener(listener: MapOperationTaskListener) {
        // No read lock is taken here, since only the Kotlin-side notifier is touched. The closed
        // check is still required.
        checkNotClosed()
        mapOperationTaskNotifier.addMapOperationTaskListener(listener)
    }

    /**
     * Removes a previously registered [MapOperationTaskListener].
     *
     * @param listener The listener to be removed.
     */
    internal fun removeMapOperationTaskListener(listener: MapOperationTaskListener) {
        // No read lock is taken here, since only the Kotlin-side notifier is touched. The closed
        // check is still required.
        checkNotClosed()
        mapOperationTaskNotifier.removeMapOperationTaskListener(listener)
    }

    /**
     * Schedules a list of map operations for execution.
     *
     * @param operations The list of [MapOperation] to execute.
     */
    public fun scheduleMapOperations(operations: List<MapOperation>) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            scheduleMapOperations(nativeHandle, toProtoMapOperations(operations).toByteArray())
        }
    }

    /**
     * Cancels all scheduled map operations for the specified list of map region IDs.
     *
     * @param nodeIds The list of [RegionGraphNodeId] whose scheduled operations should be cancelled.
     */
    public fun cancelAllMapOperations(nodeIds: List<RegionGraphNodeId>) {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()
            cancelAllMapOperations(nativeHandle, toProtoMapRegionIds(nodeIds).toByteArray())
        }
    }

    /**
     * Finds regions along a specified polyline within a given search radius.
     *
     * @param polyline The polyline represented as a list of [GeoPoint].
     * @param searchAreaRadius The radius around the polyline to search for regions.
     * @param callback Callback to receive the result.
     * @return A [Cancellable] to cancel the operation.
     */
    public fun findRegionsAlongPolyline(
        polyline: List<GeoPoint>,
        searchAreaRadius: Distance,
        callback: Callback<RegionsAlongPolyline, MapUpdateError>,
    ): Cancellable {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()

            // The same flag goes to the native callback and to the returned token, linking the
            // callback's delivery to the token.
            val stopWhenDestroyed = AtomicBoolean(false)

            val nativeCallback =
                NativeRegionsAlongPolylineCallback(
                    callback,
                    regionsAlongPolylineCallbacks,
                    stopWhenDestroyed,
                )
            // The list holds the callback strongly, because the native call receives only its
            // handle as a Long. The list is also passed to the callback.
            regionsAlongPolylineCallbacks.add(nativeCallback)

            return NativeCancellationTokenWrapper(
                findRegionsAlongPolyline(
                    nativeHandle,
                    toProtoPolyline(polyline).toByteArray(),
                    searchAreaRadius.inWholeMeters(),
                    nativeCallback.nativeHandle,
                ),
                stopWhenDestroyed,
            )
        }
    }

    /**
     * Finds regions within a specified distance around a position.
     *
     * @param position The earth-surface position around which to search.
     * @param distance The distance around the position to search for regions.
     * @param callback Callback to receive the result.
     * @return A [Cancellable] to cancel the operation.
     */
    public fun findRegionsAroundPosition(
        position: GeoPoint,
        distance: Distance,
        callback: Callback<RegionsAroundPosition, MapUpdateError>,
    ): Cancellable {
        nativeHandleLock.readLock().withLock {
            checkNotClosed()

            val stopWhenDestroyed = AtomicBoolean(false)

            val nativeCallback =
                NativeRegionsAroundPositionCallback(
                    callback,
                    regionsAroundPositionCallbacks,
                    stopWhenDestroyed,
                )
            // The list holds the callback strongly, because the native call receives only its
            // handle as a Long.
            regionsAroundPositionCallbacks.add(nativeCallback)

            return NativeCancellationTokenWrapper(
                findRegionsAroundPosition(
                    nativeHandle,
                    Angle.degrees(position.latitude).inNanodegrees(),
                    Angle.degrees(position.longitude).inNanodegrees(),
                    distance.inWholeMeters(), nativeCallback.nativeHandle,
                ),
                stopWhenDestroyed,
            )
        }
    }

    override fun close() {
        // The write lock waits for every read-locked call to finish, so no native call can be
        // running on the handle while it is torn down. The scope is cancelled first, so queued
        // coroutines either stop or find the handle already zero.
        nativeHandleLock.writeLock().withLock {
            coroutineScope.cancel()

            if (nativeHandle != 0L) {
                removeMapOperationTaskListener(nativeHandle, mapOperationTaskNotifier)
                mapOperationTaskNotifier.close()

                removeTelemetryListener(nativeHandle, telemetryEventNotifier)

                deinitialize(nativeHandle)
                // A zero handle makes checkNotClosed fail in later public calls, and a second
                // close skips the native teardown.
                nativeHandle = 0L
            }
        }
        // This runs outside the write lock and on every call to close, including repeated ones.
        mapAccessSyncClient.close()
    }

    init {
        // The HTTP framework is initialized before the native updater, which is created further
        // down.
        HttpFramework.init(context)

        nativeUpdateConfiguration =
            NativeUpdateConfiguration(
                ndsStorePath = ndsStore.ndsStorePath,
                updateStoragePath = configuration.updateStoragePath,
                keystorePath = ndsStore.keystorePath,
                storeAccessPermit = ndsStore.accessPermit.invoke(),
                temporaryStoragePath = context.cacheDir,
                persistentStoragePath = configuration.persistentStoragePath,
                updateServerUri = configuration.updateServerUri,
                updateServerApiKey = configuration.updateServerApiKey,
                allRegions = configuration.automaticUpdates?.allRegions,
                relevantRegions = configuration.automaticUpdates?.relevantRegions,
                regionsAlongRoute = configuration.automaticUpdates?.regionsAlongRoute,
                dataRemovalStrategy = configuration.automaticUpdates?.dataRemovalStrategy,
                mapDiskUsageQuota = configuration.mapDiskUsageQuota,
                geopoliticalView = ndsStore.geopoliticalView,
                locale = configuration.locale,
                manualUpdateMeteredConnectivityConfig = configuration.manualUpdateNetworkConfig,
            )

        // Both directories are created before native initialization receives the configuration.
        // The Boolean results are not checked, and a failure is only logged inside
        // ensureDirectoryExists.
        ensureDirectoryExists(configuration.updateStoragePath)
        ensureDirectoryExists(configuration.persistentStoragePath)

        mapAccessSyncClient =
            MapAccessSyncClientAdapter(
                ndsStore.sync,
                RecreateNativeMapAction(ndsStore),
                ReleaseMapConnectionsAction(ndsStore),
            )

        // This must follow the construction of the configuration and the sync adapter, because
        // both are handed to native code here.
        nativeHandle =
            initialize(
                nativeUpdateConfiguration.toMapUpdateConfiguration().toByteArray(),
                nativeUpdateListener,
                mapAccessSyncClient,
                nativeMapUpdateAvailabilityCheckListener,
            )
        // Listeners are registered only once a handle exists. close removes them before
        // deinitialize.
        registerMapOperationTaskListener(nativeHandle, mapOperationTaskNotifier)
        registerTelemetryListener(nativeHandle, telemetryEventNotifier)
    }

    private fun ensureDirectoryExists(path: File): Boolean {
        try {
            // An existing path returns true without calling mkdirs. mkdirs also creates missing
            // parent directories.
            if (!path.exists() && !path.mkdirs()) {
                return false
            }
        } catch (e: SecurityException) {
            Logger.e(TAG) { "Error creating directory '$path': $e" }
            return false
        }
        return true
    }
}
