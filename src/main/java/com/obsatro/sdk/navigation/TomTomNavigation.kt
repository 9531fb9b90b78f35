package com.obsatro.sdk.navigation

import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.featuretoggle.AlphaWaypointArrivalTriggeringApi
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshotFailure
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.VehicleProvider
import java.util.Locale

/**
 * Represents an instance of TomTomNavigation.
 *
 * The primary Interface for the TomTom SDK Navigation module.
 *
 * Example:
 *
 * ```
 * TomTomNavigation(
 *     context = context,
 *     providerConfiguration =  provider configuration,
 *     onlineConfiguration = online configuration,
 *     navigationConfiguration = navigation configuration
 * )
 * ```
 *
 * This interface can be used additionally to extend the default behavior:
 * - [ActiveRouteChangedListener] to add listener to get notified about active route changes
 * - [AnnouncementListener] to add listener to get notified about announcements
 * - [DataSourceStateChangedListener] to add listener to get notified about data source state changes
 * - [DestinationArrivalListener] to add listener to get notified any time a route is arrived
 * - [FullLaneGuidanceListener] to add listener to get notified about full lane guidance updated on each location update
 * - [GuidanceUpdatedListener] to add listener to get notified about guidance updated
 * - [HorizonUpdatedListener] to add listener to get notified about horizon updated
 * - [JunctionViewUpdatedListener] to add listener to get notified about junction view updated
 * - [LaneGuidanceUpdatedListener] to add listener to get notified about lane guidance updated
 * - [LanguageChangedListener] to add listener to get notified once a new language is requested
 * - [LocationContextUpdatedListener] to add listener to get notified about location context updated
 * - [LocationMapMatchedListener] to add listener to get notified about location map matched
 * - [NavigationStateChangedListener] to add listener to get notified about navigation state changes
 * - [ProgressUpdatedListener] to add listener to get notified about progress updated
 * - [RouteAddedListener] to add listener to get notified about
 * route added
 * - [RouteRemovedListener] to add listener to get notified about
 * route removed
 * - [RouteTrackingStateUpdatedListener] to add listener to get notified about route tracking state updated
 * - [RouteUpdatedListener] to add listener to get notified about route updated
 * - [RouteUpdatedListener2] to add listener to get notified about route updated
 * - [WarningUpdatedListener] to add listener to get notified about warning updated
 *
 * Access to remaining functionality:
 * - [LocationProvider] is the location provider used internally
 * - [VehicleProvider] is the vehicle provider used internally
 * - [setActiveRoutePlan] for creating initial navigation parameters
 * - [betterProposalAcceptanceMode] for applying changes to the new replanned route
 * - [deviationReplanningMode] for enabling or disabling deviation replanning
 *
 * Use status variables:
 * - [navigationState] state of the navigation: [NavigationState]
 * - [navigationSnapshot] for getting snapshot of the currently applied navigation.
 *
 * Start navigation lifecycle:
 * - [start()][start] navigation with given route plan.
 * - [start(navigationOptions)][start] navigation with given navigation options
 * - [stop] manually if necessary
 */
public interface TomTomNavigation : AutoCloseable {

    /**
     * State of the navigation: [NavigationState]. Can be used instead of [NavigationStateChangedListener].
     */
    public val navigationState: NavigationState

    /**
     * The provider of location updates which is also used internally by the TomTom navigation
     */
    public var locationProvider: LocationProvider

    /**
     * The vehicle provider used internally by the TomTom navigation
     */
    public val vehicleProvider: VehicleProvider

    /**
     * Every read of this default getter builds a new MutableNavigationConfiguration, so a change
     * made to one read is not seen on the next read unless an implementation overrides the getter.
     */
    public val configuration: MutableNavigationConfiguration
        get() = MutableNavigationConfiguration()

    /**
     * Each listener add method has a matching remove method taking the same listener type. Keep
     * the pairs together when adding a new event.
     */
    public fun addActiveRouteChangedListener(listener: ActiveRouteChangedListener)

    public fun removeActiveRouteChangedListener(listener: ActiveRouteChangedListener)

    /**
     * The strategy used to resolve conflicts between announcements.
     */
    public var announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy

    /**
     * Announcements here are subject to announcementConflictResolutionStrategy above.
     */
    public fun addAnnouncementListener(listener: AnnouncementListener)

