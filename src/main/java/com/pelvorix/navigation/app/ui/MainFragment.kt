/*
 * Hosts the map screen and several child fragments: the map fragment, a floating overlay fragment,
 * a settings side panel behind a tap-to-close block view, and a navigation fragment that is added
 * when navigation starts. onViewCreated initializes the navigation manager, configures data
 * providers, creates or reuses the map fragment and builds the navigation fragment. Once the map
 * is ready, the side and float fragments are added, the map is handed to the map manager, location
 * updates start and the app is flagged as initialized. settingVisible holds the open or closed
 * state of the settings panel and is kept both in saved state and in the arguments. Navigation
 * starts when the view model switches to the navigation state, and the navigation listener then
 * reports started, finished or interrupted back to it.
 */
package com.pelvorix.navigation.app.ui

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceType
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.adapter.MarkerBallonViewAdapter
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.databinding.FragmentMainBinding
import com.pelvorix.navigation.app.fragment.BaseFragment
import com.pelvorix.navigation.app.fragment.FloatFragment
import com.pelvorix.navigation.app.fragment.TomTomNavigationFragment
import com.pelvorix.navigation.app.fragment.settings.SideFragment
import com.pelvorix.navigation.app.manager.StyleDescriptorType
import com.pelvorix.navigation.app.showSettings
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getFloatPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getLongPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.getStringSetPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.pelvorix.navigation.app.viewmodel.MapViewModel
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.TomTomMapConfig
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderFactory
import com.obsatro.sdk.map.display.dataprovider.offline.TileOfflineDataProviderFactory
import com.obsatro.sdk.map.display.trafficdataprovider.TrafficDataProviderFactory
import com.obsatro.sdk.map.display.ui.MapFragment
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.compass.CompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.ui.NavigationFragment
import com.obsatro.sdk.navigation.ui.NavigationUiOptions
import timber.log.Timber

/**
 * Bundle key for the settings panel visibility, used both in the arguments and in saved instance
 * state.
 */
private const val SETTING_KEY = "SettingsVisible"

