/*
 * Wraps the SDK navigation object of the app. initialize creates it once, for the connection mode
 * of the store manager, and registers one internal listener object on it. That listener updates
 * the manager's route, progress and location context, the view model and the horizon manager, and
 * marks reached tour stops before it forwards each event to the app's own listener lists. Screens
 * and the RI service register on those lists, which exist from construction, so they can register
 * before any navigation exists. The section queries pick a route from the running navigation or
 * the overview plan and step through its sections with sectionCounter. The horizon listener feeds
 * the SafetyWarnerManager and is attached only while the safety warner is activated and enabled.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.AutoZoom
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.MainActivityMessagesListener
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.SectionSort
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.getAccordingToSort
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.pelvorix.navigation.ri.RIService
import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.visualization.routing.RoutePlan
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.Configuration
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.HorizonUpdatedListener
import com.obsatro.sdk.navigation.LocationContextUpdatedListener
import com.obsatro.sdk.navigation.NavigationConfiguration
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.ProviderConfiguration
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.createHorizonOptions
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.hybrid.HybridTomTomNavigationFactory
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.offline.OfflineTomTomNavigationFactory
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner
import com.obsatro.sdk.routing.online.OnlineRoutePlanner
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleProviderFactory
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.time.Duration
import timber.log.Timber
import com.obsatro.sdk.navigation.hybrid.Configuration as HybridConfiguration
import com.obsatro.sdk.navigation.offline.Configuration as OfflineConfiguration

/**
 * Owns the [TomTomNavigation] of the app and is the one place the app's screens and the RI
 * service register their navigation listeners: the manager listens to the navigation itself,
 * keeps the current route, progress and location context, marks reached stops of the tour and
 * passes every event on. It also answers questions about the sections of the planned routes,
 * computes the automatic zoom and runs the safety warner on the horizon.
 */
class NavigationManager(private val context: Context, val mainViewModel: MainViewModel) : MainActivityMessagesListener {

    /**
     * Null until initialize succeeds. Every use in this class goes through a null check, so calls
     * made before then do nothing.
     */
    var tomTomNavigation: TomTomNavigation? = null

    /**
     * Set by the RI service; its listeners are added by [addListeners].
     */
    var riService: RIService? = null

    /**
     * Set by an RI client: when the destination is reached the navigation (and with it the map
     * matching) is stopped.
     */
    var stopMapMatcher: Boolean = false

    /**
     * The last valid location of the running navigation; 0/0 means none yet.
     */
    var lastGeoLocation: GeoLocation = GeoLocation(GeoPoint(0.0, 0.0))

    /**
     * Index of the next section shown by [getNextRouteSegments].
     */
    var sectionCounter: Int = 0

    /**
     * Only cleared here, together with the rest of the navigation state in
     * cleanUpOnNavigationFinished.
     */
    var routeWasRefreshedWhileAppInBackground: Boolean = false

    /**
     * Set whenever the active route changed, so the horizon sheet requests its POIs anew.
     */
    var afterRouteUpdateRouteGeometryHasChanged: Boolean = false

    /**
     * The route being driven.
     */
    var currentRoute: Route? = null
        /**
         * Changed only by setRouteUpdate, by onRouteUpdated for a route with the same id, and by
         * cleanUpOnNavigationFinished, which sets it to null.
         */
        private set

    /**
     * Remaining distance and time to the destination, from the last progress update.
     */
    var distToTarget: Distance? = null
        /**
         * Null until the first progress update and again after cleanUpOnNavigationFinished.
         */
        private set
    var timeToTarget: Duration? = null
        private set

    /**
     * Read from the navigation on every access, and null while no navigation exists.
     */
    val navigationSnapshot: NavigationSnapshot?
        get() = tomTomNavigation?.navigationSnapshot

    /**
     * The routes of the route overview.
     */
    private var routePlan: RoutePlan? = null

