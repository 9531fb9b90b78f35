/*
 * Keeps a MaintainableDataStore fed with the geometry it should cover while navigating, and
 * republishes each update as a NavigationEvent. Route progress pushes the rest of the active route
 * about every 1000 m. Horizon snapshots for COVER_HORIZON_OPTIONS push the most probable path
 * (MPP) when there is no route or the MPP reaches past the route's end. Raw positions are pushed
 * when driving freely without an MPP, or near the destination. Construction registers all
 * listeners and replays the last known location, close removes them, and start/stop register the
 * horizon options only while a prefetching toggle is on.
 */
package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetListener
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.CoverPathSearchPolicy
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElementType
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonEllipseBasedOnDemandFetchingFeature
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonMppDrivenPrefetchingFeature
import com.obsatro.sdk.navigation.navigation.internal.ActiveRouteChanged
import com.obsatro.sdk.navigation.navigation.internal.HorizonPositionUpdated
import com.obsatro.sdk.navigation.navigation.internal.HorizonReset
import com.obsatro.sdk.navigation.navigation.internal.HorizonSnapshotUpdated
import com.obsatro.sdk.navigation.navigation.internal.IdleEvent
import com.obsatro.sdk.navigation.navigation.internal.LocationListenerRelay
import com.obsatro.sdk.navigation.navigation.internal.NavigationEvent
import com.obsatro.sdk.navigation.navigation.internal.NavigationSessionManager2
import com.obsatro.sdk.navigation.navigation.internal.PointState
import com.obsatro.sdk.navigation.navigation.internal.Polyline2
import com.obsatro.sdk.navigation.navigation.internal.RouteProgressCalculatedEvent
import com.obsatro.sdk.navigation.navigation.internal.StateChanged
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The event listener and the location listener both read and write the mutable fields below; this
 * class itself locks only around orchestratorService in start and stop.
 */
