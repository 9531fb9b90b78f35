/*
 * Hosts a turn-by-turn navigation screen that reads its options from layout attributes or a
 * fragment arguments bundle. It builds a NavigationUiViewModel from those options and, when
 * keepInBackground is set, binds the navigation service class for the life of the fragment. Once
 * the view exists, each LiveData in the view model is observed with viewLifecycleOwner and its
 * values are pushed into the NavigationView from the inflated layout. Public methods drive the
 * navigation object held by the view model. setTomTomNavigation must run before any start, resume
 * or route call, and those calls also need the view to exist.
 */
package com.obsatro.sdk.navigation.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.android.ResourcesProvider
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationOptions
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.instruction.DepartureGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitRoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.service.TomTomNavigationService
import com.obsatro.sdk.navigation.ui.internal.WaypointArrived
import com.obsatro.sdk.navigation.ui.internal.DefaultUiState
import com.obsatro.sdk.navigation.ui.internal.WaypointDetails
import com.obsatro.sdk.navigation.ui.internal.NavigationUiViewModel
import com.obsatro.sdk.navigation.ui.internal.NavigationViewModelFactory
import com.obsatro.sdk.navigation.ui.internal.StyleAttributes
import com.obsatro.sdk.navigation.ui.internal.ContextGuard
import com.obsatro.sdk.navigation.ui.internal.ChargingStopDetails
import com.obsatro.sdk.navigation.ui.internal.DestinationDetails
import com.obsatro.sdk.navigation.ui.internal.LocatedItem
import com.obsatro.sdk.navigation.ui.internal.NavigationViewBinding
import com.obsatro.sdk.navigation.ui.internal.ChargingInformationUpdatedEvent
import com.obsatro.sdk.navigation.ui.internal.ChargingStopReachedEvent
import com.obsatro.sdk.navigation.ui.view.NavigationView
import com.obsatro.sdk.tts.engine.TextToSpeechEngine
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

open class NavigationFragment : Fragment(), UiComponentsController {

    private lateinit var viewModel: NavigationUiViewModel
    private lateinit var resourcesProvider: ResourcesProvider
    private lateinit var navigationUiOptions: NavigationUiOptions

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: NavigationViewBinding? = null

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView, so every caller of
     * this property, including startNavigation and stopNavigation, needs a live view.
     */
    override val navigationView: NavigationView
        get() = _binding?.secondaryNavigationView
            ?: error("Accessing view before it is created.")

    /**
     * Holds the bind flag, the connection, the bound service and the navigation supplier that
     * onCreate, setTomTomNavigation and onDestroy share.
     */
    private val serviceConnector = NavigationServiceConnector()

    /**
     * Callbacks for hosts. onStarted fires on each emission of idleEventLiveData. onStopped fires
     * when the cancel or arrival button is tapped, not when stopNavigation is called.
     */
    interface NavigationListener {
        fun onStarted()

        fun onStopped()
    }