    /**
     * Comes from the navigation's updates or from setLastLocationContext. getAutoZoomScale takes
     * its speed, speed limit and road from it. While it is null the road is treated as unknown,
     * and the segment speed as 0.
     */
    private var lastLocationContext: LocationContext? = null

    /**
     * Keeps its own state between calls. cleanUpOnNavigationFinished starts it again with
     * initialize.
     */
    private val autoZoom = AutoZoom()

    /**
     * Each event is forwarded over a copy of its list (toList), so a listener may remove itself
     * while it is being called without breaking the loop.
     */
    private val routeAddedListeners = mutableListOf<RouteAddedListener>()
    private val routeRemovedListeners = mutableListOf<RouteRemovedListener>()
    private val routeUpdatedListeners = mutableListOf<RouteUpdatedListener>()
    private val activeRouteChangedListeners = mutableListOf<ActiveRouteChangedListener>()
    private val progressUpdatedListeners = mutableListOf<ProgressUpdatedListener>()
    private val locationContextUpdatedListeners = mutableListOf<LocationContextUpdatedListener>()
    private val waypointArrivalListeners = mutableListOf<WaypointArrivalListener>()
    private val destinationArrivalListeners = mutableListOf<DestinationArrivalListener>()

    /**
     * Only safety locations and country information are requested on the horizon. The same options
     * object is passed each time the listener is added.
     */
    private val horizonOptions: HorizonOptions =
        createHorizonOptions(listOf(SafetyLocationElementType, CountryInformationElementType))
    /**
     * Guards against adding the horizon listener twice and against removing it when it was never
     * added.
     */
    private var horizonListenerAdded = false

    // ==================== creation ====================

    /**
     * Creates the navigation for the connection mode of the [StoreManager] when there is none yet.
     * With force an existing navigation takes the vehicle of the current profile.
     */
    fun initialize(force: Boolean) {
        // An existing navigation is never recreated here, so a changed connection mode does not
        // create a new one. With force only the vehicle is replaced.
        tomTomNavigation?.let { navigation ->
            if (force) navigation.vehicleProvider.vehicle = currentVehicle()
            return
        }
        // A failure is logged and tomTomNavigation stays null, so a later call to initialize tries
        // again.
        val navigation = try {
            createNavigation()
        } catch (e: Exception) {
            Timber.e("Navigation could not be created: ${e.message}")
            null
        } ?: return
        // Later language changes go through setLanguage.
        navigation.preferredLanguage = PTVApplication.appInstance().currentLanguageFromPreferences
        // The one navigationListener object implements all eight listener interfaces, so it is
        // registered eight times.
        navigation.addRouteAddedListener(navigationListener)
        navigation.addRouteRemovedListener(navigationListener)
        navigation.addRouteUpdatedListener(navigationListener)
        navigation.addActiveRouteChangedListener(navigationListener)
        navigation.addProgressUpdatedListener(navigationListener)
        navigation.addLocationContextUpdatedListener(navigationListener)
        navigation.addWaypointArrivalListener(navigationListener)
        navigation.addDestinationArrivalListener(navigationListener)
        // Assigned only after every listener is registered. It must be set before
        // initSafetyWarner, because addHorizonListener returns early while it is null.
        tomTomNavigation = navigation
        initSafetyWarner()
    }

