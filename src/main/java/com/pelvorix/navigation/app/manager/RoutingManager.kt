/*
 * Plans routes for the current tour: it builds planning options from the tour, the active profile
 * and the stored preferences, sends them to a planner chosen by connection mode, and applies the
 * result to navigation, map, simulation and tolls. A run starts in prepareRouting, which either
 * hands a guided tour to an external map matcher or calls startRouting directly. startRouting
 * stores the options, arms a timeout and calls the planner. Its callback passes a success to
 * executeAfterRouteCalcSuccess on the UI thread, or passes a failure to the listeners. Results are
 * kept as an initial response and an optional later update, and getCurrentRouteResponse and
 * syncStopIds choose between them. One-shot listeners are cleared after each result, while
 * persistent listeners are kept.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.MainActivityMessagesListener
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.TourSource
import com.pelvorix.navigation.app.executeWhenReady
import com.pelvorix.navigation.app.fragment.Optimization
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.PTVVehicleType
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.hybrid.HybridRoutePlanner
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner
import com.obsatro.sdk.routing.online.OnlineRoutePlanner
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.CostModel
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.description.SectionType
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.Vehicle
import timber.log.Timber

/**
 * Passed as the key to every online planner built in selectPlanner, including the online half of
 * the hybrid planner.
 */
private const val API_KEY = "YOUR_TOMTOM_API_KEY"

/**
 * Holds one routing session at a time: the planner, the last responses, the pending timeout and
 * the two listener lists that a planning run reports to; stopNavigation from the activity messages
 * clears the stored responses.
 */
