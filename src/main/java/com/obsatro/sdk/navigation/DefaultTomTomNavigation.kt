/*
 * Exposes the navigation engine to integrators: it keeps listener sets and turns internal engine
 * events into calls on those listeners. Every engine event reaches navigationEventListener through
 * eventMessenger, is matched by type, and is passed to a private notify method that logs and hands
 * the matching listener set to scope. Session work (start, resume, stop, route selection, waypoint
 * handling) goes to sessionController.navigationProcess while holding a lock on sessionController.
 * Settings are written both to the running process, when there is one, and to sessionController,
 * so the next session picks them up. After close, public members fail through ensureOpen, and
 * remove methods do nothing.
 */
package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.coroutines.forEachInCoroutine
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.RouteMergerFallbackFeature
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.announcement.Announcement
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidance
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.locationcontext.LocationContext
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.navigation.internal.ActiveRouteChanged
import com.obsatro.sdk.navigation.navigation.internal.AnnouncementGeneratedEvent
import com.obsatro.sdk.navigation.navigation.internal.AnnouncementsGeneratedEvent
import com.obsatro.sdk.navigation.navigation.internal.ConfigurationValueSetter
import com.obsatro.sdk.navigation.navigation.internal.DeviationReplanningModeEvent
import com.obsatro.sdk.navigation.navigation.internal.DestinationArrivedEvent
import com.obsatro.sdk.navigation.navigation.internal.ErrorCodeEvent
import com.obsatro.sdk.navigation.navigation.internal.FullLaneGuidanceChanged
import com.obsatro.sdk.navigation.navigation.internal.HorizonPositionUpdated
import com.obsatro.sdk.navigation.navigation.internal.HorizonReset
import com.obsatro.sdk.navigation.navigation.internal.HorizonSnapshotUpdated
import com.obsatro.sdk.navigation.navigation.internal.IdleEvent
import com.obsatro.sdk.navigation.navigation.internal.InstructionsChangedEvent
import com.obsatro.sdk.navigation.navigation.internal.JunctionViewsGenerated
import com.obsatro.sdk.navigation.navigation.internal.LaneGuidanceEnded
import com.obsatro.sdk.navigation.navigation.internal.LaneGuidanceStarted
import com.obsatro.sdk.navigation.navigation.internal.LanguageChangedEvent
import com.obsatro.sdk.navigation.navigation.internal.LocationContextUpdated
import com.obsatro.sdk.navigation.navigation.internal.LocationMapMatched
import com.obsatro.sdk.navigation.navigation.internal.NavigationComponents2
import com.obsatro.sdk.navigation.navigation.internal.PointState
import com.obsatro.sdk.navigation.navigation.internal.Polyline2
import com.obsatro.sdk.navigation.navigation.internal.RouteAddedEvent
import com.obsatro.sdk.navigation.navigation.internal.RouteProgressCalculatedEvent
import com.obsatro.sdk.navigation.navigation.internal.RouteRemovedEvent
import com.obsatro.sdk.navigation.navigation.internal.RouteTrackingStateUpdated
import com.obsatro.sdk.navigation.navigation.internal.RouteUpdatedEvent
import com.obsatro.sdk.navigation.navigation.internal.StateChanged
import com.obsatro.sdk.navigation.navigation.internal.WarningsGeneratedEvent
import com.obsatro.sdk.navigation.navigation.internal.WaypointArrivedEvent
import com.obsatro.sdk.navigation.navigation.internal.WaypointDepartedEvent
import com.obsatro.sdk.navigation.navigation.internal.StopNavigationAction
import com.obsatro.sdk.navigation.navigation.internal.ClearRoutesCoroutine
import com.obsatro.sdk.navigation.navigation.internal.NavigationSessionManager
import com.obsatro.sdk.navigation.navigation.internal.LocaleConfigurationModifier
import com.obsatro.sdk.navigation.navigation.internal.DistanceToNextInstructionChanged
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshotFailure
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.navigation.telemetry.NavigationResumeFailedEvent
import com.obsatro.sdk.navigation.tracking.RouteTrackingState
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.vehicle.VehicleProvider
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/**
 * Listener collections are copy-on-write sets, so listeners can be added or removed on any thread
 * while a notification iterates a stable copy. The current navigation process is read and replaced
 * while holding a lock on sessionController. The shared fields progressCounter and isClosed are
 * plain fields.
 */