    private fun createNavigation(): TomTomNavigation? {
        val storeManager = mainViewModel.ndsStoreManager
        val locationProvider = mainViewModel.locationManager.mapLocationProvider
        val vehicleProvider = VehicleProviderFactory.create(currentVehicle())
        val ndsStore = storeManager.ndsStore
        return when {
            // Offline mode, or hybrid mode, without an NDS store falls through to the online
            // navigation in the else branch.
            storeManager.connectionMode == ConnectionMode.Offline && ndsStore != null ->
                OfflineTomTomNavigationFactory.create(
                    OfflineConfiguration(
                        context = context,
                        ndsStore = ndsStore,
                        locationProvider = locationProvider,
                        routePlanner = OfflineRoutePlanner.create(ndsStore, storeManager.tpegTraffic),
                        vehicleProvider = vehicleProvider,
                        traffic = storeManager.tpegTraffic
                    )
                )

            // Unlike the offline branch, the offline planner here gets no TPEG traffic, and the
            // online planner uses the API key.
            storeManager.connectionMode == ConnectionMode.Hybrid && ndsStore != null ->
                HybridTomTomNavigationFactory.create(
                    HybridConfiguration(
                        context = context,
                        hybridNavigationDataStore = HybridNavigationDataStore.create(navigationTileStore(), ndsStore),
                        locationProvider = locationProvider,
                        onlineRoutePlanner = OnlineRoutePlanner.create(context, Constants.API_KEY),
                        offlineRoutePlanner = OfflineRoutePlanner.create(ndsStore),
                        vehicleProvider = vehicleProvider
                    )
                )

            else -> Configuration.Online(
                context = context,
                providerConfiguration = ProviderConfiguration(locationProvider, vehicleProvider),
                navigationConfiguration = NavigationConfiguration(),
                apiKey = Constants.API_KEY,
                navigationTileStore = navigationTileStore()
            ).TomTomNavigation()
        }
    }

    /**
     * A new tile store is created on every call. Both the hybrid branch and the online branch call
     * it.
     */
    private fun navigationTileStore(): NavigationTileStore =
        NavigationTileStore.create(context, NavigationTileStoreConfiguration(apiKey = Constants.API_KEY))

    /**
     * The vehicle of the guided tour or of the current profile.
     */
    private fun currentVehicle(): Vehicle {
        val profileManager = mainViewModel.profileManager
        // In a guided tour the vehicle for guided navigation is used if there is one. If there is
        // none, the vehicle is built from the first element of currentProfile.
        if (mainViewModel.tourManager.currentTour.isGuidedTour) {
            profileManager.getVehicleForGuidedNavigation()?.let { return it }
        }
        return profileManager.currentProfile.first.buildVehicle()
    }

    /**
     * Does nothing while no navigation exists. initialize then takes the language from the
     * preferences.
     */
    fun setLanguage(locale: Locale) {
        tomTomNavigation?.preferredLanguage = locale
    }

    // ==================== listeners of the app ====================

    fun addOnRouteAddedListener(listener: RouteAddedListener) = addTo(routeAddedListeners, listener)
    /**
     * Adding goes through addTo, so a listener registered twice is called once. Removing a
     * listener that was never added does nothing.
     */
    fun removeOnRouteAddedListener(listener: RouteAddedListener) { routeAddedListeners.remove(listener) }
    fun addOnRouteRemovedListener(listener: RouteRemovedListener) = addTo(routeRemovedListeners, listener)
    fun removeOnRouteRemovedListener(listener: RouteRemovedListener) { routeRemovedListeners.remove(listener) }
    fun addOnRouteUpdatedListener(listener: RouteUpdatedListener) = addTo(routeUpdatedListeners, listener)
    fun removeOnRouteUpdatedListener(listener: RouteUpdatedListener) { routeUpdatedListeners.remove(listener) }
    fun addOnActiveRouteChangedListener(listener: ActiveRouteChangedListener) = addTo(activeRouteChangedListeners, listener)
    fun removeOnActiveRouteChangedListener(listener: ActiveRouteChangedListener) { activeRouteChangedListeners.remove(listener) }
    fun addOnProgressUpdateListener(listener: ProgressUpdatedListener) = addTo(progressUpdatedListeners, listener)
    fun removeOnProgressUpdateListener(listener: ProgressUpdatedListener) { progressUpdatedListeners.remove(listener) }
    fun addOnLocationContextUpdateListener(listener: LocationContextUpdatedListener) = addTo(locationContextUpdatedListeners, listener)
    fun removeOnLocationContextUpdateListener(listener: LocationContextUpdatedListener) { locationContextUpdatedListeners.remove(listener) }
    /**
     * Arrival at the final destination has no public registration. Only the RI service joins
     * destinationArrivalListeners, through addListeners.
     */
    fun addWaypointVisitedListener(listener: WaypointArrivalListener) = addTo(waypointArrivalListeners, listener)
    fun removeWaypointVisitedListener(listener: WaypointArrivalListener) { waypointArrivalListeners.remove(listener) }

