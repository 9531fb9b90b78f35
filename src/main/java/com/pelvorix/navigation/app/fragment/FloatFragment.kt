/*
 * Hosts the floating layer of the map screen. It has a child container whose fragment follows the
 * app state, a horizontal row of POI categories for searching along the route, and a set of
 * floating action buttons and banners. In onCreate it subscribes to the shared MainViewModel's
 * LiveData and reverse-geocoding flow, so state changes, FAB property updates, safety-warner signs
 * and panning progress are pushed into the views from there. Each state change swaps the child
 * fragment when its class differs, shows or hides the POI row, and then recomputes most button
 * visibilities from the state and stored preferences. Click handlers are wired in onViewCreated,
 * branch on the current app state, and mostly call back into the view model and its managers.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.SectionSort
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.databinding.FragmentFloatBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.manager.LocationManager
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.manager.NavigationManager
import com.pelvorix.navigation.app.manager.PoiManager
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.ui.ButtonFab
import com.pelvorix.navigation.app.ui.MainFragment
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.pelvorix.navigation.ri.RIService
import com.obsatro.sdk.map.display.camera.CameraOptionsFactory
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements OnSharedPreferenceChangeListener so that settings changed while the view exists
 * update the buttons. The listener is registered in onViewCreated and removed in onDestroyView.
 */
