/*
 * Keeps a set of navigation engines behind one lock and hands each one out through a getter that
 * throws once the registry is closed. Replacements go through updateEngines, which checks for
 * closure on the caller's thread and then applies the swap later in a coroutine on the navigation
 * scope's background dispatcher, checking closure again under the same lock. Engine slots with
 * custom setters close the outgoing engine before storing the new one. The route progress, arrival
 * detection and data-store slots are plain fields, so neither a swap nor close() closes them.
 */
package com.obsatro.sdk.navigation

import androidx.annotation.Keep
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.navigation.internal.NavigationDispatchers
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.warning.WarningEngine

import kotlinx.coroutines.launch

/**
 * The constructor supplies the first engine for each slot. A nullable parameter means that slot
 * may start empty, and the warning and junction view slots are empty unless given.
 */
@Suppress("TooManyFunctions")
@Keep
@OptIn(InternalNavigationSdkApi::class)
internal class SynchronizedNavigationEngineRegistry(
    private val navigationCoroutineConfig: NavigationDispatchers,
    dataStoreSelectionEngine: DataStoreSelectionEngine?,
    dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?,
    mapMatchingEngine: MapMatchingEngine,
    routeReplanningEngine: RouteReplanningEngine,
    guidanceEngine: GuidanceEngine,
    horizonEngine: HorizonEngine?,
    routeTrackingEngine: RouteTrackingEngine,
    routeProgressEngine: RouteProgressEngine,
    arrivalDetectionEngine: ArrivalDetectionEngine,
    routeProjectionEngine: RouteProjectionEngine,
    lanePathGeneratorEngine: LanePathGeneratorEngine?,
    warningEngine: WarningEngine? = null,
    junctionViewEngine: JunctionViewEngine? = null,
) : NavigationEngineRegistry {

    /**
     * Read and written only under lock; once set to true it is never reset.
     */
    private var isClosed = false
    /**
     * Guards isClosed and every current* field, and the deferred update in updateEngines takes it
     * again.
     */
    private val lock = Any()

    /**
     * updateEngines has no argument for this slot, so it keeps its constructor value for the life
     * of the registry.
     */
    private var currentDataStoreSelectionEngine: DataStoreSelectionEngine? = dataStoreSelectionEngine
    /**
     * This field and the two below have no closing setter, so replacing one just drops the
     * reference to the old engine.
     */
    private var currentDataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = dataStoreMaintenanceEngine
    private var currentRouteProgressEngine: RouteProgressEngine = routeProgressEngine
    private var currentArrivalDetectionEngine: ArrivalDetectionEngine = arrivalDetectionEngine

    /**
     * Volatile so that a write from the caller's thread is seen by the guidance setter, which runs
     * on the background dispatcher during a deferred update.
     */
    @Volatile
    var shouldKeepPreviousDynamicConfigurationOfGuidanceEngine = false

    /**
     * Every getter and updateEngines call this while holding lock, so the check and the read that
     * follows see the same state.
     */
    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    /**
     * launch only queues the block on the background dispatcher and the returned Job is dropped,
     * so callers cannot wait for or cancel a scheduled swap.
     */
    @Suppress("MagicNumber")
    private fun scheduleInNavigationScope(block: suspend () -> Unit) {
        navigationCoroutineConfig.coroutineScope.launch(
            navigationCoroutineConfig.backgroundDispatcher,
        ) {
            block()
        }
    }

    /**
     * Every replacement closes the previous guidance engine. For example, with the flag true and
     * an old engine whose announcementsEnabled is false, the new engine also starts with
     * announcements disabled.
     */
    private var currentGuidanceEngine: GuidanceEngine = guidanceEngine
        private set(value) {
            // Carry the announcement settings over to the new engine.
            if (shouldKeepPreviousDynamicConfigurationOfGuidanceEngine) {
                // The copy runs before field.close(), so the old engine's settings are read while
                // it is still open.
                value.announcementMode = field.announcementMode
                value.announcementsEnabled = field.announcementsEnabled
            }

            field.close()
            field = value
        }

    private var currentHorizonEngine: HorizonEngine? = horizonEngine
        /**
         * Nullable slots use a safe call, so filling an empty slot closes nothing. updateEngines
         * only passes non-null values, so these slots can be replaced but never cleared.
         */
        private set(value) {
            field?.close()
            field = value
        }

    private var currentJunctionViewEngine: JunctionViewEngine? = junctionViewEngine
        private set(value) {
            field?.close()
            field = value
        }

    private var currentLanePathGeneratorEngine: LanePathGeneratorEngine? = lanePathGeneratorEngine
        private set(value) {
            field?.close()
            field = value
        }

    private var currentMapMatchingEngine: MapMatchingEngine = mapMatchingEngine
        /**
         * Non-null slots always close the current engine before the new one is stored. The same
         * pattern repeats for route projection, replanning and tracking.
         */
        private set(value) {
            field.close()
            field = value
        }

    private var currentRouteProjectionEngine: RouteProjectionEngine = routeProjectionEngine
        private set(value) {
            field.close()
            field = value
        }

    private var currentRouteReplanningEngine: RouteReplanningEngine = routeReplanningEngine
        private set(value) {
            field.close()
            field = value
        }

    private var currentRouteTrackingEngine: RouteTrackingEngine = routeTrackingEngine
        private set(value) {
            field.close()
            field = value
        }

    private var currentWarningEngine: WarningEngine? = warningEngine
        private set(value) {
            field?.close()
            field = value
        }

    @Keep
    override fun close() =
        synchronized(lock) {
            // The isClosed check makes a second close() a no-op. Only slots backed by closing
            // setters are closed here.
            if (!isClosed) {
                currentMapMatchingEngine.close()
                currentRouteReplanningEngine.close()
                currentRouteProjectionEngine.close()
                currentHorizonEngine?.close()
                currentGuidanceEngine.close()
                currentJunctionViewEngine?.close()
                currentLanePathGeneratorEngine?.close()
                currentRouteTrackingEngine.close()
                currentWarningEngine?.close()
                // The flag is set after the closes. If one close() throws, isClosed stays false
                // and a later close() closes the earlier engines again.
                isClosed = true
            }
        }

    /**
     * Each getter holds lock only while it reads. A returned engine can therefore be closed
     * afterward by a swap or by close(), and callers keep whatever reference they got.
     */
    @get:Keep
    override val arrivalDetectionEngine: ArrivalDetectionEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentArrivalDetectionEngine
            }

    @get:Keep
    override val dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentDataStoreMaintenanceEngine
            }

    /**
     * Not part of NavigationEngineRegistry. Like the other getters, it throws
     * IllegalStateException after close().
     */
    internal val dataStoreSelectionEngine: DataStoreSelectionEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentDataStoreSelectionEngine
            }

    @get:Keep
    override val guidanceEngine: GuidanceEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentGuidanceEngine
            }

    @get:Keep
    override val horizonEngine: HorizonEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentHorizonEngine
            }

    internal val junctionViewEngine: JunctionViewEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentJunctionViewEngine
            }

    internal val lanePathGeneratorEngine: LanePathGeneratorEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentLanePathGeneratorEngine
            }

    @get:Keep
    override val mapMatchingEngine: MapMatchingEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentMapMatchingEngine
            }

    @get:Keep
    override val routeProgressEngine: RouteProgressEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentRouteProgressEngine
            }

    internal val routeProjectionEngine: RouteProjectionEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentRouteProjectionEngine
            }

    @get:Keep
    override val routeReplanningEngine: RouteReplanningEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentRouteReplanningEngine
            }

    @get:Keep
    override val routeTrackingEngine: RouteTrackingEngine
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentRouteTrackingEngine
            }

    /**
     * Public but not an override, so it can only be reached through this concrete type.
     */
    val warningEngine: WarningEngine?
        get() =
            synchronized(lock) {
                checkNotClosed()
                currentWarningEngine
            }

    // The engines are swapped later on the navigation scope; null arguments keep the current engine.
    @Suppress("LongParameterList")
    @Keep
    override fun updateEngines(
        mapMatchingEngine: MapMatchingEngine?,
        routeReplanningEngine: RouteReplanningEngine?,
        guidanceEngine: GuidanceEngine?,
        horizonEngine: HorizonEngine?,
        routeTrackingEngine: RouteTrackingEngine?,
        routeProgressEngine: RouteProgressEngine?,
        arrivalDetectionEngine: ArrivalDetectionEngine?,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?,
    ) =
        synchronized(lock) {
            // Closure before the call is reported to the caller as IllegalStateException. Closure
            // between this call and the coroutine run is only logged.
            checkNotClosed()
            // Scheduling while holding lock does not deadlock, because launch only dispatches the
            // block and it takes the lock later on the background thread.
            scheduleInNavigationScope {
                // Taken again because getters and close() may run concurrently with this deferred
                // swap.
                synchronized(lock) {
                    if (!isClosed) {
                        // A null argument keeps the current engine. For example, passing only a
                        // guidance engine replaces guidance, closes the old one and leaves every
                        // other slot as is.
                        if (mapMatchingEngine != null) {
                            this.currentMapMatchingEngine = mapMatchingEngine
                        }

                        if (routeReplanningEngine != null) {
                            this.currentRouteReplanningEngine = routeReplanningEngine
                        }

                        if (guidanceEngine != null) {
                            this.currentGuidanceEngine = guidanceEngine
                        }

                        if (horizonEngine != null) {
                            this.currentHorizonEngine = horizonEngine
                        }

                        if (routeTrackingEngine != null) {
                            this.currentRouteTrackingEngine = routeTrackingEngine
                        }

                        if (routeProgressEngine != null) {
                            // A plain assignment: the previous progress engine is not closed, and
                            // the same holds for arrival detection and data-store maintenance
                            // below.
                            this.currentRouteProgressEngine = routeProgressEngine
                        }

                        if (arrivalDetectionEngine != null) {
                            this.currentArrivalDetectionEngine = arrivalDetectionEngine
                        }

                        if (dataStoreMaintenanceEngine != null) {
                            this.currentDataStoreMaintenanceEngine = dataStoreMaintenanceEngine
                        }

                        // The message shows the arguments as passed, so a null entry means the
                        // slot was left unchanged, not cleared.
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.INFO,
                                "SDK Info: Engines have been updated:" +
                                    "\nmapMatchingEngine=$mapMatchingEngine" +
                                    "\nrouteReplanningEngine=$routeReplanningEngine" +
                                    "\nguidanceEngine=$guidanceEngine" +
                                    "\nhorizonEngine=$horizonEngine" +
                                    "\nrouteTrackingEngine=$routeTrackingEngine" +
                                    "\nrouteProgressEngine=$routeProgressEngine" +
                                    "\narrivalDetectionEngine=$arrivalDetectionEngine" +
                                    "\ndataStoreMaintenanceEngine=$dataStoreMaintenanceEngine",
                                null,
                            )
                        }
                    } else {
                        // Reached when close() ran after updateEngines returned but before this
                        // coroutine got the lock, so none of the engines are swapped.
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.INFO,
                                "The execution of updateEngines was ignored because the instance has been closed.",
                                null,
                            )
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The KClass itself is passed to Logger as the tag.
         */
        private val TAG = SynchronizedNavigationEngineRegistry::class
    }

}
