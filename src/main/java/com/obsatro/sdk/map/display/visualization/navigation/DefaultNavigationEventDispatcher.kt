/*
 * Keeps one listener set per navigation callback type and fans each dispatch call out to every
 * listener in the matching set. Registration goes through addListener and removeListener, which
 * reject calls once close has run. Dispatch methods make no such check, but after close they find
 * empty sets and call nothing. The sets come from mutableSetOf, which keeps insertion order, so
 * listeners are called in the order they were added. One dispatch call serves both route-updated
 * sets, and a single waypoint set serves both arrival and departure.
 */
package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.common.collections.addOrThrow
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

internal class DefaultNavigationEventDispatcher : NavigationEventDispatcher {

    /**
     * Set by close and never reset. addListener and removeListener read it through checkNotClosed,
     * so an instance cannot be reused once it is closed.
     */
    private var closed = false

    /**
     * There is one set per callback interface. A listener object that implements several
     * interfaces must be added to each set separately to get each kind of callback.
     */
    private val navigationStateChangedListeners =
        mutableSetOf<NavigationStateChangedListener>()

    private val progressUpdatedListeners = mutableSetOf<ProgressUpdatedListener>()
    private val routeUpdatedListeners = mutableSetOf<RouteUpdatedListener>()
    /**
     * Holds the second route-updated interface. dispatchOnRouteUpdated notifies this set after
     * routeUpdatedListeners, with the same route and reason.
     */
    private val routeUpdatedListeners2 = mutableSetOf<RouteUpdatedListener2>()
    private val activeRouteChangedListeners = mutableSetOf<ActiveRouteChangedListener>()
    private val routeAddedListeners = mutableSetOf<RouteAddedListener>()
    private val routeRemovedListeners = mutableSetOf<RouteRemovedListener>()
    private val destinationArrivalListeners = mutableSetOf<DestinationArrivalListener>()
    private val horizonSnapshotUpdatedListeners = mutableSetOf<HorizonSnapshotUpdatedListener>()
    private val horizonPositionUpdatedListeners = mutableSetOf<HorizonPositionUpdatedListener>()
    private val horizonResetListeners = mutableSetOf<HorizonResetListener>()
    /**
     * Shared by dispatchOnWaypointArrived and dispatchOnWaypointDeparted, so one registration
     * receives both callbacks.
     */
    private val waypointArrivalListeners = mutableSetOf<WaypointArrivalListener>()
    private val fullLaneGuidanceListeners = mutableSetOf<FullLaneGuidanceListener>()
    private val guidanceUpdatedListeners = mutableSetOf<GuidanceUpdatedListener>()

    /**
     * Each public add or remove method forwards to addListener or removeListener with its matching
     * set. A new callback type needs a set, a pair like this one, a clear call in close and a
     * dispatch method.
     */
    override fun addNavigationStateChangedListener(listener: NavigationStateChangedListener) =
        addListener(navigationStateChangedListeners, listener)

    override fun removeNavigationStateChangedListener(listener: NavigationStateChangedListener) =
        removeListener(navigationStateChangedListeners, listener)

    override fun addProgressUpdatedListener(listener: ProgressUpdatedListener) =
        addListener(progressUpdatedListeners, listener)

    override fun removeProgressUpdatedListener(listener: ProgressUpdatedListener) =
        removeListener(progressUpdatedListeners, listener)

    override fun addRouteUpdatedListener(listener: RouteUpdatedListener) =
        addListener(routeUpdatedListeners, listener)

    override fun removeRouteUpdatedListener(listener: RouteUpdatedListener) =
        removeListener(routeUpdatedListeners, listener)

    override fun addRouteUpdatedListener2(listener: RouteUpdatedListener2) =
        addListener(routeUpdatedListeners2, listener)

    override fun removeRouteUpdatedListener2(listener: RouteUpdatedListener2) =
        removeListener(routeUpdatedListeners2, listener)

    override fun addActiveRouteChangedListener(listener: ActiveRouteChangedListener) =
        addListener(activeRouteChangedListeners, listener)