    /**
     * A copy-on-write set iterates a snapshot, so a listener may add or remove listeners from
     * inside onStarted or onStopped without disturbing the forEach loops.
     */
    private val navigationListeners = CopyOnWriteArraySet<NavigationListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This must run before initViewModel, because the factory reads navigationUiOptions. When
        // the fragment has arguments, they replace any options parsed in onInflate.
        parseBundle()
        initViewModel()
        resourcesProvider = ResourcesProvider(requireContext())
        // The service is bound only when background operation was requested. isBindRequested
        // records whether bindService accepted the request, so onDestroy knows whether to unbind.
        if (navigationUiOptions.keepInBackground) {
            with(serviceConnector) {
                // The notification intent reopens the hosting activity's class. SINGLE_TOP reuses
                // an existing top instance instead of stacking a new one.
                notificationIntent = Intent(
                    requireContext(),
                    activity?.javaClass,
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // Binding through the application context keeps the binding independent of the
                // activity. onDestroy unbinds through the same application context.
                val requestBind = requireContext().applicationContext.bindService(
                    Intent(requireContext().applicationContext, TomTomNavigationService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE,
                )

                isBindRequested = requestBind
            }
        }
    }

    /**
     * For fragments declared in XML, onInflate runs before onCreate. The options built here are
     * only kept if parseBundle finds no arguments.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        ContextGuard(context)
        val styleAttributes = StyleAttributes()
        // The isLoggable check avoids building the interpolated message unless verbose logging is
        // on.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                ContextGuard::class,
                LogLevel.VERBOSE,
                "parse(context = $context, attrs = $attrs)",
                null,
            )
        }
        // We parse using custom attr, as well as the style, if any was applied
        context.theme.obtainStyledAttributes(attrs, styleAttributes.styleableAttributes, 0, 0)
            .apply {
                // The attribute is an enum index: 0 is Metric, 1 is US, 2 is UK, and a missing
                // value (read as -1) or any other number falls back to UnitSystemType.default. For
                // example, a layout value of 1 yields Dynamic(US).
                val unitSystem = when (getInt(styleAttributes.unitsAttribute, -1)) {
                    0 -> UnitSystemType.Dynamic(UnitSystem.Metric)
                    1 -> UnitSystemType.Dynamic(UnitSystem.US)
                    2 -> UnitSystemType.Dynamic(UnitSystem.UK)
                    else -> UnitSystemType.default
                }

                // Sound and background operation both default to true when the attribute is
                // absent.
                val soundEnabled =
                    getBoolean(styleAttributes.soundEnabledAttribute, true)

                val keepInBackground =
                    getBoolean(styleAttributes.keepInBackgroundAttribute, true)

                // The voice language falls back to Locale.US when the attribute is absent, when it
                // resolves to a null string, or when building the Locale throws.
                val voiceLanguage = if (hasValue(styleAttributes.voiceLanguageAttribute)) {
                    getString(styleAttributes.voiceLanguageAttribute)?.let {
                        runCatching { Locale(it) }.getOrElse {
                            Locale.US
                        }
                    } ?: Locale.US
                } else {
                    Locale.US
                }

                navigationUiOptions = NavigationUiOptions(
                    unitSystem,
                    soundEnabled,
                    keepInBackground,
                    voiceLanguage,
                )
                // TypedArray instances must be recycled after use. All values have already been
                // copied into navigationUiOptions at this point.
                recycle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater
            .inflate(R.layout.tomtom_navigation_fragment_layout, container, false)
            .apply {
                // The binding is stored before onViewCreated runs, so navigationView is usable
                // from then on.
                _binding = NavigationViewBinding.bind(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Button listeners, initial unit rendering and LiveData observers are all attached per
        // view. They are redone each time the view is recreated, and observers tied to
        // viewLifecycleOwner are dropped when the view is destroyed.
        setupViewListeners()
        setDistanceAndSpeedUnits()
        observeViewModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes to the NavigationView so it can update its own layout.
        navigationView.dispatchConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view hierarchy. After this,
        // navigationView throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        val context = requireContext()
        // Releases the navigation service bound in onCreate
        with(serviceConnector) {
            // Guarded by the flag so a fragment that never bound, or whose bind request failed,
            // does not call unbindService.
            if (isBindRequested) {
                isBindRequested = false
                // The supplier is reset and the service closed before unbinding. This leaves the
                // connector holding no navigation or service reference once the connection goes
                // away.
                navigationSupplier = { null }
                navigationService?.close()
                navigationService = null
                context.applicationContext.unbindService(serviceConnection)
            }
        }
        super.onDestroy()
    }

    /**
     * Registers a [NavigationListener] that is notified when navigation starts or stops.
     */
    fun addNavigationListener(listener: NavigationListener) {
        navigationListeners.addOrThrow(listener)
    }

    /**
     * Changes TextToSpeech engine audio language.
     *
     * @param language language to switch to.
     *
     */
    fun changeAudioLanguage(language: Locale) {
        // After the engine switches, currentLanguage is read back rather than storing the
        // requested locale. This only happens when adaptVoiceLanguage is on.
        viewModel.textToSpeech.changeLanguage(language)
        if (viewModel.navUiOptions.adaptVoiceLanguage) {
            viewModel.selectedLanguage = viewModel.textToSpeech.currentLanguage()
        }
    }

    fun changeTextToSpeechEngine(ttsEngine: TextToSpeechEngine) {
        // Same read-back as changeAudioLanguage, because replacing the engine can change the
        // active language.
        viewModel.textToSpeech.changeTextToSpeechEngine(ttsEngine)
        if (viewModel.navUiOptions.adaptVoiceLanguage) {
            viewModel.selectedLanguage = viewModel.textToSpeech.currentLanguage()
        }
    }

    fun removeNavigationListener(listener: NavigationListener) {
        navigationListeners -= listener
    }

    /**
     * Resumes navigation using [NavigationResumeSnapshot]
     *
     * @param navigationResumeSnapshot [NavigationResumeSnapshot]
     */
    fun resumeNavigation(navigationResumeSnapshot: NavigationResumeSnapshot) {
        // postValue hands the snapshot to the main thread, so this can be called from any thread.
        // observeNavigationResumed then resumes from the value delivered through forkingLazy.
        viewModel.routeLiveData.liveData.postValue(navigationResumeSnapshot)
    }

    fun setActiveRoutePlan(routePlan: RoutePlan) {
        // The planned arrival time is stored before the plan is handed over. This and the next
        // call throw if no navigation object has been set.
        viewModel.plannedArrivalTime = routePlan.route.summary.arrivalTimeWithZone
        viewModel.tomtomNavigation!!.setActiveRoutePlan(routePlan)
    }

    fun setTomTomNavigation(tomTomNavigation: TomTomNavigation) {
        with(serviceConnector) {
            // The navigation object is kept as a supplier on the connector. If the service is
            // already bound, it is also handed to the service right away.
            navigationSupplier = { tomTomNavigation }
            if (isServiceBound) {
                navigationService?.setTomTomNavigation(tomTomNavigation)
            }
        }
        viewModel.tomtomNavigation = tomTomNavigation
        // Copies the unit system from the view model into the new navigation object, so a setUnits
        // call made before this one takes effect here.
        viewModel.tomtomNavigation!!.unitSystem = viewModel.unitSystemType
    }

    /**
     * Sets the unit system used to display distances and speeds.
     *
     * @param units the [UnitSystemType] to use.
     */
    fun setUnits(units: UnitSystemType) {
        // With a navigation object, only that object's unit system changes. Without one, the
        // choice is stored in the view model. getUnits reads the navigation object first, so
        // either path changes what is displayed.
        viewModel.tomtomNavigation?.let { it.unitSystem = units }
            ?: run { viewModel.unitSystemType = units }
        // Re-renders the current values right away instead of waiting for the next emission.
        setDistanceAndSpeedUnits()
    }

    fun startNavigation() {
        // Starting without a route removes the pending-guidance observer, so guidance view
        // visibility is left to the navigation-state observer.
        stopObservingPendingGuidance()
        navigationView.visibility = View.VISIBLE
        viewModel.guidanceStarted = false
        // Each start resets the guidance flag and restores the configured sound setting, even if
        // the user muted the previous session.
        viewModel.guidanceLiveData.soundEnabled.value = viewModel.navUiOptions.isSoundEnabled
        viewModel.addNavigationListeners()
        viewModel.tomtomNavigation!!.start()
    }

    fun startNavigation(routePlan: RoutePlan) {
        // With a route, guidance view visibility follows pendingGuidanceObserver until
        // stopObservingPendingGuidance is called.
        observePendingGuidance()
        navigationView.visibility = View.VISIBLE
        viewModel.plannedArrivalTime = routePlan.route.summary.arrivalTimeWithZone
        viewModel.guidanceStarted = false
        viewModel.guidanceLiveData.soundEnabled.value = viewModel.navUiOptions.isSoundEnabled
        // The route is recorded before start, so the view model has it when the first navigation
        // events arrive.
        viewModel.activeRoute = routePlan.route
        viewModel.addNavigationListeners()
        viewModel.tomtomNavigation!!.start(NavigationOptions(routePlan))
    }

    fun stopNavigation() {
        // The views are hidden first. stop, listener removal and clearing the route then run under
        // viewModel.lock as one step relative to any other code that locks it.
        navigationView.hideGuidanceView()
        navigationView.hideArrivalView()
        navigationView.visibility = View.INVISIBLE
        synchronized(viewModel.lock) {
            viewModel.tomtomNavigation!!.stop()
            viewModel.removeNavigationListeners()
            viewModel.activeRoute = null
        }
    }

    private fun initViewModel() {
        // The factory passes the application and the parsed options. ViewModelProvider returns the
        // existing view model scoped to this fragment if one already exists.
        val navigationProvider =
            NavigationViewModelFactory(requireActivity().application, navigationUiOptions)
        viewModel = ViewModelProvider(this, navigationProvider)[NavigationUiViewModel::class.java]
    }

    private fun getUnits(): UnitSystem {
        // The navigation object's unit system takes precedence over the value stored in the view
        // model.
        val unitSystem = viewModel.tomtomNavigation?.unitSystem ?: viewModel.unitSystemType
        // Any unit system other than the three listed renders as Metric. For example, UK stays UK,
        // while any other value becomes Metric.
        return when (unitSystem.unitSystem) {
            UnitSystem.Metric -> UnitSystem.Metric
            UnitSystem.US -> UnitSystem.US
            UnitSystem.UK -> UnitSystem.UK
            else -> UnitSystem.Metric
        }
    }

    private fun handleCombinedInstructions(
        sections: List<GuidanceInstruction>,
        instructionPhase: InstructionPhase?,
    ) {
        // An empty instruction list exits without touching the combined view.
        val currentInstruction = sections.firstOrNull() ?: return

        // The next instruction is shown combined only in the Main or Confirmation phase, when the
        // current instruction asks to combine with the next, and when the current instruction is
        // not a departure.
        if ((instructionPhase == InstructionPhase.Main || instructionPhase == InstructionPhase.Confirmation) &&
            currentInstruction.combineWithNext &&
            currentInstruction !is DepartureGuidanceInstruction
        ) {
            // A roundabout exit is skipped. For example, with [turn, exit roundabout, turn] the
            // third item is shown. With [turn, exit roundabout] there is no third item, and the
            // method returns early, leaving the combined view as it was.
            val secondSection =
                sections
                    .getOrNull(1)
                    .let { item ->
                        if (item is ExitRoundaboutGuidanceInstruction) {
                            sections.getOrNull(2)
                        } else {
                            item
                        }
                    }
                    ?: return

            navigationView.setCombinedInstruction(secondSection)
        } else {
            // Every other case explicitly hides the combined view, so it does not linger after the
            // phase changes.
            navigationView.hideCombinedInstructionView()
        }
    }

    private fun notifyArrivedAtDestination(destinationDetails: DestinationDetails) {
        navigationView.hideGuidanceView()
        // Destination arrival replaces both guidance and waypoint panels. The description falls
        // back from name to label to coordinates. For example, an empty name and empty label show
        // the formatted latitude and longitude.
        navigationView.hideWaypointArrivalView()
        navigationView.setArrivalDescription(
            destinationDetails.name.ifEmpty { getFormattedAddress(destinationDetails) },
        )
        navigationView.showArrivalView()
    }

    private fun notifyChargingStopReached(chargingStopDetails: ChargingStopDetails) {
        navigationView.hideGuidanceView()
        // Charging details are filled in before the panel is shown.
        // ChargingInformationUpdatedEvent later refreshes them through the same method.
        setChargingStopArrival(chargingStopDetails)
        navigationView.showWaypointArrivalView()
        navigationView.setWaypointArrivalViewButtonClickListener {
            // runCatching discards any exception from departFromWaypoint, including a missing
            // navigation object. A tap that fails therefore has no visible effect.
            runCatching { viewModel.tomtomNavigation!!.departFromWaypoint(chargingStopDetails.chargingStop) }
        }
    }

    private fun notifyWaypointDeparted() {
        // The reverse of the arrival methods: the waypoint panel is hidden and guidance is shown
        // again.
        navigationView.hideWaypointArrivalView()
        navigationView.showGuidanceView()
    }

    private fun notifyWaypointReached(waypointDetails: WaypointDetails) {
        navigationView.hideGuidanceView()
        navigationView.setWaypointArrival(
            waypointDetails.name,
            getFormattedAddress(waypointDetails),
        )
        navigationView.showWaypointArrivalView()
        navigationView.setWaypointArrivalViewButtonClickListener {
            runCatching { viewModel.tomtomNavigation!!.departFromWaypoint(waypointDetails.waypoint) }
        }
    }

    private fun observeArrivalDetails() {
        with(viewModel) {
            // The value from chargeStateLazy goes to setArrivalTime. The other three streams drive
            // travel time, remaining distance and route progress.
            chargeStateLazy.value.observe(viewLifecycleOwner) { arrivalTimeWithZone ->
                navigationView.setArrivalTime(arrivalTimeWithZone)
            }
            waypointStateLazy.value.observe(viewLifecycleOwner) { travelTime ->
                navigationView.setTravelTime(travelTime)
            }
            stopNameLazy.value.observe(viewLifecycleOwner) { distanceToDestination ->
                navigationView.setDistanceToDestination(distanceToDestination, getUnits())
            }
            vehicleStateLazy.value.observe(viewLifecycleOwner) { progress ->
                navigationView.setRouteLineProgress(
                    progress.routeLength,
                    progress.traveledDistance,
                )
            }
        }
    }

    private fun observeCurrentStreet() {
        viewModel.speedLimitLazy.value.observe(viewLifecycleOwner) { currentRoad ->
            navigationView.setStreetText(currentRoad)
        }
    }

    private fun observeDestinationArrival() {
        // Each value from deviationLazy is treated as a destination arrival and switches to the
        // arrival panel.
        viewModel.deviationLazy.value.observe(viewLifecycleOwner) { destinationArrivalDetails ->
            notifyArrivedAtDestination(destinationArrivalDetails)
        }
    }

    private fun observeDistanceToManeuver() {
        viewModel.shieldsLazy.value.observe(viewLifecycleOwner) { distanceToManeuver ->
            navigationView.setDistanceToManeuver(distanceToManeuver, getUnits())
        }
    }

    private fun observeExitNumber() {
        viewModel.etaLazy.value.observe(viewLifecycleOwner) { exitNumber ->
            navigationView.setMotorwayExit(exitNumber)
        }
    }

    private fun observeExitSignImage() {
        viewModel.remainingDistanceLazy.value.observe(viewLifecycleOwner) { visualAdvice ->
            navigationView.setExitSignImage(
                visualAdvice,
            )
        }
    }

    /**
     * Registers every guidance-related observer at once. It is called from observeViewModel when
     * the view is created.
     */
    private fun observeGuidanceViewModel() {
        observeDistanceToManeuver()
        observeCurrentStreet()
        observeNextStreet()
        observeInstructionPhase()
        observeRoadNumbers()
        observeRoadShieldImages()
        observeExitNumber()
        observeExitSignImage()
        observerRouteDeviation()
        observeSoundEnabledStatus()
        observeArrivalDetails()
        observeNavigationStarted()
        observeLanes()
    }

    private fun observeInstructionPhase() {
        // When the phase changes, the latest instruction list from durationLazy is read directly.
        // If that list has no value yet, the phase change is ignored.
        viewModel.destinationNameLazy.value.observe(viewLifecycleOwner) { instructionPhase ->
            viewModel.durationLazy.value.value?.let { sections ->
                val isMainAndFollowing = instructionPhase == InstructionPhase.Follow
                navigationView.setNextInstruction(sections.first(), isMainAndFollowing)

                handleCombinedInstructions(sections, instructionPhase)
            }
        }
    }

    private fun observeLanes() {
        viewModel.signpostLazy.value.observe(viewLifecycleOwner) {
            navigationView.setLanes(it)
        }
    }

    private fun observeNavigationResumed() {
        // Null values are skipped. A snapshot restarts the session in the same way startNavigation
        // does, then resumes from it.
        viewModel.forkingLazy.value.observe(viewLifecycleOwner) { routeSnapshot ->
            routeSnapshot?.let {
                with(viewModel) {
                    // Posting null clears the snapshot stored by resumeNavigation.
                    routeLiveData.liveData.postValue(null)
                    guidanceStarted = false
                    guidanceLiveData.soundEnabled.value = navUiOptions.isSoundEnabled
                    addNavigationListeners()
                    tomtomNavigation!!.resume(it)
                }
            }
        }
    }

    private fun observeNavigationStarted() {
        // The emitted value is ignored. Every emission notifies all listeners.
        viewModel.idleEventLiveData.value.observe(viewLifecycleOwner) {
            navigationListeners.forEach { it.onStarted() }
        }
    }

    private fun observeNextStreet() {
        viewModel.distanceLazy.value.observe(viewLifecycleOwner) { nextStreetInformation ->
            navigationView.setGuidanceInstructionText(nextStreetInformation)
        }
    }

    private fun observePendingGuidance() {
        // The observer instance is stored in a field, so the same object can later be passed to
        // removeObserver.
        viewModel.streetNameLazy.value.observe(viewLifecycleOwner, pendingGuidanceObserver)
    }

    private fun observeRoadNumbers() {
        viewModel.routeIdLazy.value.observe(viewLifecycleOwner) { roadShields ->
            navigationView.setRoadShields(roadShields)
        }
    }

    private fun observeRoadShieldImages() {
        viewModel.unitLazy.value.observe(viewLifecycleOwner) { roadShieldImages ->
            navigationView.setRoadShieldImages(roadShieldImages)
        }
    }

    private fun observeRoutesChanges() {
        viewModel.navigationStateLiveData.value.observe(
            viewLifecycleOwner,
        ) { navigationState ->
            if (navigationState == NavigationState.ActiveGuidance) {
                navigationView.setBottomPanelsVisible()
                navigationView.showGuidanceView()
            } else {
                navigationView.setBottomPanelsGone()
            }
        }

        viewModel.laneLazy.value.observe(viewLifecycleOwner) {
            // Any emission shows the route-updated view. The value itself is not used.
            navigationView.showRouteUpdatedView()
        }

        // The proposal observer is attached only when the option is on. A non-null proposal shows
        // the panel with its duration, and null hides it.
        if (navigationUiOptions.showBetterRouteProposalPanel) {
            viewModel.progressLazy.value.observe(viewLifecycleOwner) {
                if (it != null) {
                    navigationView.showBetterRouteProposalView()
                    navigationView.setBetterRouteInformation(it.duration)
                } else {
                    navigationView.hideBetterRouteProposalView()
                }
            }
        }
    }

    private fun observeSoundEnabledStatus() {
        viewModel.audioEnabledData.value.observe(viewLifecycleOwner) {
            navigationView.setAudioState(it)
        }
    }

    private fun observeSpeedViewModel() {
        // The speed bubble background is recomputed with the units on every speed value.
        viewModel.audioStateLazy.value.observe(viewLifecycleOwner) { currentSpeed ->
            val units = getUnits()
            navigationView.setCurrentSpeed(currentSpeed, units)
            navigationView.setSpeedBubbleBackground(units)
        }
        viewModel.routeProgressLazy.value.observe(viewLifecycleOwner) { speedLimit ->
            navigationView.setSpeedLimit(speedLimit, getUnits())
        }
    }

    private fun observeViewModel() {
        observeSpeedViewModel()
        observeGuidanceViewModel()
        observeDestinationArrival()
        observeRoutesChanges()
        // The waypoint panel observer is attached only when the option enables it, so arrival
        // events go unhandled otherwise.
        if (navigationUiOptions.showWaypointArrivalPanel) {
            observeWaypointArrival()
        }
        observeNavigationResumed()
    }

    private fun observeWaypointArrival() {
        viewModel.fallbackLazy.value.observe(viewLifecycleOwner) { event ->
            when (event) {
                is WaypointArrived ->
                    notifyWaypointReached(
                        event.waypointDetails,
                    )
                is ChargingStopReachedEvent ->
                    notifyChargingStopReached(event.chargingStopDetails)
                is ChargingInformationUpdatedEvent ->
                    setChargingStopArrival(event.chargingStopDetails)
                is DefaultUiState -> notifyWaypointDeparted()
            }
        }
    }

    private fun observerRouteDeviation() {
        viewModel.instructionLazy.value.observe(viewLifecycleOwner) {
            // Every emission replaces the instruction text with the fixed route-calculation string
            // and ignores the emitted value.
            navigationView.setGuidanceInstructionText(
                getString(R.string.tomtom_navigation_routeCalculation),
            )
        }
    }

    /**
     * Sets the charging stop arrival information, setting view's charging stop
     * name, address and charging details.
     */
    private fun setChargingStopArrival(chargingStopDetails: ChargingStopDetails) {
        navigationView.setChargingStopArrival(
            chargingStopDetails.name,
            getFormattedAddress(chargingStopDetails),
            chargingStopDetails.vehicleCharge,
            chargingStopDetails.targetCharge,
        )
    }

    private fun setDistanceAndSpeedUnits() {
        val units = getUnits()
        // Renders the last known distances and speed with the current units. A missing value is
        // shown as zero, for example when the view is created before any navigation data arrives.
        navigationView.setDistanceToManeuver(
            viewModel.shieldsLazy.value.value ?: Distance.ZERO,
            units,
        )
        navigationView.setDistanceToDestination(
            viewModel.stopNameLazy.value.value ?: Distance.ZERO,
            units,
        )
        navigationView.setCurrentSpeed(
            viewModel.audioStateLazy.value.value ?: Speed.metersPerSecond(0.0),
            units,
        )
        navigationView.setSpeedBubbleBackground(units)
    }

    private fun setupViewListeners() {
        navigationView.setAudioToggleButtonClickListener {
            // A missing sound state counts as disabled, so the first tap enables sound. The new
            // state is written to both the LiveData and the guidance engine, and the guidance
            // engine access throws if no navigation object is set.
            val status = viewModel.guidanceLiveData.soundEnabled.value ?: false
            val newStatus = !status
            viewModel.guidanceLiveData.soundEnabled.value = newStatus
            viewModel.tomtomNavigation!!.navigationEngineRegistry.guidanceEngine
                .announcementsEnabled = newStatus
            // When sound was on before the tap, queued speech is cleared as well, so muting takes
            // effect immediately.
            if (status) {
                viewModel.textToSpeech.clearQueue(true)
            }
        }

        navigationView.setCancelButtonClickListener {
            // The cancel and arrival buttons only notify listeners. Stopping navigation is left to
            // whoever handles onStopped.
            navigationListeners.forEach { it.onStopped() }
        }
        navigationView.setArrivalViewButtonClickListener {
            navigationListeners.forEach { it.onStopped() }
        }
        navigationView.setAcceptBetterRouteProposalViewButtonClickListener {
            // The panel is hidden first. The route is switched only if a proposal is still
            // present, using its routeId.
            navigationView.hideBetterRouteProposalView()
            viewModel.progressLazy.value.value?.let {
                viewModel.tomtomNavigation!!.selectActiveRoute(it.routeId)
            }
        }
        navigationView.setRejectBetterRouteProposalViewButtonClickListener {
            navigationView.hideBetterRouteProposalView()
        }
    }

    /**
     * Prefers the stop's label. An empty label falls back to the coordinates formatted by the
     * overload below.
     */
    private fun getFormattedAddress(routeStopDetails: LocatedItem): String =
        routeStopDetails.label.ifEmpty {
            getFormattedAddress(routeStopDetails.location)
        }

    private fun getFormattedAddress(coordinate: GeoPoint): String =
        resourcesProvider.getFormattedString(
            R.string.tomtom_navigation_arrival_panel_default_location_message,
            arrayOf(coordinate.latitude, coordinate.longitude),
        )

    private fun parseBundle() {
        arguments?.let {
            // When arguments exist they must hold parcelable options under KEY_NAVIGATION_OPTIONS,
            // otherwise the !! throws. When there are no arguments, the options from onInflate are
            // used.
            navigationUiOptions = requireArguments().getParcelable(KEY_NAVIGATION_OPTIONS)!!
        }
    }

    private fun stopObservingPendingGuidance() {
        viewModel.streetNameLazy.value.removeObserver(pendingGuidanceObserver)
    }

    /**
     * Created with the fragment and only touches navigationView when invoked. true shows the
     * guidance view and false hides it.
     */
    private val pendingGuidanceObserver = Observer<Boolean> {
        if (it) {
            navigationView.showGuidanceView()
        } else {
            navigationView.hideGuidanceView()
        }
    }

    companion object {
        /**
         * The arguments key under which newInstance stores the options and parseBundle reads them
         * back.
         */
        const val KEY_NAVIGATION_OPTIONS = "NAVIGATION_UI_OPTIONS"

        @JvmStatic
        fun newInstance(navigationUiOptions: NavigationUiOptions) =
            NavigationFragment().apply {
                // Options passed here are read back by parseBundle in onCreate and take precedence
                // over any layout attributes.
                arguments = bundleOf(KEY_NAVIGATION_OPTIONS to navigationUiOptions)
            }
    }
}
