/*
 * Connects navigation callbacks to the LiveData that the navigation screen observes, and speaks
 * guidance announcements. After tomtomNavigation is assigned and addNavigationListeners is called,
 * the view model receives progress, guidance, lane, location, route and arrival callbacks. Each
 * callback turns its data into values on speedLiveData, guidanceLiveData or routeLiveData. Route
 * state (activeRoute, plannedArrivalTime, countryCodeIso3) is kept between callbacks so later ones
 * can compute remaining distance, arrival time and country-specific street names. onCleared
 * unregisters the listeners and closes the text-to-speech engine.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.sdk.asset.RoadShieldIconProvider
import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.common.android.LiveDataEvent
import com.obsatro.sdk.common.graphics.toAndroidBitmap
import com.obsatro.sdk.common.time.CalendarFactory
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.RouteMergerFallbackFeature
import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.GuidanceUpdatedListener
import com.obsatro.sdk.navigation.LaneGuidanceUpdatedListener
import com.obsatro.sdk.navigation.LanguageChangedListener
import com.obsatro.sdk.navigation.LocationContextUpdatedListener
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.NavigationStateChangedListener
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteTrackingStateUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener2
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.guidance.AnnouncementType
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidance
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.routecomparison.compareToForkingRoute
import com.obsatro.sdk.navigation.tracking.RouteTrackingState
import com.obsatro.sdk.navigation.ui.NavigationUiOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.tts.MessageConfig
import com.obsatro.sdk.tts.TextToSpeech
import com.obsatro.sdk.tts.android.AndroidTextToSpeechEngine
import com.obsatro.sdk.tts.engine.AudioMessage
import com.obsatro.sdk.tts.engine.MessageType
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleUpdatedListener
import com.obsatro.sdk.vehicle.property.PropertyId
import java.util.Calendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.collections.setOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Registers itself as every one of these navigation listeners, so each override below runs only
 * after addNavigationListeners has subscribed this instance.
 */
