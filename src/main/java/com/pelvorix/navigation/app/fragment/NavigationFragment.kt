/*
 * Runs the screen shown during active guidance. The fragment registers itself with the view
 * model's navigation manager for route, progress, location-context and waypoint events, and reacts
 * to them: it recolors the speed panel, refreshes the assistant side sheet, offers better routes
 * and sizes the bottom container to match the guidance view. Navigation states posted by the view
 * model start or stop guidance. Every dialog result comes back under one fragment-result key and
 * is dispatched by the sender's identifier. A route refresh seen while the fragment is not resumed
 * is recorded, and the route is planned again once the guidance view is ready.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.databinding.FragmentNavigationBinding
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.ui.BetterRouteFragment
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.android.ui.ViewBoundaries
import com.obsatro.sdk.common.android.ui.viewBoundaries
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.LocationContextUpdatedListener
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.ui.view.guidance.GuidanceViewBoundariesChangeListener
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.traffic.TrafficChangedListener

/**
 * The fragment itself is passed as the listener object for each interface it implements. Every
 * listener added in addNavigationListeners therefore needs its matching removal in
 * removeNavigationListeners, or the navigation manager keeps calling a destroyed fragment.
 */
class NavigationFragment : BaseMapFragment<FragmentNavigationBinding>(), SharedPreferences.OnSharedPreferenceChangeListener,
    RouteAddedListener, RouteRemovedListener, RouteUpdatedListener, ActiveRouteChangedListener, TrafficChangedListener,
    ProgressUpdatedListener, WaypointArrivalListener, LocationContextUpdatedListener, GuidanceViewBoundariesChangeListener, FragmentResultListener {

    companion object {
        const val TAG = "NavigationFragment"
        const val COUNTDOWN_TIMER_FABWARNING = 5000L
        const val COUNTDOWN_TIMER_FABBUTTONS = 3000L
        const val COUNTDOWN_TIMER_ROUTEOVERVIEW = 5000L
        const val COUNTDOWN_TIMER_PANNING = 15000L

        const val LEFT_PADDING_PORTRAIT = 0
        const val TOP_PADDING_PORTRAIT = 92
        const val RIGHT_PADDING_PORTRAIT = 0
        const val BOTTOM_PADDING_PORTRAIT = 298
        const val BOTTOM_PADDING_PORTRAIT_ROUTE = 232
        const val LEFT_PADDING_LANDSCAPE = 70
        const val TOP_PADDING_LANDSCAPE = 32
        const val RIGHT_PADDING_LANDSCAPE = 320
        const val BOTTOM_PADDING_LANDSCAPE = 55
        const val BOTTOM_PADDING_LANDSCAPE_ROUTE = 0
    }

    /**
     * Hands the base class the generated binding's inflate function, so the base class creates the
     * view for this layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNavigationBinding
        get() = FragmentNavigationBinding::inflate

    /**
     * Wall-clock time in milliseconds of the last location context that was actually processed. It
     * starts at 0, so the first update always passes the throttle in onLocationContextUpdated.
     */
    private var lastTimeOnLocationContextRefreshed = 0L

    /**
     * Holds the id of the last proposed route from onRouteAdded. takeOverBetterRoute selects it
     * after the user accepts the proposal or the proposal times out.
     */
    private var betterRouteId: RouteId? = null

    /**
     * Set in onCreate when a saved state exists. It is consumed once by initGUI, which restores
     * state that only matters after a recreation.
     */
    private var wasRotated = false

    // prevent adding listener during rotation
    private var isViewReadyObserverAdded = false

    // remember if added
    private var isGuidanceViewBoundariesChangeListenerAdded = false

    private var markedRoute = 0

    // Flag to track if we're currently resetting a route due to background refresh
    private var isResettingRouteAfterBackground = false

    /**
     * Minimum gap in milliseconds between two handled location-context updates. It is compared
     * against differences of System.currentTimeMillis.
     */
    private val locationContextRefreshInterval = 1000

    override fun initGUI() {
        super.initGUI()
        // After a recreation, the satellite fab countdown restarts from the progress saved when
        // navigation finished, and it only restarts if that progress is above zero. The stored
        // landscape guidance boundaries are dropped so that onViewBoundariesChange records them
        // fresh for the new layout.
        if (wasRotated) {
            wasRotated = false
            if (mainViewModel.satelliteShow && mainViewModel.satelliteProgress > 0) {
                floatFragment.binding.fabSatellite.startCountdown(30000L, true, mainViewModel.satelliteProgress) {
                    mainViewModel.satelliteShow = false
                    floatFragment.toggleShowSatellite(false)
                }
            }
            // Reset values for new layout
            mainViewModel.navigationGuidanceViewBoundariesLandScapeOriginal = null
        }
        floatFragment.initSatelliteFab(mainViewModel.satelliteShow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is taken from the real bundle, but super.onCreate receives null rather than the
        // saved bundle.
        wasRotated = savedInstanceState != null
        super.onCreate(null)

        // Listeners are added here and removed in onDestroy, so they stay active across view
        // recreation for the fragment's whole lifetime.
        addNavigationListeners()

        markedRoute = mainViewModel.routingManager.currentRoute

        // Dialogs shown through childFragmentManager post their results under this key.
        // onFragmentResult then handles them by identifier.
        childFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)

        mainViewModel.navigationState.observe(this) {
            // A state is acted on only when getContentIfNotHandled returns non-null; a null return
            // is ignored.
            it.getContentIfNotHandled()?.let { navigationState ->
                when (navigationState) {
                    MainViewModel.NavigationState.STARTED -> {
                        // The name stays empty when the tour has no destination place, and the log
                        // entry is still written.
                        var destinationName = ""
                        val place = mainViewModel.tourManager.currentTour.getDestination()?.place
                        if (place != null) {
                            destinationName = Utils.getStopNameAndDescriptionFromPlace(place).first
                        }
                        Utils.writeLogEntry("navigation started - destination name: $destinationName, position: ${place?.position}")
                        // Both flags are cleared so a new session does not inherit a
                        // geometry-changed or background-refresh marker from an earlier one.
                        mainViewModel.navigationManager.afterRouteUpdateRouteGeometryHasChanged = false
                        mainViewModel.navigationManager.routeWasRefreshedWhileAppInBackground = false
                        // allow device rotation
                        mainActivity.allowRotation()
                    }

                    MainViewModel.NavigationState.FINISHED -> {
                        // The guidance-boundaries listener is removed before guidance stops. The
                        // flag is cleared so onResume can add the listener again later.
                        if (isGuidanceViewBoundariesChangeListenerAdded) {
                            floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.removeGuidanceViewBoundariesChangeListener(this)
                            isGuidanceViewBoundariesChangeListenerAdded = false
                        }
                        floatFragment.mainFragment.tomTomNavigationFragment?.stopNavigation()
                        PTVApplication.appInstance().riService?.stopNavigation()
                        // Save progress for segment visibility of satellite button
                        mainViewModel.satelliteProgress = floatFragment.binding.fabSatellite.progress.toLong()
                    }

                    // Asks for confirmation first. Only an OK result in onFragmentResult moves the
                    // state on to FINISHED.
                    MainViewModel.NavigationState.INTERRUPTED -> showStopNavigationDialog()
                    else -> {}
                }
            }
        }

        mainViewModel.currentSelectedSearchResult.observe(this) {
            // Only results that carry a place open the add-stop dialog; a null result or a null
            // place is ignored.
            if (it != null && it.place != null) {
                // hide keyboard when the user selects a search result
                mainActivity.hideKeyboard()
                showBottomDialog(it.place!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // As in onCreate, super receives null. The real bundle is still used below to tell the
        // horizon manager whether this is a recreation.
        super.onViewCreated(view, null)

        if (Utils.isDeveloperMode(mainViewModel.sharedPreferences)) {
            binding.navigationDebugTxt?.visibility = View.VISIBLE
        }

        Utils.logGPS(mainViewModel.sharedPreferences)
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this)
        mainViewModel.horizonManager.initializeSheets(this, floatFragment.binding, savedInstanceState != null)
        if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SIDESHEET_VISIBLE)) {
            // Restoring the side sheet waits 200 ms. The guard inside is needed because the
            // fragment or either binding may be gone by the time the posted block runs.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && !isDetached && _binding != null && floatFragment.mainFragment.binding != null) {
                    updateAndShowHorizonSideSheet()
                    mainViewModel.horizonManager.restoreSideSheetSelectedItem()
                    mainViewModel.horizonManager.showSideSheet(true)
                    mainViewModel.horizonManager.setSideSheetWidth(1f)
                }
            }, 200)
        } else {
            mainViewModel.horizonManager.showSideSheet(false)
            mainViewModel.horizonManager.setSideSheetWidth(0f)
        }
    }

    /**
     * Picks the title and description from the place. The title is the custom name if it is set,
     * otherwise the address when the name is empty, otherwise the name. When the name is empty the
     * description stays empty so the address is not shown twice. For example, customName "", name
     * "" and address "Main St 1" give the title "Main St 1" and an empty description. The place is
     * stored in the view model because the OK branch for AddStopFragmentTag reads it from there.
     */
    fun showBottomDialog(place: PTVPlace) {
        mainViewModel.searchLongPressPlace = place
        val locationName = if (place.customName.isNotEmpty()) place.customName else if (place.name.isEmpty()) place.address else place.name
        val locationDescription = if (place.name.isEmpty()) "" else place.address
        val farsBottomDialog = BottomDialogFragment.newInstance(
            titleMessage = locationName,
            detailsMessage = locationDescription,
            showFavIcon = false,
            okText = R.string.stop_list_fab_text,
            okIcon = R.drawable.ic_tour_search,
            progressTimeout = 15000,
            mainIcon = R.drawable.ic_tour_search
        )
        // The tag doubles as the identifier that onFragmentResult matches to add the place as the
        // next stop.
        farsBottomDialog.show(childFragmentManager, "AddStopFragmentTag", R.id.bottomFragmentContainer)
    }

    /**
     * Always consumes the back press by returning true. Before the destination is reached it asks
     * for confirmation; after that it finishes navigation directly.
     */
    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        if (!mainViewModel.navigationDestinationReached) {
            showStopNavigationDialog()
        } else {
            mainViewModel.updateNavigationState(MainViewModel.NavigationState.FINISHED)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bottom sheet state goes to the horizon manager held by the view model, not into
        // outState.
        mainViewModel.horizonManager.saveBottomSheetState()
    }

    override fun onDestroy() {
        removeNavigationListeners()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this)
        // Clears the stored guidance and speed-limit boundaries so no later reader uses
        // measurements from this fragment's destroyed views.
        mainViewModel.navigationGuidanceViewBoundariesCurrent = null
        mainViewModel.navigationSpeedLimitViewBoundariesCurrent = null
        isViewReadyObserverAdded = false
        isResettingRouteAfterBackground = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Set visibility of Assistant button
        activateFabButtons()

        // Observe isViewReady from TomTomNavigationFragment to add listener directly after start and rotation
        if (!isViewReadyObserverAdded) {
            isViewReadyObserverAdded = true
            floatFragment.mainFragment.tomTomNavigationFragment?.isViewReady()?.observe(this) { isViewReady ->
                if (isViewReady == true && !isGuidanceViewBoundariesChangeListenerAdded) {
                    floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.addGuidanceViewBoundariesChangeListener(this)

                    // process background refresh immediately when view is ready for user interaction
                    handleBackgroundRouteRefreshIfNeeded()
                    isGuidanceViewBoundariesChangeListenerAdded = true
                }
            }
        } else if (!isGuidanceViewBoundariesChangeListenerAdded) {
            val tomTomNavigationFragment = floatFragment.mainFragment.tomTomNavigationFragment
            val isViewReadyBool = tomTomNavigationFragment?.isViewReady()?.value == true
            if (isViewReadyBool && tomTomNavigationFragment != null) {
                tomTomNavigationFragment.navigationView.addGuidanceViewBoundariesChangeListener(this)
                isGuidanceViewBoundariesChangeListenerAdded = true

                // process background refresh immediately when view is ready for user interaction
                handleBackgroundRouteRefreshIfNeeded()
            }
        }
    }

    /**
     * Plans the route again only when onRouteUpdated saw a refresh while the fragment was not
     * resumed. The flag is cleared first, so a second call during planning does not start another
     * plan. While isResettingRouteAfterBackground is true, onRouteUpdated does not set the flag
     * again. The wait animation and the rotation block stay on until one of the three callbacks
     * runs.
     */
    private fun handleBackgroundRouteRefreshIfNeeded() {
        // Nur wenn wirklich gerade eine Route neu berechnet wurde, wollen wir warten
        if (mainViewModel.navigationManager.routeWasRefreshedWhileAppInBackground) {
            // Reset flag
            mainViewModel.navigationManager.routeWasRefreshedWhileAppInBackground = false

            // for showing wait indicator
            isResettingRouteAfterBackground = true
            // Calculate the current route again and set it as active route plan
            object : RoutePlanningCallback {
                /**
                 * A route was planned but not delivered as a new response, so only the waiting UI
                 * and the reset flag are cleared; the active route plan is unchanged.
                 */
                override fun onRoutePlanned(route: Route) {
                    // any route was planned
                    mainActivity.showWaitAnimation(false)
                    mainActivity.allowRotation()
                    isResettingRouteAfterBackground = false
                }

                /**
                 * On failure the current route plan stays active, and the waiting UI and the reset
                 * flag are cleared.
                 */
                override fun onFailure(failure: RoutingFailure) {
                    // route planning failed
                    mainActivity.showWaitAnimation(false)
                    mainActivity.allowRotation()
                    isResettingRouteAfterBackground = false
                }

                /**
                 * The first returned route, combined with the current routing options, becomes the
                 * active route plan. currentRoutingOptions must be non-null here or the !! throws.
                 */
                override fun onSuccess(result: RoutePlanningResponse) {
                    // route was planned and is new route
                    mainActivity.showWaitAnimation(false)
                    mainActivity.allowRotation()
                    // set new route plan
                    val newRoutePlan = RoutePlan(result.routes.first(), mainViewModel.routingManager.currentRoutingOptions!!)
                    mainViewModel.navigationManager.tomTomNavigation?.setActiveRoutePlan(newRoutePlan)
                    // Notify HorizonSideSheet and BottomSideSheet that side sheets might be currently opened, that a new active route was set
                    mainViewModel.horizonManager.updateSideSheetData(false)
                    isResettingRouteAfterBackground = false
                }
            }.let { callback ->
                mainActivity.showWaitAnimation(true)
                mainActivity.blockRotation()
                mainViewModel.routingManager.prepareRouting(callback)
            }
        }
    }

    /**
     * Removes the boundaries listener while the fragment is paused. Clearing the flag lets
     * onResume add it again.
     */
    override fun onPause() {
        super.onPause()
        if (isGuidanceViewBoundariesChangeListenerAdded) {
            floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.removeGuidanceViewBoundariesChangeListener(this)
            isGuidanceViewBoundariesChangeListenerAdded = false
        }
    }

    /**
     * Besides the listeners, this initializes the safety warner. The matching teardown in
     * removeNavigationListeners removes the horizon listener.
     */
    private fun addNavigationListeners() {
        mainViewModel.navigationManager.addOnRouteAddedListener(this)
        mainViewModel.navigationManager.addOnRouteRemovedListener(this)
        mainViewModel.navigationManager.addOnRouteUpdatedListener(this)
        mainViewModel.navigationManager.addOnActiveRouteChangedListener(this)
        mainViewModel.navigationManager.addOnProgressUpdateListener(this)
        mainViewModel.navigationManager.addOnLocationContextUpdateListener(this)
        mainViewModel.navigationManager.addWaypointVisitedListener(this)
        mainViewModel.navigationManager.initSafetyWarner()
    }

    private fun removeNavigationListeners() {
        mainViewModel.navigationManager.removeOnRouteAddedListener(this)
        mainViewModel.navigationManager.removeOnRouteRemovedListener(this)
        mainViewModel.navigationManager.removeOnRouteUpdatedListener(this)
        mainViewModel.navigationManager.removeOnActiveRouteChangedListener(this)
        mainViewModel.navigationManager.removeOnProgressUpdateListener(this)
        mainViewModel.navigationManager.removeOnLocationContextUpdateListener(this)
        mainViewModel.navigationManager.removeWaypointVisitedListener(this)
        mainViewModel.navigationManager.removeHorizonListener()
    }

    private fun activateFabButtons() {
        // The click listener is set again on every resume, which replaces the earlier one. Each
        // click toggles the assistant side sheet and persists the choice, so onViewCreated can
        // restore it.
        floatFragment.binding.fabAssistant.setOnClickListener {
            // reset timer of the fab buttons
            mainViewModel.timerFabButtons.reset()

            // hide assistant sidesheet
            if (mainViewModel.horizonManager.isSideSheetVisible) {
                // Hiding the sheet also hides the bottom sheet and writes false to the preference.
                // The panning timer is then cancelled and its end action is run right away.
                mainViewModel.horizonManager.showSideSheet(false)
                mainViewModel.horizonManager.showBottomSheet(false)
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SIDESHEET_VISIBLE, false).apply()
                // end the panning timer immediately
                mainViewModel.timerPanning.cancel()
                mainViewModel.timerPanning.onEnd()
            } else {
                // show sheet
                updateAndShowHorizonSideSheet()
            }
        }
    }

    /**
     * Does nothing unless the fragment is attached. It measures navigation_info_container and
     * feeds the result through onViewBoundariesChange, so the sheets get the same size as the
     * guidance area. The geometry-changed flag is passed on and then cleared, so the sheets are
     * told about a changed route only once. Writing true to the preference lets onViewCreated
     * reopen the sheet after recreation. Finally the fab timer is restarted.
     */
    private fun updateAndShowHorizonSideSheet() {
        if (isAdded && !this.isDetached) {
            // navigation_info_container has the space which all panes have to match.
            val view = floatFragment.mainFragment.binding.fragmentContainerNavigation.findViewById<View>(R.id.navigation_info_container)
            onViewBoundariesChange(view.viewBoundaries())

            // Notify HorizonSideSheet and BottomSideSheet that side sheets shall be displayed, that the active route was changed in the meantime
            mainViewModel.horizonManager.updateSideSheetData(mainViewModel.navigationManager.afterRouteUpdateRouteGeometryHasChanged)
            mainViewModel.navigationManager.afterRouteUpdateRouteGeometryHasChanged = false
            // show sheet
            mainViewModel.horizonManager.showSideSheet(true)
            context?.let {
                PreferenceManager.getDefaultSharedPreferences(it).edit().putBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SIDESHEET_VISIBLE, true).apply()
            }
            // Re-Set Timer after opening assistant
            mainViewModel.timerFabButtons.start()
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // change language
        prefs?.let {
            // Three of the branches return early only when appInitialized holds false; a null
            // value still proceeds. The new language is always applied to the map, but it reaches
            // the guidance voice only during ActiveGuidance.
            if (key == PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE.keyName || key == PreferenceKeys.SETTINGS_LANGUAGE.keyName) {
                // ignore this event as PTVApplication takes care of it before proceeding
                if (PTVApplication.appInitialized.value == false)
                    return
                // language changed
                val lang = PTVApplication.appInstance().currentLanguageFromPreferences
                mainViewModel.mapManager.setLanguage(lang)
                if (mainViewModel.navigationManager.tomTomNavigation?.navigationState == NavigationState.ActiveGuidance) {
                    mainViewModel.navigationManager.tomTomNavigation?.preferredLanguage = lang
                    floatFragment.mainFragment.tomTomNavigationFragment?.changeAudioLanguage(lang)
                }
            } else if (key == PreferenceKeys.SETTINGS_PROFILE.keyName || key == PreferenceKeys.MAP_SHOW_TRUCK_RESTRICTIONS.keyName) {
                // ignore this event as PTVApplication takes care of it before proceeding
                if (PTVApplication.appInitialized.value == false)
                    return
                // set traffic layers as defined in MapLayers in mapManager
                mainViewModel.mapManager.updateMapLayers()
            } else if (key == PreferenceKeys.MAP_ACTIVATE_AUTO_ZOOM.keyName) {
                // end the panning timer immediately
                mainViewModel.timerPanning.cancel()
                mainViewModel.timerPanning.onEnd()
            } else if (key == PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED.keyName || key == PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF.keyName) {
                // ignore this event as PTVApplication takes care of it before proceeding
                if (PTVApplication.appInitialized.value == false)
                    return

                // if safety warner was activated and switched on in settings
                val isActive = prefs.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED)
                val isOn = prefs.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF)
                if (isActive && isOn) {
                    // add the SafetyWarnerMarker to map
                    mainViewModel.navigationManager.addHorizonListener()
                    mainViewModel.mapManager.setSafetyWarnerMarkers()
                } else {
                    // remove SafetyWarnerMarker from map
                    mainViewModel.navigationManager.removeHorizonListener()
                    mainViewModel.mapManager.removeSafetyWarnerMarkers()
                    // clear values
                    mainViewModel.updateSafetyWarnerSign(null)
                    mainViewModel.safetyWarnerManager.clearCurrentElementsList()
                }

                mainViewModel.horizonManager.setSafetyLocations(true)
            }
        }
    }

    private fun hasInternetConnection(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Called on every progress update. It returns early when the binding is gone, when this layout
     * variant has no debug view (the binding field is nullable), or when that view is disabled.
     * Note that onViewCreated controls visibility, not the enabled state.
     */
    private fun showDebuggingInformation() {
        if (_binding == null)
            return
        if (binding.navigationDebugTxt == null)
            return
        if (!binding.navigationDebugTxt!!.isEnabled)
            return

        val mode: CameraTrackingMode = mainViewModel.mapManager.getCameraTrackingMode()
        var cameraTrackingString: String = if (mode == CameraTrackingMode.FollowRouteDirection) {
            "CameraTrackingMode: FollowRouteDirection"
        } else if (mode == CameraTrackingMode.FollowDirection) {
            "CameraTrackingMode: FollowDirection"
        } else if (mode == CameraTrackingMode.None) {
            "CameraTrackingMode: None"
        } else if (mode == CameraTrackingMode.RouteOverview) {
            "CameraTrackingMode: RouteOverview"
        } else {
            "CameraTrackingMode: Unknown"
        }

        // The text shows the auto-zoom scale, the tilt derived from that scale, and the live
        // camera zoom, tilt and field of view. An IllegalStateException, raised when no map is
        // available, leaves the previous text in place.
        try {
            cameraTrackingString += "\nAutozoom "
            cameraTrackingString += " z: " + "%.2f".format(mainViewModel.navigationManager.getAutoZoomScale())
            cameraTrackingString += " t: " + "%.2f".format(mainViewModel.navigationManager.getAutoZoomTilt(mainViewModel.navigationManager.getAutoZoomScale()))

            cameraTrackingString += "\nCamOptions "
            cameraTrackingString += "z: " + "%.2f".format(mainViewModel.mapManager.getCameraOptions().zoom)
            cameraTrackingString += " t: " + "%.2f".format(mainViewModel.mapManager.getCameraOptions().tilt)
            cameraTrackingString += " fov: " + "%.2f".format(mainViewModel.mapManager.getCameraOptions().fieldOfView)

            binding.navigationDebugTxt?.text = cameraTrackingString
        } catch (e: IllegalStateException) {
            // no map
        }
    }

    /**
     * Drops updates that arrive within locationContextRefreshInterval of the last handled one.
     * With the last update at 10000 ms, an update at 10600 gives a gap of 600, which is under
     * 1000, so it is skipped. An update at 11000 gives a gap of 1000, which is not under 1000, so
     * it is handled. Skipped updates are not stored as the last location context.
     */
    override fun onLocationContextUpdated(locationContext: LocationContext) {
        // respond to changes in LocationContext, e.g. speed limits, at most once per refresh interval
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTimeOnLocationContextRefreshed < locationContextRefreshInterval)
            return

        lastTimeOnLocationContextRefreshed = currentTime
        mainViewModel.navigationManager.setLastLocationContext(locationContext)

        // Only a Limited speed limit is compared; any other type falls back to the standard color.
        // When over the limit, the sound plays only if guidance announcements are enabled.
        // tomTomNavigation must be non-null at that point or the !! throws.
        if (locationContext.speedLimit?.type == SpeedLimit.Type.Limited) {
            // there is a value available
            val actualSpeedLimit: Speed? = locationContext.speedLimit?.speed
            val actualSpeed: Speed = locationContext.speed

            if (mainViewModel.speedWarnerManager.showOverSpeedSign(actualSpeed, actualSpeedLimit)) {
                // over limit
                setOverSpeedColor()
                if (mainViewModel.navigationManager.tomTomNavigation!!.navigationEngineRegistry.guidanceEngine.announcementsEnabled) {
                    playOverSpeedSound()
                }
            } else {
                setStandardSpeedColor()
            }
        } else {
            // no limit set
            setStandardSpeedColor()
        }
    }

    private fun playOverSpeedSound() {
        mainViewModel.speedWarnerManager.playSound(true)
    }

    /**
     * Any failure to find the speed layout yields null, and the background is then left alone. The
     * alert drawable is chosen by unit system, and nothing changes while the fragment has no
     * context. setStandardSpeedColor mirrors this with the normal drawables, so the two must be
     * changed together.
     */
    private fun setOverSpeedColor() {
        val navLayout: ConstraintLayout? = try {
            floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.findViewById<ConstraintLayout>(R.id.navui_speed_layout)
        } catch (e: Exception) {
            null
        }

        context?.let {
            if (mainViewModel.localizationManager.unitSystemType.unitSystem == UnitSystem.Metric) {
                // km/h
                navLayout?.background = ContextCompat.getDrawable(it, R.drawable.speed_view_background_metric_alert)
            } else {
                // mph
                navLayout?.background = ContextCompat.getDrawable(it, R.drawable.speed_view_background_imperial_alert)
            }
        }
    }

    /**
     * Counterpart of setOverSpeedColor. It restores the normal metric or imperial background and
     * skips the change when the layout or the context is missing.
     */
    private fun setStandardSpeedColor() {
        val navLayout: ConstraintLayout? = try {
            floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.findViewById<ConstraintLayout>(R.id.navui_speed_layout)
        } catch (e: Exception) {
            null
        }

        context?.let {
            if (mainViewModel.localizationManager.unitSystemType.unitSystem == UnitSystem.Metric) {
                // km/h
                navLayout?.background = ContextCompat.getDrawable(it, R.drawable.speed_view_background_metric)
            } else {
                // mph
                navLayout?.background = ContextCompat.getDrawable(it, R.drawable.speed_view_background_imperial)
            }
        }
    }

    private fun showStopNavigationDialog() {
        // The tag lookup stops repeated back presses, or an INTERRUPTED state while the dialog is
        // open, from stacking a second dialog. The same tag is the identifier matched in
        // onFragmentResult.
        if (childFragmentManager.findFragmentByTag("ExitConfirmationDialog") == null) {
            val message = getString(R.string.dialog_cancel_navigation_message)

            OkCancelDialog.newInstance(R.string.dialog_cancel_navigation_title, message).show(childFragmentManager, "ExitConfirmationDialog")
        }
    }

    override fun onRouteUpdated(
        route: Route, // The route after the update.
        reason: RouteUpdatedReason // The reason for the route being updated.
    ) {
        // overwrite camera POV if autozoom is on and it is not in the overview mode
        if (mainViewModel.mapManager.currentZoomModeNavigation == MapManager.ZoomModeNavigation.FOLLOW && mainViewModel.mapManager.getCameraTrackingMode() == CameraTrackingMode.FollowDirection) {
            val zoom = mainViewModel.navigationManager.getAutoZoomScale()
            val tilt = mainViewModel.navigationManager.getAutoZoomTilt(zoom)
            // update camera POV with autozoom enabled
            mainViewModel.mapManager.setCameraZoomTilt(zoom, tilt, 0)
        }

        //- RouteUpdatedReason.Refresh: The route is being refreshed with no change to the route's planning parameters.
        if (reason == RouteUpdatedReason.Refresh() && !isResumed && !isResettingRouteAfterBackground) {
            // Set flag only when the app is truly in background (not just during transitions)
            mainViewModel.navigationManager.routeWasRefreshedWhileAppInBackground = true
        }
    }

    /**
     * Only the three background reasons are handled. When better routes are not to be shown, the
     * hidden panels are restored and no id is stored. Otherwise the id is kept. Then either a
     * dialog shows the differences, or the route is taken over at once, depending on the suggest
     * setting.
     */
    override fun onRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason) {
        //- RouteAddedReason.AvoidBlockage: A new route was added because of an avoid blockage command.
        //- RouteAddedReason.BetterRouteProposed: A better route was discovered during background refresh into a new route.
        //- RouteAddedReason.WithinRange: A route is added during background refresh that is not as good as the current route, but within ranges defined
        //      in the RoutePlanningOptions.

        if (reason is RouteAddedReason.BetterRouteProposed || reason is RouteAddedReason.AvoidBlockage || reason is RouteAddedReason.WithinRange) {

            // if better routes are not to be shown, keep the current route
            if (!mainViewModel.navigationManager.showBetterRoute()) {
                useCurrentRoute()
                return
            }

            betterRouteId = route.id
            // if suggesting better routes is on => display dialog asking user to confirm, else take over newly proposed route
            if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(PreferenceKeys.SETTINGS_SUGGEST_BETTER_ROUTE)) {
                // get newRoute's data
                var timeDiff = 0L
                var lengthDiff = 0L
                val currentRouteResponse: Route? = mainViewModel.routingManager.getCurrentRouteResponse(mainViewModel.currentSelectedRouteIndex.value ?: 0)
                if (currentRouteResponse != null) {
                    // The differences compare the new route's total against what remains on the
                    // current one, falling back to the current route's full summary when no
                    // remaining values exist. For example, 1200 s and 15000 m remaining against a
                    // new route of 1080 s and 15800 m give a timeDiff of -120 and a lengthDiff of
                    // 800. Both stay 0 when there is no current route response.
                    val distToTargetInM = mainViewModel.navigationManager.distToTarget?.inWholeMeters() ?: currentRouteResponse.summary.length.inWholeMeters()
                    val timeToTargetInS = mainViewModel.navigationManager.timeToTarget?.inWholeSeconds ?: currentRouteResponse.summary.travelTime.inWholeSeconds
                    timeDiff = route.summary.travelTime.inWholeSeconds - timeToTargetInS
                    lengthDiff = route.summary.length.inWholeMeters() - distToTargetInM
                }

                showBetterRouteDialog(timeDiff, lengthDiff)
            } else {
                takeOverBetterRoute()
            }
        }
    }

    /**
     * Only in Offline connection mode, the geometries of the routes still in the navigation
     * snapshot are handed to the offline traffic source after a route is removed.
     */
    override fun onRouteRemoved(route: Route, reason: RouteRemovedReason) {
        // Update routes in TPEG service
        if (mainViewModel.ndsStoreManager.connectionMode == ConnectionMode.Offline) {
            mainViewModel.navigationManager.tomTomNavigation?.navigationSnapshot?.let { navSnapshot ->
                navSnapshot.routes?.let { routes ->
                    mainViewModel.ndsStoreManager.tpegTraffic?.updateRoutesForTraffic(routes.map { it.geometry })
                }
            }
        }
    }

    override fun onActiveRouteChanged(route: Route) {
        onRouteUpdated(route, RouteUpdatedReason.Refresh())
    }

    /**
     * Traffic incidents are pushed to the side sheet only while it is visible.
     */
    override fun onTrafficChanged() {
        //Wird immer dann aufgerufen wenn sich Traffic ändert, i.d.R. anhand des aktuellen Routings.
        if (mainViewModel.horizonManager.isSideSheetVisible) {
            mainViewModel.horizonManager.setTrafficIncidents(true)
        }
    }

    override fun onProgressUpdated(progress: RouteProgress) {
        // Runs only while the fragment has a context, so requireContext inside cannot throw. The
        // horizon manager decides the pacing. The timestamp is set after each update so the next
        // one waits its turn, and points of interest along the route are refreshed on their own
        // schedule.
        context?.let {
            // time to update fabAssistantButton -> normal view
            if (mainViewModel.horizonManager.isTimeToUpdate) {
                mainViewModel.updateFabAssistantButton(requireContext())
                mainViewModel.horizonManager.setUpdateTimestamp()
                // check if side sheet is visible to update data and visible sections
                if (mainViewModel.horizonManager.isSideSheetVisible) {
                    mainViewModel.horizonManager.refreshVisibleItems()
                }
            }

            // time to refresh locations along route for map and safetywarner marker
            if (mainViewModel.horizonManager.isTimeToRefreshPOIs) {
                // update locations along route -> safetywarner and map markers
                mainViewModel.horizonManager.setPoisAlongRoute()
            }
        }

        showDebuggingInformation()
    }

    /**
     * Leaving a waypoint shows the fab warning and recomputes the navigation zoom mode with
     * animation. Arrival only shows the warning.
     */
    override fun onWaypointDeparted(waypoint: RouteStop, route: Route) {
        // waypoint was passed
        floatFragment.showFabWarning()

        mainViewModel.mapManager.updateZoomModeNavigation(doAnimate = true)
    }

    override fun onWaypointArrived(waypoint: RouteStop, route: Route) {
        // waypoint was visited
        floatFragment.showFabWarning()
    }

    /**
     * The boundaries are stored before the visibility check, so the view model stays current even
     * while this fragment is hidden. Layout changes below run only when the fragment is visible.
     */
    override fun onViewBoundariesChange(viewBoundaries: ViewBoundaries) {

        mainViewModel.navigationGuidanceViewBoundariesCurrent = viewBoundaries
        mainViewModel.navigationSpeedLimitViewBoundariesCurrent = floatFragment.mainFragment.binding.fragmentContainerNavigation.findViewById<View>(R.id.navui_speed_layout).viewBoundaries()

        if (!isVisible) {
            return
        }

        // Set height of bottomFragment to the value of height of the guidance view
        val layoutParams = binding.bottomFragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = viewBoundaries.height

        // In portrait the offset equals the guidance view height. With top 1500 and bottom 1800 it
        // is 300, so the logo and scale sit 300 px above the bottom.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Position logo and scale above the guidance view
            val bottomOffset = viewBoundaries.bottom - viewBoundaries.top
            mainViewModel.updateTomTomLogoAndScaleMargin(Margin(0, 0, 0, bottomOffset))
            mainViewModel.horizonManager.setHeightOfSideSheet()
        } else {
            // for bottom dialog
            mainViewModel.navigationGuidanceViewBoundariesLandScapeOriginal = viewBoundaries

            val navigationInfoContainer = floatFragment.mainFragment.binding.fragmentContainerNavigation.findViewById<View>(R.id.navigation_info_container)
            val margin = (navigationInfoContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            mainViewModel.navigationGuidanceViewRightMargin = margin

            //Set size of guidance view and navigation info view according to dialog, only in landscape
            mainViewModel.horizonManager.setLayoutOfBottomSheet()

            // Adjust layout params
            layoutParams.width = viewBoundaries.width
            layoutParams.rightMargin = mainViewModel.horizonManager.getRightMargin(
                mainViewModel.navigationGuidanceViewBoundariesLandScapeOriginal!!,
                floatFragment.mainFragment.tomTomNavigationFragment!!.navigationView
            )

            val rightOffset = viewBoundaries.right - viewBoundaries.left + 48
            mainViewModel.updateTomTomLogoAndScaleMargin(Margin(0, 0, rightOffset, 0))

            mainViewModel.horizonManager.setSideSheetWidth(if (mainViewModel.horizonManager.isSideSheetVisible) 1f else 0f)
        }

        // Assigning the params back and requesting layout applies the height, width and margin set
        // above.
        binding.bottomFragmentContainer.layoutParams = layoutParams
        binding.bottomFragmentContainer.requestLayout()
    }

    /**
     * Hides the guidance container so the proposal panel takes its place. Using replace keeps at
     * most one proposal. commitAllowingStateLoss is used once state is saved, because a plain
     * commit would throw when a route arrives while the fragment is stopped. A TIMEOUT result is
     * handled like OK in onFragmentResult.
     */
    private fun showBetterRouteDialog(timeDiff: Long, lengthDiff: Long) {
        // Hide navigation container
        floatFragment.mainFragment.binding.fragmentContainerNavigation.visibility = View.INVISIBLE

        // Display BetterRouteFragment
        val betterRouteFragment = BetterRouteFragment.newInstance(timeDiff, lengthDiff, 60000)

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.better_route_dialog_container, betterRouteFragment, "BetterRouteFragmentTag")
        if (!childFragmentManager.isStateSaved) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Selects the stored route if one exists, then undoes what showBetterRouteDialog hid and tells
     * the sheets about the new route. useCurrentRoute restores the same UI without switching
     * routes.
     */
    private fun takeOverBetterRoute() {
        betterRouteId?.let { id ->
            mainViewModel.navigationManager.tomTomNavigation?.selectActiveRoute(id)
        }
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.setBottomPanelsVisible()
        floatFragment.mainFragment.binding.fragmentContainerNavigation.visibility = View.VISIBLE
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.visibility = View.VISIBLE
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.showGuidanceView()

        mainViewModel.horizonManager.updateSideSheetData(false)
    }

    private fun useCurrentRoute() {
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.setBottomPanelsVisible()
        floatFragment.mainFragment.binding.fragmentContainerNavigation.visibility = View.VISIBLE
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.visibility = View.VISIBLE
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.showGuidanceView()
    }

    // Stop bottomSheet
    fun closeBottomDialog() {
        // Called for both OK and Cancel of the add-stop dialog. It restores the guidance
        // container, sets searchClearRoute and deselects the search marker.
        floatFragment.mainFragment.binding.fragmentContainerNavigation.visibility = View.VISIBLE
        floatFragment.mainFragment.tomTomNavigationFragment?.navigationView?.setBottomPanelsVisible()
        mainViewModel.searchClearRoute = true
        mainViewModel.mapManager.deselectCurrentSearchMarker()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results under other keys are ignored. Flags are read with getBoolean, which yields false
        // when a key is absent, so a result with no matching flag does nothing.
        if (requestKey != "DIALOG_REQ_KEY") {
            // something else called
            return
        }
        when (result.getString("IDENTIFIER")) {
            "BetterRouteFragmentTag" -> {
                if (result.getBoolean("OK_BUTTON") || result.getBoolean("TIMEOUT")) {
                    takeOverBetterRoute()
                } else if (result.getBoolean("CANCEL_BUTTON")) {
                    useCurrentRoute()
                }
            }

            "ExitConfirmationDialog" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    // fully stop navigation
                    mainViewModel.updateNavigationState(MainViewModel.NavigationState.FINISHED)
                }
            }

            "AddPoiAsStopFragmentDialog" -> {
                if (result.getBoolean("CANCEL_BUTTON")) {
                    // end the panning timer once canceled
                    mainViewModel.timerPanning.cancel()
                    mainViewModel.timerPanning.onEnd()
                }
            }

            "AddStopFragmentTag" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    // add opened point to tour and select a new guidance route
                    val tour = mainViewModel.tourManager.currentTour
                    // Without a stored place the branch returns without closing the dialog.
                    val place = mainViewModel.searchLongPressPlace ?: return

                    // The new place always becomes the next stop after the origin. With the origin
                    // flag set, [origin, A, B] becomes [origin, place, A, B]. Without it, [A, B]
                    // becomes [my location, place, A, B] and the flag is switched on.
                    if (tour.useFirstWaypointAsOrigin) {
                        tour.wayPoints.add(1, Stop(place))
                    } else {
                        tour.useFirstWaypointAsOrigin = true

                        val currentPosition = mainViewModel.locationManager.saveStartCoordinate
                        val placeName = PTVApplication.context().getString(R.string.routeoverview_my_location)
                        val startPlace = PTVPlace(placeName, position = currentPosition)
                        tour.wayPoints.add(0, Stop(startPlace))
                        tour.wayPoints.add(1, Stop(place))
                    }

                    // set new tour to route manager and set new destinations
                    val callback = object : RoutePlanningCallback {
                        // The waiting UI ends, but the active route plan is not replaced.
                        override fun onRoutePlanned(route: Route) {
                            mainActivity.showWaitAnimation(false)
                            mainActivity.allowRotation()
                        }

                        // On failure only the waiting UI is cleared. The tour keeps the inserted
                        // stops.
                        override fun onFailure(failure: RoutingFailure) {
                            (requireActivity() as MainActivity).let {
                                it.showWaitAnimation(false)
                                it.allowRotation()
                            }
                        }

                        // The first returned route becomes the active plan, and the markers and
                        // links are redrawn for the tour. The stop-list fab gets 0 (View.VISIBLE)
                        // for more than two stops and 8 (View.GONE) otherwise. Finally the panning
                        // timer restarts.
                        override fun onSuccess(result: RoutePlanningResponse) {
                            mainActivity.showWaitAnimation(false)
                            mainActivity.allowRotation()
                            // activate new stops on the map
                            val route = result.routes.first()
                            // set new route plan
                            val newRoutePlan = RoutePlan(route, mainViewModel.routingManager.currentRoutingOptions!!)
                            mainViewModel.navigationManager.tomTomNavigation?.setActiveRoutePlan(newRoutePlan)
                            mainViewModel.mapManager.showStopOverStopMarkersAndLinks(mainViewModel.tourManager.currentTour, route)
                            // Notify HorizonSideSheet and BottomSideSheet that side sheets might be currently opened, that a new active route was set
                            mainViewModel.horizonManager.updateSideSheetData(false)
                            // update FabStopList
                            mainViewModel.updateFab(R.id.fabStopList, visibility = if (route.routeStops.size > 2) 0 else 8)
                            // start timer
                            mainViewModel.restartPanningTimer()
                        }
                    }.also {
                        // The also block runs before planning starts. It shows the wait animation,
                        // blocks rotation and persists the tour for resuming, then hands the
                        // callback to prepareRouting.
                        mainActivity.showWaitAnimation(true)
                        mainActivity.blockRotation()
                        mainViewModel.crashBootManager.persistTourForResuming(tour)
                        mainViewModel.routingManager.prepareRouting(it)
                    }
                    // The dialog closes right after planning starts, without waiting for the
                    // result.
                    closeBottomDialog()
                } else if (result.getBoolean("CANCEL_BUTTON")) {
                    closeBottomDialog()
                }
            }
        }
    }
}
