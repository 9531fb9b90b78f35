package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonPositionUpdatedListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonResetListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonSnapshotUpdatedListener
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.FullLaneGuidanceListener
import com.obsatro.sdk.navigation.GuidanceUpdatedListener
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.NavigationStateChangedListener
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener2
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

/**
 * Represents a navigation event dispatcher.
 */
interface NavigationEventDispatcher : AutoCloseable {

    /**
     * Add a listener that will be invoked when the progress of the current route is updated.
     *
     * @param listener The Listener to be invoked when the progress is updated.
     */
    fun addProgressUpdatedListener(listener: ProgressUpdatedListener)

    /**
     * Remove a ProgressUpdatedListener that was previously added with addProgressUpdatedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeProgressUpdatedListener(listener: ProgressUpdatedListener)

    /**
     * Add a listener that will be invoked when a waypoint is arrived.
     *
     * @param listener The Listener to be invoked when a waypoint is arrived.
     */
    fun addWaypointArrivalListener(listener: WaypointArrivalListener)

    /**
     * Remove a WaypointArrivalListener that was previously added with addWaypointArrivalListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeWaypointArrivalListener(listener: WaypointArrivalListener)

    /**
     * Add a listener that will be invoked when the destination is arrived.
     *
     * @param listener The Listener to be invoked when the destination is arrived.
     */
    fun addDestinationArrivalListener(listener: DestinationArrivalListener)

    /**
     * Remove a DestinationArrivalListener that was previously added with addDestinationArrivalListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeDestinationArrivalListener(listener: DestinationArrivalListener)

    /**
     * Add a listener that will be invoked when the full lane guidance is updated.
     *
     * @param listener The Listener to be invoked when the full lane guidance is updated.
     */
    fun addFullLaneGuidanceListener(listener: FullLaneGuidanceListener)

    /**
     * Remove a FullLaneGuidanceListener that was previously added with addFullLaneGuidanceListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeFullLaneGuidanceListener(listener: FullLaneGuidanceListener)

    /**
     * Add a listener that will be invoked when the current route changes.
     *
     * @param listener The Listener to be invoked when the current route changes.
     */
    fun addActiveRouteChangedListener(listener: ActiveRouteChangedListener)

    /**
     * Remove an ActiveRouteChangedListener that was previously added with addActiveRouteChangedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeActiveRouteChangedListener(listener: ActiveRouteChangedListener)

    /**
     * Add a listener that will be invoked when a new route has been added.
     *
     * @param listener The Listener to be invoked when a new route has been added.
     */
    fun addRouteAddedListener(listener: RouteAddedListener)

    /**
     * Remove a RouteAddedListener that was previously added with addRouteAddedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeRouteAddedListener(listener: RouteAddedListener)

    /**
     * Add a listener that will be invoked when a route has been updated.
     *
     * @param listener The Listener to be invoked when a route has been updated.
     */
    fun addRouteUpdatedListener(listener: RouteUpdatedListener)

    /**
     * Registers a RouteUpdatedListener2. These listeners are held apart from those added with
     * addRouteUpdatedListener, so an object that implements both listener interfaces and is passed
     * to both add methods is registered twice. dispatchOnRouteUpdated is the only route-updated
     * dispatch method this interface declares, so there is no separate entry point for this
     * listener type.
     */
    fun addRouteUpdatedListener2(listener: RouteUpdatedListener2)

    /**
     * Remove a RouteUpdatedListener that was previously added with addRouteUpdatedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeRouteUpdatedListener(listener: RouteUpdatedListener)

    /**
     * Pairs with addRouteUpdatedListener2. removeRouteUpdatedListener takes the other listener
     * type, so an object registered through both add methods must also be removed through both
     * remove methods.
     */
    fun removeRouteUpdatedListener2(listener: RouteUpdatedListener2)

    /**
     * Add a listener that will be invoked when a route has been removed.
     *
     * @param listener The Listener to be invoked when a route has been removed.
     */
    fun addRouteRemovedListener(listener: RouteRemovedListener)

    /**
     * Remove a RouteRemovedListener that was previously added with addRouteRemovedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeRouteRemovedListener(listener: RouteRemovedListener)

    /**
     * Add a listener that will be invoked when the navigation state has changed.
     *
     * @param listener The Listener to be invoked when the navigation state has changed.
     */
    fun addNavigationStateChangedListener(listener: NavigationStateChangedListener)

    /**
     * Remove a NavigationStateChangedListener that was previously added with addNavigationStateChangedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeNavigationStateChangedListener(listener: NavigationStateChangedListener)

    /**
     * Add a listener that will be invoked when the guidance of the current route is updated.
     *
     * @param guidanceUpdatedListener The Listener to be invoked when the guidance instruction is changed.
     */
    fun addGuidanceUpdatedListener(guidanceUpdatedListener: GuidanceUpdatedListener)