internal class DefaultTomTomNavigation(
    private val navigationContext: NavigationComponents2,
) : TomTomNavigation {

    /**
     * Scope for listener delivery. The horizon branches below launch into it directly. close()
     * cancels it, which also stops any pending deliveries.
     */
    private val scope = navigationContext.coroutineConfig.coroutineScope
    /**
     * Holds the current navigationProcess and the settings kept across sessions. Every read or
     * replacement of the process is synchronized on this object, so it also serves as the session
     * lock.
     */
    private val sessionController = navigationContext.guidanceAnnouncer
    /**
     * May be null. When present, it is started after a successful start or resume, stopped in
     * stop(), and closed in close().
     */
    private val dataStoreMaintenanceService = navigationContext.dataStoreMaintenanceService
    /**
     * navigationEventListener is registered on this messenger in init and unregistered at the end
     * of close().
     */
    private val eventMessenger = navigationContext.eventMessenger
    private val navigationStateChangedListeners =
        CopyOnWriteArraySet<NavigationStateChangedListener>()
    private val guidanceUpdatedListeners = CopyOnWriteArraySet<GuidanceUpdatedListener>()
    /**
     * Maps each horizon configuration to the listeners that asked for it. At start or resume, the
     * set of keys is the list of horizon options the engine is asked to compute. A key is removed
     * once its last listener is gone.
     */
    private val horizonUpdatedListeners =
        ConcurrentHashMap<HorizonOptions, CopyOnWriteArraySet<HorizonUpdatedListener>>()
    private val progressUpdatedListeners = CopyOnWriteArraySet<ProgressUpdatedListener>()
    private val locationMapMatchedListeners = CopyOnWriteArraySet<LocationMapMatchedListener>()
    private val routeTrackingStateUpdatedListeners =
        CopyOnWriteArraySet<RouteTrackingStateUpdatedListener>()
    private val routeUpdatedListeners = CopyOnWriteArraySet<RouteUpdatedListener>()
    /**
     * Second family of route-updated listeners. Which of the two sets is non-empty decides the
     * route merging fallback mode in updateRouteMergingFallback.
     */
    private val routeUpdatedListeners2 = CopyOnWriteArraySet<RouteUpdatedListener2>()
    private val locationContextUpdatedListeners = CopyOnWriteArraySet<LocationContextUpdatedListener>()

    private val destinationArrivalListeners = CopyOnWriteArraySet<DestinationArrivalListener>()
    private val waypointArrivalListeners = CopyOnWriteArraySet<WaypointArrivalListener>()
    private val laneGuidanceUpdatedListeners = CopyOnWriteArraySet<LaneGuidanceUpdatedListener>()
    private val languageChangedListeners = CopyOnWriteArraySet<LanguageChangedListener>()
    private val routeAddedListeners = CopyOnWriteArraySet<RouteAddedListener>()
    private val routeRemovedListeners = CopyOnWriteArraySet<RouteRemovedListener>()
    private val activeRouteChangedListeners = CopyOnWriteArraySet<ActiveRouteChangedListener>()
    private val fullLaneGuidanceListeners = CopyOnWriteArraySet<FullLaneGuidanceListener>()
    private val warningUpdatedListeners = CopyOnWriteArraySet<WarningUpdatedListener>()
    private val junctionViewUpdatedListeners = CopyOnWriteArraySet<JunctionViewUpdatedListener>()
    private val announcementListeners = CopyOnWriteArraySet<AnnouncementListener>()
    private val dataSourceStateChangedListeners = CopyOnWriteArraySet<DataSourceStateChangedListener>()
    /**
     * Counts progress events, so that only every tenth one is logged. Reset to 0 by stop() and by
     * an active route change.
     */
    private var progressCounter = 0
    /**
     * Set to true only as the last step of close(). ensureOpen and the remove methods check it.
     */
    private var isClosed = false
    /**
     * Dispatches one engine event to the matching notify method. The when is used as a statement
     * with no else branch, so an event type that is not listed is ignored. Each branch only
     * forwards the event's fields. Logging and delivery happen in the notify methods.
     */
    private val navigationEventListener = EventListener { event: Event ->
        when (event) {
            is WaypointDepartedEvent -> {
                notifyWaypointDeparted(event.waypoint, event.route)
            }

            is RouteProgressCalculatedEvent -> {
                notifyProgressUpdated(event.routeId, event.progress)
            }

            is LocationMapMatched -> {
                notifyMapMatchedLocation(event.mapMatchingResult)
            }

            is StateChanged -> {
                notifyNavigationStateChanged(event.state)
            }

            is RouteTrackingStateUpdated -> {
                notifyRouteTrackingStateUpdated(event.routeTrackingState)
            }

            is InstructionsChangedEvent -> {
                // The cast is unchecked: the element type of event.instructions is assumed to be
                // GuidanceInstruction and is not verified at runtime.
                @Suppress("UNCHECKED_CAST")
                notifyInstructionsUpdated(event.instructions as List<GuidanceInstruction>)
            }

            is DistanceToNextInstructionChanged -> {
                notifyDistanceToNextInstructionUpdated(
                    event.distance,
                    event.instructions,
                    event.currentPhase,
                )
            }

            is AnnouncementGeneratedEvent -> {
                notifyAnnouncementGenerated(event.announcement, event.shouldPlay)
            }

            is HorizonSnapshotUpdated -> {
                // Horizon listeners are looked up by the event's options, so only listeners
                // registered with the same HorizonOptions key receive the event. Without a
                // matching key the event is dropped. The set found at event time is passed to a
                // coroutine in scope, which calls its listeners one after another.
                horizonUpdatedListeners[event.options]?.let {
                    scope.launch {
                        notifyHorizonSnapshotUpdated(it, event.options, event.snapshot)
                    }
                }
            }

            is HorizonPositionUpdated -> {
                horizonUpdatedListeners[event.options]?.let {
                    scope.launch {
                        notifyHorizonPositionUpdated(it, event.options, event.position)
                    }
                }
            }

            is LocationContextUpdated -> {
                notifyLocationContextUpdated(event.locationContext)
            }

            is RouteUpdatedEvent -> {
                notifyRouteUpdated(event.route, event.reason)
            }

            is HorizonReset -> {
                // A reset goes to the same per-options listener set as snapshot and position
                // updates, and is delivered the same way.
                horizonUpdatedListeners[event.options]?.let {
                    scope.launch {
                        notifyHorizonReset(it, event.options)
                    }
                }
            }

            is DestinationArrivedEvent -> {
                notifyDestinationArrived(event.route)
            }

            is WaypointArrivedEvent -> {
                notifyWaypointArrived(event.waypoint, event.route)
            }

            is LaneGuidanceStarted -> {
                notifyLaneGuidanceStarted(event.laneGuidance)
            }

            is LaneGuidanceEnded -> {
                notifyLaneGuidanceEnded(event.laneGuidance)
            }

            is LanguageChangedEvent -> {
                notifyNavigationLanguageChanged(event.language)
            }

            is RouteAddedEvent -> {
                notifyRouteAdded(event.route, event.options, event.reason)
            }

            is RouteRemovedEvent -> {
                notifyRouteRemoved(event.route, event.reason)
            }

            is ActiveRouteChanged -> {
                notifyActiveRouteChanged(event.route)
            }

            is FullLaneGuidanceChanged -> {
                notifyFullLaneGuidanceChanged(event.laneGuidanceList, event.laneUpdateType)
            }

            is WarningsGeneratedEvent -> {
                notifyWarningsGenerated(event.warnings)
            }

            is JunctionViewsGenerated -> {
                notifyJunctionViewsGenerated(event.junctionViews)
            }

            is AnnouncementsGeneratedEvent -> {
                notifyAnnouncementsGenerated(event.announcements)
            }

            is IdleEvent -> {
                // The engine's idle event is reported to data source listeners as a data source
                // reset.
                notifyDataSourceReset()
            }

            is Polyline2 -> {
                notifyPrefetchingHintChanged(event.polyline)
            }

            is PointState -> {
                notifyPrefetchingHintPointChanged(event.point)
            }

            is ErrorCodeEvent -> {
                notifyDataSourceChanged(event.code)
            }
        }
    }

    /**
     * Registration happens in the constructor, so engine events can reach the notify methods as
     * soon as the instance exists, before any listener is added.
     */
    init {
        eventMessenger.register(navigationEventListener)
    }

    /**
     * Created once and bound to sessionController. Every access to the property goes through
     * ensureOpen, so after close reading it throws, even though the object still exists.
     */
    override val configuration: MutableNavigationConfiguration = MutableNavigationConfiguration().also {
        it.initialize(sessionController)
    }
        get() {
            ensureOpen()
            return field
        }

    override val navigationState: NavigationState
        get() {
            ensureOpen()
            synchronized(sessionController) {
                // Without a running process, or when that process gives no state, the result is
                // Idle. So before start(), and after stop(), this is Idle.
                return sessionController.navigationProcess?.sessionController?.navigationState
                    ?: NavigationState.Idle
            }
        }

    override val navigationSnapshot: NavigationSnapshot?
        get() {
            ensureOpen()
            synchronized(sessionController) {
                // Null when no navigation process is running.
                return sessionController.navigationProcess?.getActiveNavigationSnapshot()
            }
        }
    override val vehicleProvider: VehicleProvider
        get() {
            ensureOpen()
            return navigationContext.vehicleProvider
        }
    override var locationProvider: LocationProvider
        get() {
            ensureOpen()
            return navigationContext.locationTracker.locationProvider
        }
        set(value) {
            ensureOpen()
            // The location tracker itself is the listener. It is removed from the old provider
            // before the swap and added to the new one afterwards. If the steps were reordered, it
            // would detach from the new provider or stay attached to the old one.
            navigationContext.locationTracker.apply {
                locationProvider.removeOnLocationUpdateListener(this)
                locationProvider = value
                locationProvider.addOnLocationUpdateListener(this)
            }
            Logger.i(logClass) {
                "SDK Info: locationProvider changed $locationProvider."
            }
        }
    override var unitSystem: UnitSystemType
        get() {
            ensureOpen()
            return configuration.unitSystem
        }
        set(value) {
            ensureOpen()
            // The unit system is stored only in configuration. The getter reads it back from
            // there, which is also the value the log line prints.
            configuration.update {
                this.unitSystem = value
            }
            Logger.i(logClass) {
                "SDK Info: unitSystem changed to $unitSystem."
            }
        }
    override var betterProposalAcceptanceMode: BetterProposalAcceptanceMode
        get() {
            ensureOpen()
            return configuration.betterProposalAcceptanceMode
        }
        set(value) {
            ensureOpen()
            configuration.update {
                this.betterProposalAcceptanceMode = value
            }
            Logger.i(logClass) {
                "SDK Info: betterProposalAcceptanceMode changed to $betterProposalAcceptanceMode."
            }
        }

    /**
     * The running process's language comes first. The value kept on sessionController is used only
     * when there is no process or the process has none.
     */
    override var preferredLanguage: Locale
        get() {
            ensureOpen()
            sessionController.navigationProcess?.preferredLanguage?.let {
                return it
            }
            return sessionController.preferredLanguage
        }
        set(value) {
            ensureOpen()
            // Marks the language as set by the integrator. resume() checks this flag to keep this
            // value instead of the snapshot's language.
            sessionController.hasLanguageChanged = true
            sessionController.navigationProcess?.let {
                // A running session gets the change as a queued action, and the process's cached
                // value is updated at once so the getter reflects it before the action runs.
                it.enqueueAction(
                    LocaleConfigurationModifier(
                        value,
                    ),
                )
                it.preferredLanguage = value
            }
            // Also stored on sessionController, so the next start or resume begins with this
            // language.
            sessionController.preferredLanguage = value
            Logger.i(logClass) {
                "SDK Info: preferredLanguage changed to ${sessionController.navigationProcess?.preferredLanguage
                    ?: sessionController.preferredLanguage}."
            }
        }

    override var deviationReplanningMode: DeviationReplanningMode
        get() {
            ensureOpen()
            // The running process wins. The value on sessionController is the default for when no
            // session is active.
            return sessionController.navigationProcess?.deviationReplanningMode
                ?: sessionController.deviationReplanningMode
        }
        set(value) {
            ensureOpen()
            // A running session gets the new mode as a queued event, and its field is updated
            // right away. The value stored on sessionController below is used by later sessions.
            sessionController.navigationProcess?.let {
                it.enqueueAction(DeviationReplanningModeEvent(value))
                it.deviationReplanningMode = value
            }
            sessionController.deviationReplanningMode = value
            Logger.i(logClass) {
                "SDK Info: deviationReplanningMode changed to ${
                    sessionController.navigationProcess?.deviationReplanningMode
                        ?: sessionController.deviationReplanningMode
                }."
            }
        }

    override var junctionViewMode: JunctionViewMode
        get() {
            ensureOpen()
            return sessionController.navigationProcess?.junctionViewMode ?: sessionController.junctionViewMode
        }
        set(value) {
            ensureOpen()
            // Marks the mode as set by the integrator, so resume() keeps it instead of the
            // snapshot's junction view mode.
            sessionController.hasJunctionViewModeChanged = true
            sessionController.navigationProcess?.let {
                // The settings event is posted only when the value really changes. For example,
                // setting the current mode again during a session updates nothing in the engine,
                // but it still sets the flag above and the stored default.
                if (it.junctionViewMode != value) {
                    it.junctionViewMode = value
                    it.postNavigationSettingsEvent()
                }
            }
            sessionController.junctionViewMode = value
            Logger.i(logClass) {
                "SDK Info: junctionViewMode changed to " +
                    "${sessionController.navigationProcess?.junctionViewMode ?: sessionController.junctionViewMode}."
            }
        }

    override var announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy
        get() {
            ensureOpen()
            return sessionController.navigationProcess?.announcementConflictResolutionStrategy
                ?: sessionController.announcementConflictResolutionStrategy
        }
        set(value) {
            ensureOpen()
            // Marks the strategy as set by the integrator, so resume() prefers it over the
            // snapshot's strategy.
            sessionController.hasConflictStrategyChanged = true
            sessionController.navigationProcess?.let {
                // ConfigurationValueSetter is queued on the running process together with the
                // process itself, and the process field is set right away so the getter sees the
                // new value.
                it.enqueueAction(
                    ConfigurationValueSetter(
                        it,
                        value,
                    ),
                )
                it.announcementConflictResolutionStrategy = value
            }
            sessionController.announcementConflictResolutionStrategy = value
            Logger.i(logClass) {
                "SDK Info: announcementConflictResolutionStrategy changed to" +
                    " $announcementConflictResolutionStrategy."
            }
        }

    override val language: Locale
        get() {
            ensureOpen()
            sessionController.navigationProcess?.let {
                // While a process exists, the language comes from the active route's guidance
                // snapshot. That is only possible once the process's session controller is
                // initialized. Otherwise, or when the snapshot gives no language, the JVM default
                // locale is used.
                return it.sessionController.takeIf { controller -> controller.initialized }?.getSnapshot()
                    ?.activeRouteGuidanceLanguage
                    ?: Locale.getDefault()
            }
            // With no process at all, sessionController's default locale is returned, not the JVM
            // default.
            return sessionController.defaultLocale
        }

    override val navigationEngineRegistry: NavigationEngineRegistry
        get() {
            ensureOpen()
            return navigationContext.engineRegistry
        }

    /**
     * Each add method first checks that the instance is open, then adds the listener through
     * addOrThrow.
     */
    override fun addActiveRouteChangedListener(listener: ActiveRouteChangedListener) {
        ensureOpen()
        activeRouteChangedListeners.addOrThrow(listener)
    }

    override fun addAnnouncementListener(listener: AnnouncementListener) {
        ensureOpen()
        announcementListeners.addOrThrow(listener)
    }

    override fun addDataSourceStateChangedListener(listener: DataSourceStateChangedListener) {
        ensureOpen()
        dataSourceStateChangedListeners.addOrThrow(listener)
    }

    override fun addDestinationArrivalListener(listener: DestinationArrivalListener) {
        ensureOpen()
        destinationArrivalListeners.addOrThrow(listener)
    }

    override fun addFullLaneGuidanceListener(listener: FullLaneGuidanceListener) {
        ensureOpen()
        fullLaneGuidanceListeners.addOrThrow(listener)
    }

    override fun addGuidanceUpdatedListener(listener: GuidanceUpdatedListener) {
        ensureOpen()
        guidanceUpdatedListeners.addOrThrow(listener)
    }

    override fun addHorizonUpdatedListener(
        options: HorizonOptions,
        listener: HorizonUpdatedListener,
    ) {
        ensureOpen()
        // getOrPut creates the set for a new options key on first use. The key then also becomes
        // part of the horizon options passed at the next start or resume.
        horizonUpdatedListeners.getOrPut(options, ::CopyOnWriteArraySet).addOrThrow(listener)
        // Listeners added during a session register their options with the running process, so the
        // horizon for them is computed without a restart. isNavigating is checked before the lock
        // is taken, and the process is read again under the lock, because it may have been cleared
        // in between.
        if (sessionController.isNavigating()) {
            synchronized(sessionController) {
                sessionController.navigationProcess?.registerHorizonOptions(options)
            }
        }
    }

    override fun addJunctionViewUpdatedListener(listener: JunctionViewUpdatedListener) {
        ensureOpen()
        junctionViewUpdatedListeners.addOrThrow(listener)
    }

    override fun addLaneGuidanceUpdatedListener(listener: LaneGuidanceUpdatedListener) {
        ensureOpen()
        laneGuidanceUpdatedListeners.addOrThrow(listener)
    }

    override fun addLanguageChangedListener(listener: LanguageChangedListener) {
        ensureOpen()
        languageChangedListeners.addOrThrow(listener)
    }

    override fun addLocationContextUpdatedListener(listener: LocationContextUpdatedListener) {
        ensureOpen()
        locationContextUpdatedListeners.addOrThrow(listener)
    }

    override fun addLocationMapMatchedListener(listener: LocationMapMatchedListener) {
        ensureOpen()
        locationMapMatchedListeners.addOrThrow(listener)
    }

    override fun addNavigationStateChangedListener(listener: NavigationStateChangedListener) {
        ensureOpen()
        navigationStateChangedListeners.addOrThrow(listener)
    }

    override fun addProgressUpdatedListener(listener: ProgressUpdatedListener) {
        ensureOpen()
        progressUpdatedListeners.addOrThrow(listener)
    }

    override fun addRouteAddedListener(listener: RouteAddedListener) {
        ensureOpen()
        routeAddedListeners.addOrThrow(listener)
    }

    override fun addRouteRemovedListener(listener: RouteRemovedListener) {
        ensureOpen()
        routeRemovedListeners.addOrThrow(listener)
    }

    override fun addRouteTrackingStateUpdatedListener(listener: RouteTrackingStateUpdatedListener) {
        ensureOpen()
        routeTrackingStateUpdatedListeners.addOrThrow(listener)
    }

    override fun addRouteUpdatedListener(listener: RouteUpdatedListener) {
        ensureOpen()
        routeUpdatedListeners.addOrThrow(listener)
        // Adding either kind of route-updated listener can change the fallback mode, so the mode
        // is worked out again after each add.
        updateRouteMergingFallback()
    }

    override fun addRouteUpdatedListener2(listener: RouteUpdatedListener2) {
        ensureOpen()
        routeUpdatedListeners2.addOrThrow(listener)
        updateRouteMergingFallback()
    }

    override fun addWarningUpdatedListener(listener: WarningUpdatedListener) {
        ensureOpen()
        warningUpdatedListeners.addOrThrow(listener)
    }

    override fun addWaypointArrivalListener(listener: WaypointArrivalListener) {
        ensureOpen()
        waypointArrivalListeners.addOrThrow(listener)
    }

    override fun arriveAtWaypoint(waypoint: RouteStop) {
        ensureOpen()
        // Does nothing when no session is running.
        synchronized(sessionController) {
            sessionController.navigationProcess?.arriveAtWaypoint(waypoint)
        }
    }

    @Suppress("LongMethod")
    override fun close() {
        // Makes repeated calls harmless: once isClosed is set, later calls return here.
        if (isClosed) return
        // stop() runs first because it calls ensureOpen, which would throw once isClosed is set at
        // the end of this method. It also ends the running session before the services it uses are
        // closed.
        stop()
        dataStoreMaintenanceService?.close()
        configuration.close()
        // Cancelling the scope drops any listener deliveries still pending. Events that arrive
        // before the unregister below still reach the notify methods.
        scope.cancel()
        navigationContext.close()
        destinationArrivalListeners.clear()
        navigationStateChangedListeners.clear()
        guidanceUpdatedListeners.clear()
        // Clearing this map also empties the horizon options a later start would use. Since the
        // instance is closed, any later start fails in ensureOpen anyway.
        horizonUpdatedListeners.clear()
        progressUpdatedListeners.clear()
        locationMapMatchedListeners.clear()
        routeTrackingStateUpdatedListeners.clear()
        routeUpdatedListeners.clear()
        activeRouteChangedListeners.clear()
        locationContextUpdatedListeners.clear()
        laneGuidanceUpdatedListeners.clear()
        languageChangedListeners.clear()
        fullLaneGuidanceListeners.clear()
        // Unregistering happens after all services are closed, so the messenger no longer holds a
        // reference to this instance.
        eventMessenger.unregister(navigationEventListener)
        // Set last. Until this line, the calls above that check ensureOpen still succeed.
        isClosed = true
    }

    override fun departFromWaypoint(waypoint: RouteStop) {
        ensureOpen()
        synchronized(sessionController) {
            sessionController.navigationProcess?.departFromWaypoint(waypoint)
        }
    }

    /**
     * Returns the process's own result when a session exists. With no process, a
     * NO_ACTIVE_ROUTE_FAILURE telemetry event is posted, stamped with the session's time provider,
     * and a NoActiveRouteFailure result is returned instead of throwing.
     */
    override fun navigationResumeSnapshot(): Result<NavigationResumeSnapshot, NavigationResumeSnapshotFailure> {
        ensureOpen()
        synchronized(sessionController) {
            return sessionController.navigationProcess?.createResumeSnapshotResult()
                ?: run {
                    Telemetry.post(
                        NavigationResumeFailedEvent(
                            NavigationResumeFailedEvent.FailureReason.NO_ACTIVE_ROUTE_FAILURE,
                            sessionController.timeProvider.currentTimeMillis(),
                        ),
                    )
                    Result.failure(
                        NavigationResumeSnapshotFailure.NoActiveRouteFailure("Navigation has not started"),
                    )
                }
        }
    }

    override fun removeActiveRouteChangedListener(listener: ActiveRouteChangedListener) {
        // The remove methods do not throw after close. They do nothing instead, since every
        // listener set is either cleared or no longer used by then.
        if (!isClosed) {
            activeRouteChangedListeners.remove(listener)
        }
    }

    override fun removeAnnouncementListener(listener: AnnouncementListener) {
        if (!isClosed) {
            announcementListeners.remove(listener)
        }
    }

    override fun removeDataSourceStateChangedListener(listener: DataSourceStateChangedListener) {
        if (!isClosed) {
            dataSourceStateChangedListeners.remove(listener)
        }
    }

    override fun removeDestinationArrivalListener(listener: DestinationArrivalListener) {
        if (!isClosed) {
            destinationArrivalListeners.remove(listener)
        }
    }

    override fun removeFullLaneGuidanceListener(listener: FullLaneGuidanceListener) {
        ensureOpen()
        fullLaneGuidanceListeners.remove(listener)
    }

    override fun removeGuidanceUpdatedListener(listener: GuidanceUpdatedListener) {
        if (!isClosed) {
            guidanceUpdatedListeners.remove(listener)
        }
    }

    override fun removeHorizonUpdatedListener(listener: HorizonUpdatedListener) {
        if (!isClosed) {
            // filter copies the matching entries into a new map first, so the loop below can
            // remove keys from the concurrent map without iterating it while it changes.
            val optionsToRemove = horizonUpdatedListeners
                .filter { it.value.contains(listener) }
            optionsToRemove.forEach {
                horizonUpdatedListeners[it.key]?.let { listeners ->
                    listeners.remove(listener)
                    // When a set becomes empty, its options are unregistered from a running
                    // process, and the key is dropped, so the next start no longer requests that
                    // horizon. For example, two listeners on the same options: removing the first
                    // leaves the key, and removing the second unregisters it.
                    if (listeners.isEmpty()) {
                        if (sessionController.isNavigating()) {
                            synchronized(sessionController) {
                                sessionController.navigationProcess?.unregisterHorizonOptions(it.key)
                            }
                        }
                        horizonUpdatedListeners.remove(it.key)
                    }
                }
            }
        }
    }

    override fun removeJunctionViewUpdatedListener(listener: JunctionViewUpdatedListener) {
        if (!isClosed) {
            junctionViewUpdatedListeners.remove(listener)
        }
    }

    override fun removeLaneGuidanceUpdatedListener(listener: LaneGuidanceUpdatedListener) {
        if (!isClosed) {
            laneGuidanceUpdatedListeners.remove(listener)
        }
    }

    override fun removeLanguageChangedListener(listener: LanguageChangedListener) {
        if (!isClosed) {
            languageChangedListeners.remove(listener)
        }
    }

    override fun removeLocationContextUpdatedListener(listener: LocationContextUpdatedListener) {
        if (!isClosed) {
            locationContextUpdatedListeners.remove(listener)
        }
    }

    override fun removeLocationMapMatchedListener(listener: LocationMapMatchedListener) {
        if (!isClosed) {
            locationMapMatchedListeners.remove(listener)
        }
    }

    override fun removeNavigationStateChangedListener(listener: NavigationStateChangedListener) {
        if (!isClosed) {
            navigationStateChangedListeners.remove(listener)
        }
    }

    override fun removeProgressUpdatedListener(listener: ProgressUpdatedListener) {
        if (!isClosed) {
            progressUpdatedListeners.remove(listener)
        }
    }

    override fun removeRouteAddedListener(listener: RouteAddedListener) {
        if (!isClosed) {
            routeAddedListeners.remove(listener)
        }
    }

    override fun removeRouteRemovedListener(listener: RouteRemovedListener) {
        if (!isClosed) {
            routeRemovedListeners.remove(listener)
        }
    }

    override fun removeRouteTrackingStateUpdatedListener(listener: RouteTrackingStateUpdatedListener) {
        if (!isClosed) {
            routeTrackingStateUpdatedListeners.remove(listener)
        }
    }

    override fun removeRouteUpdatedListener(listener: RouteUpdatedListener) {
        if (!isClosed) {
            routeUpdatedListeners.remove(listener)
            this.updateRouteMergingFallback()
        }
    }

    override fun removeRouteUpdatedListener2(listener: RouteUpdatedListener2) {
        if (!isClosed) {
            routeUpdatedListeners2.remove(listener)
            this.updateRouteMergingFallback()
        }
    }

    override fun removeWarningUpdatedListener(listener: WarningUpdatedListener) {
        if (!isClosed) {
            warningUpdatedListeners.remove(listener)
        }
    }

    override fun removeWaypointArrivalListener(listener: WaypointArrivalListener) {
        if (!isClosed) {
            waypointArrivalListeners.remove(listener)
        }
    }

    override fun resume(navigationResumeSnapshot: NavigationResumeSnapshot) {
        ensureOpen()
        // Resuming while a session is running is refused with IllegalStateException.
        check(!sessionController.isNavigating()) { "Navigation is already started." }

        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage(
                "Resuming navigation",
                navigationResumeSnapshot.routePlan.route.sections.trafficSections,
            )
        }

        // The horizon option keys are copied now, outside the lock, and handed to the resumed
        // engine as its initial horizon set.
        val horizonOptions = Collections.list(horizonUpdatedListeners.keys())
        synchronized(sessionController) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.d(NavigationSessionManager::class) {
                    "start navigationResumeSnapshot, " +
                        "hasUnitSystemTypeChanged: ${sessionController.hasUnitSystemChanged}, " +
                        "unitSystemType: ${sessionController.navigationProcess?.let { current ->
                            if (current.sessionController.initialized) {
                                current.sessionController.getSnapshot().configurationSnapshot.unitSystemType
                            } else {
                                current.unitSystemType
                            }
                        } ?: sessionController.unitSystemType}, " +
                        "junctionViewMode: ${
                            sessionController.navigationProcess?.junctionViewMode ?: sessionController.junctionViewMode
                        }," +
                        " announcementConflictResolutionStrategy: ${
                            sessionController.navigationProcess?.announcementConflictResolutionStrategy
                                ?: sessionController.announcementConflictResolutionStrategy
                        }"
                }
            }

            // Builds a new engine. Each setting comes from the integrator when the matching flag
            // shows they set it, otherwise from the resume snapshot. For example, if
            // preferredLanguage was set before resume(), hasLanguageChanged is true and that
            // language is used, not navigationResumeSnapshot.language. The deviation replanning
            // mode and route merging fallback mode always come from the current settings.
            val process = sessionController.navigationEngineFactory.createNavigationEngine(
                betterProposalAcceptanceMode = sessionController.betterProposalAcceptanceMode,
                deviationReplanningMode = sessionController.navigationProcess?.deviationReplanningMode
                    ?: sessionController.deviationReplanningMode,
                unitSystemType = if (sessionController.hasUnitSystemChanged) {
                    // The unit system comes from the live configuration snapshot when the old
                    // process's session controller is initialized, from that process's own field
                    // when it is not, and from sessionController when there is no process.
                    sessionController.navigationProcess?.let { current ->
                        if (current.sessionController.initialized) {
                            current.sessionController.getSnapshot().configurationSnapshot.unitSystemType
                        } else {
                            current.unitSystemType
                        }
                    } ?: sessionController.unitSystemType
                } else {
                    navigationResumeSnapshot.unitSystem
                },
                preferredLanguage = if (sessionController.hasLanguageChanged) {
                    sessionController.navigationProcess?.preferredLanguage
                        ?: sessionController.preferredLanguage
                } else {
                    navigationResumeSnapshot.language
                },
                junctionViewMode = if (sessionController.hasJunctionViewModeChanged) {
                    sessionController.navigationProcess?.junctionViewMode ?: sessionController.junctionViewMode
                } else {
                    navigationResumeSnapshot.junctionViewMode
                },
                announcementConflictResolutionStrategy = if (sessionController.hasConflictStrategyChanged) {
                    sessionController.navigationProcess?.announcementConflictResolutionStrategy
                        ?: sessionController.announcementConflictResolutionStrategy
                } else {
                    navigationResumeSnapshot.announcementConflictResolutionStrategy
                },
                routeMergingFallbackMode = sessionController.navigationProcess?.routeMergingFallbackMode
                    ?: sessionController.routeMergingFallbackMode,
                announcementMode = if (sessionController.announcementModeSetByIntegrator) {
                    sessionController.announcementMode
                } else {
                    null
                },
                isAnnouncingLaneGuidance = if (sessionController.announcementsEnabledSetByIntegrator) {
                    sessionController.isSomethingEnabled
                } else {
                    null
                },
            )
            // On a Left result, the process reference is cleared and the error is thrown, so a
            // failed resume leaves no session and does not start the maintenance service.
            val initializationResult = process.resumeNavigation(navigationResumeSnapshot, horizonOptions)
            if (initializationResult is Either.Left) {
                sessionController.navigationProcess = null
                throw initializationResult.leftValue
            }

            // The new process is published only after a successful resume. isNavigating() and the
            // other members then see it.
            sessionController.navigationProcess = process

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.d(NavigationSessionManager::class) { "start navigationResumeSnapshot complete" }
            }
        }
        // Started outside the lock, and only reached when resumeNavigation did not throw.
        dataStoreMaintenanceService?.start()
    }

    override fun selectActiveRoute(routeId: RouteId) {
        ensureOpen()
        Logger.i(logClass) { "Selecting active route: $routeId" }
        synchronized(sessionController) {
            // Does nothing without a running session.
            sessionController.navigationProcess?.selectActiveRoute(routeId)
        }
    }

    override fun setActiveRoutePlan(plan: RoutePlan?) {
        ensureOpen()
        Logger.i(logClass) { "Setting active route plan: $plan" }
        // A non-null plan is set on the running process. A null plan goes to
        // removeActiveRoutePlan, which only works during active guidance.
        plan?.also {
            Logger.i(logClass) {
                TrafficSection.trafficDelayLogMessage("Setting active route plan", it.route.sections.trafficSections)
            }
            synchronized(sessionController) {
                sessionController.navigationProcess?.setActiveRoutePlan(plan)
            }
        } ?: removeActiveRoutePlan()
    }

    override fun start() {
        ensureOpen()
        // Starting while a session is running is refused with IllegalStateException.
        // sessionController.start decides how the session begins when no options are given.
        check(!sessionController.isNavigating()) { "Navigation is already started." }
        // Horizon options are collected at start time. Listeners added later register their
        // options through addHorizonUpdatedListener instead.
        val horizonOptions = Collections.list(horizonUpdatedListeners.keys())
        sessionController.start(null, horizonOptions)
        dataStoreMaintenanceService?.start()
    }

    override fun start(navigationOptions: NavigationOptions) {
        ensureOpen()
        // Starting twice is refused in the same way as in start() without options.
        check(!sessionController.isNavigating()) { "Navigation is already started." }
        Logger.i(logClass) { "Starting navigation with options: $navigationOptions" }
        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage(
                "Starting navigation",
                navigationOptions.activeRoutePlan.route.sections.trafficSections,
            )
        }

        val horizonOptions = Collections.list(horizonUpdatedListeners.keys())
        sessionController.start(navigationOptions, horizonOptions)
        dataStoreMaintenanceService?.start()
    }

    override fun stop() {
        ensureOpen()
        synchronized(sessionController) {
            Logger.d(NavigationSessionManager::class) { "stop()" }
            // The stop action is written to the process's own session controller before the
            // reference is dropped, so the engine is told to stop. The process is set to null even
            // without a session, so stop() is safe to call repeatedly.
            sessionController.navigationProcess?.let { process ->
                process.sessionController.write(StopNavigationAction(process))
            }
            sessionController.navigationProcess = null
        }
        dataStoreMaintenanceService?.stop()
        // Resetting here means the first progress event of the next session is logged as the 0th.
        progressCounter = 0
    }

    /**
     * Throws IllegalStateException for any call made after close() completed.
     */
    private fun ensureOpen() {
        check(!isClosed) { "Instance has been closed." }
    }

    /**
     * The notify methods below pass their listener set to forEachInCoroutine with scope, so
     * delivery follows that helper and scope, not the thread that raised the event.
     */
    private fun notifyNavigationStateChanged(navigationState: NavigationState) {
        navigationStateChangedListeners.forEachInCoroutine(scope) {
            it.onNavigationStateChanged(navigationState)
        }
    }

    private fun notifyProgressUpdated(routeId: RouteId, progress: RouteProgress) {
        // Only every tenth event is logged. With the counter at 0, 10, 20 and so on, a line is
        // logged (the first reads "0th"), while counts 1 to 9 are not. The counter is incremented
        // after the check.
        if (progressCounter % 10 == 0) {
            Logger.i(logClass) {
                "${progressCounter}th progress for the route ($routeId) calculated: $progress"
            }
        }
        progressCounter++
        progressUpdatedListeners.forEachInCoroutine(scope) {
            it.onProgressUpdated(progress)
        }
    }

    private fun notifyMapMatchedLocation(mapMatchingResult: MapMatchingResult) {
        locationMapMatchedListeners.forEachInCoroutine(scope) {
            it.onLocationMapMatched(mapMatchingResult)
        }
    }

    private fun notifyRouteTrackingStateUpdated(routeTrackingState: RouteTrackingState) {
        routeTrackingStateUpdatedListeners.forEachInCoroutine(scope) {
            it.onRouteTrackingStateUpdated(routeTrackingState)
        }
    }

    private fun notifyInstructionsUpdated(instructions: List<GuidanceInstruction>) {
        // Only the first 10 instructions go into the log, followed by the total size, so long
        // routes do not flood the log. Listeners still get the full list.
        Logger.i(logClass) {
            "Instructions changed: " +
                instructions.take(10).toString() + "\u2026 size=${instructions.size}"
        }
        guidanceUpdatedListeners.forEachInCoroutine(scope) {
            it.onInstructionsChanged(
                instructions,
            )
        }
    }

    private fun notifyDistanceToNextInstructionUpdated(
        distance: Distance,
        instructions: List<GuidanceInstruction>,
        currentPhase: InstructionPhase,
    ) {
        // Logs the first 2 instructions plus the total size. Listeners get all instructions and
        // the current phase.
        Logger.i(logClass) {
            "Distance to next instruction changed: $distance, " +
                "currentPhase: $currentPhase, " +
                "instructions: " + instructions.take(2).toString() + "\u2026 size=${instructions.size}"
        }
        guidanceUpdatedListeners.forEachInCoroutine(scope) {
            it.onDistanceToNextInstructionChanged(distance, instructions, currentPhase)
        }
    }

    private fun notifyAnnouncementGenerated(guidanceAnnouncement: GuidanceAnnouncement, shouldPlay: Boolean) {
        Logger.i(logClass) { "Announcement generated: $guidanceAnnouncement, shouldPlay: $shouldPlay" }
        guidanceUpdatedListeners.forEachInCoroutine(scope) {
            it.onAnnouncementGenerated(guidanceAnnouncement, shouldPlay)
        }
    }

    /**
     * Both route-updated listener families get the same route and reason, one after the other.
     */
    private fun notifyRouteUpdated(route: Route, reason: RouteUpdatedReason) {
        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage("Route updated", route.sections.trafficSections)
        }
        routeUpdatedListeners.forEachInCoroutine(scope) {
            it.onRouteUpdated(route, reason)
        }
        routeUpdatedListeners2.forEachInCoroutine(scope) {
            it.onRouteUpdated(route, reason)
        }
    }

    private fun notifyLocationContextUpdated(locationContext: LocationContext) {
        locationContextUpdatedListeners.forEachInCoroutine(scope) {
            it.onLocationContextUpdated(locationContext)
        }
    }

    /**
     * The three horizon notifiers call listeners directly, with no further coroutine. The caller
     * already runs them inside a coroutine launched in scope.
     */
    private fun notifyHorizonSnapshotUpdated(
        listeners: Set<HorizonUpdatedListener>,
        options: HorizonOptions,
        snapshot: HorizonSnapshot,
    ) {
        listeners.forEach {
            it.onHorizonSnapshotUpdated(options, snapshot)
        }
    }

    private fun notifyHorizonPositionUpdated(
        listeners: Set<HorizonUpdatedListener>,
        options: HorizonOptions,
        position: HorizonPosition,
    ) {
        listeners.forEach {
            it.onHorizonPositionUpdated(options, position)
        }
    }

    private fun notifyHorizonReset(listeners: Set<HorizonUpdatedListener>, options: HorizonOptions) {
        listeners.forEach {
            it.onHorizonReset(options)
        }
    }

    private fun notifyDestinationArrived(route: Route) {
        destinationArrivalListeners.forEachInCoroutine(scope) {
            it.onDestinationArrived(route)
        }
    }

    private fun notifyWaypointArrived(waypoint: RouteStop, route: Route) {
        waypointArrivalListeners.forEachInCoroutine(scope) {
            it.onWaypointArrived(waypoint, route)
        }
    }

    private fun notifyWaypointDeparted(waypoint: RouteStop, route: Route) {
        waypointArrivalListeners.forEachInCoroutine(scope) {
            it.onWaypointDeparted(waypoint, route)
        }
    }

    private fun notifyLaneGuidanceStarted(laneGuidance: LaneGuidance) {
        Logger.i(logClass) { "Lane guidance started: $laneGuidance" }
        laneGuidanceUpdatedListeners.forEachInCoroutine(scope) {
            it.onLaneGuidanceStarted(laneGuidance)
        }
    }

    private fun notifyLaneGuidanceEnded(laneGuidance: LaneGuidance) {
        Logger.i(logClass) { "Lane guidance ended: $laneGuidance" }
        laneGuidanceUpdatedListeners.forEachInCoroutine(scope) {
            it.onLaneGuidanceEnded(laneGuidance)
        }
    }

    private fun notifyNavigationLanguageChanged(language: Locale) {
        languageChangedListeners.forEachInCoroutine(scope) {
            it.onLanguageChanged(language)
        }
    }

    private fun notifyRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason) {
        Logger.i(logClass) { TrafficSection.trafficDelayLogMessage("Route added", route.sections.trafficSections) }
        routeAddedListeners.forEachInCoroutine(scope) {
            it.onRouteAdded(route, options, reason)
        }
    }

    private fun notifyRouteRemoved(route: Route, reason: RouteRemovedReason) {
        Logger.i(logClass) { TrafficSection.trafficDelayLogMessage("Route removed", route.sections.trafficSections) }
        routeRemovedListeners.forEachInCoroutine(scope) {
            it.onRouteRemoved(route, reason)
        }
    }

    private fun notifyActiveRouteChanged(activeRoute: Route) {
        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage("Active route changed", activeRoute.sections.trafficSections)
        }
        // An active route change restarts progress counting, so the first progress of the new
        // route is logged again.
        progressCounter = 0
        activeRouteChangedListeners.forEachInCoroutine(scope) {
            it.onActiveRouteChanged(activeRoute)
        }
    }

    private fun notifyFullLaneGuidanceChanged(laneGuidanceList: LaneGuidanceList, laneUpdateType: LaneUpdateType) {
        Logger.d(logClass) {
            "Full lane guidance changed: $laneUpdateType, $laneGuidanceList"
        }
        fullLaneGuidanceListeners.forEachInCoroutine(scope) {
            // LaneUpdateType is mapped to the public LaneGuidanceUpdateType. ScenarioStart becomes
            // Started, and every other value becomes Ended.
            it.onNextLaneGuidanceChanged(
                laneGuidanceList,
                if (laneUpdateType == LaneUpdateType.ScenarioStart) LaneGuidanceUpdateType.Started else LaneGuidanceUpdateType.Ended,
            )
        }
    }

    private fun notifyWarningsGenerated(warnings: List<Warning>) {
        Logger.i(logClass) { "Warning generated: $warnings" }
        // An empty warning list is logged but not delivered, so listeners only hear about actual
        // warnings.
        if (warnings.isNotEmpty()) {
            warningUpdatedListeners.forEachInCoroutine(scope) {
                it.onWarningsGenerated(warnings)
            }
        }
    }

    private fun notifyJunctionViewsGenerated(junctionViews: List<JunctionViewInformation>) {
        Logger.d(logClass) { "Junction views generated: $junctionViews" }
        junctionViewUpdatedListeners.forEachInCoroutine(scope) {
            it.onJunctionViewsGenerated(junctionViews)
        }
    }

    private fun notifyAnnouncementsGenerated(announcements: List<Announcement>) {
        Logger.i(logClass) { "Announcements generated: $announcements" }
        announcementListeners.forEachInCoroutine(scope) {
            it.onAnnouncementsGenerated(announcements)
        }
    }

    private fun notifyDataSourceReset() {
        dataSourceStateChangedListeners.forEachInCoroutine(scope) {
            it.onDataSourceReset()
        }
    }

    private fun notifyPrefetchingHintChanged(polyline: List<GeoPoint>) {
        dataSourceStateChangedListeners.forEachInCoroutine(scope) {
            it.onPrefetchingHintChanged(polyline)
        }
    }

    private fun notifyPrefetchingHintPointChanged(point: GeoPoint) {
        dataSourceStateChangedListeners.forEachInCoroutine(scope) {
            it.onPrefetchingHintPointChanged(point)
        }
    }

    private fun notifyDataSourceChanged(code: DataSource) {
        dataSourceStateChangedListeners.forEachInCoroutine(scope) {
            it.onDataSourceChanged(code)
        }
    }

    /**
     * Removing a route plan is allowed only in ActiveGuidance. In any other state, including Idle
     * after stop(), only a warning is logged and nothing changes.
     */
    private fun removeActiveRoutePlan() {
        ensureOpen()
        Logger.i(logClass) { "Removing active route plan" }
        if (navigationState != NavigationState.ActiveGuidance) {
            Logger.w(logClass) {
                "Navigation is not in active guidance, removing action route plan is impossible."
            }
        } else {
            synchronized(sessionController) {
                sessionController.navigationProcess?.apply {
                    // Clearing the routes is sent as a command on the process scheduler's channel
                    // instead of being run here. trySendBlocking may block the caller while
                    // sessionController is locked, until the channel accepts the command.
                    navigationProcessScheduler.commandChannel.trySendBlocking { ClearRoutesCoroutine(this@apply)() }
                }
            }
        }
    }

    /**
     * Decides the fallback mode from the two route-updated listener sets and the
     * RouteMergerFallbackFeature toggle. The fallback is ENABLED only when there is no
     * RouteUpdatedListener, at least one RouteUpdatedListener2, and the toggle is on. Every other
     * mix disables it.
     */
    private fun updateRouteMergingFallback() {
        val isFallbackFeatureEnabled = FeatureToggleController.isEnabled(RouteMergerFallbackFeature)
        // A RouteUpdatedListener always disables the fallback. A warning is logged only when the
        // fallback would otherwise have been wanted, that is when listener2 is present or the
        // toggle is on.
        if (routeUpdatedListeners.isNotEmpty()) {
            sessionController.setRouteMergingFallbackMode(RouteMergingFallbackMode.DISABLED)
            if (routeUpdatedListeners2.isNotEmpty() || isFallbackFeatureEnabled) {
                Logger.w(logClass) {
                    "Route merging fallback is disabled, because the RouteUpdatedListener is registered."
                }
            }
        } else if (routeUpdatedListeners2.isNotEmpty() && !isFallbackFeatureEnabled) {
            // Only RouteUpdatedListener2 is present, but the toggle is off, so the fallback stays
            // disabled and a warning explains why.
            sessionController.setRouteMergingFallbackMode(RouteMergingFallbackMode.DISABLED)
            Logger.w(logClass) {
                "Route merging fallback is disabled, because the RouteMergerFallbackFeature flag is not enabled."
            }
        } else if (routeUpdatedListeners2.isNotEmpty() && isFallbackFeatureEnabled) {
            // The one enabling case. For example, a single RouteUpdatedListener2 with the toggle
            // on gives ENABLED. Later adding a RouteUpdatedListener switches it back to DISABLED
            // on the next call.
            sessionController.setRouteMergingFallbackMode(RouteMergingFallbackMode.ENABLED)
            Logger.i(logClass) {
                "Route merging fallback is enabled."
            }
        } else {
            // No route-updated listeners of either kind are registered, so the fallback stays
            // disabled.
            sessionController.setRouteMergingFallbackMode(RouteMergingFallbackMode.DISABLED)
            Logger.i(logClass) {
                "Route merging fallback is disabled."
            }
        }
    }

    /**
     * Shared class reference used as the tag for every log call in this class.
     */
    private companion object {
        val logClass = DefaultTomTomNavigation::class
    }
}