internal class DataStoreMaintenanceService(
    private val dataStore: MaintainableDataStore,
    private val locationSource: LocationListenerRelay,
    private val navigationEventChannel: EventChannel<Event>,
    dataSourceEventPublisher: EventPublisher<in NavigationEvent>,
    private val orchestratorService: NavigationSessionManager2,
) : AutoCloseable {
    private var activeRoute: Route? = null
    private var horizonPosition: HorizonPosition? = null
    /**
     * Holds the constructor argument typed as EventPublisher<NavigationEvent>, so every publish in
     * this class goes through this one field.
     */
    private val dataSourceEventPublisher: EventPublisher<NavigationEvent> =
        dataSourceEventPublisher
    /**
     * Distance along the route at which the next route polyline is pushed. It starts at 0, so the
     * first progress event after a route change always pushes.
     */
    private var nextUpdateDistance: Distance = INITIAL_DISTANCE_FOR_ROUTE_UPDATE
    /**
     * Taken from the latest RouteProgress. It is compared against the MPP length and
     * DESTINATION_THRESHOLD, and stays 0 until the first progress event.
     */
    private var remainingRouteLength: Distance = Distance.ZERO
    /**
     * Length of the MPP ahead of the car, or zero when there is no horizon. The location listener
     * treats zero as "no MPP yet".
     */
    private var mostProbablePathLength: Distance = Distance.ZERO

    private val eventListener: EventListener<Event> = EventListener { event ->
        when (event) {
            is RouteProgressCalculatedEvent -> {
                updateProgress(event.progress)
            }

            is ActiveRouteChanged -> {
                updateActiveRoute(event.route)
            }

            is HorizonReset -> {
                // Horizon events carry the options they were computed for. Only those for this
                // service's own options are handled, so horizons registered by others are ignored.
                if (event.options == COVER_HORIZON_OPTIONS) {
                    resetHorizon()
                }
            }

            is HorizonSnapshotUpdated -> {
                if (event.options == COVER_HORIZON_OPTIONS) {
                    updateHorizonSnapshot(event.snapshot)
                }
            }

            is HorizonPositionUpdated -> {
                if (event.options == COVER_HORIZON_OPTIONS) {
                    updateHorizonPosition(event.position)
                }
            }

            is StateChanged -> {
                // FreeDriving drops the route polyline, ActiveGuidance drops the horizon polyline
                // so the route takes over, and Idle drops both.
                when (event.state) {
                    NavigationState.FreeDriving -> {
                        clearActiveRouteIfInActiveGuidance()
                    }

                    NavigationState.ActiveGuidance -> {
                        resetHorizon()
                    }

                    NavigationState.Idle -> {
                        clearActiveRouteIfInActiveGuidance()
                        resetHorizon()
                    }
                }
            }
        }
    }

    private val dataSourceResetListener = object : DataSourceResetListener {
        override fun onDataSourceReset() {
            // A reset of the data source is reported to the navigation side as IdleEvent.
            this@DataStoreMaintenanceService.dataSourceEventPublisher.publish(
                IdleEvent.INSTANCE
            )
        }
    }

    private val onLocationUpdateListener = object : OnLocationUpdateListener {
        override fun onLocationUpdate(location: GeoLocation) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "onLocationUpdate: ${location.position}",
                    null
                )
            }
            // Example: with a route and 250 m remaining, isNearDestination holds (250 ≤ 300), so
            // every fix updates the store. With no route and an MPP of 2 km, fixes are skipped
            // because the horizon polyline already covers the area.
            if ((isNotActiveGuidance() && mostProbablePathLength == Distance.ZERO) || isNearDestination()) {
                dataStore.updatePosition(location.position)
                this@DataStoreMaintenanceService.dataSourceEventPublisher
                    .publish(PointState(location.position))
            }
        }

        override fun onLocationUpdate(location: Location) {
            onLocationUpdate(location.geoLocation)
        }
    }

    init {
        navigationEventChannel.register(eventListener)
        locationSource.listeners.addOrThrow(onLocationUpdateListener)
        // Replays the last known fix so the store gets a position before the first live update
        // arrives.
        locationSource.locationProvider.lastKnownLocation?.let {
            onLocationUpdateListener.onLocationUpdate(it)
        }
        dataStore.addDataSourceResetListener(dataSourceResetListener)
    }

    private fun clearActiveRouteIfInActiveGuidance() {
        if (isActiveGuidance()) {
            activeRoute = null
            // Empty polyline with the same false flag that route polylines use in updateProgress.
            dataStore.updatePolyline(listOf(), false)
        }
    }

    private fun isActiveGuidance() = activeRoute != null

    private fun isHorizonDrivenPrefetchingEnabled() =
        FeatureToggleController.isEnabled(
            HorizonMppDrivenPrefetchingFeature
        ) ||
            FeatureToggleController.isEnabled(
                HorizonEllipseBasedOnDemandFetchingFeature
            )

    private fun isNearDestination(): Boolean {
        return isActiveGuidance() && remainingRouteLength <= DESTINATION_THRESHOLD
    }

    private fun isNotActiveGuidance(): Boolean {
        return activeRoute == null
    }

    /**
     * Returns true when both prefetching toggles are off. In that case route polylines are never
     * held back by the MPP length.
     */
    private fun isRemainingRouteLongerThanMpp(): Boolean {
        return !isHorizonDrivenPrefetchingEnabled() ||
            remainingRouteLength >= mostProbablePathLength
    }

    private fun resetHorizon() {
        // Uses the true flag, as horizon polylines do. Zeroing mostProbablePathLength lets the
        // free-driving position fallback resume.
        dataStore.updatePolyline(listOf(), true)
        horizonPosition = null
        mostProbablePathLength = Distance.ZERO
    }

    private fun updateActiveRoute(route: Route) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "onActiveRouteChanged: ${route.id}",
                null
            )
        }
        activeRoute = route
        // Restarting at 0 makes the next progress event push the new route from the car's
        // position.
        nextUpdateDistance = INITIAL_DISTANCE_FOR_ROUTE_UPDATE
    }

    private fun updateDataStoreWithHorizonSnapshot(
        horizonSnapshot: HorizonSnapshot,
        horizonPosition: HorizonPosition,
    ) {
        // Calculate the length of the most probable path.
        val mpp = horizonSnapshot.mainPath()
        // A null path and an empty geometry both end up as an empty list.
        val mppGeometry: List<PathGeometryElement> = mpp?.geometry
            ?.let { geometry -> geometry.takeIf { it.isNotEmpty() } }
            .orEmpty()
        // Example: last element endOffset 2500 m and horizon position offset 400 m gives an MPP
        // length of 2100 m. Empty geometry gives zero.
        mostProbablePathLength = mppGeometry
            .lastOrNull()
            ?.let {
                it.endOffset - horizonPosition.offset
            } ?: Distance.ZERO

        // If remaining distance is less than MPP we should use MPP horizon points.
        if (isNotActiveGuidance() || remainingRouteLength < mostProbablePathLength) {
            // More than two elements: the path is cut to start at the car. Two or fewer: the
            // coordinates are used as they are.
            val points: List<GeoPoint> = when {
                mppGeometry.size > 2 -> {
                    // Each element becomes a RoutePoint at its start offset with zero duration, so
                    // PolylineUtil can cut the list by distance.
                    val mppRoutePoints = mppGeometry.map { geometry ->
                        RoutePoint(
                            geometry.coordinate,
                            geometry.startOffset,
                            0L.toDuration(DurationUnit.SECONDS),
                            null,
                        )
                    }
                    // Only points after a car position offsetFromHorizonStart are published.
                    val offsetFromHorizonStart =
                        horizonPosition.offset - mppGeometry.first().startOffset
                    // Example: first element starting at offset 100 m with the car at 400 m cuts
                    // the polyline 300 m into the path.
                    PolylineUtil.getPolylineFromDistance(
                        mppRoutePoints,
                        offsetFromHorizonStart,
                    )
                }

                else -> mppGeometry.map { it.coordinate }
            }
            // Also runs with no route at all, so a free-driving horizon replaces any earlier route
            // polyline.
            dataStore.updatePolyline(points, true)
            dataSourceEventPublisher.publish(Polyline2(points))
        }
    }

    private fun updateHorizonPosition(position: HorizonPosition) {
        horizonPosition = position
    }

    private fun updateHorizonSnapshot(snapshot: HorizonSnapshot) {
        // Snapshots are dropped until a position has arrived. resetHorizon nulls the position, so
        // snapshots are skipped again until the next HorizonPositionUpdated.
        horizonPosition?.let { horizonPosition ->
            updateDataStoreWithHorizonSnapshot(snapshot, horizonPosition)
        }
    }

    private fun updateProgress(progress: RouteProgress) {
        remainingRouteLength = progress.remainingDistance
        activeRoute?.let {
            // The threshold grows by a fixed 1000 m per push, not from the current distance.
            // Example: pushes happen at 0 m and 1020 m (next 2000 m), but not at 950 m. After a
            // jump to 3500 m, one push moves the next threshold to 2000 m and the following event
            // pushes again. The threshold does not advance while the MPP is longer than the
            // remaining route.
            if (progress.distanceAlongRoute >= nextUpdateDistance && isRemainingRouteLongerThanMpp()) {
                nextUpdateDistance += DISTANCE_UPDATE_ROUTE
                // Cuts the route's points so the polyline starts at the current distance along the
                // route.
                val points = PolylineUtil.getPolylineFromDistance(
                    it.routePoints,
                    progress.distanceAlongRoute,
                )
                dataStore.updatePolyline(points, false)
                dataSourceEventPublisher.publish(Polyline2(points))
            }
        }
    }

    /**
     * Removes only the listeners added in init. It does not unregister horizon options; that is
     * done by stop.
     */
    override fun close() {
        navigationEventChannel.unregister(eventListener)
        locationSource.listeners.remove(onLocationUpdateListener)
        dataStore.removeDataSourceResetListener(dataSourceResetListener)
    }

    /**
     * When either toggle is on, registers COVER_HORIZON_OPTIONS with the current navigation
     * process, if there is one, so matching horizon events start to flow. The lock on
     * orchestratorService guards reading navigationProcess.
     */
    fun start() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "start", null)
        }
        if (isHorizonDrivenPrefetchingEnabled()) {
            synchronized(orchestratorService) {
                orchestratorService.navigationProcess?.registerHorizonOptions(
                    COVER_HORIZON_OPTIONS
                )
            }
        }
    }

    /**
     * Reverses start. The route is cleared last, after the options are unregistered.
     */
    fun stop() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "stop", null)
        }

        if (isHorizonDrivenPrefetchingEnabled()) {
            synchronized(orchestratorService) {
                orchestratorService.navigationProcess?.unregisterHorizonOptions(
                    COVER_HORIZON_OPTIONS
                )
            }
        }

        // Clear route only at the end of stop.
        clearActiveRouteIfInActiveGuidance()
    }

    companion object {
        private val TAG = DataStoreMaintenanceService::class
        private val INITIAL_DISTANCE_FOR_ROUTE_UPDATE = Distance.meters(0)
        private val DISTANCE_UPDATE_ROUTE = Distance.meters(1000)
        private val DESTINATION_THRESHOLD = Distance.meters(300)
        /**
         * Requests path geometry elements only, with a main path searched by
         * CoverPathSearchPolicy. Events are matched against this instance by equality.
         */
        internal val COVER_HORIZON_OPTIONS = HorizonOptions(
            listOf(PathGeometryElementType),
            MainPathSearchOptions(searchDistancePolicy = CoverPathSearchPolicy),
            emptyList(),
            1,
        )
    }
}
