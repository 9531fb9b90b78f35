/*
 * Chooses between offline and tile-store navigation data for each navigation snapshot and makes
 * the hybrid data store's active source match that choice. select sets sync mode and runs the
 * check for the configured strategy, which probes data coverage ahead through isDistanceReachable.
 * When the synchronous-fallback toggle is off, the candidate then passes through the hold-time
 * gate in applyDataSourceSwitch. When the toggle is on, determineSelection first refines it using
 * the active-route and replanned-route sources. lastSwitchTimestamp is the mutable state that
 * throttles switches, and reset restores it together with the store's sync and update modes.
 */
package com.obsatro.sdk.navigation.datastoreselection

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datasource.DataSourceSyncMode
import com.obsatro.sdk.datamanagement.datastore.DataAvailabilityChecker
import com.obsatro.sdk.datamanagement.hybridnavigationdata.DataStoreUpdateMode
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.activeRouteDataSource
import com.obsatro.sdk.navigation.replannedRouteComputationSource
import com.obsatro.sdk.navigation.toDataSource
import com.obsatro.sdk.navigation.toNavigationDataSource
import com.obsatro.sdk.navigation.datastoreselection.internal.DeterminationInput
import com.obsatro.sdk.navigation.datastoreselection.internal.PathElementEndOffsetComparator
import com.obsatro.sdk.navigation.datastoreselection.internal.PathElementStartOffsetComparator
import com.obsatro.sdk.navigation.datastoreselection.internal.RoutePointOffsetComparator
import com.obsatro.sdk.navigation.datastoreselection.internal.RoutePointOffsetRangeComparator
import com.obsatro.sdk.navigation.datastoreselection.internal.SelectedDataSource
import com.obsatro.sdk.navigation.datastoreselection.internal.SelectionTelemetryRegistrar
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.telemetry.DataSource as TelemetryDataSource
import com.obsatro.sdk.navigation.telemetry.DataSourceSwitchedEvent
import com.obsatro.sdk.navigation.telemetry.DataStoreSelectionConfiguredEvent
import com.obsatro.sdk.navigation.telemetry.Domain
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.math.absoluteValue
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds

/**
 * Default algorithm for selecting navigation data source.
 * The final decision is based on the [strategy] of data store selection.
 * It decides based on the reachability of the area ahead (5km of route).
 * The engine decides to switch the [dataStore.activeDataSource] accordingly.
 * The engine hold the data source for switching for 60 seconds due to prevent switching the data source too often.
 * The engine check also availability of navigation data for nearest segments offline/tilestore data stores.
 */