    public fun removeAnnouncementListener(listener: AnnouncementListener)

    /**
     * This exposes the registry directly instead of through add and remove pairs like the
     * listeners around it.
     */
    public val navigationEngineRegistry: NavigationEngineRegistry

    public fun addDataSourceStateChangedListener(listener: DataSourceStateChangedListener)

    public fun removeDataSourceStateChangedListener(listener: DataSourceStateChangedListener)

    public fun addDestinationArrivalListener(listener: DestinationArrivalListener)

    public fun removeDestinationArrivalListener(listener: DestinationArrivalListener)

    /**
     * Full lane guidance and lane guidance below have separate listener types and are registered
     * independently.
     */
    public fun addFullLaneGuidanceListener(listener: FullLaneGuidanceListener)

    public fun removeFullLaneGuidanceListener(listener: FullLaneGuidanceListener)

    public fun addGuidanceUpdatedListener(listener: GuidanceUpdatedListener)

    public fun removeGuidanceUpdatedListener(listener: GuidanceUpdatedListener)

    /**
     * Adds horizon update listener using horizon options.
     *
     * @param horizonOptions Horizon options, see HorizonOptions [com.obsatro.sdk.navigation.horizon.HorizonOptions]
     * @param listener Listener
     */
    public fun addHorizonUpdatedListener(
        horizonOptions: HorizonOptions,
        listener: HorizonUpdatedListener,
    )

    /**
     * Unlike the add method, removal takes only the listener. The HorizonOptions given when adding
     * are not needed to remove it.
     */
    public fun removeHorizonUpdatedListener(listener: HorizonUpdatedListener)

    /**
     * This mode and the junction view listener pair below share the AlphaJunctionViewApi marker.
     * Keep them under the same marker when changing either.
     */
    @AlphaJunctionViewApi
    public var junctionViewMode: JunctionViewMode

    @AlphaJunctionViewApi
    public fun addJunctionViewUpdatedListener(listener: JunctionViewUpdatedListener)

    @AlphaJunctionViewApi
    public fun removeJunctionViewUpdatedListener(listener: JunctionViewUpdatedListener)

    /**
     * Adds a listener for [LaneGuidanceUpdated].
     *
     * @param listener to be attached.
     */
    public fun addLaneGuidanceUpdatedListener(listener: LaneGuidanceUpdatedListener)

    /**
     * Counterpart of addLaneGuidanceUpdatedListener; it takes the same LaneGuidanceUpdatedListener
     * type.
     */
    public fun removeLaneGuidanceUpdatedListener(listener: LaneGuidanceUpdatedListener)

    /**
     * Adds LanguageChanged update listener.
     * @param listener Listener
     */
    public fun addLanguageChangedListener(listener: LanguageChangedListener)

    /**
     * Removes LanguageChanged update listener.
     * @param listener Listener
     */
    public fun removeLanguageChangedListener(listener: LanguageChangedListener)

    /**
     * Location context and map-matched locations have separate listener types, each with its own
     * add and remove pair.
     */
    public fun addLocationContextUpdatedListener(listener: LocationContextUpdatedListener)

    public fun removeLocationContextUpdatedListener(listener: LocationContextUpdatedListener)

    public fun addLocationMapMatchedListener(listener: LocationMapMatchedListener)

    public fun removeLocationMapMatchedListener(listener: LocationMapMatchedListener)

    /**
     * A snapshot of all relevant navigation objects at a single point in time.
     */
    public val navigationSnapshot: NavigationSnapshot?

    public fun addNavigationStateChangedListener(listener: NavigationStateChangedListener)

    /**
     * This mirrors addNavigationStateChangedListener. Polling navigationState is the alternative
     * to listening.
     */
    public fun removeNavigationStateChangedListener(listener: NavigationStateChangedListener)

    /**
     * Adds progress update listener.
     * @param listener Listener
     */
    public fun addProgressUpdatedListener(listener: ProgressUpdatedListener)

    public fun removeProgressUpdatedListener(listener: ProgressUpdatedListener)

    /**
     * Route added and route removed notifications are split into two listener types, each with its
     * own pair.
     */
    public fun addRouteAddedListener(listener: RouteAddedListener)

    public fun removeRouteAddedListener(listener: RouteAddedListener)