class RoutingManager(
    val context: Context,
    val mainViewModel: MainViewModel
) : MainActivityMessagesListener {

    /**
     * One minute; after this the timeout runnable fails any run that is still marked running.
     */
    private val ROUTING_TIMEOUT_MS = 60000L
    /**
     * Keeps the last posted timeout so it can be removed before a new one is posted, on success,
     * on failure and in cancelRouting.
     */
    private var routingTimeoutRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the timeout runnable and its activity calls run on the main
     * thread.
     */
    private val routingTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Result of the last successful run; getCurrentRouteResponse indexes its routes with
     * currentRoute while no update exists.
     */
    var initialRouteResponse: RoutePlanningResponse? = null
    /**
     * Set only by setRouteUpdate; non-null means an update has replaced the initial result, and
     * readers then take its first route.
     */
    var currentRouteResponse: RoutePlanningResponse? = null
    /**
     * Written by startRouting before the planner is called; executeAfterRouteCalcSuccess needs it
     * to build the RoutePlan.
     */
    var currentRoutingOptions: RoutePlanningOptions? = null
    /**
     * Default index into the initial routes, e.g. 1 selects the first alternative after the main
     * route at 0.
     */
    var currentRoute = 0
    /**
     * Assigned in init through selectPlanner and must be set before startRouting reads it; a
     * connection mode outside the three handled ones leaves it unassigned.
     */
    lateinit var routePlanner: RoutePlanner
    /**
     * Maximum alternatives requested when buildRoutingOptions does not force zero.
     */
    var numalternatives: Int = 2
    /**
     * One-shot listeners: each hears the next result of a run, after which the list is cleared by
     * success, failure, timeout or cancelRouting.
     */
    val planRouteCallbacks = mutableListOf<RoutePlanningCallback>()
    /**
     * Listeners told of every success, failure and timeout; only removePersistentRoutingCallback
     * drops them.
     */
    val persistentRouteCallbacks = mutableListOf<RoutePlanningCallback>()
    /**
     * Wraps the handle returned by planRoute; its running flag is what the timeout runnable checks
     * before it fires.
     */
    val routingCancellable = CancellableImpl()

    init {
        // Runs during construction, so the connection mode, and for offline or hybrid modes the
        // map store, must already exist on the view model.
        selectPlanner()
    }

    /**
     * Chooses the planner once per instance; only init calls this, so a later change of connection
     * mode does not replace the planner.
     */
    private fun selectPlanner() {
        when (mainViewModel.ndsStoreManager.connectionMode) {
            ConnectionMode.Online -> {
                // The base URL is read from the routing API preference and parsed as stored.
                routePlanner = OnlineRoutePlanner.create(
                    context,
                    API_KEY,
                    Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.ROUTING_API_URL))
                )
            }

            ConnectionMode.Hybrid -> {
                // Combines an online and an offline planner; the offline part requires a non-null
                // map store, asserted by the !!.
                routePlanner = HybridRoutePlanner.create(
                    OnlineRoutePlanner.create(context, API_KEY, Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.ROUTING_API_URL))),
                    OfflineRoutePlanner.create(mainViewModel.ndsStoreManager.ndsStore!!)
                )
            }

            ConnectionMode.Offline -> {
                // Offline planning also gets the TPEG traffic source, which
                // executeAfterRouteCalcSuccess later feeds with route geometries.
                routePlanner = OfflineRoutePlanner.create(
                    mainViewModel.ndsStoreManager.ndsStore!!,
                    mainViewModel.ndsStoreManager.tpegTraffic
                )
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Removes the pending timeout first so it cannot fire afterwards, cancels the planner request,
     * clears both responses and drops one-shot listeners without notifying them; persistent
     * listeners stay.
     */
    fun cancelRouting() {
        routingTimeoutRunnable?.let { routingTimeoutHandler.removeCallbacks(it) }
        routingCancellable.cancel()
        routingCancellable.running = false
        reset()
        planRouteCallbacks.clear()
    }

    /**
     * After this getCurrentRouteResponse returns null until the next result or update.
     */
    fun reset() {
        initialRouteResponse = null
        currentRouteResponse = null
    }

    /**
     * From now on getCurrentRouteResponse ignores markedRoute and returns this response's first
     * route, and stop ids are copied again from it.
     */
    fun setRouteUpdate(route: RoutePlanningResponse) {
        currentRouteResponse = route
        syncStopIds()
    }

    /**
     * Before any update it returns the marked route of the initial result, e.g. markedRoute 2
     * gives the second alternative; after an update it always returns the update's first route;
     * null when neither response exists.
     */
    fun getCurrentRouteResponse(markedRoute: Int = currentRoute): Route? {
        return if (currentRouteResponse == null) { //before route calc
            initialRouteResponse?.routes?.get(markedRoute)
        }
        else {
            currentRouteResponse?.routes?.get(0)
        }

    }

    /**
     * Registers the caller as a one-shot listener and then either starts external map matching or
     * plans at once.
     */
    fun prepareRouting(planRouteCallback: RoutePlanningCallback) {
        Timber.tag("route").d("RoutingManager.Prepare STEP_3")

        // Cancels any pending request before marking the new run as running.
        routingCancellable.cancel()
        routingCancellable.running = true

        // Added without the duplicate check that addRoutingCallback applies.
        planRouteCallbacks.add(planRouteCallback)

        mainViewModel.tollManager.deleteDebugFiles()

        val tour = mainViewModel.tourManager.currentTour
        // Only guided tours can go through map matching; every other tour is planned immediately.
        if(tour.isGuidedTour) {
            val useExternalMatcher = PreferenceManager.getDefaultSharedPreferences(context).getBooleanPTV(
                PreferenceKeys.SETTINGS_USE_EXTERNAL_MATCHER
            )
            val method = PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(
                PreferenceKeys.SETTINGS_USED_MATCHER
            )
            val methodForBCR = PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(
                PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_BCR_MATCHER
            )
            // With the external matcher enabled, this method does not plan; the current tour goes
            // to one of the matching managers instead.
            if(useExternalMatcher) {
                // BCR tours use their own matcher setting unless it is "auto", e.g. source BCR
                // with methodForBCR "ptv" picks "ptv" whatever method says, while "auto" falls
                // back to method.
                val which = if (tour.source == TourSource.BCR && methodForBCR != "auto") methodForBCR else method
                // Any value other than "ptv" selects the other matcher.
                if (which == "ptv") {
                    Timber.e("Using PTV online matcher")
                    mainViewModel.ptvMapMatchingManager.sendMapMatchRequest(mainViewModel.tourManager.currentTour)
                } else {
                    Timber.e("Using TomTom online matcher")
                    mainViewModel.snapToToRouteManager.requestSynchronousMapMatchingPOST(mainViewModel.tourManager.currentTour)
                }
            } else {
                startRouting()
            }
        } else {
            startRouting()
        }
    }


    /**
     * Builds and stores the options, replaces the timeout with a new one, then sends the request;
     * successes are applied on the UI thread, and failures go straight to the listeners.
     */
    fun startRouting() {
        Timber.tag("route").d("RoutingManager.StartRouting STEP_4")

        val routingOptions = buildRoutingOptions()
        currentRoutingOptions = routingOptions

        // Add timeout mechanism in case TomTom SDK callback never fires
        routingTimeoutRunnable?.let { routingTimeoutHandler.removeCallbacks(it) }
        // Does something only if the run is still marked running when it fires; success, failure
        // and cancelling clear that flag, so a stale runnable is a no-op.
        routingTimeoutRunnable = Runnable {
            if (routingCancellable.running) {
                Timber.tag("route").e("Route planning timed out after ${ROUTING_TIMEOUT_MS}ms")
                routingCancellable.cancel()
                routingCancellable.running = false
                // One failure object is built here and passed to both lists; only the one-shot
                // list is cleared.
                val timeoutError = RoutingFailure.InternalFailure("Route planning timed out")
                planRouteCallbacks.forEach { it.onFailure(timeoutError) }
                planRouteCallbacks.clear()
                persistentRouteCallbacks.forEach { it.onFailure(timeoutError) }
                // Reset UI state
                PTVApplication.appInstance().currentActivity?.let { activity ->
                    activity.showWaitAnimation(false)
                    activity.allowRotation()
                }
            }
        }
        // The !! holds because the runnable was assigned just above.
        routingTimeoutHandler.postDelayed(routingTimeoutRunnable!!, ROUTING_TIMEOUT_MS)

        // Stores the planner's handle so that routingCancellable.cancel() can stop this request.
        routingCancellable.setCancellable(
            routePlanner.planRoute(
                routingOptions,
                object : RoutePlanningCallback {
                    override fun onSuccess(result: RoutePlanningResponse) {
                        // Cancel timeout since we got a response
                        routingTimeoutRunnable?.let { routingTimeoutHandler.removeCallbacks(it) }

                        // Use the currently active activity of the application
                        val liveActivity = PTVApplication.appInstance().currentActivity
                        // A success is applied only through a live activity; it waits for app
                        // initialization and then runs on the UI thread, because map and
                        // navigation calls follow.
                        if (liveActivity != null) {
                            PTVApplication.appInitialized.executeWhenReady(liveActivity) {
                                liveActivity.runOnUiThread {
                                    executeAfterRouteCalcSuccess(result)
                                }
                            }
                        } else {
                            // Without an activity the result is still stored as the initial
                            // response and the run ends, but one-shot listeners are dropped
                            // unnotified and persistent ones get no call.
                            Timber.tag("route").e("onSuccess: currentActivity is null, cannot execute route success handler")
                            routingCancellable.running = false
                            initialRouteResponse = result
                            currentRouteResponse = null
                            planRouteCallbacks.clear()
                            // Note: persistentRouteCallbacks are retained
                        }
                    }

                    // Both responses are cleared, so getCurrentRouteResponse returns null; then
                    // one-shot listeners are notified and cleared, and persistent ones are
                    // notified.
                    override fun onFailure(failure: RoutingFailure) {
                        // Cancel timeout since we got a response (failure)
                        routingTimeoutRunnable?.let { routingTimeoutHandler.removeCallbacks(it) }
                        routingCancellable.running = false
                        initialRouteResponse = null
                        currentRouteResponse = null
                        planRouteCallbacks.forEach { it.onFailure(failure) }
                        planRouteCallbacks.clear()
                        persistentRouteCallbacks.forEach { it.onFailure(failure) }
                    }

                    // Single routes are ignored; only the full response in onSuccess is used.
                    override fun onRoutePlanned(route: Route) {
                        // No-op
                    }
                }
            )
        )
    }


    /**
     * Any step that throws is only logged by the inner catch, and the outer finally still reports
     * the response to both listener lists.
     */
    private fun executeAfterRouteCalcSuccess(routePlanningResponse: RoutePlanningResponse) {
        try {
            try {
                // In offline mode, pass the route geometries to the TPEG traffic
                if (mainViewModel.ndsStoreManager.connectionMode == ConnectionMode.Offline) {
                    PTVApplication.appInstance().ndsStoreManager.tpegTraffic?.updateRoutesForTraffic(
                        routePlanningResponse.routes.map { it.geometry }
                    )
                }

                // The response is stored before the map and stop-id steps so they read this
                // result; the update is cleared so an older update no longer wins.
                routingCancellable.running = false
                initialRouteResponse = routePlanningResponse
                currentRouteResponse = null

                // Index 0 is the main route; the remaining routes are only drawn and passed to
                // toll requests.
                val route = routePlanningResponse.routes[0]
                // Depends on currentRoutingOptions set in startRouting; if it is null, the !!
                // throws and the catch below logs it.
                val routePlan = RoutePlan(route, currentRoutingOptions!!)

                mainViewModel.navigationManager.tomTomNavigation?.setActiveRoutePlan(routePlan)
                mainViewModel.navigationManager.setRouteUpdate(route)
                
                Timber.tag("route").d("first Touch map")
                mainViewModel.mapManager.drawRouteTraces(routePlanningResponse.routes)
                mainViewModel.mapManager.showStopOverStopMarkersAndLinks(mainViewModel.tourManager.currentTour, route)
                mainViewModel.locationManager.resetSimulation()
                mainViewModel.updateFabAssistantButton(context)
                // Must follow the assignment above, since with no update it reads stops from
                // initialRouteResponse.
                syncStopIds()
                mainViewModel.tollManager.requestTollForRoutes(routePlanningResponse.routes)
            }  catch (e: Exception) {
                // Errors here do not stop notification; listeners still get onSuccess with the
                // same response in the finally block.
                Timber.tag("route").e(e, "Error in executeAfterRouteCalcSuccess, notifying callbacks anyway")
                routingCancellable.running = false
            }
        } finally {
            // Always notify callbacks
            planRouteCallbacks.forEach { callback ->
                callback.onSuccess(routePlanningResponse)
            }
            // One-shot listeners are dropped after a success, while persistent ones are kept for
            // later runs.
            planRouteCallbacks.clear()
            // Notify persistent callbacks too
            persistentRouteCallbacks.forEach { callback ->
                callback.onSuccess(routePlanningResponse)
            }
       }
    }

    /**
     * Copies route stop ids onto the tour's stopover stops in order, using the update's first
     * route when there is one and the initial first route otherwise.
     */
    private fun syncStopIds() {
        val tour = mainViewModel.tourManager.currentTour
        val stopOverStops = tour.getStopOverStops(false, true)
        if (stopOverStops != null) {
            val stops : List<RouteStop>?
            if (currentRouteResponse != null) {
                stops = currentRouteResponse?.routes?.get(0)?.routeStops
            }
            else {
                stops = initialRouteResponse?.routes?.get(0)?.routeStops
            }

            if (stops != null) {
                // Returns when the route has more than one stop beyond the stopovers, e.g. 5 route
                // stops against 3 stopovers gives 4 > 3 and nothing is copied, while 4 against 3
                // goes on.
                if (stops.size-1 > stopOverStops.size) return

                // Drops stops whose route offset is zero, which removes the start point, so that
                // the i-th remaining stop pairs with stopover i.
                val stopOverRouteStops: List<RouteStop> = stops.filter { stop -> stop.routeOffset != Distance.ZERO }
                stopOverRouteStops.withIndex().forEach { (i, stop) ->
                    stopOverStops[i].id = stop.id.value
                }
            }
        }
    }

    /**
     * Reads the tour, profile and preferences again on each call, so preference changes take
     * effect on the next run.
     */
    private fun buildRoutingOptions(): RoutePlanningOptions {
        val tour = mainViewModel.tourManager.currentTour
        // The origin is the first waypoint's routing coordinate or, otherwise, the start
        // coordinate saved by the location manager.
        val start = (if(tour.useFirstWaypointAsOrigin) {
            tour.wayPoints.first().place.routingCoordinate
        } else {
            mainViewModel.locationManager.saveStartCoordinate
        })
        // Picks the last waypoint still NotVisited, e.g. statuses [Visited, NotVisited,
        // NotVisited, Visited] give index 2.
        val destinationWaypoint = tour.wayPoints[tour.wayPoints.indexOfLast { it.status == StopStatus.NotVisited }]
        val destination = destinationWaypoint.place
        val destinationCoordinate = destination.routingCoordinate

        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
        val currentProfile = mainViewModel.profileManager.currentProfile

        val considerTraffic = sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_CONSIDER_TRAFFIC)
        val avoidTypes = getAvoidTypes()
        // Any stored string other than the Fast or Efficient names maps to Short.
        val optimization = when(sharedPreference.getStringPTV(PreferenceKeys.ROUTING_OPTIMIZATION)) {
            Optimization.Fast.toString() -> RouteType.Fast
            Optimization.Efficient.toString() -> RouteType.Efficient
            else -> RouteType.Short
        }

        val waypoints = tour.waypointsItinerary
        val itinerary = Itinerary(
            origin = ItineraryPoint(
                Place(
                    coordinate = start
                )
            ),
            destination = ItineraryPoint(
                Place(
                    coordinate = destinationCoordinate,
                    name = destination.name,
                    address = if(destination.address.isNotEmpty()) {
                        // An address is attached only when the destination has address text;
                        // otherwise the place has none.
                        Address(
                            freeformAddress = destination.address
                        )
                    } else {
                        null
                    }
                )
            ),
            waypoints = waypoints
        )

        val traffic = if(considerTraffic) ConsiderTraffic.Yes else ConsiderTraffic.No
        val avoidOptions = AvoidOptions(avoidTypes)

        val costModel = CostModel(
            routeType = optimization,
            considerTraffic = traffic,
            avoidOptions = avoidOptions
        )

        // Parsed as (first waypoint is origin and at least two waypoints) or first
        // supporting-point list non-empty; either case requests 0 alternatives, e.g. a plain tour
        // without supporting points requests numalternatives, 2 by default.
        val numalt = if (tour.useFirstWaypointAsOrigin && tour.wayPoints.size >= 2 ||
                         !tour.supportingPointsWithHeading[0].isEmpty()) 0  else numalternatives
        val alternatives = AlternativeRoutesOptions(
            maxAlternatives = numalt
        )

        // Instructions are produced in the language chosen in preferences.
        val lang = PTVApplication.appInstance().currentLanguageFromPreferences


        val guidanceOptions = GuidanceOptions(
            lang,
            RoadShieldReferences.All,
            InstructionPhoneticsType.Ipa,
            ExtendedSections.All
        )

        val legOptions = mutableListOf<RouteLegOptions>()
        // Declared var because guided tours replace the profile vehicle below.
        var vehicle :Vehicle = currentProfile.first.buildVehicle()

        if(tour.isGuidedTour) {
            // Points from map matching take precedence; otherwise the points of the first heading
            // list are used without their headings.
            val points = if(tour.supportingPointsMatched.isNotEmpty()) {
                Timber.e("Using matched points")
                tour.supportingPointsMatched
            } else {
                Timber.e("Using original supporting points")
                tour.supportingPointsWithHeading[0].map {
                    it.point
                }
            }

            // All guided points go into a single leg option.
            legOptions.add(RouteLegOptions(points))
            vehicle = mainViewModel.profileManager.getVehicleForGuidedNavigation()
        } else {
            Timber.i("Supporting points not used because no points available or we have multiple waypoints")
        }
        // Track reconstruction is used only when there are leg points and guided navigation is
        // enabled; otherwise no reconstruction mode is set.
        val routereconstruction = if (legOptions.isNotEmpty() && PreferenceKeys.isGuidedNavigationEnabled()) {
            ReconstructionMode.Track
        } else {
            null
        }

        return RoutePlanningOptions(
            itinerary = itinerary,
            routeType = optimization,
            considerTraffic = traffic,
            avoidOptions = avoidOptions,
            alternativeRoutesOptions = alternatives,
            guidanceOptions = guidanceOptions,
            routeLegOptions = legOptions.toList(),
            vehicle = vehicle,
            mode = RouteInformationMode.Complete,
            reconstructionMode = routereconstruction
        )
    }

    //store has to take care of duplicates
    fun addRoutingCallback(planRouteCallback: RoutePlanningCallback) {
        // Ignores a listener that is already registered, so it is notified once per result.
        if (!planRouteCallbacks.contains(planRouteCallback)) {
            planRouteCallbacks.add(planRouteCallback)
        }
    }

    // Add persistent callback that won't be cleared automatically
    fun addPersistentRoutingCallback(callback: RoutePlanningCallback) {
        // A listener that is already registered is not added again, so each result reaches it
        // once.
        if (!persistentRouteCallbacks.contains(callback)) {
            persistentRouteCallbacks.add(callback)
        }
    }

    // Remove persistent callback
    fun removePersistentRoutingCallback(callback: RoutePlanningCallback) {
        persistentRouteCallbacks.remove(callback)
    }


    /**
     * Eleven section types are always returned; every vehicle type except pedestrian and bicycle
     * also gets SpeedLimit, giving twelve.
     */
    fun getSectionTypes(vehicleType: PTVVehicleType): List<SectionType> {
        val sectionTypes = mutableListOf<SectionType>()

        sectionTypes.add(SectionType.Lanes)
        sectionTypes.add(SectionType.RoadShields)
        sectionTypes.add(SectionType.Ferry)
        sectionTypes.add(SectionType.Tunnel)
        sectionTypes.add(SectionType.VehicleRestricted)
        sectionTypes.add(SectionType.CarTrain)
        sectionTypes.add(SectionType.Country)
        sectionTypes.add(SectionType.Motorway)
        sectionTypes.add(SectionType.Pedestrian)
        sectionTypes.add(SectionType.TollRoad)
        sectionTypes.add(SectionType.TollVignette)

        if (vehicleType == PTVVehicleType.Pedestrian || vehicleType == PTVVehicleType.Bicycle) {
            // no speedlimit allowed on pedestrian route
        }
        else {
            sectionTypes.add(SectionType.SpeedLimit)
        }

        return sectionTypes
    }

    /**
     * Reads the same seven avoid preferences as getAvoidTypes but returns AvoidKind values, which
     * carry a string resource for labels; with none enabled the set is empty.
     */
    fun getAvoidNames(): Set<AvoidKind> {
        val avoidTypes = mutableSetOf<AvoidKind>()
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context())

        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_FERRY))
            avoidTypes.add(AvoidKind.Ferries)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_MOTORWAYS))
            avoidTypes.add(AvoidKind.Motorways)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS))
            avoidTypes.add(AvoidKind.TollRoads)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_BORDER_CROSSINGS))
            avoidTypes.add(AvoidKind.BorderCrossings)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TUNNELS))
            avoidTypes.add(AvoidKind.Tunnels)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_UNPAVED_ROADS))
            avoidTypes.add(AvoidKind.UnpavedRoads)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_LOW_EMISSION_ZONES))
            avoidTypes.add(AvoidKind.LowEmissionZones)

        return avoidTypes
    }

    /**
     * valueOf throws IllegalArgumentException when the stored string is not an Optimization
     * constant name, unlike buildRoutingOptions, which falls back to Short.
     */
    fun getRootOptimization(): Optimization {
        return Optimization.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(
            PreferenceKeys.ROUTING_OPTIMIZATION
        ))
    }

    /**
     * Each enabled avoid preference adds one type, so the set holds between zero and seven
     * entries; preferences come through PTVApplication.context() rather than the context field.
     */
    fun getAvoidTypes(): Set<AvoidType> {
        val avoidTypes = mutableSetOf<AvoidType>()
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context())
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_FERRY))
            avoidTypes.add(AvoidType.Ferries)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_MOTORWAYS))
            avoidTypes.add(AvoidType.Motorways)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS))
            avoidTypes.add(AvoidType.TollRoads)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_BORDER_CROSSINGS))
            avoidTypes.add(AvoidType.BorderCrossings)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TUNNELS))
            avoidTypes.add(AvoidType.Tunnels)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_UNPAVED_ROADS))
            avoidTypes.add(AvoidType.UnpavedRoads)
        if (sharedPreference.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_LOW_EMISSION_ZONES))
            avoidTypes.add(AvoidType.LowEmissionZones)
        return avoidTypes
    }

    /**
     * Clears both responses but neither cancels a pending request nor touches the listener lists.
     */
    override fun stopNavigation() {
        initialRouteResponse = null
        currentRouteResponse = null
    }

    /**
     * Each constant matches one avoid preference and holds the string resource used as its label.
     */
    enum class AvoidKind(val nameRes: Int) {
        Ferries(R.string.ferries),
        Motorways(R.string.motorways),
        TollRoads(R.string.tollRoads),
        BorderCrossings(R.string.borderCrossings),
        Tunnels(R.string.tunnels),
        UnpavedRoads(R.string.unpavedRoads),
        LowEmissionZones(R.string.lowEmissionZones)
    }
}