    /**
     * Remove a GuidanceUpdatedListener that was previously added with addGuidanceUpdatedListener.
     *
     * @param guidanceUpdatedListener The Listener to be removed.
     */
    fun removeGuidanceUpdatedListener(guidanceUpdatedListener: GuidanceUpdatedListener)

    /**
     * Add a listener that will be invoked when the snapshot of the horizon path is being updated.
     *
     * @param listener The Listener to be invoked when the snapshot of the horizon path is being updated.
     */
    fun addHorizonSnapshotUpdatedListener(listener: HorizonSnapshotUpdatedListener)

    /**
     * Remove a HorizonSnapshotUpdatedListener that was previously added with addHorizonSnapshotUpdatedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeHorizonSnapshotUpdatedListener(listener: HorizonSnapshotUpdatedListener)

    /**
     * Add a listener that will be invoked when the position of the horizon is being updated.
     *
     * @param listener The Listener to be invoked when the position of the horizon is being updated.
     */
    fun addHorizonPositionUpdatedListener(listener: HorizonPositionUpdatedListener)

    /**
     * Remove a HorizonPositionUpdatedListener that was previously added with addHorizonPositionUpdatedListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeHorizonPositionUpdatedListener(listener: HorizonPositionUpdatedListener)

    /**
     * Add a listener that will be invoked when the horizon is reset.
     *
     * @param listener The Listener to be invoked when the horizon is reset.
     */
    fun addHorizonResetListener(listener: HorizonResetListener)

    /**
     * Remove a HorizonResetListener that was previously added with addHorizonResetListener.
     *
     * @param listener The Listener to be removed.
     */
    fun removeHorizonResetListener(listener: HorizonResetListener)

    /**
     * Dispatch progress updated event.
     *
     * @param progress The new progress.
     */
    fun dispatchOnProgressUpdated(progress: RouteProgress)

    /**
     * Dispatch horizon snapshot updated event.
     *
     * @param options The options used to create the snapshot.
     * @param snapshot Horizon snapshot.
     */
    fun dispatchOnHorizonSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot)

    /**
     * Dispatch horizon position updated event.
     *
     * @param options The options used to create the snapshot.
     * @param position Horizon position.
     */
    fun dispatchOnHorizonPositionUpdated(options: HorizonOptions, position: HorizonPosition)

    /**
     * Dispatch horizon reset event.
     */
    fun dispatchOnHorizonReset(options: HorizonOptions)

    /**
     * Dispatch next lane guidance changed event.
     */
    fun dispatchOnNextLaneGuidanceChanged(list: LaneGuidanceList, updateType: LaneGuidanceUpdateType)

    /**
     * Dispatch active route changed event.
     *
     * @param route The current active route.
     */
    fun dispatchOnActiveRouteChanged(route: Route)

    /**
     * Dispatch navigation state changed event.
     *
     * @param navigationState The new navigation state.
     */
    fun dispatchOnNavigationStateChanged(navigationState: NavigationState)

    /**
     * Dispatch instructions changed event.
     *
     * @param instructions The new guidance instructions.
     */
    fun dispatchOnInstructionsChanged(instructions: List<GuidanceInstruction>)

    /**
     * Dispatch waypoint arrived event.
     *
     * @param waypoint The waypoint that was arrived.
     */
    fun dispatchOnWaypointArrived(waypoint: RouteStop, route: Route)

    /**
     * Dispatch waypoint departed event.
     *
     * @param waypoint The waypoint that was departed.
     */
    fun dispatchOnWaypointDeparted(waypoint: RouteStop, route: Route)

    /**
     * Dispatch final stop arrived event.
     *
     * @param route The route that arrived at the final stop.
     */
    fun dispatchOnDestinationArrived(route: Route)

    /**
     * Dispatch added route event.
     *
     * @param route The route that was added.
     * @param options The options used to generate the route.
     * @param reason The reason for adding the route.
     */
    fun dispatchOnRouteAddedListener(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason)

    /**
     * Dispatch updated route event.
     *
     * @param route The route that was updated.
     * @param reason The reason for updating the route.
     */
    fun dispatchOnRouteUpdated(route: Route, reason: RouteUpdatedReason)

    /**
     * Dispatch removed route event.
     *
     * @param route The route that was removed.
     * @param reason The reason for removing the route.
     */
    fun dispatchOnRouteRemovedListener(route: Route, reason: RouteRemovedReason)
}