    override fun removeActiveRouteChangedListener(listener: ActiveRouteChangedListener) =
        removeListener(activeRouteChangedListeners, listener)

    override fun addRouteAddedListener(listener: RouteAddedListener) =
        addListener(routeAddedListeners, listener)

    override fun removeRouteAddedListener(listener: RouteAddedListener) =
        removeListener(routeAddedListeners, listener)

    override fun addRouteRemovedListener(listener: RouteRemovedListener) =
        addListener(routeRemovedListeners, listener)

    override fun removeRouteRemovedListener(listener: RouteRemovedListener) =
        removeListener(routeRemovedListeners, listener)

    override fun addDestinationArrivalListener(listener: DestinationArrivalListener) =
        addListener(destinationArrivalListeners, listener)

    override fun removeDestinationArrivalListener(listener: DestinationArrivalListener) =
        removeListener(destinationArrivalListeners, listener)

    override fun addHorizonSnapshotUpdatedListener(listener: HorizonSnapshotUpdatedListener) =
        addListener(horizonSnapshotUpdatedListeners, listener)

    override fun removeHorizonSnapshotUpdatedListener(listener: HorizonSnapshotUpdatedListener) =
        removeListener(horizonSnapshotUpdatedListeners, listener)

    override fun addFullLaneGuidanceListener(listener: FullLaneGuidanceListener) =
        addListener(fullLaneGuidanceListeners, listener)

    override fun removeFullLaneGuidanceListener(listener: FullLaneGuidanceListener) =
        removeListener(fullLaneGuidanceListeners, listener)

    /**
     * Same forwarding as the other pairs. The block body returns Unit, just as the
     * expression-bodied pairs do.
     */
    override fun addGuidanceUpdatedListener(guidanceUpdatedListener: GuidanceUpdatedListener) {
        addListener(this.guidanceUpdatedListeners, guidanceUpdatedListener)
    }

    override fun removeGuidanceUpdatedListener(guidanceUpdatedListener: GuidanceUpdatedListener) {
        removeListener(this.guidanceUpdatedListeners, guidanceUpdatedListener)
    }

    override fun addHorizonPositionUpdatedListener(listener: HorizonPositionUpdatedListener) =
        addListener(horizonPositionUpdatedListeners, listener)

    override fun removeHorizonPositionUpdatedListener(listener: HorizonPositionUpdatedListener) =
        removeListener(horizonPositionUpdatedListeners, listener)

    override fun addWaypointArrivalListener(listener: WaypointArrivalListener) =
        addListener(waypointArrivalListeners, listener)

    override fun removeWaypointArrivalListener(listener: WaypointArrivalListener) =
        removeListener(waypointArrivalListeners, listener)

    override fun addHorizonResetListener(listener: HorizonResetListener) =
        addListener(horizonResetListeners, listener)

    override fun removeHorizonResetListener(listener: HorizonResetListener) =
        removeListener(horizonResetListeners, listener)

    /**
     * Clears every set so that held listeners are released and later dispatches reach nobody. A
     * second call finds closed already true and skips the clearing, and neither call throws.
     */
    override fun close() {
        if (!closed) {
            navigationStateChangedListeners.clear()
            progressUpdatedListeners.clear()
            routeUpdatedListeners.clear()
            routeUpdatedListeners2.clear()
            activeRouteChangedListeners.clear()
            routeAddedListeners.clear()
            routeRemovedListeners.clear()
            destinationArrivalListeners.clear()
            horizonSnapshotUpdatedListeners.clear()
            horizonPositionUpdatedListeners.clear()
            horizonResetListeners.clear()
            waypointArrivalListeners.clear()
            fullLaneGuidanceListeners.clear()
            guidanceUpdatedListeners.clear()
        }
        closed = true
    }

    /**
     * Guards only changes to registration; no dispatch method calls it.
     */
    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    /**
     * The closed check runs before the set is touched, so an add after close throws
     * IllegalStateException and stores nothing. Handling of duplicates is left to addOrThrow.
     */
    private fun <T> addListener(set: MutableSet<T>, listener: T) {
        checkNotClosed()
        set.addOrThrow(listener)
    }