class FloatFragment : BaseFragment<FragmentFloatBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Both managers are taken from the view model in onCreate, so nothing may read them before
     * onCreate has run.
     */
    lateinit var locationManager: LocationManager
    private lateinit var navigationManager: NavigationManager
    /**
     * Assigned from parentFragment in onCreate. The cast throws a ClassCastException unless this
     * fragment sits inside a MainFragment.
     */
    lateinit var mainFragment: MainFragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFloatBinding =
        FragmentFloatBinding::inflate

    /**
     * Stays null until onViewCreated builds it, which is why resetPoiAdapter uses a safe call.
     */
    private var poiCategorySearchAlongRouteAdapter: PoiAdapter? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// OVERRIDES
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null) // Here it is important to avoid old recreation of sub fragments
        mainFragment = parentFragment as MainFragment
        locationManager = mainViewModel.locationManager
        navigationManager = mainViewModel.navigationManager

        // Every state change goes through handleAppStateChange, which swaps the child fragment and
        // refreshes the buttons and banners.
        mainViewModel.currentAppState.observe(this) { newState ->
            handleAppStateChange(newState)
        }

        // Only a SUCCESS result has an effect: the POI category selection is cleared and the
        // keyboard is closed. Every other result is ignored.
        lifecycleScope.launch {
            mainViewModel.getReverseGeocodingFlow().collect {
                when (it) {
                    MainViewModel.ReverseGeoCodingResult.SUCCESS -> {
                        resetPoiAdapter()
                        mainActivity.hideKeyboard()
                    }

                    else -> {}
                }
            }
        }

        // Each emission targets one button, looked up by id inside this layout. The clearAnimation
        // and showRedDot values are always applied. The other properties are optional, and a null
        // leaves that aspect of the button as it is.
        mainViewModel.currentFabProperties.observe(this) { fabProperties ->
            val fab: ButtonFab = binding.root.findViewById(fabProperties.fabId)

            if (fabProperties.clearAnimation) {
                Utils.viewCancelAnimator(fab)
            }

            fab.showUpdateDot(fabProperties.showRedDot)

            // The external-app button ignores iconId and always takes its icon from the configured
            // external app. It keeps its current icon when no drawable can be loaded.
            if (fab == binding.fabExternalApp) {
                val drawable = Utils.getExternalAppIcon(requireContext())
                if (drawable != null) {
                    fab.setIconImage(drawable)
                }
            } else {
                fabProperties.iconId?.let { id ->
                    fab.iconImageId = id
                }
            }

            fabProperties.visibility?.let { visibility ->
                // 10 and 11 request an animated hide or show, other values are plain visibilities
                when (visibility) {
                    10 -> Utils.viewGoneAnimator(fab)
                    11 -> Utils.viewVisibleAnimator(fab)
                    else -> {
                        Utils.viewCancelAnimator(fab)
                        fab.visibility = visibility
                    }
                }
            }
            // The icon rotation is 360 minus the given value, so a rotation of 90 sets 270 degrees
            // and a rotation of 0 sets 360.
            fabProperties.iconRotation?.let { rotation ->
                fab?.setIconRotation(360f - rotation)
            }
            fabProperties.transparency?.let { transparency ->
                fab?.alpha = transparency
            }
            // The tint goes on the inner icon view found by id, not on the whole button.
            fabProperties.colorFilter?.let { colorFilter ->
                fab.findViewById<ImageView>(R.id.button_fab_icon)
                    .setColorFilter(colorFilter)
            }
        }

        // A null first element hides the banner. Otherwise the second element is used both for the
        // localized warning text and for the progress bar.
        mainViewModel.currentSafetyWarnerSign.observe(this) { sign ->
            if (sign.first != null) {
                val localizedWarningText =
                    mainViewModel.safetyWarnerManager.getLocalizedWarningText(sign.second)
                binding.buttonSafetyWarner.setBannerText(
                    PTVApplication.context().getString(
                        R.string.settings_assistants_safety_warner_sign_text,
                        PTVApplication.context().getString(R.string.safety_warner_danger_zone),
                        localizedWarningText
                    )
                )
                with(binding.buttonSafetyWarner) {
                    // Progress falls linearly over a range of 500. A value of 0 gives 100. A value
                    // of 200 gives a factor of 0.4 and a progress of 60. A value of 500 gives 0,
                    // and values above 500 give a negative progress.
                    val factor = sign.second / 500.0
                    setProgress(100 - (factor * 100).toInt())
                }
                binding.buttonSafetyWarner.visibility = View.VISIBLE
            } else {
                binding.buttonSafetyWarner.visibility = View.GONE
            }
        }

        // A progress of 0 or more shows the center-map button with that value. Any negative value
        // hides it with an animation.
        mainViewModel.currentPanningTimerProgress.observe(this) { progress ->
            if (progress >= 0) {
                Utils.viewVisibleAnimator(binding.buttonCenterMap)
                binding.buttonCenterMap.progress = progress
            } else {
                Utils.viewGoneAnimator(binding.buttonCenterMap)
            }
        }
    }

    /**
     * Cancels both countdowns so their callbacks stop firing once the fragment is destroyed.
     * timerFabButtons belongs to the view model, so cancelling it here affects every user of that
     * timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.timerFabButtons.cancel()
        timerFabWarning.cancel()
    }

    /**
     * Called once from onViewCreated. Most handlers read the app state at click time, so the same
     * button can act differently, or not at all, depending on the state.
     */
    private fun setFabListeners() {
        // Cancelling the panning timer and then calling onEnd ends panning at once instead of
        // waiting for the countdown to run out.
        binding.buttonCenterMap.setOnClickListener {
            mainViewModel.timerPanning.cancel()
            mainViewModel.timerPanning.onEnd()
        }

        // Closing the warning banner resets the section counter in both states that use it. In
        // route overview it also removes the highlighted section, zooms back to all routes and
        // sets the selected section back to RestrictedSection.
        binding.fabWarning.setOnClose {
            when (mainViewModel.currentAppState.value) {
                AppState.ROUTE_OVERVIEW -> {
                    navigationManager.sectionCounter = 0
                    mainViewModel.mapManager.removeSectionHighlight(mainViewModel.selectedRouteOverViewSection)
                    mainViewModel.zoomToRoutes()
                    mainViewModel.selectedRouteOverViewSection = SectionSort.RestrictedSection
                }

                AppState.NAVIGATION -> {
                    mainViewModel.navigationManager.sectionCounter = 0
                }

                else -> {
                    Timber.e("fabWarning clicked wrongly in ${mainViewModel.currentAppState.value} ")
                }
            }
            binding.fabWarning.visibility = View.GONE
        }

        // Only the manager's closed flag is set here; this handler leaves the banner's visibility
        // unchanged.
        binding.buttonSafetyWarner.setOnClose {
            mainViewModel.safetyWarnerManager.currentElementClosed = true
        }

        // In navigation, the FAB and panning timers are reset before the zoom mode is toggled. In
        // START the search zoom is toggled instead, and any other state ignores the click.
        binding.fabCurrentPos.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.NAVIGATION -> {
                    mainViewModel.timerFabButtons.reset()
                    mainViewModel.timerPanning.reset()
                    mainViewModel.mapManager.zoomAndToggleNavigation()
                }

                AppState.START -> {
                    mainViewModel.zoomAndToggleSearch()
                }

                else -> {}
            }
        }

        // Outside navigation the satellite style simply toggles. In navigation a switch to
        // satellite lasts only 30000 ms; when the countdown ends, the style, the icon and the
        // stored flag are all reset to the normal map.
        binding.fabSatellite.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.ROUTE_OVERVIEW,
                AppState.START,
                AppState.NAVIGATION_SEARCH,
                AppState.ADD_STOP_SEARCH,
                AppState.TOUR_SEARCH -> {
                    // satelliteShow in the view model holds the chosen style. It is flipped first,
                    // and the map and the icon then follow it.
                    mainViewModel.satelliteShow =
                        !mainViewModel.satelliteShow
                    toggleShowSatellite(mainViewModel.satelliteShow)
                }

                AppState.NAVIGATION -> {
                    mainViewModel.satelliteShow = !mainViewModel.satelliteShow
                    if (mainViewModel.satelliteShow) {
                        binding.fabSatellite.startCountdown(30000L, false) {
                            mainViewModel.satelliteShow = false
                            toggleShowSatellite(false)
                            binding.fabSatellite.stopCountdown()
                        }
                    } else {
                        binding.fabSatellite.stopCountdown()
                    }
                    toggleShowSatellite(mainViewModel.satelliteShow)
                }

                else -> {
                    Timber.e("fabSatellite clicked in ${mainViewModel.currentAppState.value}")
                }
            }
        }

        // In route overview a click opens the selected section in RouteOverviewFragment. In
        // navigation it resets the FAB timer and raises resetCountdownTimerFabWarning, so the
        // banner's hide countdown restarts on its next tick.
        binding.fabWarning.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.ROUTE_OVERVIEW -> {
                    val fragment = getCurrentSubFragment()
                    if (fragment is RouteOverviewFragment) {
                        fragment.exploreSection(mainViewModel.selectedRouteOverViewSection)
                    } else {
                        Timber.e("fabWarning clicked in ${mainViewModel.currentAppState.value} with wrong fragment: $fragment")
                    }
                }

                AppState.NAVIGATION -> {
                    mainViewModel.timerFabButtons.reset()
                    resetCountdownTimerFabWarning = true
                }

                else -> Unit
            }
        }

        // In overview and in the map and search states the compass turns the camera to north. In
        // navigation it toggles between north-up and heading-up and then reapplies the zoom mode
        // with animation.
        binding.fabCompass.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.ROUTE_OVERVIEW -> {
                    val option = CameraOptionsFactory.rotateTo(0.0)
                    mainViewModel.mapManager.moveCamera(option, true)
                    requireContext().showToast(R.string.routeoverview_orientation_north)
                }

                AppState.NAVIGATION -> {
                    val mapManager = mainViewModel.mapManager
                    mainViewModel.timerFabButtons.reset()
                    mainViewModel.timerPanning.reset()
                    mapManager.currentNorthModeNavigation =
                        !mapManager.currentNorthModeNavigation
                    mapManager.updateZoomModeNavigation(doAnimate = true)

                    // The toast describes the result. In BIRDVIEW it names the north or direction
                    // orientation; in any other zoom mode it reports that the map was centered.
                    val toastMessage = if (mapManager.currentZoomModeNavigation == MapManager.ZoomModeNavigation.BIRDVIEW) {
                        if (mapManager.currentNorthModeNavigation) {
                            R.string.navigation_orientation_north
                        } else {
                            R.string.navigation_orientation_direction
                        }
                    } else {
                        R.string.navigation_center_map
                    }
                    requireContext().showToast(toastMessage)
                }

                AppState.START,
                AppState.NAVIGATION_SEARCH,
                AppState.ADD_STOP_SEARCH,
                AppState.TOUR_SEARCH,
                AppState.TOUR_DETAILS,
                AppState.FAVORITES_ON_MAP -> {
                    // While the free-driving zoom mode is active the click does nothing, so the
                    // camera is rotated to north only in the other zoom modes.
                    if (mainViewModel.currentZoomModeFreeDriving != MapManager.ZoomModeFreeDriving.FREEDRIVING) {
                        val option = CameraOptionsFactory.rotateTo(0.0)
                        mainViewModel.mapManager.moveCamera(option, true)
                        requireContext().showToast(R.string.mapandsearch_orientation_north)
                    }
                }

                else -> Unit
            }
        }

        // In navigation the button is disabled and guarded against a double click. The active
        // route then becomes the only route for the tour search, and the state moves to
        // NAVIGATION_SEARCH, which loads that state's child fragment.
        binding.fabSearch.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.NAVIGATION -> {
                    mainViewModel.timerFabButtons.reset()
                    binding.fabSearch.isEnabled = false
                    Utils.preventTwoClick(binding.fabSearch)
                    if (mainViewModel.currentAppState.value == AppState.NAVIGATION) {
                        mainViewModel.tourSearchRoutes =
                            listOf(mainViewModel.navigationCurrentRoutePlan!!.route)
                        mainViewModel.updateAppState(AppState.NAVIGATION_SEARCH)
                    }
                }

                else -> Unit
            }
        }

        // zoomAndToggle is called with true whatever the current state is.
        binding.fabFlag.setOnClickListener {
            mainViewModel.zoomAndToggle(true)
        }

        binding.fabVehicle.setOnClickListener {
            mainActivity.showVehicleProfilesDialog(true)
        }

        // Opens the external app only from START or NAVIGATION, the same two states in which
        // handleFabButtons can show this button.
        binding.fabExternalApp.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.START,
                AppState.NAVIGATION -> {
                    mainActivity.gotoExternalApp()
                }

                else -> Unit
            }
        }

        binding.fabSettings.setOnClickListener {
            mainFragment.fabSettingsClicked(it)
        }

        // Only navigation opens the stop list, which matches the only state in which
        // handleFabButtons makes this button visible.
        binding.fabStopList.setOnClickListener {
            when (mainViewModel.currentAppState.value) {
                AppState.NAVIGATION -> {
                    showStopList()
                }

                else -> Unit
            }
        }
    }

    /**
     * Builds the tour to edit from tourManager's current tour and marks its first waypoint as the
     * origin. It then switches to TOUR_DETAILS, whose child fragment works on tourEditTour.
     */
    private fun showStopList() {
        val tour = mainViewModel.tourManager.currentTour.copy() // Copy for changes
        tour.useFirstWaypointAsOrigin = true
        mainViewModel.tourEditTour = tour
        mainViewModel.updateAppState(AppState.TOUR_DETAILS)
    }

    /**
     * Raised by the warning button's click and cleared by the next tick of timerFabWarning.
     */
    private var resetCountdownTimerFabWarning = false
    /**
     * Counts 5000 ms with 1000 ms ticks and hides the warning banner when it finishes. A raised
     * reset flag makes the next tick cancel and restart it. For example, a click 3 s in keeps the
     * banner for about another 5 s, counted from that tick.
     */
    val timerFabWarning =
        object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (resetCountdownTimerFabWarning) {
                    cancel()
                    start()
                    resetCountdownTimerFabWarning = false
                }
            }

            override fun onFinish() {
                // The timer lives as long as the fragment, not the view, so the banner is hidden
                // only while a binding still exists.
                if (_binding != null) {
                    showHideableFabWarning(false, animate = true, "")
                }
            }
        }

    /**
     * Works in a fixed order. First, in NAVIGATION the restriction warning is re-evaluated. Then
     * the child fragment is swapped if needed. Last, the POI row and the buttons are updated for
     * the new state.
     */
    private fun handleAppStateChange(newState: AppState) {

        when (newState) {
            AppState.NAVIGATION -> showFabWarning()
            else -> { }
        }

        // The POI category row is shown only in the three search states: NAVIGATION_SEARCH,
        // ADD_STOP_SEARCH and TOUR_SEARCH.
        val showEditList = when (newState) {
            AppState.START -> false
            AppState.NAVIGATION -> false
            AppState.NAVIGATION_SEARCH -> true
            AppState.ADD_STOP_SEARCH -> true
            AppState.TOUR_SEARCH -> true
            AppState.ROUTE_OVERVIEW -> false
            AppState.FAVORITES_ON_MAP -> false
            AppState.TOUR_DETAILS -> false
            else -> false
        }

        //Check if fragment has to be exchanged
        val fragment = childFragmentManager.findFragmentById(R.id.float_child_container)

        // The child is replaced only when the container is empty or holds a different class than
        // the one the new state names, so a repeated state keeps the existing child. The new
        // fragment is built by reflection and needs a public no-argument constructor.
        if (fragment == null || fragment.javaClass != newState.fragmentClass) {
            //Load new Fragment
            val newFragment = newState.fragmentClass.getConstructor().newInstance()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.float_child_container, newFragment)
            // commit() is asynchronous, so getCurrentSubFragment may still return the old child
            // until the transaction has run.
            transaction.commit()
        }

        //Handle visibility new List
        binding.recyclerViewPoiSearch.visibility = if (showEditList) {
            View.VISIBLE
        } else {
            View.GONE
        }

        //Show/hide FABs and handle banner dialogs
        handleFabButtons(newState)
    }

    fun showFabWarning() {
        // Does nothing when there is no current route plan.
        mainViewModel.navigationCurrentRoutePlan?.let {
            // For a route with more than one leg, only the current leg's restricted sections
            // count. A single-leg route is checked as a whole with hasSections from index 0. In
            // both cases a positive result also restarts the hide timer.
            if (it.route.legs.size > 1) {
                val currentLegIdx = mainViewModel.getCurrentLegIdx()
                if (navigationManager.hasSectionsOnLeg(currentLegIdx, SectionSort.RestrictedSection)) {
                    //Warning for current leg available
                    showHideableFabWarning(
                        true,
                        animate = true,
                        getString(R.string.section_restricted_segments)
                    )
                    timerFabWarning.start() //Reset timer, because showing is renewed and must be hidden after standard time
                } else {
                    showHideableFabWarning(false, animate = true, "")
                }
            } else {
                //Check if the full trip has sections which must be warned about
                if (navigationManager.hasSections(0, SectionSort.RestrictedSection)) {
                    showHideableFabWarning(
                        true,
                        animate = true,
                        getString(R.string.route_restricted_segments)
                    )
                    timerFabWarning.start() //Reset timer, because showing is renewed and must be hidden after standard time
                } else {
                    showHideableFabWarning(false, animate = true, "")
                }
            }
        }
    }

    private fun handleFabButtons(newState: AppState) {
        // The warning banner is hidden first on every state change.
        binding.fabWarning.visibility = View.GONE

        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        // The settings button shows only in START and NAVIGATION.
        when (newState) {
            AppState.START -> binding.fabSettings.visibility = View.VISIBLE
            AppState.NAVIGATION -> binding.fabSettings.visibility = View.VISIBLE
            else -> binding.fabSettings.visibility = View.GONE
        }

        // Needs a non-empty stored package name and the START or NAVIGATION state.
        // updateExtAppButton applies the same rule.
        val showExternalApp = preferences.getStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE).isNotEmpty()
                && (newState == AppState.NAVIGATION || newState == AppState.START)
        binding.fabExternalApp.visibility = if (showExternalApp) View.VISIBLE else View.GONE

        // Shown only in navigation with more than two waypoints. Three waypoints, such as an
        // origin, one stop and a destination, are enough.
        binding.fabStopList.visibility =
            if (newState == AppState.NAVIGATION && mainViewModel.tourManager.currentTour.wayPoints.size > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // In route overview the vehicle button follows the deny-switch setting. A guided tour with
        // a guided car profile hides it even when switching is allowed.
        if (newState == AppState.ROUTE_OVERVIEW) {
            if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_DENY_SWITCH)) {
                binding.fabVehicle.visibility = View.VISIBLE
            } else {
                binding.fabVehicle.visibility = View.GONE
            }

            val isGuidedProfile = mainViewModel.profileManager.isGuidedProfileTypeCar()
            if (mainViewModel.tourManager.currentTour.isGuidedTour && isGuidedProfile) {
                binding.fabVehicle.visibility = View.GONE
            }
        } else if (newState == AppState.START) {
            // At START the vehicle button shows only while the selected search result has a place.
            if (mainViewModel.currentSelectedSearchResult.value?.place != null) {
                binding.fabVehicle.visibility = View.VISIBLE
            } else {
                binding.fabVehicle.visibility = View.GONE
            }
        } else {
            binding.fabVehicle.visibility = View.GONE
        }

        // Because && binds tighter than ||, the assistant button always shows in route overview.
        // In navigation it shows only while the side-sheet setting is off.
        binding.fabAssistant.visibility =
            if (newState == AppState.ROUTE_OVERVIEW ||
                newState == AppState.NAVIGATION &&
                !preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SIDESHEET_VISIBLE)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.fabSearch.visibility =
            if (newState == AppState.NAVIGATION &&
                preferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_ADD_STATION)
            ) View.VISIBLE
            else View.GONE

        binding.fabInfo.visibility = if (newState == AppState.ROUTE_OVERVIEW) View.VISIBLE else View.GONE
        binding.fabFlag.visibility = if (newState == AppState.ROUTE_OVERVIEW) View.VISIBLE else View.GONE
        // The save button appears only in route overview for a tour search. Its icon, set inside
        // also, shows whether the tour is already saved.
        binding.fabSave.visibility = if (newState == AppState.ROUTE_OVERVIEW) {
            if (mainViewModel.tourSearchIsTour()) {
                View.VISIBLE.also {
                    binding.fabSave.iconImageId =
                        if (mainViewModel.tourManager.isTourSaved()) {
                            R.drawable.ic_tour_saved
                        } else {
                            R.drawable.ic_tour_save
                        }
                }
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }

        // The camera-mode button always shows at START. In navigation it shows only when its keep
        // setting is on.
        binding.fabCurrentPos.visibility =
            if (newState == AppState.START || (newState == AppState.NAVIGATION &&
                        preferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_CAMERA_MODE))
            ) View.VISIBLE
            else View.GONE

        // The compass button depends only on its setting, not on the state.
        binding.fabCompass.visibility = if (preferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_COMPASS))
            View.VISIBLE
        else
            View.GONE

        // The guided-navigation banner is refreshed on every state change because it is shown only
        // in NAVIGATION.
        updateRestrictionBannerVisibility()
    }

    /**
     * Builds the POI row and sets the initial state. It then wires the click handlers, sets the
     * vehicle and external-app icons, and registers the preference listener that onDestroyView
     * removes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewPoiSearch.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Both callbacks act only when the current child is a SearchFragment. A click shows the
        // wait animation, searches along the route for the category at that index of
        // PoiCatStops.entries, and stores the index. Clearing removes the search markers, resets
        // the search view, re-adds the favorites, clears the row and stores -1.
        poiCategorySearchAlongRouteAdapter = PoiAdapter(
            context = requireContext(),
            onClick = { index: Int ->
                val fragment: SearchFragment? = getCurrentSubFragment() as? SearchFragment
                fragment?.let {
                    mainActivity.showWaitAnimation(true)
                    it.searchPoisAlongRoute(PoiManager.PoiCatStops.entries[index].cat)
                    mainViewModel.selectedPoiAlongRouteCategoryIndex = index
                }
            },
            clear = {
                val fragment: SearchFragment? = getCurrentSubFragment() as? SearchFragment
                fragment?.let {
                    mainViewModel.mapManager.removeSearchMarkers()
                    it.resetSearchView()
                    mainViewModel.mapManager.addFavoritesToMap()
                    resetPoiAdapter()
                    mainViewModel.selectedPoiAlongRouteCategoryIndex = -1
                }
            }
        ).apply {
            // Restores the selection from the view model, so a recreated view marks the same
            // category.
            selectedPosition = mainViewModel.selectedPoiAlongRouteCategoryIndex
        }
        binding.recyclerViewPoiSearch.adapter = poiCategorySearchAlongRouteAdapter

        // A fresh start always goes to START. After recreation the existing state is kept unless
        // it is missing or the standard permissions are not granted.
        if (savedInstanceState == null) {
            mainViewModel.updateAppState(AppState.START)
        } else {
            if (mainViewModel.currentAppState.value == null || !mainViewModel.hasStandardPermissions) {
                mainViewModel.updateAppState(AppState.START)
            }
        }

        // When the RI service exists, it is asked to send its pending message each time the view
        // is created; a null service is skipped.
        val riService: RIService? = PTVApplication.appInstance().riService
        riService?.sendPendingMessage()

        setFabListeners()

        // The icon comes from the vehicle type of the first element of the current profile pair.
        val vehicleIcon = Profile.vehicleTypeDrawable(mainViewModel.profileManager.currentProfile.first.type)
        binding.fabVehicle.iconImageId = vehicleIcon

        val externalAppIcon = Utils.getExternalAppIcon(requireContext())
        if (externalAppIcon != null) {
            binding.fabExternalApp.setIconImage(externalAppIcon)
        }

        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Returns the child in the float container only when it is a BaseMapFragment. An empty
     * container or any other type gives null.
     */
    fun getCurrentSubFragment(): BaseMapFragment<*>? {
        val activeFragment = childFragmentManager.findFragmentById(R.id.float_child_container)
        return activeFragment as? BaseMapFragment<*>
    }

    /**
     * Copies the current tour from RI to ViewModel if the start fragment is shown
     */
    fun setCurrentTourFromRiToViewModel() {
        // With no child, or with any child other than StartFragment, the view model is left
        // unchanged.
        val fragment: BaseMapFragment<*> = getCurrentSubFragment() ?: return
        if (fragment is StartFragment) {
            mainViewModel.setTourSearchStopList(
                mainViewModel.tourManager.currentTour.wayPoints,
                mainViewModel.tourManager.currentTour.name
            )
        }
    }

    fun resetSideSheetPlaceHolder() {
        // Collapses the placeholder to zero width while keeping it at full height.
        binding.fabRightSideSheetPlaceHolder.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The text is set only when showing, so a hide keeps the last text. Without animation, alpha
     * is reset to 1 in both branches. With animation, the visibility change is left to the Utils
     * animators.
     */
    fun showHideableFabWarning(show: Boolean, animate: Boolean, text: String) {
        if (show) {
            binding.fabWarning.setWarningText(text)
            if (animate) {
                Utils.viewVisibleAnimator(binding.fabWarning)
            } else {
                binding.fabWarning.visibility = View.VISIBLE
                binding.fabWarning.alpha = 1.0f
            }
        } else {
            if (animate) {
                Utils.viewGoneAnimator(binding.fabWarning)
            } else {
                binding.fabWarning.visibility = View.GONE
                binding.fabWarning.alpha = 1.0f
            }
        }
    }

    /**
     * Returns true only when a child exists and its onBackPressed reports the press as handled.
     * With no child the caller gets false.
     */
    fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        val fragment: BaseMapFragment<*>? = getCurrentSubFragment()
        return fragment != null && fragment.onBackPressed(onBackPressedCallback)

    }

    fun resetPoiAdapter() {
        // Does nothing until onViewCreated has created the adapter.
        poiCategorySearchAlongRouteAdapter?.reset()
    }

    /**
     * Shows one item per PoiCatStops entry and tracks at most one selected item. Clicking the
     * selected item again runs clear, and clicking another item runs onClick with its index.
     */
    class PoiAdapter(
        val context: Context,
        val onClick: (Int) -> Unit,
        val clear: () -> Unit,
    ) : RecyclerView.Adapter<PoiAdapter.PoiViewHolder>() {

        /**
         * A value of -1 equals RecyclerView.NO_POSITION and means no category is selected.
         */
        var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.poi_search_item, parent, false)
            return PoiViewHolder(view, onClick)
        }

        override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
            // The index comes from bindingAdapterPosition and is captured by the click listener at
            // bind time.
            val index = holder.bindingAdapterPosition
            holder.textView.text = context.getString(PoiManager.PoiCatStops.entries[index].stringRes)
            holder.imageView.setImageResource(PoiManager.PoiCatStops.entries[index].iconRes)

            // Set the selected state
            holder.itemView.isSelected = selectedPosition == index

            // Handle item click
            holder.itemView.setOnClickListener {
                val previouslySelectedPosition = selectedPosition
                // For example, with item 2 selected, clicking item 2 calls clear and sets
                // NO_POSITION. Clicking item 4 instead calls onClick(4), selects item 4 and
                // redraws items 2 and 4.
                selectedPosition = if (selectedPosition == index) {
                    // If the same item is clicked, deselect it
                    clear()
                    RecyclerView.NO_POSITION
                } else {
                    onClick(index)
                    index
                }

                // Notify the adapter to update the views
                notifyItemChanged(previouslySelectedPosition)
                notifyItemChanged(index)
            }
        }

        override fun getItemCount(): Int {
            // The count is fixed at the number of PoiCatStops entries, so indexes from 0 to size
            // minus 1 map directly to categories.
            return PoiManager.PoiCatStops.entries.size
        }

        /**
         * Clears the selection without calling clear or onClick, then redraws every item.
         */
        fun reset() {
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

        class PoiViewHolder(view: View, val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.poi_text)
            val imageView: ImageView = view.findViewById(R.id.poi_icon)
        }
    }

    fun updateRestrictionBannerVisibility() {
        // The warning shows only when all of these hold: the state is NAVIGATION, the tour is
        // guided, its warning setting is on, and the profile type setting is anything other than
        // "Original". If any one fails, the banner is hidden.
        val option = mainViewModel.sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE)
        val enabledWarning = mainViewModel.sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_WARNING) &&
                (mainViewModel.currentAppState.value == AppState.NAVIGATION)
        val isGuidedTour = mainViewModel.tourManager.currentTour.isGuidedTour
        if ((option != "Original") && enabledWarning && isGuidedTour) {
            binding.buttonGuidedNavigationWarning.setWarningText(R.string.guided_nav_car_profile_warning)
            binding.buttonGuidedNavigationWarning.visibility = View.VISIBLE
        } else {
            binding.buttonGuidedNavigationWarning.visibility = View.GONE
        }
    }

    fun initSatelliteFab(show: Boolean) {
        // The button is shown only when the store's connection mode is not Offline and the
        // satellite setting is on. Its icon is the map icon while satellite is shown and the globe
        // icon otherwise.
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val preferenceSet = preferences.getBooleanPTV(PreferenceKeys.MAP_ACTIVATE_SHOW_SATELLITE)
        val showSatellite = (mainViewModel.ndsStoreManager.connectionMode != ConnectionMode.Offline) &&
                preferenceSet
        if (showSatellite) {
            binding.fabSatellite.visibility = View.VISIBLE
            if (show) {
                binding.fabSatellite.setIconImage(R.drawable.ic_menu_map)
            } else {
                binding.fabSatellite.setIconImage(R.drawable.ic_globe)
            }
        } else {
            binding.fabSatellite.visibility = View.GONE
        }
    }

    /**
     * Toggles between satellite and regular Map view
     *
     * @param show Show Satellite image
     */
    fun toggleShowSatellite(show: Boolean) {
        // The style is switched on the map first, then the icon is set by the same rule as in
        // initSatelliteFab.
        mainViewModel.mapManager.showSatelliteStyle(show)
        if (show) {
            binding.fabSatellite.setIconImage(R.drawable.ic_menu_map)
        } else {
            binding.fabSatellite.setIconImage(R.drawable.ic_globe)
        }
    }

    fun updateExtAppButton() {
        // Recomputes the button's visibility from the current state with the same rule as
        // handleFabButtons, then reloads the icon, keeping the old one when none can be loaded.
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val showExternalApp = preferences.getStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE).isNotEmpty() &&
                (mainViewModel.currentAppState.value == AppState.NAVIGATION || mainViewModel.currentAppState.value == AppState.START)
        binding.fabExternalApp.visibility = if (showExternalApp) View.VISIBLE else View.GONE

        val drawable = Utils.getExternalAppIcon(requireContext())
        if (drawable != null) {
            binding.fabExternalApp.setIconImage(drawable)
        }
    }

    override fun onDestroyView() {
        // Unregistering before super ends the registration made in onViewCreated together with the
        // view, so preference callbacks stop reaching the binding.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)

        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // A null prefs argument skips everything, and any key not listed below is ignored.
        prefs?.let {
            when {
                key == PreferenceKeys.SETTINGS_UNITS.keyName -> {
                    // The unit system is pushed to the navigation instance, when present, and to
                    // the map view through the parent fragment.
                    val unitType = mainViewModel.localizationManager.unitSystemType
                    navigationManager.tomTomNavigation?.unitSystem = unitType
                    mainFragment.setMapViewUnit(unitType)
                }

                key == PreferenceKeys.UPDATE_VERSION_ON_SERVER.keyName -> mainViewModel.setUpdateDot()
                // Each keep-button setting is passed to the view model with its new value and
                // false.
                key == PreferenceKeys.KEEP_FAB_BUTTON_ADD_STATION.keyName ->
                    mainViewModel.showHideableSearchFabButton(it.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_ADD_STATION), false)
                key == PreferenceKeys.KEEP_FAB_BUTTON_CAMERA_MODE.keyName ->
                    mainViewModel.showHideableZoomFabButton(it.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_CAMERA_MODE), false)
                key == PreferenceKeys.KEEP_FAB_BUTTON_COMPASS.keyName ->
                    mainViewModel.showHideableCompassFabButton(it.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_COMPASS), false)
                // Either guided-navigation setting re-runs the banner check, which also rereads
                // the other setting.
                key == PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE.keyName ||
                        key == PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_WARNING.keyName -> {
                    updateRestrictionBannerVisibility()
                }
            }
        }
    }
}