internal class NavigationUiViewModel(
    application: Application,
    internal val navUiOptions: NavigationUiOptions,
) : AndroidViewModel(application),
    ProgressUpdatedListener, RouteTrackingStateUpdatedListener, LocationContextUpdatedListener,
    GuidanceUpdatedListener, NavigationStateChangedListener, DestinationArrivalListener,
    LaneGuidanceUpdatedListener, RouteAddedListener, RouteRemovedListener, ActiveRouteChangedListener,
    LanguageChangedListener, WaypointArrivalListener, RouteUpdatedListener, RouteUpdatedListener2 {

    /**
     * Must be set before addNavigationListeners, onWaypointArrived or onWaypointDeparted run,
     * because those dereference it with !!.
     */
    var tomtomNavigation: TomTomNavigation? = null
    /**
     * Last language reported by onLanguageChanged; onAnnouncementGenerated falls back to it when
     * an announcement's language is unavailable.
     */
    internal var selectedLanguage: Locale? = null
    /**
     * Set by onActiveRouteChanged, by onRouteAdded on resume, and replaced by onRouteUpdated only
     * when the ids match; onProgressUpdated does nothing while it is null.
     */
    internal var activeRoute: Route? = null
    /**
     * Each place that sets activeRoute assigns this first, so onProgressUpdated can read its time
     * zone without hitting an uninitialized lateinit.
     */
    internal lateinit var plannedArrivalTime: Calendar
    /**
     * Turns true on the first updateGuidance call and is never reset here, so
     * guidanceLiveData.guidanceStarted is set only once.
     */
    internal var guidanceStarted = false
    /**
     * Listener added on arrival at a charging waypoint, kept so onWaypointDeparted can remove it
     * from the vehicle provider.
     */
    private var vehicleListener: VehicleUpdatedListener? = null

    internal val speedLiveData: RouteLiveData = RouteLiveData()
    /**
     * Starts at zero so observers see a distance before the first guidance callback.
     */
    internal val guidanceLiveData: NavigationLiveData = NavigationLiveData().apply { distanceToManeuver.value = Distance.ZERO }
    internal val routeLiveData: UiEventsHolder = UiEventsHolder()

    /**
     * Shield and exit icons follow the theme chosen in the options.
     */
    private val roadShieldIconProvider: RoadShieldIconProvider =
        RoadShieldIconProvider(application.applicationContext).apply {
            styleMode = if (navUiOptions.isDarkTheme) StyleMode.Dark else StyleMode.Main
        }

    /**
     * Built with the configured voice language; onLanguageChanged and onAnnouncementGenerated can
     * switch it later.
     */
    internal val textToSpeech: TextToSpeech = TextToSpeech(
        AndroidTextToSpeechEngine(
            application.applicationContext,
            navUiOptions.voiceLanguage,
        ),
    )

    /**
     * ISO 3166 alpha-3 code from the last location context that carried one; updateGuidance uses
     * it to choose Japanese intersection names.
     */
    private var countryCodeIso3: String = ""
    internal val lock = Any()

    /**
     * Each holder uses Kotlin's default synchronized lazy, so its provider runs once with this
     * view model on first access to value.
     */
    val unitLazy = lazy(SignProvider(this))
    val etaLazy = lazy(SignStateProvider(this))
    val remainingDistanceLazy = lazy(GuidanceProvider(this))
    val locationStateLazy = lazy(LocationStateProvider(this))
    val instructionLazy = lazy(RouteStateProvider(this))
    val signpostLazy = lazy(MapStateProvider(this))
    val laneLazy = lazy(NavigationStateProvider(this))
    val progressLazy = lazy(WaypointStateProvider(this))
    val routeProgressLazy = lazy(LegProvider(this))
    val speedLimitLazy = lazy(VoiceStateProvider(this))
    val streetNameLazy = lazy(SoundStateProvider(this))
    val shieldsLazy = lazy(ChargingStateProvider(this))
    val destinationNameLazy = lazy(ProgressStateProvider(this))
    val stopNameLazy = lazy(GuidanceStateProvider(this))
    val vehicleStateLazy = lazy(ZoomStateProvider(this))
    val waypointStateLazy = lazy(CameraStateProvider(this))
    /**
     * onAnnouncementGenerated reads this; a null value counts as audio disabled.
     */
    val audioEnabledData: Lazy<LiveData<Boolean>> = lazy(ThemeStateProvider(this))
    val distanceLazy = lazy(ArrivalStateProvider(this))
    val durationLazy = lazy(ProposalStateProvider(this))
    val chargeStateLazy = lazy(ParkingStateProvider(this))

    init {
        // Created but never stored.
        lazy(UnusedStateProvider(this))
    }

    val routeIdLazy = lazy(ArrivalProvider(this))

    val deviationLazy = lazy(PanelStateProvider(this))
    /**
     * onNavigationStateChanged reads and posts through this holder, so it is created on the first
     * state change if nothing read it earlier.
     */
    val navigationStateLiveData: Lazy<MutableLiveData<NavigationState>> = lazy(PanelVisibilityProvider(this))
    /**
     * Fires each time the state changes away from a previous Idle state, including the first
     * callback.
     */
    val idleEventLiveData: Lazy<LiveDataEvent<Unit>> = lazy(PanelSelectionProvider(this))
    val fallbackLazy = lazy(OptionsStateProvider(this))
    val forkingLazy = lazy(SettingsStateProvider(this))
    val audioStateLazy = lazy(RouteProgressProvider(this))

    /**
     * Starts from the options and can be reassigned at runtime.
     */
    var unitSystemType: UnitSystemType = navUiOptions.unitSystemType

    init {
        // When language adaptation is on, a listener syncs the voice language once the engine
        // reports ready.
        if (navUiOptions.adaptVoiceLanguage) {
            textToSpeech.addOnEngineReadyListener(
                VoiceLanguageSyncListener(this),
            )
        }
    }

    /**
     * tomtomNavigation must be assigned before this call; the !! below throws while it is null.
     */
    fun addNavigationListeners() {
        // The remove calls in removeNavigationListeners mirror this list.
        val tomtomNavigation = this.tomtomNavigation!!
        tomtomNavigation.addNavigationStateChangedListener(this)
        tomtomNavigation.addLanguageChangedListener(this)
        tomtomNavigation.addProgressUpdatedListener(this)
        tomtomNavigation.addRouteTrackingStateUpdatedListener(this)
        tomtomNavigation.addGuidanceUpdatedListener(this)
        tomtomNavigation.addLocationContextUpdatedListener(this)
        tomtomNavigation.addWaypointArrivalListener(this)
        tomtomNavigation.addDestinationArrivalListener(this)
        tomtomNavigation.addLaneGuidanceUpdatedListener(this)
        tomtomNavigation.addActiveRouteChangedListener(this)
        tomtomNavigation.addRouteAddedListener(this)
        tomtomNavigation.addRouteRemovedListener(this)

        // Exactly one of the two route-updated listener interfaces is registered, depending on the
        // feature toggle at call time.
        if (FeatureToggleController.isEnabled(RouteMergerFallbackFeature)) {
            tomtomNavigation.addRouteUpdatedListener2(this)
        } else {
            tomtomNavigation.addRouteUpdatedListener(this)
        }
    }

    /**
     * Throws when tomtomNavigation is null; onCleared checks for null before calling it.
     */
    internal fun removeNavigationListeners() {
        val tomtomNavigation = this.tomtomNavigation!!
        tomtomNavigation.removeNavigationStateChangedListener(this)
        tomtomNavigation.removeLanguageChangedListener(this)
        tomtomNavigation.removeProgressUpdatedListener(this)
        tomtomNavigation.removeRouteTrackingStateUpdatedListener(this)
        tomtomNavigation.removeGuidanceUpdatedListener(this)
        tomtomNavigation.removeLocationContextUpdatedListener(this)
        tomtomNavigation.removeWaypointArrivalListener(this)
        tomtomNavigation.removeDestinationArrivalListener(this)
        tomtomNavigation.removeLaneGuidanceUpdatedListener(this)
        tomtomNavigation.removeActiveRouteChangedListener(this)
        tomtomNavigation.removeRouteAddedListener(this)
        tomtomNavigation.removeRouteRemovedListener(this)
        // Both route-updated listeners are removed, so this works whichever of the two
        // addNavigationListeners registered.
        tomtomNavigation.removeRouteUpdatedListener(this)
        tomtomNavigation.removeRouteUpdatedListener2(this)
    }

    /**
     * Ignores progress until an active route is known, so remaining distance always has a total
     * length to subtract from.
     */
    override fun onProgressUpdated(progress: RouteProgress) {
        activeRoute?.let { route ->
            plannedArrivalTime =
                CalendarFactory.fromRemainingDuration(
                    progress.remainingTime,
                    plannedArrivalTime.timeZone,
                )

            // setValue updates at once and LiveData allows it only on the main thread, unlike the
            // postValue calls elsewhere.
            guidanceLiveData.arrivalTime.setValue(plannedArrivalTime)
            guidanceLiveData.remainingTime.setValue(progress.remainingTime)
            val totalDistance = route.summary.length
            val currentDistance = progress.distanceAlongRoute
            // Remaining distance is the route length minus distance travelled; a 10 km route with
            // 3 km along it gives 7 km.
            guidanceLiveData.remainingDistance.setValue(totalDistance - currentDistance)
            guidanceLiveData.routeProgress.setValue(
                RouteLineProgress(
                    totalDistance,
                    currentDistance,
                ),
            )
        }
    }

    /**
     * The arrival time is refreshed on every call, even when the same route is reported again.
     */
    override fun onActiveRouteChanged(route: Route) {
        plannedArrivalTime = route.summary.arrivalTimeWithZone
        // A route change event is posted only for the first route or when the id differs, so
        // repeated calls for one route do not re-notify observers.
        when (activeRoute != null) {
            true -> {
                if (activeRoute!!.id != route.id) {
                    activeRoute = route
                    routeLiveData.navigationEvents.postValue(route)
                }
            }
            else -> {
                activeRoute = route
                routeLiveData.navigationEvents.postValue(route)
            }
        }

        // A pending better-route proposal for this route is cleared once that route is active.
        val state = routeLiveData.alertEvents.value
        if (state != null && state.routeId == route.id) {
            routeLiveData.alertEvents.postValue(null)
        }
    }

    /**
     * Collects the destination's name, display address and coordinate into one event for the
     * arrival UI.
     */
    override fun onDestinationArrived(route: Route) {
        val routeStop = route.destination
        val stateP = DestinationDetails(
            name = routeStop.place.name,
            address = routeStop.stopDisplayName(route),
            coordinate = routeStop.place.coordinate,
            destination = routeStop,
        )
        routeLiveData.progressLiveData.postValue(stateP)
    }

    override fun onDistanceToNextInstructionChanged(
        distance: Distance,
        instructions: List<GuidanceInstruction>,
        currentPhase: InstructionPhase,
    ) {
        // The distance is posted on every call; updateGuidance decides separately whether the
        // signs need rebuilding.
        guidanceLiveData.distanceToManeuver.postValue(distance)
        updateGuidance(
            instructions = instructions,
            instructionPhase = currentPhase,
        )
    }

    /**
     * Passes a null phase, so a previously posted phase counts as changed and is replaced by null.
     */
    override fun onInstructionsChanged(instructions: List<GuidanceInstruction>) {
        updateGuidance(
            instructions = instructions,
            instructionPhase = null,
        )
    }

    /**
     * Posting an empty list clears the lane display when lane guidance ends.
     */
    override fun onLaneGuidanceEnded(laneGuidance: LaneGuidance) {
        Logger.d(ownKClass) { "onLaneGuidanceEnded()" }
        guidanceLiveData.lanes.postValue(emptyList())
    }

    override fun onLaneGuidanceStarted(laneGuidance: LaneGuidance) {
        Logger.d(ownKClass) { "onLaneGuidanceStarted()" }
        guidanceLiveData.lanes.postValue(laneGuidance.lanes)
    }

    override fun onLanguageChanged(language: Locale) {
        selectedLanguage = language
        // Drops queued messages before switching, so announcements already queued are not spoken
        // in the new voice.
        textToSpeech.clearQueue(false)
        textToSpeech.changeLanguage(language)
    }

    /**
     * Posts speed, speed limit and a country-specific current street name, then remembers the
     * country code for updateGuidance.
     */
    override fun onLocationContextUpdated(locationContext: LocationContext) {
        Logger.d(ownKClass) {
            "onLocationContextUpdated() locationContext=$locationContext"
        }

        locationContext.speed.also { speedLiveData.speed.postValue(it) }
        // The speed limit is posted only when present, so the last known limit stays shown
        // otherwise.
        locationContext.speedLimit?.also { speedLiveData.speedLimit.postValue(it) }
        var newStreetName: String? = null

        val postalAddress = locationContext.address
        // Without an address the street name stays null and an empty string is posted below.
        val mapRoadName = if (postalAddress != null) {
            when (postalAddress.countryCodeIso3) {
                // For Japan the order is tunnel name, bridge name, toll road street name, then the
                // combined locality names, and finally the plain street name.
                JAPAN_CODE -> {
                    val roadProps = locationContext.road
                    // Only a tunnel or bridge that has a non-empty name of its own counts; any
                    // other road gives an empty string.
                    val road = (
                        if (roadProps != null) {
                            val tunnelName = roadProps.tunnelName
                            when {
                                roadProps.isTunnel && (tunnelName != null && tunnelName.isNotEmpty()) -> roadProps.tunnelName
                                roadProps.isBridge && !roadProps.bridgeName.isNullOrEmpty() -> roadProps.bridgeName
                                else -> null
                            }
                        } else {
                            null
                        }
                        ) ?: ""
                    if (road.isNotEmpty()) {
                        road
                    } else {
                        val address = locationContext.address?.streetName ?: ""
                        val roadProperties = locationContext.road
                        // A toll road keeps the street name rather than the locality names.
                        if (roadProperties?.isTollRoad == true && address.isNotEmpty()) {
                            address
                        } else {
                            var localityL3Name =
                                locationContext.address?.municipalitySubdivision ?: ""
                            var localityL4Name = locationContext.address?.neighborhoodName ?: ""

                            // Either listed value is treated as an empty locality.
                            if (localityL3Name == "sonota" ||
                                localityL3Name == "(その他)"
                            ) {
                                localityL3Name = ""
                            }
                            if (localityL4Name == "sonota" ||
                                localityL4Name == "(その他)"
                            ) {
                                localityL4Name = ""
                            }
                            // A space separates the two names only when the first one is fully Latin.
                            val delimiter =
                                when (localityL3Name.isNotEmpty() && localityL4Name.isNotEmpty() && localityL3Name.all { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.BASIC_LATIN }) {
                                    true -> " "
                                    else -> ""
                                }
                            // With names "Abc" and "Def" this gives "Abc Def"; if the first name
                            // has any non-Latin character they are joined with no space, and if
                            // both are empty the street name is used.
                            val localityL3AndL4 = localityL3Name + delimiter + localityL4Name
                            localityL3AndL4.ifEmpty { address }
                        }
                    }
                }

                // Korea and Taiwan prefer a named tunnel or bridge and otherwise use the street
                // name.
                KOREA_CODE, TAIWAN_CODE -> {
                    val roadProperties = locationContext.road
                    (
                        if (roadProperties != null) {
                            val tunnelName = roadProperties.tunnelName
                            when {
                                roadProperties.isTunnel && !tunnelName.isNullOrEmpty() -> roadProperties.tunnelName
                                roadProperties.isBridge -> {
                                    val bridgeName = roadProperties.bridgeName
                                    if (!bridgeName.isNullOrEmpty()) roadProperties.bridgeName else null
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                        ) ?: postalAddress.streetName
                }

                else -> {
                    // Every other country uses the street name as given.
                    postalAddress.streetName
                }
            }
        } else {
            null
        }

        if (mapRoadName != null) {
            newStreetName = mapRoadName
        }
        // A missing street name is posted as an empty string, never null.
        guidanceLiveData.streetName.postValue(newStreetName ?: "")
        // Only a non-null code replaces the stored one, so a context without an address keeps the
        // previous country.
        locationContext.address?.countryCodeIso3?.also { countryCodeIso3 = it }
    }

    /**
     * The previous state is read before posting, because the posted value is not visible until
     * delivered.
     */
    override fun onNavigationStateChanged(navigationState: NavigationState) {
        // Before any state has been posted, the previous state counts as Idle.
        val lastState = navigationStateLiveData.value.value ?: NavigationState.Idle
        navigationStateLiveData.value.postValue(navigationState)
        if (lastState == NavigationState.Idle) {
            idleEventLiveData.value.postValue(Unit)
        }
    }

    /**
     * Only a deviation is acted on: it flags the deviation and clears the instructions; returning
     * to the route is not handled here.
     */
    override fun onRouteTrackingStateUpdated(routeTrackingState: RouteTrackingState) {
        if (routeTrackingState.hasDeviated) {
            guidanceLiveData.deviation.postValue(true)
            guidanceLiveData.instructions.postValue(null)
        }
    }

    /**
     * Updates for routes other than the active one are ignored.
     */
    override fun onRouteUpdated(route: Route, reason: RouteUpdatedReason) {
        if (route.id == activeRoute?.id) {
            activeRoute = route
        }
    }

    /**
     * Rebuilds the next-street name when instructions change, rebuilds signs and shields when
     * instructions change or the phase leaves Follow, and posts the phase when it differs.
     */
    fun updateGuidance(
        instructions: List<GuidanceInstruction>,
        instructionPhase: InstructionPhase?,
    ) {
        // Compares with the currently held values, so identical instructions skip all sign work.
        val sameInstruction = guidanceLiveData.instructions.value == instructions
        val samePhase = guidanceLiveData.instructionPhase.value == instructionPhase
        // True only when the stored phase is Follow and the new phase differs, e.g. Follow
        // followed by a null phase from onInstructionsChanged.
        val followMode = guidanceLiveData.instructionPhase.value == InstructionPhase.Follow &&
            samePhase.not()
        if (!sameInstruction) {
            val instruction = instructions.firstOrNull()
            guidanceLiveData.instructions.postValue(instructions)

            var newStreetName: String? = null
            if (instruction != null) {
                // The next significant road's name is the default; a missing road gives an empty
                // string.
                newStreetName = instruction.nextSignificantRoad?.name ?: ""

                // In Japan a non-empty intersection name replaces the road name.
                if (countryCodeIso3 == JAPAN_CODE) {
                    when {
                        instruction.intersectionName.isNotEmpty() -> {
                            instruction.intersectionName
                        }
                        else -> null
                    }?.also { newStreetName = it }
                }
            }
            guidanceLiveData.nextStreetName.postValue(newStreetName ?: "")
        }

        // Signs are rebuilt after leaving Follow even with unchanged instructions, because the
        // road source switches from the previous to the next significant road.
        if (!sameInstruction || followMode) {
            val instruction: GuidanceInstruction? = instructions.firstOrNull()
            val exitIconReference: IconReference? = instruction?.signpost?.exitIconReference
            val exitNumber = instruction?.signpost?.exitNumber ?: ""

            // During Follow the shields show the road being driven; in any other phase, including
            // null, they show the road ahead.
            val road = when (instructionPhase) {
                InstructionPhase.Follow -> instruction?.previousSignificantRoad
                else -> instruction?.nextSignificantRoad
            }

            // Shows either image icons or plain exit and route number text, never both from one
            // call.
            if (navUiOptions.showRoadShieldsAsImages) {
                val iconReference = exitIconReference
                    ?.takeIf { it.reference.isNullOrBlank().not() }

                // Posts null when there is no exit icon or its reference is blank.
                guidanceLiveData.exitSignIcon.postValue(
                    iconReference?.reference?.let {
                        val iconRef = IconReference(it)
                        val icon = roadShieldIconProvider
                            .provideExitSignIcon(iconRef.reference, exitNumber)
                            .value()
                            .toAndroidBitmap()
                        // Dark theme icons, and references containing one of the listed
                        // substrings, keep their original colors.
                        if (navUiOptions.isDarkTheme ||
                            iconRef.reference.contains("-usa") ||
                            iconRef.reference.contains("-can") ||
                            iconRef.reference.contains("-gbr")
                        ) {
                            icon
                        } else {
                            val paint = Paint()
                            val saturation = ColorMatrix()
                            saturation.setSaturation(0f)
                            val invert = ColorMatrix()
                            // The matrix sets each color channel to 255 minus its value and leaves
                            // alpha unchanged.
                            val array = floatArrayOf(
                                -1f, 0f, 0f, 0f, 255f,
                                0f, -1f, 0f, 0f, 255f,
                                0f, 0f, -1f, 0f, 255f,
                                0f, 0f, 0f, 1f, 0f,
                            )
                            invert.set(array)
                            // preConcat makes desaturation run first, so a pure red pixel becomes
                            // gray and then its inverse; white becomes black.
                            invert.preConcat(saturation)
                            paint.colorFilter = ColorMatrixColorFilter(invert)
                            val width = icon.width
                            val height = icon.height
                            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            // Draws the original icon through the filter onto a new bitmap of the
                            // same size.
                            canvas.drawBitmap(icon, null, Rect(0, 0, width, height), paint)
                            bitmap
                        }
                    },
                )
                // Each shield of the chosen road becomes a bitmap in order; no road gives an empty
                // list.
                guidanceLiveData.shields.postValue(
                    road?.shields?.map {
                        roadShieldIconProvider
                            .provideRoadShieldIcon(it.reference, it.shieldContent)
                            .value()
                            .toAndroidBitmap()
                    } ?: emptyList(),
                )
            } else {
                // An instruction without signpost data posts an empty exit number.
                guidanceLiveData.exitNumber.postValue(exitNumber)
                guidanceLiveData.routeNumbers.postValue(road?.numbers ?: emptyList())
            }
        }

        // The phase is posted only when it changed, so followMode compares against the last
        // delivered phase.
        if (samePhase.not()) {
            guidanceLiveData.instructionPhase.postValue(instructionPhase)
        }

        // The first guidance update of the view model's life marks guidance as started.
        if (!guidanceStarted) {
            guidanceStarted = true
            guidanceLiveData.guidanceStarted.setValue(true)
        }
    }

    /**
     * A stop with charging information produces a charging event and watches battery updates; any
     * other stop produces a plain arrival event.
     */
    override fun onWaypointArrived(waypoint: RouteStop, route: Route) {
        val state = WaypointDetails(
            name = waypoint.place.name,
            address = waypoint.stopDisplayName(route),
            coordinate = waypoint.place.coordinate,
            waypoint = waypoint,
        )

        if (waypoint.chargingInformation != null) {
            val chargingStops = buildWaypointCharge(
                waypointDetails = state,
                vehicle = tomtomNavigation!!.vehicleProvider.vehicle,
            )
            routeLiveData.chargingEvents.postValue(ChargingStopReachedEvent(chargingStops))

            // While the vehicle waits at the charger, battery changes re-post updated charge
            // values.
            val listener = VehicleUpdatedListener { vehicle, updatedProperties ->
                onWaypointVehicleUpdated(
                    viewModel = this,
                    waypointDetails = state,
                    vehicle = vehicle,
                    updatedProperties = updatedProperties,
                )
            }

            // Stored so onWaypointDeparted can remove it again.
            tomtomNavigation!!.vehicleProvider.addVehicleUpdatedListener(listener)
            vehicleListener = listener
        } else {
            routeLiveData.chargingEvents.postValue(WaypointArrived(state))
        }
    }

    /**
     * Removes the battery listener registered on arrival and resets the charging panel.
     */
    override fun onWaypointDeparted(waypoint: RouteStop, route: Route) {
        vehicleListener?.let {
            tomtomNavigation!!.vehicleProvider.removeVehicleUpdatedListener(it)
        }
        routeLiveData.chargingEvents.postValue(DefaultUiState.INSTANCE)
    }

    /**
     * On resume the route becomes active with its arrival time; no event is posted here, unlike
     * onActiveRouteChanged.
     */
    override fun onRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason) {
        if (reason is RouteAddedReason.NavigationResumed) {
            plannedArrivalTime = route.summary.arrivalTimeWithZone
            activeRoute = route
        }
        // Needs an active route to compare against, so it throws if a proposal comes before any
        // route was set.
        if (reason is RouteAddedReason.BetterRouteProposed) {
            val differences = route.compareToForkingRoute(activeRoute!!)
            if (differences.isSuccess()) {
                // Only successful comparisons post a proposal; it carries the proposed route's id
                // and its travel time difference.
                val significantDifference = differences.value().timeDifference
                BetterProposalDetails(
                    route.id,
                    significantDifference.travelTime,
                ).also {
                    routeLiveData.alertEvents.postValue(it)
                }
            }
        }
    }

    /**
     * A pending proposal is cleared when the route it refers to is removed.
     */
    override fun onRouteRemoved(route: Route, reason: RouteRemovedReason) {
        val alertEvents = routeLiveData.alertEvents
        val event = alertEvents.value
        if (event != null && event.routeId == route.id) {
            alertEvents.postValue(null)
        }
    }

    /**
     * The announcement is always posted for display; it is spoken only when audio is enabled, the
     * message is not blank and navigation is in guidance.
     */
    override fun onAnnouncementGenerated(
        announcement: GuidanceAnnouncement,
        navigationInGuidance: Boolean,
    ) {
        Logger.d(ownKClass) { "onAnnouncementGenerated()" }
        guidanceLiveData.announcement.postValue(announcement)

        val enabledAudio = audioEnabledData.value.value ?: false

        if (enabledAudio && announcement.ssmlMessage.isBlank().not() && navigationInGuidance) {
            Logger.d(ownKClass) {
                "onAnnouncementGenerated(): Playing announcement message: ${announcement.ssmlMessage}"
            }
            val requestedLanguage: Locale = announcement.language

            // Language switching happens only when language adaptation is enabled in the options.
            if (navUiOptions.adaptVoiceLanguage) {
                when {
                    textToSpeech.isLanguageAvailable(requestedLanguage) -> {
                        val currentLocale = textToSpeech.currentLanguage()

                        val currentLanguage = currentLocale?.isO3Language ?: ""
                        val currentCountry = currentLocale?.isO3Country ?: ""
                        val newLanguage = requestedLanguage.isO3Language
                        val newCountry = requestedLanguage.isO3Country

                        val isMatchingLanguage = currentLanguage == newLanguage
                        // An empty current country counts as a match, so current "eng" with no
                        // country and requested "eng"/"USA" keeps the voice, while "eng"/"GBR"
                        // switches it.
                        val isMatchingCountry = currentCountry.isEmpty() || currentCountry == newCountry

                        if (!isMatchingLanguage || !isMatchingCountry) {
                            textToSpeech.changeLanguage(requestedLanguage)
                        }
                    }

                    // When the requested language is not available, the voice returns to the last
                    // navigation language if it differs.
                    selectedLanguage != null && textToSpeech.currentLanguage() != selectedLanguage -> {
                        textToSpeech.changeLanguage(selectedLanguage!!)
                    }
                }
            }

            // Any other announcement type is played with the early configuration.
            val messageConfig = when (announcement.announcementType) {
                AnnouncementType.GuidanceEarly -> earlyMessageConfig
                AnnouncementType.GuidanceMain -> mainMessageConfig
                AnnouncementType.GuidanceConfirmation -> confirmationMessageConfig
                else -> earlyMessageConfig
            }

            // The message is sent as SSML only when it has both an opening and a closing speak
            // tag; otherwise it is plain text.
            val isSsmlMessage =
                announcement.ssmlMessage.contains("<speak") &&
                announcement.ssmlMessage.contains("</speak>")
            textToSpeech.playAudioMessage(
                AudioMessage(
                    announcement.ssmlMessage,
                    when (isSsmlMessage) {
                        true -> MessageType.Ssml
                        else -> MessageType.Plain
                    },
                ),
                messageConfig,
                audioCallback,
            )
        }
    }

    /**
     * Passed to every playAudioMessage call in onAnnouncementGenerated.
     */
    private val audioCallback = TtsPlaybackLogger()

    /**
     * A failure while unregistering is only logged, so the text-to-speech engine is still closed.
     */
    override fun onCleared() {
        try {
            if (tomtomNavigation != null) {
                removeNavigationListeners()
            }
        } catch (throwable: Throwable) {
            Logger.w(ownKClass) { "Failed to unregister navigation listeners: ${throwable.message}" }
        }
        textToSpeech.close()
    }

    companion object {
        internal val ownKClass = NavigationUiViewModel::class
        private const val JAPAN_CODE = "JPN"
        private const val TAIWAN_CODE = "TWN"
        private const val KOREA_CODE = "KOR"

        /**
         * Main and confirmation share the same duration, while early uses a shorter one.
         */
        private val confirmationMessageConfig = MessageConfig(
            0,
            10L.toDuration(DurationUnit.SECONDS),
        )

        private val mainMessageConfig = MessageConfig(
            1,
            10L.toDuration(DurationUnit.SECONDS),
        )

        private val earlyMessageConfig = MessageConfig(
            2,
            5L.toDuration(DurationUnit.SECONDS),
        )

        /**
         * Uses the street name with number, or the street name if that is empty; only when both
         * are missing is the next road name computed, since the lazy delegate runs only when read.
         */
        private val stopDisplayName: RouteStop.(Route) -> String = { route ->
            val precedingStreet = place.address?.let { address ->
                address.streetNameAndNumber.ifEmpty { address.streetName }
            } ?: ""
            val nextRoadName by lazy(LazyThreadSafetyMode.NONE, NextRoadNameProvider(this, route))

            if (precedingStreet.isEmpty()) {
                nextRoadName ?: ""
            } else {
                precedingStreet
            }
        }

        /**
         * Vehicle updates that change neither of these properties do not re-post charging
         * information.
         */
        private val batteryPropertyIds = setOf(
            PropertyId.CurrentCharge,
            PropertyId.MaxCharge,
        )

        /**
         * Charges are fractions of the maximum charge: 30 kWh of 60 kWh gives 0.5, and a 48 kWh
         * target gives 0.8.
         */
        private fun buildWaypointCharge(waypointDetails: WaypointDetails, vehicle: Vehicle): ChargingStopDetails {
            // Throws if the waypoint has no charging information; onWaypointArrived calls this
            // only when it is present.
            val chargingInformation = requireNotNull(waypointDetails.waypoint.chargingInformation)

            val name = waypointDetails.name
            val address = waypointDetails.address
            val coordinate = waypointDetails.coordinate

            val stop = waypointDetails.waypoint

            // A vehicle that is not Motorized or has no electric engine gives null for both charge
            // values.
            val chargeLevel = (vehicle as? Motorized)?.electricEngine?.chargeLevel
            val currentCharge = chargeLevel?.let {
                Ratio.unitRange(it.currentCharge / it.maxCharge)
            }

            val targetCharge = chargeLevel?.let {
                Ratio.unitRange(chargingInformation.targetCharge / it.maxCharge)
            }

            return ChargingStopDetails(
                name = name,
                address = address,
                coordinate = coordinate,
                chargingStop = stop,
                targetCharge = targetCharge,
                vehicleCharge = currentCharge,
            )
        }

        /**
         * Called from the vehicle listener registered in onWaypointArrived, with the waypoint
         * details captured at arrival.
         */
        private fun onWaypointVehicleUpdated(
            viewModel: NavigationUiViewModel,
            waypointDetails: WaypointDetails,
            vehicle: Vehicle,
            updatedProperties: Set<PropertyId>,
        ) {
            // True when any battery property is among the updated ones.
            val batteryUpdated =
                batteryPropertyIds.any { updatedProperties.contains(it) }

            if (batteryUpdated) {
                val updatedState = buildWaypointCharge(
                    waypointDetails = waypointDetails,
                    vehicle = vehicle,
                )
                viewModel.routeLiveData.chargingEvents.postValue(ChargingInformationUpdatedEvent(updatedState))
            }
        }
    }
}