    /**
     * The Boolean result of remove is discarded, so removing a listener that was never added
     * changes nothing. After close this still throws IllegalStateException, even though the sets
     * are already empty.
     */
    private fun <T> removeListener(set: MutableSet<T>, listener: T) {
        checkNotClosed()
        set.remove(listener)
    }

    /**
     * Each dispatch iterates the live set. A listener that adds or removes a listener of the same
     * type from inside its callback changes the set while it is being iterated, which makes the
     * iterator throw ConcurrentModificationException. An exception from a listener ends the loop
     * and reaches the caller, so the listeners after it are not called.
     */
    override fun dispatchOnNavigationStateChanged(navigationState: NavigationState) {
        navigationStateChangedListeners.forEach {
            it.onNavigationStateChanged(navigationState)
        }
    }

    override fun dispatchOnProgressUpdated(progress: RouteProgress) {
        progressUpdatedListeners.forEach { it.onProgressUpdated(progress) }
    }

    /**
     * Both interfaces receive the same arguments. For a single event, every listener in
     * routeUpdatedListeners runs before any listener in routeUpdatedListeners2.
     */
    override fun dispatchOnRouteUpdated(
        route: Route,
        reason: RouteUpdatedReason,
    ) {
        routeUpdatedListeners.forEach { it.onRouteUpdated(route, reason) }
        routeUpdatedListeners2.forEach { it.onRouteUpdated(route, reason) }
    }

    override fun dispatchOnActiveRouteChanged(route: Route) {
        activeRouteChangedListeners.forEach { it.onActiveRouteChanged(route) }
    }

    /**
     * The planning options are forwarded unchanged along with the route and the reason.
     */
    override fun dispatchOnRouteAddedListener(
        route: Route,
        options: RoutePlanningOptions,
        reason: RouteAddedReason,
    ) {
        routeAddedListeners.forEach { it.onRouteAdded(route, options, reason) }
    }

    override fun dispatchOnRouteRemovedListener(
        route: Route,
        reason: RouteRemovedReason,
    ) {
        routeRemovedListeners.forEach { it.onRouteRemoved(route, reason) }
    }

    override fun dispatchOnDestinationArrived(route: Route) {
        destinationArrivalListeners.forEach { it.onDestinationArrived(route) }
    }

    override fun dispatchOnHorizonSnapshotUpdated(
        options: HorizonOptions,
        snapshot: HorizonSnapshot,
    ) {
        horizonSnapshotUpdatedListeners.forEach { it.onSnapshotUpdated(options, snapshot) }
    }

    /**
     * Feeds onNextLaneGuidanceChanged of FullLaneGuidanceListener. The dispatch and callback names
     * differ, so trace callers by the listener type.
     */
    override fun dispatchOnNextLaneGuidanceChanged(
        list: LaneGuidanceList,
        updateType: LaneGuidanceUpdateType,
    ) {
        fullLaneGuidanceListeners.forEach { it.onNextLaneGuidanceChanged(list, updateType) }
    }

    /**
     * Passes the instruction list as given; any filtering is left to the listeners.
     */
    override fun dispatchOnInstructionsChanged(instructions: List<GuidanceInstruction>) {
        guidanceUpdatedListeners.forEach { it.onInstructionsChanged(instructions) }
    }

    override fun dispatchOnHorizonPositionUpdated(
        options: HorizonOptions,
        position: HorizonPosition,
    ) {
        horizonPositionUpdatedListeners.forEach { it.onPositionUpdated(options, position) }
    }

    override fun dispatchOnHorizonReset(options: HorizonOptions) {
        horizonResetListeners.forEach { it.onHorizonReset(options) }
    }

    /**
     * Arrival and departure use the same set and differ only in the callback they call.
     */
    override fun dispatchOnWaypointArrived(
        waypoint: RouteStop,
        route: Route,
    ) {
        waypointArrivalListeners.forEach { it.onWaypointArrived(waypoint, route) }
    }

    override fun dispatchOnWaypointDeparted(
        waypoint: RouteStop,
        route: Route,
    ) {
        waypointArrivalListeners.forEach { it.onWaypointDeparted(waypoint, route) }
    }
}