class DefaultDataStoreSelectionEngine(
    private val strategy: DataStoreSelectionStrategy,
    private val dataStore: HybridNavigationDataStore,
    private val timeProvider: SystemTimeProvider,
) : DataStoreSelectionEngine {

    /**
     * Starts at minus the hold duration, so the first switch passes the gate once elapsedRealtime
     * is above zero: at 5000 ms, 5000 - (-60000) = 65000 > 60000.
     */
    private var lastSwitchTimestamp = -switchHoldDuration.inWholeMilliseconds
    /**
     * Used only as the lock that serializes telemetry posts; its companion logClass tags the
     * warnings logged when a post fails.
     */
    private val telemetryPoster = SelectionTelemetryRegistrar()

    override fun select(
        navigationSnapshot: NavigationSnapshot,
    ): DataSourceSelection {
        // The configured event is posted on every call whose snapshot carries no selection yet,
        // not just once per engine.
        if (navigationSnapshot.configurationSnapshot.dataSourceSelection == null) {
            emitSelectionConfiguredTelemetry()
        }

        // Set on every call before any store is queried; only reset puts it back to Any.
        dataStore.setSyncMode(DataSourceSyncMode.Sync)

        // A strategy other than these two throws IllegalStateException through error, so select
        // never returns for it.
        val selectedDataSource = when (strategy) {
            DataStoreSelectionStrategy.OfflineFirst -> {
                selectOptimalDataStoreForOfflineFirstNavigation(navigationSnapshot)
            }

            DataStoreSelectionStrategy.OnlineFirst -> {
                selectOptimalDataStoreForOnlineFirstNavigation(navigationSnapshot)
            }

            else -> error("DefaultDataStoreSelectionEngine has an unknown selection strategy.")
        }

        // With the toggle on, the strategy result is only the candidate new source, and
        // determineSelection makes the final choice.
        return if (FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)) {
            val currentDataSource = dataStore.activeDataSource
            // Collects the store's current source, the active route's source, the candidate, the
            // replanned route's source and the previous selection; determineSelection uses all but
            // the first two as rule inputs.
            val input = DeterminationInput(
                currentSource = currentDataSource.toNavigationDataSource(),
                activeRouteSource = navigationSnapshot.activeRouteDataSource(),
                newSource = selectedDataSource.dataSource.toNavigationDataSource(),
                replannedRouteSource = navigationSnapshot
                    .replannedRouteComputationSource()
                    ?.let { computationSource: ComputationSource ->
                        when (computationSource) {
                            // Online and Cache computations both map to Tilestore, so
                            // determineSelection treats a cached replan the same as an online one.
                            ComputationSource.Offline() -> NavigationDataSource.Offline
                            ComputationSource.Online() -> NavigationDataSource.Tilestore
                            ComputationSource.Cache() -> NavigationDataSource.Tilestore
                            else -> error("Unknown ComputationSource: $computationSource")
                        }
                    },
                currentSelection = navigationSnapshot.configurationSnapshot.dataSourceSelection,
            )
            val output = determineSelection(input)

            logDebug("Online first data source selection: input=$input, output=$output") {
                logClass
            }

            // hasOptimalReachableDistance is forced true, so any switch made here restarts the
            // hold window. The toggle already bypasses the hold check in applyDataSourceSwitch.
            applyDataSourceSwitch(
                selectedDataSource = SelectedDataSource(
                    dataSource = output.activeDataSource.toDataSource(),
                    hasOptimalReachableDistance = true,
                ),
                currentDataSource = currentDataSource,
            )

            // Returns the full two-value result from determineSelection; the else branch below
            // repeats one source twice.
            output
        } else {
            // Returns the selected source when the switch went through, or the unchanged current
            // source when the hold window blocked it.
            val newDataSource = applyDataSourceSwitch(
                selectedDataSource = selectedDataSource,
                currentDataSource = dataStore.activeDataSource,
            ).toNavigationDataSource()
            DataSourceSelection(
                newDataSource,
                newDataSource,
            )
        }
    }

    /**
     * Undoes what select sets on the store and re-arms the hold gate, so the next switch is not
     * throttled.
     */
    override fun reset() {
        dataStore.apply {
            setSyncMode(DataSourceSyncMode.Any)
            setUpdateMode(DataStoreUpdateMode.AllDataStores)
        }
        lastSwitchTimestamp = -switchHoldDuration.inWholeMilliseconds
    }

    override fun toString(): String = "DefaultDataStoreSelectionEngine@${hashCode()}"

    private fun selectOptimalDataStoreForOnlineFirstNavigation(
        navigationSnapshot: NavigationSnapshot,
    ): SelectedDataSource {
        val activeDataSource = dataStore.activeDataSource
        logDebug("Selecting data source for online first navigation.") { logClass }
        val isOfflineActive = activeDataSource == DataSource.Offline
        // Search distance depends on whether there is an active route and whether offline is
        // active: route and tile store give 5 km, route and offline give 8 km, no route and tile
        // store give 3 km, no route and offline give 5 km. The four cases cover every combination,
        // so the else is never reached.
        val reachableDistance = if (FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)) {
            val hasNoActiveRouteSource = navigationSnapshot.activeRouteDataSource() == null
            when {
                !hasNoActiveRouteSource && !isOfflineActive -> searchDistance
                !hasNoActiveRouteSource && isOfflineActive -> extendedSearchDistance
                hasNoActiveRouteSource && !isOfflineActive -> shortSearchDistance
                hasNoActiveRouteSource && isOfflineActive -> longSearchDistance
                else -> searchDistance
            }
        } else {
            searchDistance
        }

        // The tile store is probed first with the variable distance. The offline fallback below
        // always uses the fixed 5 km, whatever the toggle says.
        return when {
            navigationSnapshot.isDistanceReachable(
                reachableDistance,
                dataStore.tileStore.dataAvailabilityChecker,
            ) -> {
                logDebug("Distance is reachable using a tile store.") { logClass }
                dataStore.setUpdateMode(DataStoreUpdateMode.AllDataStores)
                SelectedDataSource(hasOptimalReachableDistance = true, dataSource = DataSource.Tilestore)
            }

            navigationSnapshot.isDistanceReachable(
                searchDistance,
                dataStore.offlineStore.dataAvailabilityChecker,
            ) -> {
                logDebug("Distance is reachable using an offline data store.") { logClass }
                dataStore.setUpdateMode(DataStoreUpdateMode.AllDataStores)
                SelectedDataSource(hasOptimalReachableDistance = true, dataSource = DataSource.Offline)
            }

            else -> {
                logDebug("Distance is not reachable with any store. Stay with current one.") { logClass }
                // Keeps the active source, so in the non-toggle path applyDataSourceSwitch sees no
                // change and neither switches nor restarts the hold window.
                SelectedDataSource(hasOptimalReachableDistance = false, dataSource = activeDataSource)
            }
        }
    }

    /**
     * Mirrors the online-first check with the store order reversed, and also picks a fallback when
     * neither store covers the full 5 km.
     */
    private fun selectOptimalDataStoreForOfflineFirstNavigation(
        navigationSnapshot: NavigationSnapshot,
    ): SelectedDataSource {
        logDebug("Selecting data source for offline first navigation.") { logClass }

        return when {
            navigationSnapshot.isDistanceReachable(
                searchDistance,
                dataStore.offlineStore.dataAvailabilityChecker,
            ) -> {
                logDebug("Distance is reachable using an offline data store.") { logClass }
                // This is the only place that restricts updates to the active store: it happens
                // when offline data alone covers the distance ahead.
                dataStore.setUpdateMode(DataStoreUpdateMode.ActiveDataStoreOnly)
                SelectedDataSource(hasOptimalReachableDistance = true, dataSource = DataSource.Offline)
            }

            navigationSnapshot.isDistanceReachable(
                searchDistance,
                dataStore.tileStore.dataAvailabilityChecker,
            ) -> {
                logDebug("Distance is reachable using a tile store.") { logClass }
                dataStore.setUpdateMode(DataStoreUpdateMode.AllDataStores)
                SelectedDataSource(hasOptimalReachableDistance = true, dataSource = DataSource.Tilestore)
            }

            else -> {
                logDebug(
                    "Distance is not reachable using either an offline data store or a tile store.",
                ) { logClass }

                dataStore.setUpdateMode(DataStoreUpdateMode.AllDataStores)
                // A 1 m probe checks whether a store at least covers the current position. Offline
                // wins ties, and it is also the default when neither store covers that spot.
                val dataSource = when {
                    navigationSnapshot.isDistanceReachable(
                        nearbySearchDistance,
                        dataStore.offlineStore.dataAvailabilityChecker,
                    ) -> DataSource.Offline

                    navigationSnapshot.isDistanceReachable(
                        nearbySearchDistance,
                        dataStore.tileStore.dataAvailabilityChecker,
                    ) -> DataSource.Tilestore

                    else -> DataSource.Offline
                }
                // Marked non-optimal, so a switch made from this result does not restart the hold
                // window, and a better-covered source can take over on the next call.
                SelectedDataSource(hasOptimalReachableDistance = false, dataSource = dataSource)
            }
        }
    }

    /**
     * Both timestamp and source are read outside the lock; only the post itself is serialized, and
     * any exception from it is logged and swallowed.
     */
    private fun emitSelectionConfiguredTelemetry() {
        val timestamp = timeProvider.currentTimeMillis()
        val currentDataSource = dataStore.activeDataSource.toNavigationDataSource()

        synchronized(telemetryPoster) {
            runCatching {
                Telemetry.post(
                    DataStoreSelectionConfiguredEvent(
                        timestamp,
                        currentDataSource.toTelemetryDataSource(),
                    ),
                )
            }.onFailure { throwable ->
                logWarn("Failed to post DataStoreSelectionConfiguredEvent: ${throwable.message}") {
                    SelectionTelemetryRegistrar.logClass
                }
            }
        }
    }

    /**
     * Returns the source that is active after the call. The store is changed only when the
     * candidate differs from currentDataSource and the hold check passes.
     */
    private fun applyDataSourceSwitch(
        selectedDataSource: SelectedDataSource,
        currentDataSource: DataSource,
    ): DataSource {
        if (selectedDataSource.dataSource != currentDataSource) {
            logDebug("Data source switch requested: $currentDataSource -> ${selectedDataSource.dataSource}.") {
                logClass
            }

            val currentTimestamp = timeProvider.elapsedRealtime()
            val hasFeatureEnabled = FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)
            val isSwitchConfirmed = if (hasFeatureEnabled) {
                true
            } else {
                // Example: with the last stamped switch at 100000 ms and now at 150000 ms, the gap
                // of 50000 is not above 60000, so the current source is kept. From 160001 ms on,
                // the switch passes.
                currentTimestamp - lastSwitchTimestamp > switchHoldDuration.inWholeMilliseconds
            }

            if (isSwitchConfirmed) {
                val timestamp = timeProvider.currentTimeMillis()
                val newDataSource = selectedDataSource.dataSource.toNavigationDataSource()
                // The event is posted before the store changes, and a failed post does not stop
                // the switch.
                synchronized(telemetryPoster) {
                    runCatching {
                        Telemetry.post(
                            DataSourceSwitchedEvent(
                                timestamp,
                                newDataSource.toTelemetryDataSource(),
                                Domain.NAVIGATION,
                            ),
                        )
                    }.onFailure { throwable ->
                        logWarn("Failed to post DataSourceSwitchedEvent: ${throwable.message}") {
                            SelectionTelemetryRegistrar.logClass
                        }
                    }
                }

                dataStore.setActiveDataSource(selectedDataSource.dataSource)
                // Only switches backed by full coverage restart the hold window; fallback switches
                // leave the previous stamp in place.
                if (selectedDataSource.hasOptimalReachableDistance) {
                    lastSwitchTimestamp = currentTimestamp
                }
                logInfo("Navigation data source selected: ${selectedDataSource.dataSource}.") { logClass }
                return selectedDataSource.dataSource
            }
        }
        // Reached when nothing changed or the hold window blocked the switch.
        return currentDataSource
    }

    private companion object {
        val logClass = DefaultDataStoreSelectionEngine::class

        /**
         * Main look-ahead along the route or path; extendedSearchDistance adds 3 km, making it 8
         * km.
         */
        val searchDistance = Distance.kilometers(5)
        val extendedSearchDistance = searchDistance + Distance.kilometers(3)
        val shortSearchDistance = Distance.kilometers(3)
        val longSearchDistance = Distance.kilometers(5)
        /**
         * Tiny distance that effectively tests coverage only at the current position.
         */
        val nearbySearchDistance = Distance.meters(1)

        val switchHoldDuration = 60.seconds

        /**
         * Any other NavigationDataSource value throws IllegalArgumentException, which propagates
         * from the telemetry callers because it is raised outside runCatching.
         */
        fun NavigationDataSource.toTelemetryDataSource(): TelemetryDataSource = when (this) {
            NavigationDataSource.Offline -> TelemetryDataSource.ONBOARD_MAP
            NavigationDataSource.Tilestore -> TelemetryDataSource.ONLINE_SERVICE
            else -> throw IllegalArgumentException("Unknown NavigationDataSource: $this")
        }

        /**
         * Checks if the given distance along route or path is covered by navigation data.
         */
        fun NavigationSnapshot.isDistanceReachable(
            distance: Distance,
            dataAvailabilityChecker: DataAvailabilityChecker,
        ): Boolean {
            // Picks the points to check in priority order: the unfinished active route, then the
            // horizon's most probable path, then a radius around the raw location.
            val tripSnapshot = tripSnapshot
            val activeRoute = tripSnapshot?.activeRoute
            return when {
                // A route whose progress has reached its length no longer counts, so the check
                // falls through to the horizon path.
                activeRoute != null &&
                    activeRoute.routeProgress.distanceAlongRoute < activeRoute.routePlan.route.summary.length -> {
                    val distanceAlongRoute = activeRoute.routeProgress.distanceAlongRoute
                    val leaveAtDistance = distanceAlongRoute + distance
                    // binarySearch returns -(insertion point) - 1 when there is no exact match,
                    // and (index + 1).absoluteValue recovers the insertion point: -4 becomes 3.
                    // The result is then clamped to a valid index.
                    val geoPoints = activeRoute.routePlan.route.routePoints.let { routePoints ->
                        val startIndex = routePoints
                            .binarySearch(comparison = RoutePointOffsetRangeComparator(distanceAlongRoute))
                            .let { index -> if (index < 0) (index + 1).absoluteValue else index }
                            .coerceIn(routePoints.indices)

                        // The +1 makes subList include the point found at or after
                        // leaveAtDistance: index 7 gives end 8, and -9 gives insertion 8 and end
                        // 9. The bound is clamped to 1..size, so at least the first point is
                        // always included.
                        val endIndex = (
                            routePoints.binarySearch(comparison = RoutePointOffsetComparator(leaveAtDistance))
                                .let { index -> if (index < 0) (index + 1).absoluteValue else index } + 1
                            )
                            .coerceIn(1, routePoints.size)

                        // Only coordinates are passed on, covering the route from the current
                        // progress to progress plus distance.
                        routePoints.subList(startIndex, endIndex).map { it.coordinate }
                    }
                    dataAvailabilityChecker.isNavigationDataAvailable(geoPoints)
                }
                !locationSnapshot.horizonMostProbablePath.isEmpty() -> {
                    // Same window logic as the route case, but measured in horizon offsets from
                    // the current position on the path.
                    val horizonPositionOffset = locationSnapshot.horizonPositionOffset
                    val leaveAtOffset = horizonPositionOffset + distance
                    // For a miss, (index + 2).absoluteValue gives the insertion point minus one:
                    // -4 gives 2.
                    val geoPoints = locationSnapshot.horizonMostProbablePath.let { path ->
                        // When not found, start one element before the insertion point.
                        val startIndex = path
                            .binarySearch(comparison = PathElementStartOffsetComparator(horizonPositionOffset))
                            .let { index -> if (index < 0) (index + 2).absoluteValue else index }
                            .coerceIn(path.indices)

                        // Unlike the route case there is no +1 here, so a miss ends the slice at
                        // the insertion point itself.
                        val endIndex = path.binarySearch(comparison = PathElementEndOffsetComparator(leaveAtOffset))
                            .let { index -> if (index < 0) (index + 1).absoluteValue else index }
                            .coerceIn(1, path.size)

                        // The start can reach or pass the end after clamping. The checker then
                        // receives an empty list, and its answer decides reachability.
                        if (startIndex >= endIndex) {
                            logWarn("Index out of bounds. Start index: $startIndex, end index: $endIndex.") {
                                logClass
                            }
                            emptyList()
                        } else {
                            path.subList(startIndex, endIndex).map { it.coordinate }
                        }
                    }
                    // The availability checker alone decides the result for the horizon points.
                    dataAvailabilityChecker.isNavigationDataAvailable(geoPoints)
                }

                else -> dataAvailabilityChecker.isNavigationDataAvailable(
                    GeoBias(
                        position = locationSnapshot.rawLocation.position,
                        radius = distance,
                    ),
                )
            }
        }
    }

    /**
     * Dispatches on whether the snapshot already holds a selection: null is the first decision,
     * non-null is a follow-up.
     */
    private fun determineSelection(input: DeterminationInput): DataSourceSelection {
        val currentSource = input.currentSource
        val activeRouteSource = input.activeRouteSource
        val newSource = input.newSource
        val replannedRouteSource = input.replannedRouteSource
        val currentSelection = input.currentSelection

        return when (currentSelection) {
            null -> determineSelectionWhenNull(currentSource, newSource, activeRouteSource)
            else -> determineSelectionWhenNotNull(currentSource, newSource, activeRouteSource, replannedRouteSource)
        }
    }

    /**
     * First-match rules for the first decision. The first value follows the active route where one
     * exists, and the second is the candidate, except in the offline-to-offline case. Example:
     * current Tilestore, route Offline, candidate Tilestore gives (Offline, Tilestore).
     */
    private fun determineSelectionWhenNull(
        currentSource: NavigationDataSource,
        newSource: NavigationDataSource,
        activeRouteSource: NavigationDataSource?,
    ): DataSourceSelection = when {
        // Without an active route there is nothing to preserve, so a changed candidate is taken
        // for both values.
        currentSource != newSource && activeRouteSource == null -> {
            DataSourceSelection(newSource, newSource)
        }
        currentSource == NavigationDataSource.Tilestore && activeRouteSource != null -> {
            DataSourceSelection(activeRouteSource, newSource)
        }
        currentSource == NavigationDataSource.Offline &&
            newSource == NavigationDataSource.Tilestore &&
            activeRouteSource != null -> {
            DataSourceSelection(activeRouteSource, NavigationDataSource.Tilestore)
        }
        // An online route on offline data makes the result switch both values to Tilestore.
        currentSource == NavigationDataSource.Offline &&
            newSource == NavigationDataSource.Offline &&
            activeRouteSource == NavigationDataSource.Tilestore -> {
            DataSourceSelection(NavigationDataSource.Tilestore, NavigationDataSource.Tilestore)
        }
        else -> DataSourceSelection(newSource, newSource)
    }

    /**
     * Rules are checked in order and the first match wins, so reordering them changes results. The
     * final else keeps the current source for both values.
     */
    private fun determineSelectionWhenNotNull(
        currentSource: NavigationDataSource,
        newSource: NavigationDataSource,
        activeRouteSource: NavigationDataSource?,
        replannedRouteSource: NavigationDataSource?,
    ): DataSourceSelection = when {
        activeRouteSource == null && currentSource != newSource -> DataSourceSelection(
            newSource,
            newSource,
        )

        // An offline replan pins the first value to Offline whatever the candidate is.
        replannedRouteSource == NavigationDataSource.Offline -> DataSourceSelection(
            NavigationDataSource.Offline,
            newSource,
        )

        replannedRouteSource == NavigationDataSource.Tilestore &&
            newSource == NavigationDataSource.Tilestore -> DataSourceSelection(
            NavigationDataSource.Tilestore,
            NavigationDataSource.Tilestore,
        )

        replannedRouteSource == NavigationDataSource.Tilestore &&
            newSource == NavigationDataSource.Offline &&
            currentSource == NavigationDataSource.Offline -> DataSourceSelection(
            NavigationDataSource.Offline,
            NavigationDataSource.Offline,
        )

        // activeRouteSource cannot be null here: current Tilestore and candidate Offline differ,
        // so a null route would already have matched the first rule.
        replannedRouteSource == NavigationDataSource.Tilestore &&
            newSource == NavigationDataSource.Offline &&
            currentSource == NavigationDataSource.Tilestore -> DataSourceSelection(
            activeRouteSource!!,
            NavigationDataSource.Offline,
        )

        // The second condition alone implies the first, since Offline routes are compared against
        // a current source that is then not Offline.
        activeRouteSource != currentSource && activeRouteSource == NavigationDataSource.Offline -> DataSourceSelection(
            NavigationDataSource.Offline,
            newSource,
        )

        // The route and the candidate agree, so both values move to the candidate.
        activeRouteSource != null && activeRouteSource == newSource -> DataSourceSelection(
            newSource,
            newSource,
        )
        // The route still matches the current source, so that source is kept as the first value
        // while the candidate is reported as the second.
        activeRouteSource != null && activeRouteSource == currentSource && activeRouteSource != newSource ->
            DataSourceSelection(
                currentSource,
                newSource,
            )

        else -> DataSourceSelection(
            currentSource,
            currentSource,
        )
    }
}

/**
 * The tag lambda runs before the level check, so it is evaluated even when the message is filtered
 * out. The message string itself is always built by the caller.
 */
private inline fun logAtLevel(level: LogLevel, message: String, tag: () -> KClass<*>) {
    val logTag = tag()
    if (Logger.isLoggable(level)) {
        Logger.__writeln_internal_do_not_use__(logTag, level, message, null)
    }
}

/**
 * Debug-level wrapper; every selection step and switch request is logged at this level.
 */
private inline fun logDebug(message: String, tag: () -> KClass<*>) = logAtLevel(LogLevel.DEBUG, message, tag)

/**
 * Info-level wrapper, used only when a switch is actually applied.
 */
private inline fun logInfo(message: String, tag: () -> KClass<*>) = logAtLevel(LogLevel.INFO, message, tag)

/**
 * Warn-level wrapper, used for failed telemetry posts and an empty horizon window.
 */
private inline fun logWarn(message: String, tag: () -> KClass<*>) = logAtLevel(LogLevel.WARN, message, tag)