    /**
     * Adds the RI service (set in [riService]) to the listeners it needs.
     */
    fun addListeners() {
        // Does nothing while riService is null, so riService must be set first.
        val service = riService ?: return
        addTo(destinationArrivalListeners, service)
        addTo(progressUpdatedListeners, service)
        addTo(locationContextUpdatedListeners, service)
        addTo(routeUpdatedListeners, service)
    }

    fun removeListeners() {
        // If riService was already cleared, nothing is removed. Call this before clearing
        // riService so the service leaves all four lists.
        val service = riService ?: return
        destinationArrivalListeners.remove(service)
        progressUpdatedListeners.remove(service)
        locationContextUpdatedListeners.remove(service)
        routeUpdatedListeners.remove(service)
    }

    /**
     * contains compares with equals, so two equal listener objects count as one.
     */
    private fun <T> addTo(list: MutableList<T>, listener: T) {
        if (!list.contains(listener)) list.add(listener)
    }

    /**
     * Listens to the navigation, updates the state of the manager, the view model and the horizon
     * manager, and passes each event on.
     */
    private val navigationListener = object : RouteAddedListener, RouteRemovedListener, RouteUpdatedListener,
        ActiveRouteChangedListener, ProgressUpdatedListener, LocationContextUpdatedListener,
        WaypointArrivalListener, DestinationArrivalListener {

        override fun onRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason) {
            routeAddedListeners.toList().forEach { it.onRouteAdded(route, options, reason) }
        }

        override fun onRouteRemoved(route: Route, reason: RouteRemovedReason) {
            routeRemovedListeners.toList().forEach { it.onRouteRemoved(route, reason) }
        }

        // Only an update of the driven route (same id) replaces currentRoute. Updates of other
        // routes are forwarded without changing any state, and listeners already see the replaced
        // route.
        override fun onRouteUpdated(route: Route, reason: RouteUpdatedReason) {
            if (route.id == currentRoute?.id) currentRoute = route
            routeUpdatedListeners.toList().forEach { it.onRouteUpdated(route, reason) }
        }

        override fun onActiveRouteChanged(route: Route) {
            // Runs before the forwarding, so listeners see the new currentRoute and a section
            // counter of 0.
            setRouteUpdate(route)
            activeRouteChangedListeners.toList().forEach { it.onActiveRouteChanged(route) }
        }

        override fun onProgressUpdated(progress: RouteProgress) {
            // The state is written before the forwarding, so a listener that reads distToTarget or
            // the view model sees this progress.
            distToTarget = progress.remainingDistance
            timeToTarget = progress.remainingTime
            // nextManeuverPosition compares instruction offsets with this value, so the maneuver
            // used by the automatic zoom advances with each progress update.
            mainViewModel.navigationDistanceAlongRoute = progress.distanceAlongRoute
            mainViewModel.navigationRemainingRouteStops = progress.remainingRouteStopsProgress
            mainViewModel.horizonManager.routeProgress = progress
            mainViewModel.horizonManager.distanceAlongRoute = progress.distanceAlongRoute
            progressUpdatedListeners.toList().forEach { it.onProgressUpdated(progress) }
        }

        override fun onLocationContextUpdated(locationContext: LocationContext) {
            lastLocationContext = locationContext
            locationContextUpdatedListeners.toList().forEach { it.onLocationContextUpdated(locationContext) }
        }