class MainFragment : BaseFragment<FragmentMainBinding>(), SharedPreferences.OnSharedPreferenceChangeListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding
        get() = { layoutInflater, viewGroup, attachToRoot ->
            FragmentMainBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        }

    private val viewModel: MapViewModel by activityViewModels()
    internal var mapFragment: MapFragment? = null
    private lateinit var tomTomMap: TomTomMap
    var tomTomNavigationFragment: TomTomNavigationFragment? = null

    /**
     * Tag used to find the navigation fragment again after the fragment manager recreates it.
     */
    private val NAVIGATION_FRAGMENT_TAG = "NAVIGATION_FRAGMENT_TAG"
    var settingVisible = false

    companion object {
        /**
         * The flag only sets the initial panel state; onCreate reads it when there is no saved
         * state.
         */
        fun newInstance(settingVisibility: Boolean = false): MainFragment {
            return MainFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SETTING_KEY, settingVisibility)
                }
            }
        }

        const val MAP_FRAGMENT_TAG = "MapFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Settings visibility is restored from saved state, or else from the arguments. Without
        // either the panel starts closed.
        (savedInstanceState ?: arguments)?.let {
            settingVisible = it.getBoolean(SETTING_KEY, false)
        }

        // Margin updates reposition the logo and scale views.
        mainViewModel.tomTomLogoAndScaleMargin.observe(this) { margin ->
            setTomTomLogoAndScaleMargins(margin)
        }

        // Navigation starts only on the navigation state while none is running, and rotation is
        // blocked first. INVISIBLE rather than GONE keeps the navigation container in the layout
        // outside navigation.
        mainViewModel.currentAppState.observe(this) { appState ->
            if (appState == AppState.NAVIGATION && !mainViewModel.navigationRunning) {
                mainActivity.blockRotation()
                startNavigation()
                Timber.tag("rotation").d("navigation state " + mainViewModel.navigationRunning)
            }
            binding.fragmentContainerNavigation.visibility = if (appState == AppState.NAVIGATION) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun initGUI() {
        super.initGUI()

        binding.blockView.setOnClickListener { v ->
            closeSettings(v)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this)
        mainViewModel.navigationManager.initialize(false)
        initMap()

        createNavigationFragment()

        // When closing, returnMain is false because the side fragment may not be added yet and the
        // sideFragment getter would throw. A duration of 0 applies the closed state without
        // animation.
        if (settingVisible) openSettings() else closeSettings(returnMain = false, duration = 0)
    }

    private fun initMap() {
        val mapOptions = restoreMapData()
        val styleMode = mainViewModel.styleMode
        val mapStylePath = requireNotNull(PTVApplication.context().getExternalFilesDir(null)).resolve("data/mapstyles")
        var styleDescriptor = mainViewModel.mapManager.getStyleDescriptor(StyleDescriptorType.ONLINE)

        val showSatellite = mainViewModel.mapManager.showSatellite
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val mapShowSatelliteEnabled = prefs.getBooleanPTV(PreferenceKeys.MAP_ACTIVATE_SHOW_SATELLITE)
        // The satellite style needs both the map manager flag and the preference.
        if (showSatellite && mapShowSatelliteEnabled) {
            styleDescriptor = mainViewModel.mapManager.getStyleDescriptor(StyleDescriptorType.SATELLITE)
        }

        // This runs after the satellite check, so Offline always ends with the offline style. The
        // factory is stored on the map config before the map fragment is created; its lambda runs
        // later and needs ndsStore, and for offline also tpegTraffic, to be non-null at that
        // point. Modes that fall into else keep whatever factory was set before.
        when (mainViewModel.ndsStoreManager.connectionMode) {
            ConnectionMode.Offline -> {
                styleDescriptor = mainViewModel.mapManager.getStyleDescriptor(StyleDescriptorType.OFFLINE)
                TomTomMapConfig.customDataProvidersFactoryFunction = {
                    val offlineDataProvider = TileOfflineDataProviderFactory.createOfflineDataProvider(mainViewModel.ndsStoreManager.ndsStore!!)
                    val trafficDataProvider = TrafficDataProviderFactory.createTrafficDataProvider(mainViewModel.ndsStoreManager.tpegTraffic!!)
                    listOf(offlineDataProvider, trafficDataProvider)
                }
            }
            ConnectionMode.Hybrid -> {
                TomTomMapConfig.customDataProvidersFactoryFunction = {
                    val hybridDataProvider =
                        TileHybridDataProviderFactory.createHybridDataProvider(mainViewModel.ndsStoreManager.ndsStore!!, requireContext(), true)
                    listOf(hybridDataProvider)
                }
            }
            ConnectionMode.Online -> {
                TomTomMapConfig.customDataProvidersFactoryFunction = {
                    emptyList()
                }
            }
            else -> {}
        }

        val paddings = Padding()
        val tomTomMapOptions = MapOptions(
            "YOUR_TOMTOM_API_KEY",
            mapOptions,
            paddings,
            styleDescriptor,
            styleMode
        )
        // After recreation the map fragment is found by tag and reused, so the options built
        // above, and the hidden buttons, apply only to a fresh instance. commit is asynchronous,
        // so mapFragment already holds the new instance when runOnCommit runs.
        val fragmentByTag = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
        mapFragment = if (fragmentByTag != null)
            fragmentByTag as MapFragment
        else MapFragment.newInstance(tomTomMapOptions).also {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, it, MAP_FRAGMENT_TAG)
                .runOnCommit {
                    mapFragment?.compassButton?.visibilityPolicy = CompassButton.VisibilityPolicy.Invisible
                    mapFragment?.currentLocationButton?.visibilityPolicy = CurrentLocationButton.VisibilityPolicy.Invisible
                }.commit()
        }

        // The float and side fragments are added first. tomTomMap is assigned here, which onStart
        // checks before touching the map. The pending intent flag is cleared before the intent is
        // handled, so the intent is handled only once.
        mapFragment?.getMapAsync { map ->
            startFloatFragment()

            tomTomMap = map
            Firebase.crashlytics.log("Map now is ready")
            setMapViewUnit(mainViewModel.localizationManager.unitSystemType)
            mapFragment?.setMarkerBalloonViewAdapter(MarkerBallonViewAdapter(requireContext()))
            map.setStyleMode(styleMode)
            map.setLanguage(PTVApplication.appInstance().currentLanguageFromPreferences)
            mainViewModel.mapManager.setTomTomMap(map)

            mainViewModel.timerPanning.resume()
            mainViewModel.locationManager.startCurrentLocationProvider()
            PTVApplication.appInitialized.value = true

            // check if Intent is ready to be handle after MapFragment is created
            if (mainViewModel.shouldIntentBeHandledAfterMapReady) {
                mainViewModel.shouldIntentBeHandledAfterMapReady = false
                mainActivity.handleIntentAfterMapReady()
            }

            // show resume navigation dialog
            mainActivity.attemptShowResumeNavigationDialog()
        }
    }

    /**
     * edgeMargin surrounds both views on every side. In portrait, margin.bottom is added to the
     * bottom of both views; in landscape, margin.right is added only to the scale view's right
     * side. Example: in portrait, a margin.bottom of 200 gives both views a bottom margin of 200 +
     * edgeMargin.
     */
    fun setTomTomLogoAndScaleMargins(margin: Margin) {
        val edgeMargin = Utils.getDp2px(16)
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setLogoViewMargins(edgeMargin, edgeMargin, edgeMargin, margin.bottom + edgeMargin)
            setScaleViewMargins(edgeMargin, edgeMargin, edgeMargin, margin.bottom + edgeMargin)
        } else {
            setLogoViewMargins(edgeMargin, edgeMargin, edgeMargin, edgeMargin)
            setScaleViewMargins(edgeMargin, edgeMargin, margin.right + edgeMargin, edgeMargin)
        }
    }

    private fun setLogoViewMargins(l: Int, t: Int, r: Int, b: Int) {
        mapFragment?.logoView?.margin =
            Margin(
                l,
                t,
                r,
                b
            )
    }

    private fun setScaleViewMargins(l: Int, t: Int, r: Int, b: Int) {
        mapFragment?.scaleView?.margin =
            Margin(
                l,
                t,
                r,
                b
            )
    }

    /**
     * The params are read, changed and assigned back, which makes the button request a new layout.
     */
    private fun setCenterMapMargins(l: Int, t: Int, r: Int, b: Int) {
        val params = getFloatFragment()?.binding?.buttonCenterMap?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(l, t, r, b)
        getFloatFragment()?.binding?.buttonCenterMap?.layoutParams = params
    }

    fun setMapViewUnit(unitSystemType: UnitSystemType) {
        mapFragment?.scaleView?.units = unitSystemType.unitSystem
    }

    /**
     * Writes the current state into the arguments, so a later onCreate without saved state still
     * reopens the panel as it was.
     */
    override fun onPause() {
        arguments?.putBoolean(SETTING_KEY, settingVisible)
        super.onPause()
    }

    /**
     * Undoes what onViewCreated and the map ready callback set up: the location provider, the
     * initialized flag, the panning timer, the map manager and the preference listener.
     */
    override fun onDestroyView() {
        Firebase.crashlytics.log("mainFragment onDestroyView")
        mainViewModel.locationManager.stopCurrentLocationProvider()
        PTVApplication.appInitialized.value = false
        mainViewModel.timerPanning.pause()
        mainViewModel.mapManager.uiDestroyed()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SETTING_KEY, settingVisible)
    }

    /**
     * The default camera is the saved start coordinate at zoom 14 with no tilt or rotation. When
     * present, the camera position from the activity-scoped view model replaces all four values.
     */
    private fun restoreMapData(): CameraOptions {
        val saveStartCoordinate = mainViewModel.locationManager.saveStartCoordinate
        var cameraOptions = CameraOptions(saveStartCoordinate, 14.0, 0.0, 0.0)
        viewModel.cameraPosition.value?.let {
            cameraOptions = CameraOptions(
                position = it.position,
                zoom = it.zoom,
                tilt = it.tilt,
                rotation = it.rotation
            )
        }
        return cameraOptions
    }

    /**
     * Null until the transaction in startFloatFragment has run.
     */
    fun getFloatFragment(): FloatFragment? =
        (childFragmentManager.findFragmentById(R.id.float_container) as? FloatFragment)

    /**
     * Hard cast: it throws if the settings container holds no SideFragment, so callers need the
     * side fragment to be added first.
     */
    val sideFragment: SideFragment
        get() = (childFragmentManager.findFragmentById(R.id.settings_container) as SideFragment)

    fun openSettings(triggerView: View? = null) {
        settingVisible = true

        val settings = binding.settingsContainer
        showSettings(settingView = settings, isVisible = true, triggerView = triggerView)

        binding.blockView.visibility = View.VISIBLE
        // The listener is set again here because closeSettings clears it.
        binding.blockView.setOnClickListener { view -> closeSettings(view) }
    }

    fun closeSettings(triggerView: View? = null, returnMain: Boolean = true, duration: Long = 300) {
        settingVisible = false

        val settings = binding.settingsContainer
        showSettings(duration, settings, false, triggerView)

        // returnMain resets the side panel to its main page, so the next open starts there.
        if (returnMain) {
            sideFragment.resetToMain()
        }

        binding.blockView.visibility = View.GONE
        binding.blockView.setOnClickListener(null)
    }

    fun fabSettingsClicked(view: View) {
        if (settingVisible) closeSettings(view)
        else openSettings(view)
    }

    /**
     * Back presses go to the settings panel while it is open and to the float fragment otherwise.
     * The result is false when that fragment is missing, which leaves back handling to the caller.
     */
    fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean = if (settingVisible) sideFragment.backPressed(onBackPressedCallback)
    else getFloatFragment()?.backPressed(onBackPressedCallback) ?: false

    /**
     * Adds only the children that are missing, in a single transaction, and commits only if one
     * was added. The callback reapplies the panel state once the side fragment exists.
     * commitAllowingStateLoss lets the commit go ahead even after state was saved, where commit
     * would throw.
     */
    private fun startFloatFragment() {
        val sideFragment = childFragmentManager.findFragmentById(R.id.settings_container) as? SideFragment
        val floatFragment = childFragmentManager.findFragmentById(R.id.float_container) as? FloatFragment

        val ft = childFragmentManager.beginTransaction()
        var shouldCommit = false
        if (sideFragment == null) {
            ft.replace(R.id.settings_container, SideFragment())
            shouldCommit = true
        }

        if (floatFragment == null) {
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            ft.replace(R.id.float_container, FloatFragment())
            shouldCommit = true
        }

        if (shouldCommit)
            ft.runOnCommit {
                if (settingVisible) openSettings()
                else closeSettings(returnMain = false, duration = 0)
            }.commitAllowingStateLoss()
    }

    /**
     * Without a navigation fragment, nothing happens apart from the log.
     */
    private fun startNavigation() {
        val fragment = tomTomNavigationFragment
        if (fragment == null) {
            Firebase.crashlytics.log("startNavigation: tomTomNavigationFragment is null")
            return
        }

        // commitNow adds the fragment synchronously. Inside the callback, each missing
        // prerequisite stops the start: routing options, navigation engine or route plan. Only
        // missing routing options show a toast. A guided tour takes its vehicle from the profile
        // manager; otherwise the current profile builds it and must be non-null.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerNavigation, fragment, NAVIGATION_FRAGMENT_TAG)
            .runOnCommit {
                if (mainViewModel.routingManager.currentRoutingOptions == null) {
                    ToastUtils.show(R.string.route_calc_failed)
                    return@runOnCommit
                }
                val tomTomNavigation =
                    mainViewModel.navigationManager.tomTomNavigation ?: run {
                        Firebase.crashlytics.log("startNavigation: tomTomNavigation is null")
                        return@runOnCommit
                    }
                val routePlan =
                    mainViewModel.navigationCurrentRoutePlan ?: run {
                        Firebase.crashlytics.log("startNavigation: navigationCurrentRoutePlan is null")
                        return@runOnCommit
                    }
                tomTomNavigation.preferredLanguage = PTVApplication.appInstance().currentLanguageFromPreferences
                val vehicle = if (mainViewModel.tourManager.currentTour.isGuidedTour) {
                    mainViewModel.profileManager.getVehicleForGuidedNavigation()
                } else {
                    val (profile) = mainViewModel.profileManager.currentProfile
                    profile!!.buildVehicle()
                }
                tomTomNavigation.deviationReplanningMode = DeviationReplanningMode.Automatic
                tomTomNavigation.vehicleProvider.vehicle = vehicle
                fragment.setTomTomNavigation(tomTomNavigation)
                fragment.startNavigation(routePlan)

                // Simulation stays off when the fragment has no context.
                val doSimulate = context?.let {
                    PreferenceManager.getDefaultSharedPreferences(it).getBooleanPTV(PreferenceKeys.SETTINGS_DO_SIMULATE)
                } ?: false
                mainViewModel.locationManager.enableSimulation(doSimulate)
                mainViewModel.locationManager.setUpMapMatchedLocationProvider(tomTomNavigation, mainViewModel.mapManager.tomtomMap)
            }
            .commitNow()
    }

    /**
     * Reattaches the navigation listener and restores the location provider that onStop cleared.
     * The map-matched provider is used while navigation runs, and the plain map provider
     * otherwise. The map is left alone before the ready callback has assigned it, or when a
     * provider is already set.
     */
    override fun onStart() {
        super.onStart()
        val fragment = tomTomNavigationFragment
        fragment?.addNavigationListener(navigationListener)

        if (::tomTomMap.isInitialized) {
            if (tomTomMap.locationProvider == null) {
                if (mainViewModel.navigationRunning) tomTomMap.locationProvider = mainViewModel.locationManager.mapMatchedLocationProvider
                else tomTomMap.locationProvider = mainViewModel.locationManager.mapLocationProvider
            }
        }
    }

    /**
     * Detaches the listener and clears the provider that onStart restores.
     */
    override fun onStop() {
        super.onStop()
        val fragment = tomTomNavigationFragment
        fragment?.removeNavigationListener(navigationListener)

        if (::tomTomMap.isInitialized) tomTomMap.locationProvider = null
    }

    /**
     * Reuses the tagged fragment after recreation. Otherwise it builds a new one from the unit
     * system, two navigation preferences and the language, but does not add it; startNavigation
     * adds it.
     */
    private fun createNavigationFragment() {
        val existingFragment: Fragment? = childFragmentManager.findFragmentByTag(NAVIGATION_FRAGMENT_TAG)
        tomTomNavigationFragment = (existingFragment as? TomTomNavigationFragment)
        if (tomTomNavigationFragment == null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val keepScreenOn = preferences.getBooleanPTV(PreferenceKeys.NAVIGATION_KEEP_IN_BACKGROUND)
            val soundsMuted = preferences.getBooleanPTV(PreferenceKeys.NAVIGATION_SOUND_ON)
            val navigationUiOptions = NavigationUiOptions(
                mainViewModel.localizationManager.unitSystemType,
                soundsMuted,
                keepScreenOn,
                PTVApplication.appInstance().currentLanguageFromPreferences,
                true,
                true
            )
            tomTomNavigationFragment = TomTomNavigationFragment.newInstance(navigationUiOptions)
        }
    }

    private val navigationListener = object : NavigationFragment.NavigationListener {
        override fun onStarted() {
            mainViewModel.updateNavigationState(MainViewModel.NavigationState.STARTED)
        }

        // Only a reached destination counts as finished and removes the fragment. Any other stop
        // is reported as interrupted and leaves the fragment in place.
        override fun onStopped() {
            if (mainViewModel.navigationDestinationReached) {
                mainViewModel.updateNavigationState(MainViewModel.NavigationState.FINISHED)
                removeTtNavigationFragment()
            } else {
                mainViewModel.updateNavigationState(MainViewModel.NavigationState.INTERRUPTED)
            }
        }
    }

    // Reacts to profile and simulation changes and records crash-logged preferences in Crashlytics
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences != null) {
            if (key == PreferenceKeys.SETTINGS_PROFILE.keyName) {
                // A profile change re-initializes the navigation manager with true, unlike the
                // false used on view creation.
                mainViewModel.navigationManager.initialize(true)
            } else if (key == PreferenceKeys.SETTINGS_DO_SIMULATE.keyName) {
                val doSimulate = context?.let {
                    PreferenceManager.getDefaultSharedPreferences(it).getBooleanPTV(PreferenceKeys.SETTINGS_DO_SIMULATE)
                } ?: false
                mainViewModel.locationManager.enableSimulation(doSimulate)
            }

            // Only keys listed in PreferenceKeys.elements with crashLog set go further; any other
            // key, including null, returns here.
            val preferenceKey = PreferenceKeys.elements.firstOrNull { it.keyName == key && it.crashLog } ?: return

            Firebase.crashlytics.log("onSharedPreferenceChanged: $key")

            // Each type is recorded as a Crashlytics custom key under its key name. Null strings
            // and null string sets are skipped, and a set is recorded through toString.
            when (preferenceKey.type) {
                PreferenceType.BOOLEAN -> {
                    val value = sharedPreferences.getBooleanPTV(preferenceKey)
                    Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value)
                }
                PreferenceType.STRING -> {
                    val value = sharedPreferences.getStringPTV(preferenceKey)
                    if (value != null) {
                        Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value)
                    }
                }
                PreferenceType.STRINGSET -> {
                    val value = sharedPreferences.getStringSetPTV(preferenceKey)
                    if (value != null) {
                        Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value.toString())
                    }
                }
                PreferenceType.INT -> {
                    val value = sharedPreferences.getIntPTV(preferenceKey)
                    Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value)
                }
                PreferenceType.LONG -> {
                    val value = sharedPreferences.getLongPTV(preferenceKey)
                    Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value)
                }
                PreferenceType.FLOAT -> {
                    val value = sharedPreferences.getFloatPTV(preferenceKey)
                    Firebase.crashlytics.setCustomKey(preferenceKey.keyName, value)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientationStr = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
        Firebase.crashlytics.log("configuration changed, orientation: $orientationStr")
    }

    /**
     * Removes the fragment synchronously but keeps the reference in tomTomNavigationFragment, so a
     * later startNavigation adds the same instance again.
     */
    fun removeTtNavigationFragment() {
        val fragment = tomTomNavigationFragment
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNow()
        }
    }

}
