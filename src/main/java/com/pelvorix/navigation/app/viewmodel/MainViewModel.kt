/*
 * Central view model for the navigation screen: it builds the feature managers, registers most of
 * them with the application object, and publishes screen state through LiveData. Screen changes go
 * through updateAppState. That method runs leave and enter side effects, calls the map manager's
 * own handler, and only then publishes the new state, keeping a back stack for popLastState.
 * Guidance has a required order: entering AppState.NAVIGATION builds navigationCurrentRoutePlan,
 * and updateNavigationState(STARTED) needs that plan, while FINISHED tears everything down and
 * returns to START. Two countdowns run beside this: timerPanning returns the camera after the user
 * pans, and timerFabButtons hides the floating buttons shown by a tap. The free-driving zoom
 * button steps through a fixed mode cycle, and its icon always shows the mode the next tap
 * selects.
 */
package com.pelvorix.navigation.app.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.RestrictionsManager
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.Event
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVCountDownTimer
import com.pelvorix.navigation.app.PTVMarker
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceReader
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.SectionSort
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopItem
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.SunriseSunset
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.getStringSetPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.putStringSetPTV
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.ConnectionManager
import com.pelvorix.navigation.app.manager.CrashBootManager
import com.pelvorix.navigation.app.manager.DocumentsManager
import com.pelvorix.navigation.app.manager.HorizonManager
import com.pelvorix.navigation.app.manager.IntentManager
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.manager.LocationManager
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.manager.MapManager.ZoomModeFreeDriving
import com.pelvorix.navigation.app.manager.MapManager.ZoomModeRouteOverView
import com.pelvorix.navigation.app.manager.NavigationManager
import com.pelvorix.navigation.app.manager.PTVMapMatchingManager
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.pelvorix.navigation.app.manager.PoiManager
import com.pelvorix.navigation.app.manager.ProfileManager
import com.pelvorix.navigation.app.manager.RemoteManager
import com.pelvorix.navigation.app.manager.RoutingManager
import com.pelvorix.navigation.app.manager.SafetyWarnerManager
import com.pelvorix.navigation.app.manager.SearchManager
import com.pelvorix.navigation.app.manager.SearchResultType
import com.pelvorix.navigation.app.manager.SoundManager
import com.pelvorix.navigation.app.manager.SpeedWarnerManager
import com.pelvorix.navigation.app.manager.StoreManager
import com.pelvorix.navigation.app.manager.TollManager
import com.pelvorix.navigation.app.manager.TomTomSnapToRouteManager
import com.pelvorix.navigation.app.manager.TourManager
import com.pelvorix.navigation.app.manager.UpdateManager
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.android.ui.ViewBoundaries
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.camera.CameraOptionsFactory
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.map.RegionCalculationFailure
import com.obsatro.sdk.map.display.map.VisibleRegion
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.map.display.traffic.TrafficIncident
import com.obsatro.sdk.map.display.traffic.TrafficIncidentClickListener
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.search.model.result.SearchResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Two thousand milliseconds; in the shown code it is read only through
 * checkBoxLanguageDebounceInterval.
 */
const val CHECKBOX_LANGUAGE_LAST_CLICK_TIME_INTERVAL = 2000