        override fun onWaypointArrived(waypoint: RouteStop, route: Route) {
            val tour = mainViewModel.tourManager.currentTour
            // The tour stop is matched by the waypoint's id value. A waypoint with no matching
            // stop changes nothing and writes nothing, but the listeners are still called.
            tour.wayPoints.firstOrNull { it.id == waypoint.id.value }?.let { stop ->
                stop.status = StopStatus.Visited
                // Written after the status change, so a resumed navigation knows this stop was
                // already visited.
                mainViewModel.crashBootManager.persistTourForResuming(tour)
            }
            waypointArrivalListeners.toList().forEach { it.onWaypointArrived(waypoint, route) }
        }

        override fun onWaypointDeparted(waypoint: RouteStop, route: Route) {
            waypointArrivalListeners.toList().forEach { it.onWaypointDeparted(waypoint, route) }
        }

        override fun onDestinationArrived(route: Route) {
            // The order matters here. The flag and the visited status are set first. reset then
            // removes the resume file, but only if the view model no longer counts the navigation
            // as running.
            mainViewModel.navigationDestinationReached = true
            mainViewModel.tourManager.currentTour.getDestination()?.status = StopStatus.Visited
            mainViewModel.crashBootManager.reset()
            destinationArrivalListeners.toList().forEach { it.onDestinationArrived(route) }
            // Stopped only after the listeners ran, so the RI service gets the arrival before the
            // guidance ends.
            if (stopMapMatcher) tomTomNavigation?.stop()
        }
    }

    // ==================== route state ====================

    /**
     * The given route is now the one driven: the section counter starts again and the horizon
     * sheet is told the route changed.
     */
    fun setRouteUpdate(route: Route) {
        currentRoute = route
        // The section stepping of getNextRouteSegments starts again from the first section of the
        // new route.
        sectionCounter = 0
        afterRouteUpdateRouteGeometryHasChanged = true
    }

    /**
     * The routes shown in the route overview.
     */
    fun setRoutePlan(routePlan: RoutePlan) {
        this.routePlan = routePlan
        // The plan is not cleared in cleanUpOnNavigationFinished, so routeAt keeps using it once
        // no navigation runs.
        sectionCounter = 0
    }

    fun setLastLocationContext(locationContext: LocationContext) {
        lastLocationContext = locationContext
    }

    /**
     * Forgets everything belonging to the finished navigation.
     */
    fun cleanUpOnNavigationFinished() {
        // Does not stop the guidance, which is stopNavigation's job, and keeps routePlan and
        // lastGeoLocation.
        currentRoute = null
        distToTarget = null
        timeToTarget = null
        lastLocationContext = null
        sectionCounter = 0
        stopMapMatcher = false
        routeWasRefreshedWhileAppInBackground = false
        afterRouteUpdateRouteGeometryHasChanged = false
        mainViewModel.horizonManager.routeProgress = null
        mainViewModel.horizonManager.distanceAlongRoute = Distance.ZERO
        mainViewModel.horizonManager.distanceAlongHorizon = Distance.ZERO
        autoZoom.initialize()
    }

    /**
     * Called by the activity when the navigation ends: the guidance is stopped if it still runs.
     */
    override fun stopNavigation() {
        // Stopped only when not Idle, so calling this twice, or with no guidance running, is
        // harmless.
        tomTomNavigation?.let { navigation ->
            if (navigation.navigationState != NavigationState.Idle) navigation.stop()
        }
    }

    /**
     * Whether a better route found during the navigation is offered at all: in a guided tour
     * only when the setting for guided navigation allows it.
     */
    fun showBetterRoute(): Boolean {
        // Outside a guided tour a better route is always offered.
        if (!mainViewModel.tourManager.currentTour.isGuidedTour) return true
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBooleanPTV(PreferenceKeys.SETTINGS_SUGGEST_BETTER_ROUTE_WHEN_IN_GUIDED_NAVIGATION)
    }

    // ==================== sections ====================

    /**
     * Whether the route (the one driven during navigation, else route routeIdx of the overview)
     * has sections of the given kind.
     */
    fun hasSections(routeIdx: Int, section: SectionSort): Boolean =
        routeAt(routeIdx)?.sections?.getAccordingToSort(section)?.isNotEmpty() == true

    /**
     * Whether leg legIdx (counted from 1) of the selected route has sections of the given kind.
     */
    fun hasSectionsOnLeg(legIdx: Int, section: SectionSort): Boolean {
        // Always uses the route selected in the view model, with 0 when none is selected. It has
        // no route index parameter.
        val route = routeAt(selectedRouteIndex()) ?: return false
        // A leg number outside the route's stops gives false.
        val range = legRange(route, legIdx) ?: return false
        return route.sections.getAccordingToSort(section).any { overlaps(it.routeOffset, it.length, range) }
    }

    /**
     * Uses the traffic sections directly instead of a SectionSort.
     */
    fun hasTrafficIncidentsOnRoute(routeIdx: Int): Boolean =
        routeAt(routeIdx)?.sections?.trafficSections?.isNotEmpty() == true

    fun hasTrafficIncidentsOnRouteLeg(legIdx: Int): Boolean {
        val route = routeAt(selectedRouteIndex()) ?: return false
        val range = legRange(route, legIdx) ?: return false
        return route.sections.trafficSections.any { overlaps(it.routeOffset, it.length, range) }
    }

    /**
     * The start of the next section of the given kind (on leg legIdx, counted from 1, or on the
     * whole route for 0), stepping one section further with each call. Returns null, and starts
     * over, once all sections were shown.
     */
    fun getNextRouteSegments(routeIdx: Int, legIdx: Int, sort: SectionSort): GeoPoint? {
        // An index that fits no route falls back to currentRoute (see routeAt). If that is null
        // too, the result is null and the counter is unchanged.
        val route = routeAt(routeIdx) ?: return null
        var sections = route.sections.getAccordingToSort(sort)
        // A legIdx of 0 or less means the whole route.
        if (legIdx > 0) {
            val range = legRange(route, legIdx) ?: return null
            sections = sections.filter { overlaps(it.routeOffset, it.length, range) }
        }
        // Example: with three matching sections, calls return the starts of sections 0, 1 and 2,
        // the fourth call resets to 0 and returns null, and the fifth starts over. One counter
        // serves every route, leg and kind, so switching the kind mid-way continues from the old
        // count.
        if (sectionCounter >= sections.size) {
            sectionCounter = 0
            return null
        }
        val offset = sections[sectionCounter].routeOffset
        sectionCounter++
        return pointAt(route, offset)
    }

    private fun routeAt(routeIdx: Int): Route? {
        // While navigating, the driven route is returned whatever the index is.
        if (mainViewModel.navigationRunning) currentRoute?.let { return it }
        // Without an overview plan, the first routes the routing manager received are used. An
        // index out of range falls back to currentRoute.
        val routes = routePlan?.routes ?: mainViewModel.routingManager.initialRouteResponse?.routes
        return routes?.getOrNull(routeIdx) ?: currentRoute
    }

    private fun selectedRouteIndex(): Int = mainViewModel.currentSelectedRouteIndex.value ?: 0

    /**
     * Route offsets of the start and end of leg legIdx (counted from 1).
     */
    private fun legRange(route: Route, legIdx: Int): ClosedRange<Distance>? {
        // Leg N runs from route stop N-1 to route stop N. For example, leg 1 spans stops 0 and 1,
        // and leg 0 gives null through getOrNull(-1).
        val start = route.routeStops.getOrNull(legIdx - 1)?.routeOffset ?: return null
        val end = route.routeStops.getOrNull(legIdx)?.routeOffset ?: return null
        return start..end
    }

    /**
     * Both ends are strict, so a section that only touches the leg does not count. Example with
     * leg 1000..5000 m: a section starting at 5000 m gives false, and one from 800 m with length
     * 200 m (ending at 1000 m) gives false.
     */
    private fun overlaps(offset: Distance, length: Distance, range: ClosedRange<Distance>): Boolean =
        offset < range.endInclusive && offset + length > range.start

    /**
     * Takes the first route point at or past the offset. Past the end, the last point is used, and
     * with no points the result is null.
     */
    private fun pointAt(route: Route, offset: Distance): GeoPoint? =
        route.routePoints.firstOrNull { it.routeOffset >= offset }?.coordinate ?: route.routePoints.lastOrNull()?.coordinate

    // ==================== automatic zoom ====================

    /**
     * The map zoom for the current speed, road and distance to the next maneuver.
     */
    fun getAutoZoomScale(): Double {
        // Stays at 0/0 until a location is stored in lastGeoLocation.
        val position = lastGeoLocation.position
        val locationContext = lastLocationContext
        // The location's own speed comes first, then the location context's speed, then 0.
        val gpsSpeed = lastGeoLocation.speed?.inKilometersPerHour() ?: locationContext?.speed?.inKilometersPerHour() ?: 0.0
        val segmentSpeed = locationContext?.speedLimit?.speed?.inKilometersPerHour() ?: 0.0
        // getCameraOptions may throw IllegalStateException. Both that and a null zoom fall back to
        // the minimum scale of AutoZoom.
        val currentZoom = try {
            mainViewModel.mapManager.getCameraOptions().zoom ?: autoZoom.scaleMin
        } catch (e: IllegalStateException) {
            autoZoom.scaleMin
        }
        // With no maneuver ahead the current position is used, which makes the distance 0 pixels.
        val maneuverPosition = nextManeuverPosition() ?: position
        val distanceInPixel = metersToPixels(position.distanceTo(maneuverPosition).inMeters(), position.latitude, currentZoom)
        // A maneuver counts only if one exists and lies closer than MANEUVER_CATCH_RADIUS_PX.
        // Offroad means a location context without a road; with no context at all it is not
        // offroad.
        return autoZoom.getAutoZoomScale(
            inNavigation = mainViewModel.navigationRunning,
            isManover = nextManeuverPosition() != null && distanceInPixel < MANEUVER_CATCH_RADIUS_PX,
            currentGPSVelocity = gpsSpeed,
            segmentVelocity = segmentSpeed,
            currentPos = position,
            maneuverPos = maneuverPosition,
            currentScale = currentZoom,
            distanceToNextManeuverInPixel = distanceInPixel,
            isMotorway = locationContext?.road?.isMotorway == true,
            isOffroad = locationContext != null && locationContext.road == null
        )
    }

    fun getAutoZoomTilt(scale: Double): Double = autoZoom.getAutoZoomTilt(scale)

    /**
     * The maneuver point of the next instruction ahead on the current route.
     */
    private fun nextManeuverPosition(): GeoPoint? {
        val route = currentRoute ?: return null
        // The last progress update's distance along the route. The first instruction strictly
        // beyond it is taken, so an instruction at exactly this offset is skipped.
        val distanceAlongRoute = mainViewModel.navigationDistanceAlongRoute
        return route.legs.asSequence()
            .flatMap { it.instructions.asSequence() }
            .firstOrNull { it.routeOffset > distanceAlongRoute }
            ?.maneuverPoint
    }

    /**
     * Screen pixels for a ground distance at the given zoom (256 pixel tiles of the web mercator
     * projection, scaled by the screen density).
     */
    private fun metersToPixels(meters: Double, latitude: Double, zoom: Double): Double {
        // Example: at latitude 0 and zoom 10 this is 40,075,016.686 / (256 × 1024) ≈ 152.9 m per
        // pixel, so 1000 m is about 6.5 pixels at density 1 and 13.1 at density 2. At latitude 60
        // (cos = 0.5) the pixel count doubles.
        val metersPerPixel = EARTH_CIRCUMFERENCE_M * cos(latitude * PI / 180.0) / (TILE_SIZE * 2.0.pow(zoom))
        // Uses the system's display density, not the one from the app's own resources.
        return meters / metersPerPixel * Resources.getSystem().displayMetrics.density
    }

    // ==================== safety warner ====================

    /**
     * Runs the safety warner on the horizon when it is activated and switched on.
     */
    fun initSafetyWarner() {
        val safetyWarnerManager = mainViewModel.safetyWarnerManager
        // Both flags are needed. If either is off, the listener is removed again.
        if (safetyWarnerManager.isActivated && safetyWarnerManager.isEnabled) addHorizonListener() else removeHorizonListener()
    }

    fun addHorizonListener() {
        // Before the navigation exists this does nothing and the flag stays false, so the
        // initSafetyWarner call in initialize adds the listener later.
        val navigation = tomTomNavigation ?: return
        if (horizonListenerAdded) return
        navigation.addHorizonUpdatedListener(horizonOptions, horizonListener)
        horizonListenerAdded = true
    }

    fun removeHorizonListener() {
        if (!horizonListenerAdded) return
        // The flag is cleared even when no navigation exists.
        tomTomNavigation?.removeHorizonUpdatedListener(horizonListener)
        horizonListenerAdded = false
    }

    /**
     * The latest horizon snapshot. It is null before the first snapshot and after a horizon reset,
     * and position updates cannot pick an element while it is null.
     */
    private var horizonSnapshot: HorizonSnapshot? = null

    /**
     * Keeps the safety locations ahead for the horizon sheet and shows, warns about and hides the
     * sign of the nearest one.
     */
    private val horizonListener = object : HorizonUpdatedListener {
        override fun onHorizonSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot) {
            horizonSnapshot = snapshot
            // Without a main path the warner's element list is left as it was.
            snapshot.mainPath()?.let { mainViewModel.safetyWarnerManager.updateCurrentElementsList(it) }
        }

        override fun onHorizonPositionUpdated(options: HorizonOptions, position: HorizonPosition) {
            // Updated before the snapshot check, so the horizon sheet gets the offset even without
            // a snapshot.
            mainViewModel.horizonManager.distanceAlongHorizon = position.offset
            val mainPath = horizonSnapshot?.mainPath() ?: return
            val safetyWarnerManager = mainViewModel.safetyWarnerManager
            val element: SafetyLocationElement? = safetyWarnerManager.getNearestElement(mainPath)
            if (element == null) {
                mainViewModel.updateSafetyWarnerSign(null)
                return
            }
            // Meters from the current horizon position to the start of the element. Example: an
            // element starting at 1500 m with the position at 1200 m gives 300. The value is
            // negative once the start has been passed.
            val distance = (element.startOffset - position.offset).inMeters()
            when (safetyWarnerManager.checkShowSafetyWarnerSign(distance, element)) {
                SafetyWarnerManager.SafetyWarnerState.InFirstTimeWarn,
                SafetyWarnerManager.SafetyWarnerState.InSecondTimeWarn -> {
                    // For the first and the second warning state the sign is shown and a sound is
                    // requested.
                    mainViewModel.updateSafetyWarnerSign(element, distance)
                    safetyWarnerManager.playSound()
                }

                // The sign is shown without sound.
                SafetyWarnerManager.SafetyWarnerState.InDoNotWarn -> mainViewModel.updateSafetyWarnerSign(element, distance)
                SafetyWarnerManager.SafetyWarnerState.InButClosed,
                SafetyWarnerManager.SafetyWarnerState.Out -> mainViewModel.updateSafetyWarnerSign(null)
            }
        }

        override fun onHorizonReset(options: HorizonOptions) {
            // All three are cleared together, so no sign stays on screen after a reset.
            horizonSnapshot = null
            mainViewModel.safetyWarnerManager.clearCurrentElementsList()
            mainViewModel.updateSafetyWarnerSign(null)
        }
    }

    private companion object {
        /**
         * The radius in screen pixels within which the next maneuver counts for the automatic
         * zoom.
         */
        const val MANEUVER_CATCH_RADIUS_PX = 500.0
        /**
         * The Earth's equatorial circumference in meters, used for the meters per pixel at zoom 0.
         */
        const val EARTH_CIRCUMFERENCE_M = 40_075_016.686
        const val TILE_SIZE = 256.0
    }
}