    public fun addRouteRemovedListener(listener: RouteRemovedListener)

    public fun removeRouteRemovedListener(listener: RouteRemovedListener)

    /**
     * Route tracking state has its own listener, separate from the route updated listeners below.
     */
    public fun addRouteTrackingStateUpdatedListener(listener: RouteTrackingStateUpdatedListener)

    public fun removeRouteTrackingStateUpdatedListener(listener: RouteTrackingStateUpdatedListener)

    /**
     * Adds a listener for [RouteUpdated].
     *
     * @param listener RouteUpdatedListener to add
     * @see removeRouteUpdatedListener
     */
    public fun addRouteUpdatedListener(listener: RouteUpdatedListener)

    /**
     * Removes a listener which was previously added with [addRouteUpdatedListener].
     *
     * @param listener RouteUpdatedListener to remove
     * @see addRouteUpdatedListener
     */
    public fun removeRouteUpdatedListener(listener: RouteUpdatedListener)

    /**
     * RouteUpdatedListener2 is registered apart from RouteUpdatedListener. Adding or removing one
     * does not touch the other.
     */
    public fun addRouteUpdatedListener2(listener: RouteUpdatedListener2)

    public fun removeRouteUpdatedListener2(listener: RouteUpdatedListener2)

    /**
     * Adds warning update listener.
     * @param listener Listener
     */
    public fun addWarningUpdatedListener(listener: WarningUpdatedListener)

    /**
     * Counterpart of addWarningUpdatedListener.
     */
    public fun removeWarningUpdatedListener(listener: WarningUpdatedListener)

    /**
     * Adds a listener for [WaypointArrival].
     *
     * @param listener to be attached.
     */
    public fun addWaypointArrivalListener(listener: WaypointArrivalListener)

    /**
     * This removal method carries no alpha marker, unlike arriveAtWaypoint below.
     */
    public fun removeWaypointArrivalListener(listener: WaypointArrivalListener)

    /**
     * The preferred language for navigation instructions.
     */
    public var preferredLanguage: Locale

    /**
     * The language for which navigation instructions are currently generated.
     * It may differ from preferredLanguage.
     */
    public val language: Locale?

    /**
     * The unit system used within navigation instructions.
     */
    public var unitSystem: UnitSystemType

    /**
     * The flag which determines replacing [ActiveRoute] or not.
     *
     * @see BetterProposalAcceptanceMode
     */
    public var betterProposalAcceptanceMode: BetterProposalAcceptanceMode

    /**
     * The flag which determines whether deviation from the route should trigger replanning.
     *
     * @see DeviationReplanningMode
     */
    public var deviationReplanningMode: DeviationReplanningMode

    /**
     * Resume [DefaultTomTomNavigation] from previous state
     */
    public fun resume(navigationResumeSnapshot: NavigationResumeSnapshot)

    /**
     * Only arrival carries the AlphaWaypointArrivalTriggeringApi marker. departFromWaypoint below
     * does not.
     */
    @AlphaWaypointArrivalTriggeringApi
    public fun arriveAtWaypoint(waypoint: RouteStop)

    /**
     * Takes the same RouteStop type as arriveAtWaypoint.
     */
    public fun departFromWaypoint(waypoint: RouteStop)

    /**
     * Starts the TomTom navigation. After start() user can call TomTomNavigation::setActiveRoutePlan.
     * However, if user already has a route plan, user can choose to run TomTomNavigation::start(NavigationOptions).
     */
    public fun start()

    /**
     * Starts the TomTom navigation with given [NavigationOptions].
     */
    public fun start(navigationOptions: NavigationOptions)

    /**
     * A single stop is the counterpart of both start overloads. The interface is also
     * AutoCloseable, so close is a separate end-of-life call.
     */
    public fun stop()

    /**
     * Sets up a [RoutePlan] that will be used for navigation.
     */
    public fun setActiveRoutePlan(routePlan: RoutePlan?)

    /**
     * Selects by RouteId rather than by route object.
     */
    public fun selectActiveRoute(routeId: RouteId)

    /**
     * Failure is returned as NavigationResumeSnapshotFailure inside Result rather than thrown. The
     * success value is the type that resume accepts.
     */
    public fun navigationResumeSnapshot(): Result<NavigationResumeSnapshot, NavigationResumeSnapshotFailure>
}