/**
 * Everything started here is torn down in onCleared: the day-mode polling, both countdowns,
 * guidance, location and map.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Managers are built in declaration order, and most of them get this view model while it is
     * still being built. At that point the init block and every property declared after it have
     * not run yet.
     */
    val locationManager = LocationManager(application, this)
    val mapManager = MapManager(application, this)
    /**
     * These two come ready-made from the application and are not created here; they receive this
     * view model later, through setViewModel in init.
     */
    val networkManager = (application as PTVApplication).networkManager
    val licenseManager = (application as PTVApplication).licenseManager
    val horizonManager = HorizonManager(application, this)
    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
    val ndsStoreManager = StoreManager(application, application.getExternalFilesDir(null), this)
    val routingManager = RoutingManager(application, this)
    val navigationManager = NavigationManager(application, this)
    val profileManager = ProfileManager(application, this)
    val tourManager = TourManager(application.getExternalFilesDir(null))
    val crashBootManager = CrashBootManager(application.getExternalFilesDir(null), this)
    val soundManager = SoundManager(application)
    val speedWarnerManager = SpeedWarnerManager(application, this)
    val safetyWarnerManager = SafetyWarnerManager(application, this)
    val preferenceImporter = PreferenceReader()
    val connectionManager = ConnectionManager(application, this)
    val addressManager = AddressManager(application.getExternalFilesDir(null))
    val searchManager = SearchManager(application, this)
    val poiManager = PoiManager(application.getExternalFilesDir(null), this)
    val intentManager = IntentManager(application, this)
    val localizationManager = LocalizationManager(application)
    val updateManager = UpdateManager(application,this)
    val tollManager = TollManager(application, this)
    val snapToToRouteManager = TomTomSnapToRouteManager(application, this)
    val ptvMapMatchingManager = PTVMapMatchingManager(application, this)
    val documentsManager = DocumentsManager(application, this)
    val remoteManager = RemoteManager(application, this)

    // Debounce interval in milliseconds
    val checkBoxLanguageDebounceInterval: Int = CHECKBOX_LANGUAGE_LAST_CLICK_TIME_INTERVAL
    /**
     * Zero until a click time is recorded.
     */
    var checkBoxLanguageLastClickTime: Long = 0

    /**
     * First value only: "dark" gives DARK, while "light", "automatic" and any other value give
     * MAIN. The forced setDayMode call in init then sets the real mode.
     */
    var styleMode = when (sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_THEME)) {
        "dark" -> StyleMode.DARK
        else -> StyleMode.MAIN
    }

    /**
     * Bound to the main looper, so the runnable and its AppCompatDelegate calls run on the UI
     * thread.
     */
    private val dayModeHandler = Handler(Looper.getMainLooper())
    /**
     * Polls the theme preference so that "automatic" follows sunrise and sunset while the app
     * stays open.
     */
    private val dayModeRunnable = object : Runnable {
        override fun run() {
            val currentTheme = sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_THEME)
            if (currentTheme == "automatic") {
                setDayMode(currentTheme)
            }
            // Reposts even when the theme is not automatic, so a later switch to "automatic" is
            // picked up within a second; only removeCallbacks in onCleared stops the loop.
            dayModeHandler.postDelayed(this, 1000) // Check every second
        }
    }

    /**
     * Maps a theme preference string to the AppCompat night mode and keeps styleMode in step with
     * it. Strings other than "automatic", "light" and "dark" change nothing.
     */
    fun setDayMode(mode: String = "automatic", isFirstTime: Boolean = false) {
        when (mode) {
            "automatic" -> {
                // Resolves "automatic" from the sun at locationManager.saveStartCoordinate, then
                // recurses once with "light" or "dark", passing isFirstTime along.
                val sunriseSunset = SunriseSunset(
                    location = locationManager.saveStartCoordinate
                )
                setDayMode(if (sunriseSunset.isDay()) "light" else "dark", isFirstTime)
            }

            "light" -> {
                // Changes the mode only when the delegate holds a different one, so the
                // once-a-second poll does not set it again each time. isFirstTime forces the set
                // in init, so styleMode matches even if the delegate already had this mode.
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO || isFirstTime) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    styleMode = StyleMode.MAIN
                }
            }

            "dark" -> {
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES ||
                    isFirstTime
                ) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    styleMode = StyleMode.DARK
                }
            }
        }
    }

    /**
     * Applies a license key pushed through managed app restrictions. Only keys declared in the
     * manifest restrictions are checked, and only the license key entry is acted on.
     */
    fun resolveRestrictions() {
        val restrictionsManager =
            getApplication<Application>().getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = restrictionsManager.applicationRestrictions
        val manifestRestrictions =
            restrictionsManager.getManifestRestrictions(getApplication<Application>().packageName)
        val sharedPreferencesVisibility =
            PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val keepVisibheResstriction =
            sharedPreferencesVisibility.getStringPTV(PreferenceKeys.LICENSE_KEY)
        for (restriction in manifestRestrictions) {
            if (restriction.key == PreferenceKeys.LICENSE_KEY.keyName) {
                val value = restrictions?.getString(PreferenceKeys.LICENSE_KEY.keyName)
                // The value must be present, differ from the preference default and differ from
                // the stored key. A pushed key is therefore handed to changeLicenseKey once, not
                // again on every start while it is still stored.
                if (value != null && value != PreferenceKeys.LICENSE_KEY.defaultOrValue && value != keepVisibheResstriction) {
                    licenseManager.changeLicenseKey(value)
                }
            }
        }
    }

    /**
     * For the manifest-declared license key: when the applied restriction value passes
     * preCheckLicense and is not the default, the default value is written into the Bundle that
     * applicationRestrictions returned.
     */
    fun resetRestrictionLicense() {
        val restrictionsManager =
            getApplication<Application>().getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val restrictions = restrictionsManager.applicationRestrictions
        val manifestRestrictions =
            restrictionsManager.getManifestRestrictions(getApplication<Application>().packageName)
        for (restriction in manifestRestrictions) {
            if (restriction.key == PreferenceKeys.LICENSE_KEY.keyName) {
                val value = restrictions?.getString(PreferenceKeys.LICENSE_KEY.keyName)
                if (licenseManager.preCheckLicense(value) && value != PreferenceKeys.LICENSE_KEY.defaultOrValue) {
                    restrictions.putString(
                        PreferenceKeys.LICENSE_KEY.keyName,
                        PreferenceKeys.LICENSE_KEY.defaultOrValue.toString()
                    )
                }
            }
        }
    }

    /**
     * Runs after the properties above but before every property declared below this block. Code
     * reached from here must therefore not depend on _fabProperties, the timers or the LiveData
     * fields declared later.
     */
    init {
        val ptvApplication = application as PTVApplication
        ptvApplication.setMapManager(mapManager)
        ptvApplication.setHorizonManager(horizonManager)
        ptvApplication.setRoutingManager(routingManager)
        ptvApplication.setTourManager(tourManager)
        ptvApplication.setProfileManager(profileManager)
        ptvApplication.setNavigationManager(navigationManager)
        ptvApplication.setCrashBootManager(crashBootManager)
        ptvApplication.setSafetyWarnerManager(safetyWarnerManager)
        ptvApplication.setPreferenceImporter(preferenceImporter)
        ptvApplication.setNdsStoreManager(ndsStoreManager)
        ptvApplication.setAddressManager(addressManager)
        ptvApplication.setSearchManager(searchManager)
        ptvApplication.setPoiManager(poiManager)
        ptvApplication.setLocalizationManager(localizationManager)
        ptvApplication.setUpdateManager(updateManager)
        ptvApplication.setConnectionManager(connectionManager)

        // Runs before the local preference read, so a license key from managed restrictions is
        // passed on before imported settings are applied.
        resolveRestrictions()

        preferenceImporter.read(fromRemote = false)

        // Hands this view model to the two application-owned managers that could not take it as a
        // constructor argument.
        networkManager.setViewModel(this)

        licenseManager.setViewModel(this)

        ptvApplication.copyMapStylesToInternalDir()

        val currentTheme = sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_THEME)
        // Location is enabled before setDayMode, whose "automatic" branch reads
        // locationManager.saveStartCoordinate.
        locationManager.enableLocation()
        // isFirstTime true makes the night mode and styleMode get set even if the delegate already
        // reports that mode.
        setDayMode(currentTheme, true)
        ptvApplication.setLocationManager(locationManager)

        // The first poll comes one second after construction, because the call above has already
        // applied the stored theme.
        dayModeHandler.postDelayed(dayModeRunnable, 1000)
        Firebase.crashlytics.log("MainViewModel initialized")

    }

    var showDownloadBanner: Boolean = true
    var shouldIntentBeHandledAfterMapReady: Boolean = false

    /**
     * Sends one set of button changes for a single fab id. Parameters left at their defaults go
     * out as null or false in the FabProperties sent to observers.
     */
    fun updateFab(
        fabId: Int,
        iconId: Int? = null,
        iconRotation: Float? = null,
        visibility: Int? = null,
        transparency: Float? = null,
        clearAnimation: Boolean = false,
        showRedDot: Boolean = false,
        colorFilter: Int? = null
    ) {
        val fabProperties = FabProperties(
            fabId = fabId,
            iconId = iconId,
            iconRotation = iconRotation,
            visibility = visibility,
            transparency = transparency,
            clearAnimation = clearAnimation,
            showRedDot = showRedDot,
            colorFilter = colorFilter
        )
        // LiveData.setValue must run on the main thread. From the main thread the value is set at
        // once; from another thread it goes through the Activity's UI thread when the app context
        // is an Activity, otherwise through viewModelScope, which dispatches on the main thread.
        if (Thread.currentThread() == PTVApplication.context().mainLooper.thread) {
            _fabProperties.value = fabProperties
        } else {
            val currentContext = PTVApplication.context()
            if (currentContext is Activity) {
                currentContext.runOnUiThread {
                    _fabProperties.value = fabProperties
                }
            } else viewModelScope.launch {
                _fabProperties.value = fabProperties
            }
        }
    }

    /**
     * Message for one button. Observers get only the latest one, so each call carries a full
     * description for its fabId.
     */
    data class FabProperties(
        val fabId: Int,
        val iconId: Int? = null,
        val iconRotation: Float? = null,
        val visibility: Int? = null,
        val transparency: Float? = null,
        val clearAnimation: Boolean = false,
        val showRedDot: Boolean = false,
        val colorFilter: Int? = null,
    )

    private val _fabProperties = MutableLiveData<FabProperties>()
    val currentFabProperties: LiveData<FabProperties>
        get() = _fabProperties


    /**
     * Passing a null element clears the sign; the FINISHED handling does this with the default
     * distance of 0.0.
     */
    fun updateSafetyWarnerSign(
        safetyLocationElement: SafetyLocationElement?,
        distanceInMeters: Double = 0.0
    ) {
        _safetyWarnerSign.value = Pair(safetyLocationElement, distanceInMeters)
    }

    private val _safetyWarnerSign = MutableLiveData<Pair<SafetyLocationElement?, Double>>()
    val currentSafetyWarnerSign: LiveData<Pair<SafetyLocationElement?, Double>>
        get() = _safetyWarnerSign

    /**
     * Set only by timerPanning: -1 when no countdown is shown, otherwise 0 to 100 percent of the
     * fifteen seconds used up.
     */
    private val _currentPanningTimerProgress = MutableLiveData<Int>()
    val currentPanningTimerProgress: LiveData<Int>
        get() = _currentPanningTimerProgress

    /**
     * Returns the mutable flow itself, so holders of it can emit as well as collect.
     */
    fun getReverseGeocodingFlow(): MutableSharedFlow<ReverseGeoCodingResult> {
        return _reverseGeocodingFlow
    }

    /**
     * No replay: a result emitted while nothing collects is dropped, and later collectors never
     * see earlier results.
     */
    private val _reverseGeocodingFlow =
        MutableSharedFlow<ReverseGeoCodingResult>()

    enum class ReverseGeoCodingResult { SUCCESS, FAILURE }

    /**
     * The emission is launched as a coroutine so this plain function does not suspend; the
     * reaction below runs whether or not anything collects.
     */
    fun sendReverseGeocodingResult(result: ReverseGeoCodingResult) {
        viewModelScope.launch {
            _reverseGeocodingFlow.emit(result)
        }

        when (result) {
            ReverseGeoCodingResult.SUCCESS -> {
                // A successful lookup moves the camera to the destination only on the start
                // screen.
                if (currentAppState.value == AppState.START) {
                    zoomAndToggleSearch(ZoomModeFreeDriving.DESTINATION)
                }
            }

            ReverseGeoCodingResult.FAILURE -> {
                // On failure the stored lookup position is cleared and a localized message is
                // shown.
                searchLastReverseGeocodingPosition = null
                ToastUtils.show(R.string.geocoding_failed)
            }

        }

    }

    /**
     * Null until the first updateAppState call.
     */
    private val _currentAppState = MutableLiveData<AppState>()
    val currentAppState: LiveData<AppState>
        get() = _currentAppState

     /**
      * Back stack for popLastState. The 10 is only the starting capacity; the deque grows with
      * every saved transition.
      */
     private var previousAppState: ArrayDeque<AppState> = ArrayDeque(10)

    /**
     * Switches screens: runs this class's leave/enter handling, then the map manager's, and
     * publishes the new state last.
     */
    fun updateAppState(newState: AppState, savePreviousState: Boolean = true) {
        val currentStateValue = _currentAppState.value
        // On the very first call there is no old state, so no handlers run and nothing is pushed.
        if (currentStateValue != null) {
            handleAppStateChange(currentStateValue, newState)
            if(savePreviousState) previousAppState.add(currentStateValue)
            // Both handlers run while currentAppState still holds the old value, so code they
            // reach that reads it (timerPanning's doShowcenterMapFab, for example) sees the old
            // state.
            mapManager.handleAppStateChange(currentStateValue, newState)
        }
        Firebase.crashlytics.log("Status change from " + _currentAppState.value.toString() + " to " + newState)
        _currentAppState.value = newState
    }

    /**
     * Needs a saved state: removeLast throws NoSuchElementException on an empty deque. Passing
     * false keeps the state being left off the stack. Example: START, then ROUTE_OVERVIEW, then
     * TOUR_SEARCH leaves [START, ROUTE_OVERVIEW]; popping returns ROUTE_OVERVIEW and leaves
     * [START].
     */
    fun popLastState(){
        updateAppState(previousAppState.removeLast(),false)
    }

    /**
     * The first when reacts to the state being left, the second to the state being entered; both
     * run on every transition, including when the two states are the same.
     */
    private fun handleAppStateChange(currentState: AppState, newState: AppState) {
        when (currentState) {
            AppState.NAVIGATION -> {
                // Leaving guidance restarts the license distance count, clears the crash-resume
                // data and stops the panning countdown.
                licenseManager.initAccumulatedKilometers()
                crashBootManager.reset()
                timerPanning.cancel()
            }
            AppState.ROUTE_OVERVIEW -> {
                // Leaving the overview clears the selection and overview fields. Tour search data
                // is kept only when TOUR_SEARCH comes next, so that screen can edit the stops.
                deselectSearchResult()
                routeOverViewTourSaved = false
                resetRouteOverView()
                if (newState != AppState.TOUR_SEARCH)
                    resetTourSearch()
                routeOverViewZoomMode = ZoomModeRouteOverView.ROUTE

            }
            AppState.START -> {
                timerPanning.cancel()
            }
            else -> {}
        }
        when (newState) {
            // Entering guidance builds the route plan that updateNavigationState(STARTED) later
            // dereferences. With no current route response the plan becomes null; with a response,
            // currentRoutingOptions must not be null or the !! throws.
            AppState.NAVIGATION -> {
                licenseManager.finishAccumulatingDistances()
                val tmpRoutingOptions = routingManager.currentRoutingOptions
                navigationCurrentRoutePlan = routingManager.getCurrentRouteResponse()?.let {
                    RoutePlan(
                        it, tmpRoutingOptions!!
                    )
                }
                // Guidance already running gets no new start: its tour, changed on a screen it opened, is kept here.
                if (navigationRunning) crashBootManager.persistTourForResuming(tourManager.currentTour)
                // Hides the optional buttons at once, without animation, on entering guidance.
                showHideableFabButtons(false, false)
                timerFabButtons.reset()
            }
            AppState.ROUTE_OVERVIEW -> {
                // Coming back from TOUR_SEARCH keeps the selected alternative; any other entry
                // starts from route 0.
                if (currentState != AppState.TOUR_SEARCH) {
                    resetCurrentSelectedRouteIndex()
                }
                routeOverViewZoomMode = ZoomModeRouteOverView.ROUTE

            }
            AppState.START -> {
                // Entering START clears the selection and tour search, recentres on the position
                // and stops the auto-hide countdown.
                deselectSearchResult()
                resetTourSearch()
                zoomAndToggleSearch(ZoomModeFreeDriving.CURRENTPOS_CENTER)
                timerFabButtons.cancel()
            }
            AppState.POI_CATEGORY -> {
                // Stores the visible map bounds for the POI category search; if the region cannot
                // be calculated, the previous bounds stay.
                val visibleBoundingBox: Result<VisibleRegion, RegionCalculationFailure> =
                    mapManager.getVisibleBoundingBox()
                if (visibleBoundingBox is Result.Success) {
                    searchCurrentVisibleRegionForPoiCategorySearch = visibleBoundingBox.value().bounds
                }
            }
            else -> {}
        }

    }


    /**
     * Both calls do nothing before the map is initialized, so a caller that runs too early must
     * call again once the map exists.
     */
    fun addTrafficIncidentListener() {
        if (!mapManager.isTomTomMapInitialized) return
        mapManager.tomtomMap.addTrafficIncidentClickListener(trafficIncidentListener)
    }

    fun removeTrafficIncidentListener() {
        if (!mapManager.isTomTomMapInitialized) return
        mapManager.tomtomMap.removeTrafficIncidentClickListener(trafficIncidentListener)
    }

    /**
     * Uses the first tapped incident and its first description: the cause, a hard-coded delay
     * label and the delay value. It shows them in a balloon at the tapped point; any later map
     * click removes it.
     */
    val trafficIncidentListener = object : TrafficIncidentClickListener {
        override fun onTrafficIncidentClicked(
            trafficIncidents: List<TrafficIncident>,
            geoPoint: GeoPoint
        ) {
            val firstIncident: TrafficIncident = trafficIncidents[0]
            val infoIncidentText = (((firstIncident.descriptions[0]).cause) + (" \n Delay: ")) + (firstIncident.delay.toString())
            mapManager.addTrafficBalloonMarker(
                text = infoIncidentText,
                position = geoPoint
            )
        }
    }

    enum class MapPanningEvent { NONE, STARTED, ONGOING, ENDED }

    val currentMapPanningEvent = MutableLiveData(MapPanningEvent.NONE)
    /**
     * Drives timerPanning from gestures: STARTED and ONGOING hold the countdown at zero, ENDED
     * starts the fifteen seconds. The event is published after these reactions.
     */
    fun updateMapPanningEvent(newMapPanningEvent: MapPanningEvent) {
        when (newMapPanningEvent) {
            MapPanningEvent.ENDED -> {
                restartPanningTimer()
                // After panning on the start screen in any zoom mode except FREEDRIVING, the
                // button offers re-centring: its icon and the next mode become CURRENTPOS_CENTER.
                if (currentAppState.value == AppState.START && currentZoomModeFreeDriving != ZoomModeFreeDriving.FREEDRIVING) {
                    updateFab(R.id.fabCurrentPos, R.drawable.ic_currentpos_center)
                    nextZoomModeFreeDriving = ZoomModeFreeDriving.CURRENTPOS_CENTER
                }
            }
            MapPanningEvent.ONGOING -> timerPanning.prepare()
            MapPanningEvent.STARTED -> {
                timerPanning.prepare()
                // During guidance the optional buttons appear as soon as a pan begins, and they
                // hide again three seconds later.
                if (currentAppState.value == AppState.NAVIGATION) showFabButtons()
            }
            else -> {}
        }
        currentMapPanningEvent.value = newMapPanningEvent
    }

    enum class MapClickEvent { NONE, ONE_CLICK, DOUBLE_CLICK }

    val currentMapClickEvent = MutableLiveData(MapClickEvent.NONE)
    /**
     * In guidance any tap shows the optional buttons, and a double tap also restarts the panning
     * countdown. Every tap removes the traffic balloon before the event is published.
     */
    fun updateMapClickEvent(newMapClickEvent: MapClickEvent) {
        if (newMapClickEvent == MapClickEvent.DOUBLE_CLICK && currentAppState.value == AppState.NAVIGATION)
            restartPanningTimer()
        if (currentAppState.value == AppState.NAVIGATION) showFabButtons()
        mapManager.removeTrafficBallonMarker()
        currentMapClickEvent.value = newMapClickEvent
    }


    enum class NavigationState { STARTED, INTERRUPTED, DESTINATIONREACHED, FINISHED, IDLE }

    /**
     * The setter copies each change into the crash reporter's log and a custom key, so crash
     * reports show whether guidance was running.
     */
    var navigationRunning: Boolean = false
        set(value) {
            Firebase.crashlytics.log("Navigation is Running: $value")
            Firebase.crashlytics.setCustomKey("navigation_is_running", value)
            field = value
        }
    var navigationDestinationReached: Boolean = false
    /**
     * Stops still ahead; together with the route plan it gives getCurrentLegIdx.
     */
    var navigationRemainingRouteStops: List<RouteStopProgress>? = null
    var navigationCurrentRoutePlan: RoutePlan? = null
    var navigationDistanceAlongRoute: Distance = Distance.ZERO
    /**
     * Cleared by STARTED so the landscape layout captures fresh boundaries.
     */
    var navigationSpeedLimitViewBoundariesCurrent: ViewBoundaries? = null

    var navigationGuidanceViewBoundariesCurrent: ViewBoundaries? = null
    var navigationGuidanceViewRightMargin = 0
    var navigationGuidanceViewBoundariesLandScapeOriginal: ViewBoundaries? = null

    var rightSideSheetWidthInDp = 0


    /**
     * One-based leg index taken from how many stops remain, for example 3 legs with 2 stops left
     * gives 3 - 2 + 1 = 2. It returns 0 when there is no plan or no remaining stops.
     */
    fun getCurrentLegIdx(): Int {
            return if (navigationRemainingRouteStops != null && navigationRemainingRouteStops?.isNotEmpty() == true && navigationCurrentRoutePlan?.route?.legs != null)
                navigationCurrentRoutePlan?.route?.legs!!.size - navigationRemainingRouteStops?.size!! + 1
        else 0
    }

    /**
     * Starts as IDLE; every update wraps the state in a new Event.
     */
    private val _currentNavigationState = MutableLiveData(Event(NavigationState.IDLE))
    val navigationState: LiveData<Event<NavigationState>>
        get() = _currentNavigationState

    /**
     * Applies guidance start or finish; other states are only published. clearTour only affects
     * FINISHED.
     */
    fun updateNavigationState(navigationState: NavigationState, clearTour: Boolean = true) {

        when (navigationState) {
            // Requires navigationCurrentRoutePlan, so updateAppState(AppState.NAVIGATION) or
            // updateNavigationRoute must have run first or the !! throws. It also stores the tour
            // for resuming after a crash.
            NavigationState.STARTED -> {
                navigationRunning = true
                mapManager.initZoomModeNavigation()
                Timber.tag("rotation").d("navigation state $navigationRunning")
                updateTomTomLogoAndScaleMargin(Margin(0, 0, 0, 0))
                navigationGuidanceViewBoundariesLandScapeOriginal = null
                navigationManager.setRouteUpdate(navigationCurrentRoutePlan!!.route)
                // The countdown starts only after a tour search update, and even then start()
                // checks doShowcenterMapFab.
                if (tourSearchTourWasUpdated)
                    timerPanning.start()
                crashBootManager.persistTourForResuming(tourManager.currentTour)
            }
            // Turns the camera back to north and hands location back to the device provider, then
            // resets every guidance field and manager.
            NavigationState.FINISHED -> {
                mapManager.moveCamera(
                    CameraOptionsFactory.rotateTo(0.0),
                    true
                )
                mapManager.setAndroidLocationProviderAndPointerLocationMarker()
                mapManager.setLocationProvider(locationManager.mapLocationProvider)
                locationManager.navigationStopped()
                // The (0,0) placeholder tells updateLocation there is no previous fix, so no
                // distance is added between the old route and the next one.
                navigationManager.lastGeoLocation = GeoLocation(GeoPoint(0.0, 0.0))
                horizonManager.removeAllPoiMarkersFromMap(true)
                if (horizonManager.isSideSheetVisible)
                    horizonManager.showSideSheet(false)
                navigationRunning = false
                navigationDestinationReached = false
                navigationCurrentRoutePlan = null
                navigationRemainingRouteStops = null
                navigationDistanceAlongRoute = Distance.ZERO
                updateSafetyWarnerSign(null)
                mapManager.currentZoomModeNavigation = MapManager.ZoomModeNavigation.FOLLOW
                navigationManager.cleanUpOnNavigationFinished()
                if (clearTour) tourManager.currentTour.clear()
                // Writes a closing marker and flushes the location logs only when logging was
                // turned on.
                if (doWriteLocationLogs) {
                    Utils.bufferedGeoLocationWriter?.write("finished")
                    Utils.writeLog()
                }
                routingManager.reset()
                safetyWarnerManager.reset()
                horizonManager.setSafetyLocations(true)
                horizonManager.uninitializeSheets()
                timerPanning.cancel()
                // Runs last: from NAVIGATION this triggers the leave-guidance and enter-START
                // handling. Observers therefore get the START screen before the FINISHED event
                // below.
                updateAppState(AppState.START)
            }


            else -> {}
        }
        _currentNavigationState.value = Event(navigationState)
    }

    /**
     * Stops the repeating day-mode post first; without that, the main looper would keep running
     * the runnable after this view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        dayModeHandler.removeCallbacks(dayModeRunnable)
        navigationManager.tomTomNavigation?.close()
        navigationManager.tomTomNavigation = null
        timerPanning.cancel()
        timerFabButtons.cancel()
        locationManager.close()
        mapManager.close()
    }

    var selectedRouteOverViewSection: SectionSort = SectionSort.RestrictedSection

    var searchCurrentPlace: PTVPlace? = null
    var searchWhereFrom: PTVPlace? = null
    var searchQuery: String? = null
    var searchLongPressPlace: PTVPlace? = null
    var searchCurrentSearchResult: SearchResult? = null
    var searchCurrentVisibleRegionForPoiCategorySearch: GeoBoundingBox? = null
    var searchLastReverseGeocodingPosition: GeoPoint? = null
    /**
     * Whether a search should clear the current route; true until changed.
     */
    var searchClearRoute = true
    var searchSelectedChipId = -1
    var searchFavoritesShown = false
    var searchDoUpdateFavorites = false

    private val _searchCompleteSearchResults = MutableLiveData<PTVSearchResponse?>()
    /**
     * Shows the latest search answer on the map in the search-capable states; in ROUTE_OVERVIEW
     * the map is left alone. The answer is published in every state.
     */
    fun updateSearchCompleteSearchResults(
        pTVSearchResponse: PTVSearchResponse?,
        doRemoveMarkersFromMap: Boolean = true
    ) {
        when (currentAppState.value) {
            AppState.ROUTE_OVERVIEW -> {}

            AppState.START, AppState.TOUR_SEARCH, AppState.ADD_STOP_SEARCH, AppState.NAVIGATION_SEARCH -> {
                if (doRemoveMarkersFromMap)
                    mapManager.removeSearchMarkers()
                // A null answer brings back the favorites, a non-null answer with no places adds
                // nothing, and anything else adds markers. The !! holds because isNullOrEmpty is
                // false only for a non-null response.
                if (pTVSearchResponse?.resultsPlace.isNullOrEmpty()) {
                    if (pTVSearchResponse == null)
                        mapManager.addFavoritesToMap()
                } else {
                    mapManager.addSearchMarkers(pTVSearchResponse!!)

                    when (pTVSearchResponse.type) {
                        // Only POI answers move the camera to fit the results.
                        SearchResultType.Pois -> {
                            mapManager.zoomToPois()
                        }

                        else -> {}
                    }
                }
            }

            else -> {}

        }
        _searchCompleteSearchResults.value = pTVSearchResponse
    }

    val searchCompleteSearchResults: MutableLiveData<PTVSearchResponse?>
        get() = _searchCompleteSearchResults

    /**
     * Mutable on purpose: updateMarkerForSelectedSearchResult changes the marker of the object
     * already held.
     */
    data class SelectedSearchResult(
        var place: PTVPlace? = null,
        var searchResult: SearchResult? = null,
        var marker: PTVMarker? = null,
        var doZoom: Boolean = false,
    )

    private val _currentSelectedSearchResult: MutableLiveData<SelectedSearchResult> =
        MutableLiveData(SelectedSearchResult())

    val currentSelectedSearchResult: MutableLiveData<SelectedSearchResult>
        get() = _currentSelectedSearchResult

    /**
     * Replaces the current selection. Clearing first removes the old selection markers before the
     * new place is drawn.
     */
    fun selectSearchResult(
        place: PTVPlace?,
        searchResult: SearchResult?,
        marker: PTVMarker?,
        doZoom: Boolean,
    ) {
        deselectSearchResult()
        val tmpSelectedSearchResult = SelectedSearchResult(
            place = place,
            searchResult = searchResult,
            marker = marker,
            doZoom = doZoom
        )
        if (place != null) {
            // Turns off camera tracking so following the position does not pull the camera away
            // from the place being shown.
            mapManager.changeCameraTrackingMode(CameraTrackingMode.None)
            mapManager.showPlaceOnMap(
                place, searchResult,
                tmpSelectedSearchResult.doZoom, tmpSelectedSearchResult.doZoom,
                true
            )
        }
        _currentSelectedSearchResult.value = tmpSelectedSearchResult
        // Zooms after the selection is published. zoomAndToggleSearch picks the button icon from
        // searchCurrentPlace, not from the place passed here.
        if (doZoom) zoomAndToggleSearch(ZoomModeFreeDriving.DESTINATION)
    }

    /**
     * Publishes an empty selection and removes its markers, and restores the POI marker images.
     */
    fun deselectSearchResult() {
        _currentSelectedSearchResult.value =
            SelectedSearchResult(doZoom = false)
        mapManager.removeSelectedSearchMarkers()
        mapManager.resetPoiMarkerImages()
    }


    /**
     * Changes the held object in place without setValue, so observers are not notified; readers
     * see the marker on their next read.
     */
    fun updateMarkerForSelectedSearchResult(marker: PTVMarker?) {
        _currentSelectedSearchResult.value?.marker = marker
    }


    private val _currentSelectedRouteIndex = MutableLiveData(0)
    /**
     * An index outside the planned routes falls back to 0, for example 3 with two planned routes
     * gives 0. plannedRoutes must not be null because of the !!.
     */
    fun updateCurrentSelectedRouteIndex(routeIndex: Int) {
        val tmpIndex = if (routeIndex < mapManager.navigationVisualization.plannedRoutes?.size!!) routeIndex else 0
        // With no planned routes only the index is published; otherwise the section highlight,
        // camera, guidance UI and stop markers follow the chosen route.
        if(mapManager.navigationVisualization.plannedRoutes?.size!! > 0){
            val tmpRoute = routingManager.initialRouteResponse?.routes?.get(tmpIndex)
            mapManager.removeSectionHighlight(selectedRouteOverViewSection)
            if(tmpRoute != null) mapManager.updateSelectionHighlight(
                tmpRoute.sections,
                selectedRouteOverViewSection
            )
            mapManager.zoomToRoutes()
            mapManager.showGuidedUiElements()
            mapManager.showStopOverStopMarkersAndLinks(tourManager.currentTour, tmpRoute)
        }

        _currentSelectedRouteIndex.value = tmpIndex

    }

    val currentSelectedRouteIndex: LiveData<Int>
        get() = _currentSelectedRouteIndex

    private fun resetCurrentSelectedRouteIndex() {
        _currentSelectedRouteIndex.value = 0
    }

    /**
     * Mode most recently applied by zoomAndToggleSearch; timerPanning's onEnd applies it again.
     */
    var currentZoomModeFreeDriving = ZoomModeFreeDriving.CURRENTPOS_CENTER

    /**
     * Applies one free-driving zoom mode. The default argument is read at call time, so a call
     * without arguments takes the next step of the cycle.
     */
    fun zoomAndToggleSearch(
        zoomMode: ZoomModeFreeDriving = nextZoomModeFreeDriving,
        showToast: Boolean = false,
    ) {
        // Destination means a current search place; it decides both the button icon and the next
        // step of the cycle.
        val hasDestination = searchCurrentPlace != null
        // Any explicit zoom stops a running pan countdown.
        timerPanning.cancel()


        mapManager.setZoomModeFreeDriving(zoomMode)
        setZoomFabIcon(zoomMode, hasDestination)

        currentZoomModeFreeDriving = zoomMode
        // Stored for the next button tap.
        nextZoomModeFreeDriving = ZoomModeSequence().getNextMode(zoomMode, hasDestination)


        if (showToast)
            ToastUtils.show(zoomMode.stringId)

    }

    /**
     * Without a destination the cycle is CURRENTPOS_CENTER, CURRENTPOS_ZOOMED, FREEDRIVING, back
     * to CURRENTPOS_CENTER. With one it is CURRENTPOS_CENTER, DESTINATION, CURRENTPOS_ZOOMED,
     * DESTINATION, and FREEDRIVING only leads back to CURRENTPOS_CENTER.
     */
    class ZoomModeSequence {

        private fun getNextModeWithDestination(
            currentMode: ZoomModeFreeDriving,
            hasDes: Boolean,
        ): ZoomModeFreeDriving {
            return when (currentMode) {
                ZoomModeFreeDriving.CURRENTPOS_CENTER -> if (hasDes) ZoomModeFreeDriving.DESTINATION else ZoomModeFreeDriving.CURRENTPOS_ZOOMED
                ZoomModeFreeDriving.CURRENTPOS_ZOOMED -> if (hasDes) ZoomModeFreeDriving.DESTINATION else ZoomModeFreeDriving.FREEDRIVING
                ZoomModeFreeDriving.FREEDRIVING -> ZoomModeFreeDriving.CURRENTPOS_CENTER
                ZoomModeFreeDriving.DESTINATION -> ZoomModeFreeDriving.CURRENTPOS_ZOOMED
            }
        }

        fun getNextMode(
            currentMode: ZoomModeFreeDriving,
            hasDes: Boolean = false,
        ): ZoomModeFreeDriving {
            return getNextModeWithDestination(currentMode, hasDes)
        }
    }

    /**
     * The default for zoomAndToggleSearch; updateMapPanningEvent also sets it to CURRENTPOS_CENTER
     * after a pan.
     */
    private var nextZoomModeFreeDriving = ZoomModeFreeDriving.CURRENTPOS_CENTER
    private fun setZoomFabIcon(zoomMode: ZoomModeFreeDriving, hasDes: Boolean) {
        val fabIcon = FabIconResolver().getIconForMode(zoomMode, hasDes)
        updateFab(fabId = R.id.fabCurrentPos, iconId = fabIcon)
    }

    /**
     * The icon shows the mode the next tap selects. For example CURRENTPOS_CENTER without a
     * destination shows the zoom icon, because CURRENTPOS_ZOOMED comes next.
     */
    class FabIconResolver {

        fun getIconForMode(mode: ZoomModeFreeDriving, hasSearchPlace: Boolean): Int {
            return when (mode) {
                ZoomModeFreeDriving.CURRENTPOS_CENTER -> if (hasSearchPlace) R.drawable.ic_marker_fab else R.drawable.ic_currentpos_zoom
                ZoomModeFreeDriving.CURRENTPOS_ZOOMED -> if (hasSearchPlace) R.drawable.ic_marker_fab else R.drawable.ic_start_navigation
                ZoomModeFreeDriving.DESTINATION -> R.drawable.ic_currentpos_zoom
                ZoomModeFreeDriving.FREEDRIVING -> R.drawable.ic_currentpos_center
            }
        }
    }

    /**
     * The save button appears only for a real tour, and the saved icon requires
     * routeOverViewTourSaved as well.
     */
    fun updateSaveFabButton() {
        updateFab(
            fabId = R.id.fabSave,
            iconId = if (tourSearchIsTour() && routeOverViewTourSaved) R.drawable.ic_tour_saved else R.drawable.ic_tour_save,
            visibility = if (tourSearchIsTour()) View.VISIBLE else View.GONE
        )

    }


    var routeOverViewTourSaved: Boolean = false
    var routeOverViewSavedName: String = ""
    /**
     * Reset to hidden whenever the overview is left.
     */
    var routeOverViewSideSheetState: Int = SideSheetBehavior.STATE_HIDDEN


    var routeOverViewZoomMode: ZoomModeRouteOverView = ZoomModeRouteOverView.ROUTE

    /**
     * In the overview, one tap swaps between the whole route and its destination. The message
     * names the mode in effect before the swap.
     */
    fun zoomAndToggle(showToast: Boolean = false) {
        if (showToast) ToastUtils.show(routeOverViewZoomMode.stringId)

        when (routeOverViewZoomMode) {
            ZoomModeRouteOverView.ROUTE -> zoomToDestination()
            ZoomModeRouteOverView.DESTINATION -> zoomToRoutes()
            else -> {}
        }
    }

    /**
     * Needs a route response. It zooms to level 14 on the last point of the first route, but flips
     * the mode and button even when that route has no points.
     */
    fun zoomToDestination() {
        routingManager.initialRouteResponse?.routes?.let { routes ->
            if (routes[0].routePoints.isNotEmpty())
                mapManager.zoomToGeoPoint(
                    coordinate = routes[0].routePoints.last().coordinate,
                    zoom = 14.0
                )
            routeOverViewZoomMode = ZoomModeRouteOverView.DESTINATION
            updateFab(R.id.fabFlag, R.drawable.ic_route_center)
        }
    }


    /**
     * The flag button's icon is set to show the destination zoom that the next tap gives.
     */
    fun zoomToRoutes() {
        mapManager.zoomToRoutes()
        routeOverViewZoomMode = ZoomModeRouteOverView.ROUTE
        updateFab(R.id.fabFlag, R.drawable.ic_flag_checkered)
    }

    /**
     * Called only when the overview is left; it also turns satellite view off.
     */
    private fun resetRouteOverView() {
        routeOverViewTourSaved = false
        routeOverViewSavedName = ""
        routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        satelliteShow = false
    }

    var selectedPoiAlongRouteCategoryIndex = -1

    var satelliteShow: Boolean = false
    var satelliteProgress: Long = 0
    var hasStandardPermissions: Boolean = false
    var hasBackgroundPermission: Boolean = false
    val detailedPermissionsResult: MutableList<Pair<String, Int>> = mutableListOf()

    var tourSearchPlace = MutableLiveData<PTVPlace?>(null)
    var tourSearchResult = MutableLiveData<SearchResult?>(null)
    var tourSearchRoutes: List<Route>? = null
    var tourSearchTourWasUpdated = false
    val tourSearchStopList: MutableList<StopItem> = mutableListOf()
    var tourSearchFirstStopIsCurrentLocation = false
    /**
     * The current-location start does not count as a stop. [A, B] is a tour, [GPS, A] is not,
     * [GPS, A, B] is.
     */
    fun tourSearchIsTour(): Boolean {
        if (!tourSearchFirstStopIsCurrentLocation && tourSearchStopList.size > 1)
            return true

        if (tourSearchFirstStopIsCurrentLocation && tourSearchStopList.size > 2)
            return true

        return false
    }

    /**
     * Clears everything tour search keeps, except tourSearchResult.
     */
    fun resetTourSearch() {
        tourSearchPlace.value = null
        tourSearchStopList.clear()
        tourSearchRoutes = null
        tourSearchTourName = ""
        tourSearchTourWasUpdated = false
        tourSearchFirstStopIsCurrentLocation = false
    }
    var tourSearchTourName: String = ""

    /**
     * Sets the current-location flag from the first stop and wraps each stop in a StopItem.
     * Calling the item-list version directly leaves that flag as it was.
     */
    fun setTourSearchStopList(
        stopList: List<Stop>,
        tourName: String? = null,
        useGPSAsStart: Boolean? = null,
    ) {
        tourSearchFirstStopIsCurrentLocation = stopList.isNotEmpty() && stopList.first().fromCurrentLocation
        val stopItemList = stopList.map { stop ->
            StopItem(stop = stop)
        }
        setTourSearchStopItemList(stopItemList, tourName, useGPSAsStart)
    }

    fun setTourSearchStopItemList(
        stopItemList: List<StopItem>,
        tourName: String? = null,
        useGPSAsStart: Boolean? = null,
    ) {
        // Stops already visited or skipped are removed from the search list.
        val tmpList = stopItemList.filter {
            it.stop.status != StopStatus.Visited && it.stop.status != StopStatus.Skipped
        }

        tourSearchStopList.clear()
        tourSearchStopList.addAll(tmpList)
        // With useGPSAsStart explicitly false, a visited first stop is put back at the front to
        // serve as the origin. In that case the list must not be empty, since first() throws on an
        // empty list.
        if (useGPSAsStart != null && useGPSAsStart == false && stopItemList.first().stop.status == StopStatus.Visited)
            tourSearchStopList.add(0, stopItemList.first())

        if (tourName != null)
            tourSearchTourName = tourName

        // Set on every call; it enables the panning countdown when guidance starts and in
        // doShowcenterMapFab.
        tourSearchTourWasUpdated = true

    }

    var tourEditSortDown = true
    var tourEditCurrentStopId: Int = -1
    var tourEditTour: Tour? = null
    var tourEditCurrentStop: Stop? = null
    var tourEditChanged = false

    var favoritesCurrentPlace: PTVPlace? = null

    private val _tomTomLogoAndScaleMargin = MutableLiveData<Margin>()
    val tomTomLogoAndScaleMargin: LiveData<Margin>
        get() = _tomTomLogoAndScaleMargin

    /**
     * STARTED sets the margin to zero on every side.
     */
    fun updateTomTomLogoAndScaleMargin(margin: Margin) {
        _tomTomLogoAndScaleMargin.value = margin
    }


    /**
     * Only active during guidance. The store position and license receive every fix, even after
     * the destination is reached; everything after that point stops at the destination.
     */
    fun updateLocation(location: GeoLocation) {
        if (currentAppState.value != AppState.NAVIGATION)
            return
        ndsStoreManager.setUpdatePosition(location.position)
        licenseManager.onLocationUpdate(location)
        if (navigationDestinationReached)
            return

        if (Utils.isValid(location)) {
            // A previous position of (0,0) is the placeholder set by FINISHED, so the first valid
            // fix after it is stored without adding distance.
            if (navigationManager.lastGeoLocation.position.latitude != 0.0 || navigationManager.lastGeoLocation.position.longitude != 0.0)
                licenseManager.doAccumulateDistances(
                    location = location,
                    lastGeoLocation = navigationManager.lastGeoLocation
                )
            navigationManager.lastGeoLocation = location
            if (doWriteLocationLogs)
                Utils.writeGeoPointAsGPX(location)
        }
        // The JSON log gets every fix, the GPX log only valid ones.
        if (doWriteLocationLogs)
            Utils.writeGeoPointAsJSON(location)


    }

    var doWriteLocationLogs: Boolean = false

    /**
     * Runs on the UI thread, so callers such as remote callbacks may invoke it from any thread.
     */
    fun launchStartSequence(activity: MainActivity) {
        activity.runOnUiThread {
            activity.showLicenseFragment(null, false)

            updateFab(R.id.fabSettings, showRedDot = updateManager.isAppUpdateAvailable())


            licenseManager.startLicenseCheckLoop()

            importPreferences(activity)

            activity.allowRotation()
        }
    }

    /**
     * Applies imported settings; a message appears only when something was imported and
     * doShowToast is true.
     */
    fun importPreferences(activity: MainActivity, doShowToast: Boolean = true) {
        if (preferenceImporter.`import`() && doShowToast)
            ToastUtils.show(R.string.preference_imported)

        val newPoiCategory = sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORY)

        // Merges the single category key into the category set and then empties it, so it is
        // merged once. Example: {a, b} with "c" becomes {a, b, c}, and the single key becomes "".
        if (!newPoiCategory.isNullOrEmpty()) {
            val poiCategories = sharedPreferences.getStringSetPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORIES)
            if (!poiCategories.contains(newPoiCategory))
                sharedPreferences.edit().putStringSetPTV(
                    PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORIES,
                    poiCategories + newPoiCategory
                ).apply()
            sharedPreferences.edit().putStringPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORY, ""
            ).apply()
        }

        profileManager.initProfiles()
        // On API R and later the all-files permission is requested and the restart dialog depends
        // only on the import flag. Earlier releases show it when handleMapAssets returns false. In
        // both cases the flag is cleared first, so the dialog appears once.
        if (Utils.isAndroidGreaterEqualApiR()) {
            activity.askPermissionAccessAllFiles()
            if (preferenceImporter.restartAfterImport) {
                preferenceImporter.restartAfterImport = false
                activity.showRestartDialog()
            }
        } else {
            if (!activity.handleMapAssets() && preferenceImporter.restartAfterImport) {
                preferenceImporter.restartAfterImport = false
                activity.showRestartDialog()
            }
        }
    }

    /**
     * Picks one of three start paths. The fetch flag is cleared before the fetch begins, so the
     * full configuration fetch happens once. Without the flag, profiles are fetched only while the
     * automatic download is not done. Every path ends in launchStartSequence.
     */
    fun onAppStart(activity: MainActivity) {
        if (sharedPreferences.getBooleanPTV(PreferenceKeys.FETCH_REMOTE_CONFIG)) {
            val editor = sharedPreferences.edit()
            editor.putBooleanPTV(PreferenceKeys.FETCH_REMOTE_CONFIG, false)
            editor.apply()
            remoteManager.getAllConfigurations {
                launchStartSequence(activity)
            }
        } else if (remoteManager.autoDownloadAlreadyDone) {
            launchStartSequence(activity)
        } else {
            remoteManager.getVehicleProfiles {
                launchStartSequence(activity)
            }
        }
    }

    /**
     * Fifteen-second countdown with 100 ms ticks that returns the camera after panning; it reports
     * progress through _currentPanningTimerProgress.
     */
    val timerPanning: PTVCountDownTimer = object : PTVCountDownTimer(15 * 1000L, 100L) {

        // && binds tighter than ||: guidance; or an updated tour outside ROUTE_OVERVIEW and
        // TOUR_SEARCH; or START in FREEDRIVING or CURRENTPOS_ZOOMED.
        val doShowcenterMapFab: Boolean
            get() {
                return currentAppState.value == AppState.NAVIGATION ||
                        tourSearchTourWasUpdated &&
                        (currentAppState.value != AppState.ROUTE_OVERVIEW && currentAppState.value != AppState.TOUR_SEARCH) ||
                        currentAppState.value == AppState.START && (currentZoomModeFreeDriving == ZoomModeFreeDriving.FREEDRIVING || currentZoomModeFreeDriving == ZoomModeFreeDriving.CURRENTPOS_ZOOMED)
            }

        // Stops the countdown but shows 0 percent while a pan is in progress, so the indicator
        // waits for the finger to lift.
        override fun prepare() {
            super.cancel()
            if (doShowcenterMapFab)
                _currentPanningTimerProgress.value = 0
        }

        // Starts only when the indicator may show; otherwise the call does nothing.
        override fun start() {
            if (doShowcenterMapFab){
                super.start()
                _currentPanningTimerProgress.value = 0
            }
        }


        // Progress -1 tells observers no countdown is shown.
        override fun cancel() {
            super.cancel()
            _currentPanningTimerProgress.value = -1
        }

        // Restarts from the full fifteen seconds, still subject to the check in start().
        override fun reset() {
            super.cancel()
            start()
        }

        // Percent of time used, for example 7,500 ms left gives 100 - 50 = 50, and 15,000 ms gives
        // 0.
        override fun onProgress(millisUntilFinished: Long) {
            _currentPanningTimerProgress.value =
                100 - ((millisUntilFinished / (15 * 1000.0f)) * 100.0).toInt()
        }

        // When the countdown ends, guidance snaps back to the position and drops the horizon
        // selection, and START applies the last zoom mode again. Both finish with progress -1.
        override fun onEnd() {
            when (currentAppState.value) {
                AppState.NAVIGATION -> {
                    mapManager.cancelDelayedCameraActions()
                    mapManager.zoomBackToCurrentPosNavigation()
                    horizonManager.deSelectItem()
                }

                AppState.START -> {
                    zoomAndToggleSearch(currentZoomModeFreeDriving)
                }

                else -> {}
            }
            _currentPanningTimerProgress.value = -1

        }
    }

    /**
     * During guidance, or when forced, camera tracking is turned off before the countdown so the
     * camera stays where the user left it. On START the countdown alone restarts.
     */
    fun restartPanningTimer(overrideStateCheck: Boolean = false) {
        if (currentAppState.value == AppState.NAVIGATION || overrideStateCheck) {
            mapManager.changeCameraTrackingMode(CameraTrackingMode.None)
            timerPanning.start()
        } else if (currentAppState.value == AppState.START) timerPanning.start()
    }

    /**
     * Three-second countdown that hides the optional buttons with animation; ticks need no
     * handling.
     */
    val timerFabButtons: PTVCountDownTimer = object : PTVCountDownTimer(3 * 1000L, 1000L) {
        override fun onProgress(millisUntilFinished: Long) {
            return
        }

        override fun onEnd() {
            showHideableFabButtons(false, true)
        }
    }

    /**
     * Shows the buttons with animation and starts the auto-hide countdown.
     */
    fun showFabButtons() {
        showHideableFabButtons(true, true)
        timerFabButtons.start()
    }


    /**
     * Applies one show/hide request to all four optional buttons and refreshes the update dot.
     */
    fun showHideableFabButtons(show: Boolean, animate: Boolean) {
        showHideableCompassFabButton(show, animate)
        showHideableZoomFabButton(show, animate)
        showHideableSearchFabButton(show, animate)
        showHideableFabAssistant(show, animate)
        setUpdateDot()
    }

    // With animate, VIEW_VISIBLE_ANIMATION requests an animated show and VIEW_GONE_ANIMATION an
    // animated hide
    fun showHideableCompassFabButton(show: Boolean, animate: Boolean) {
        // A keep-visible setting overrides a hide request for the compass button; only this button
        // also asks to clear animations.
        val keepCompass =
            sharedPreferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_COMPASS)
        updateFab(
            R.id.fabCompass, visibility = if (show || keepCompass) {
                if (animate) Constants.VIEW_VISIBLE_ANIMATION else View.VISIBLE
            } else {
                if (animate) Constants.VIEW_GONE_ANIMATION else View.GONE
            }, clearAnimation = true
        )
    }

    fun showHideableZoomFabButton(show: Boolean, animate: Boolean) {
        val keepZoom =
            sharedPreferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_CAMERA_MODE)
        updateFab(
            R.id.fabCurrentPos, visibility = if (show || keepZoom) {
                if (animate) Constants.VIEW_VISIBLE_ANIMATION else View.VISIBLE
            } else {
                if (animate) Constants.VIEW_GONE_ANIMATION else View.GONE
            }
        )
    }

    fun showHideableSearchFabButton(show: Boolean, animate: Boolean) {
        // During a guided tour the search button stays hidden even when its keep setting is on.
        val keepAddStation =
            sharedPreferences.getBooleanPTV(PreferenceKeys.KEEP_FAB_BUTTON_ADD_STATION)
        updateFab(
            R.id.fabSearch,
            visibility = if (!tourManager.currentTour
                    .isGuidedTour && (show || keepAddStation)
            ) {
                if (animate) Constants.VIEW_VISIBLE_ANIMATION else View.VISIBLE
            } else {
                if (animate) Constants.VIEW_GONE_ANIMATION else View.GONE
            }
        )
    }

    fun showHideableFabAssistant(show: Boolean, animate: Boolean) {
        val keepAssistant = sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SIDESHEET_VISIBLE)
        // In ROUTE_OVERVIEW or NAVIGATION without the keep setting, the assistant button always
        // stays visible. Otherwise it follows the show request like the other buttons.
        val showInState =
            currentAppState.value == AppState.ROUTE_OVERVIEW || currentAppState.value == AppState.NAVIGATION
        updateFab(
            R.id.fabAssistant,
            visibility = if (keepAssistant || !showInState) {
                if (show) {
                    if (animate) Constants.VIEW_VISIBLE_ANIMATION else View.VISIBLE
                } else {
                    if (animate) Constants.VIEW_GONE_ANIMATION else View.GONE
                }
            } else
                View.VISIBLE

        )
    }

    /**
     * The dot follows updateManager; it is set again on every show/hide pass.
     */
    fun setUpdateDot() {
        updateFab(R.id.fabSettings, showRedDot = updateManager.isAppUpdateAvailable())
    }

    /**
     * The assistant button takes the error color when an incident lies ahead, otherwise the
     * primary dark color.
     */
    fun updateFabAssistantButton(context: Context) {
        updateFab(
            R.id.fabAssistant,
            colorFilter = if (hasTrafficIncidentsAhead()) ContextCompat.getColor(
                context,
                R.color.alert_error_basic
            ) else ContextCompat.getColor(context, R.color.colorPrimaryDark)
        )
    }

    /**
     * Only the first planned route is checked. An incident counts while its end is at or past the
     * travelled distance: at offset 1,000 m with length 200 m it ends at 1,200 m, which is ahead
     * at 1,100 m travelled.
     */
    fun hasTrafficIncidentsAhead(): Boolean {
        mapManager.navigationVisualization.apply {
            if (this.plannedRoutes.size > 0) {
                val trafficIncidents = this.traffic.getTrafficIncidents(plannedRoutes.first())
                val distanceToAppend = navigationDistanceAlongRoute
                trafficIncidents?.forEach { trafficIncident ->
                    if (trafficIncident.section.routeOffset + trafficIncident.section.length >= distanceToAppend) return true
                }
            }
        }
        return false
    }

    /**
     * Swaps in a route during guidance: it is passed to the navigation manager, the active route
     * plan and the routing manager as a single-route response. currentRoutingOptions must be set.
     */
    fun updateNavigationRoute(route: Route) {
        navigationCurrentRoutePlan = RoutePlan(route, routingManager.currentRoutingOptions!!)
        navigationManager.setRouteUpdate(route)
        navigationManager.tomTomNavigation?.setActiveRoutePlan(navigationCurrentRoutePlan)
        routingManager.setRouteUpdate(RoutePlanningResponse(listOf(route)))
    }
}
