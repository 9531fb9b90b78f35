/*
 * Tracks one route for the horizon with its latest progress, its projected route and the arcs
 * extracted from that projection. Each new snapshot is passed to update, which derives fresh arcs
 * and checks whether they continue the stored ones. It replaces the route and arcs only when
 * something changed, and it reports what changed as a RouteUpdateStatus. The departure and
 * destination offsets are recomputed whenever a non-empty arc list is assigned.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId

internal class HorizonRoute(
    route: Route,
    private var routeProgress: RouteProgress? = null,
    private var projectedRoute: ProjectedRoute? = null,
    val horizonRouteId: HorizonRouteId = HorizonRouteId()
) {

    private var route: Route = route

    private var arcs: List<RouteArc> = emptyList()

    /**
     * Keeps its earlier value while the first arc starts after the route start, so it survives
     * once the start leaves the arcs.
     */
    private var departureTailOffset: Distance = Distance.ZERO

    private var destinationHeadOffset: Distance = Distance.ZERO

    init {
        val projectedRoute = projectedRoute
        // Arcs are only known once a projected route is available
        if (null != projectedRoute)
            assignArcs(
                extractArcs(projectedRoute, this.route.summary.length), this.route
            )
    }

    fun update(
        route: Route,
        routeProgress: RouteProgress,
        projectedRoute: ProjectedRoute
    ): RouteUpdateStatus {

        val arcs = extractArcs(projectedRoute, route.summary.length)
        // This runs before updateRoute and assignArcs, so it compares the incoming route and arcs
        // against the ones stored earlier.
        val isSameRoute = isSameRoute(route, arcs)
        // updateRoute runs first and stores the new route whenever it differs. The empty check
        // stops this.arcs.last() from throwing. For example, a stored last end offset of 800 m
        // against a new one of 1200 m counts as updated.
        val isRouteUpdated = updateRoute(route) ||
                this.arcs.isEmpty() ||
                (arcs.isNotEmpty() && this.arcs.last().endOffset != arcs.last().endOffset)

        val isProgressUpdated = this.routeProgress != routeProgress

        if (isRouteUpdated) {
            this.projectedRoute = projectedRoute
            // assignArcs ignores an empty list, so the previous arcs and offsets remain.
            assignArcs(arcs, route)
        }

        if (isProgressUpdated) {
            this.routeProgress = routeProgress
        }

        return RouteUpdateStatus(isSameRoute, isRouteUpdated, isProgressUpdated)
    }

    fun route(): Route = route

    fun routeProgress(): RouteProgress? = routeProgress

    fun arcs(): List<RouteArc> = arcs

    fun departureTailOffset(): Distance = departureTailOffset

    fun destinationHeadOffset(): Distance = destinationHeadOffset

    fun startOffset(): Distance = arcs.first().offset

    fun endOffset(): Distance = arcs.last().endOffset

    fun routeId(): RouteId = route.id

    fun routeLength(): Distance = route.summary.length

    private fun assignArcs(newArcs: List<RouteArc>, route: Route) {
        if (newArcs.isEmpty()) return

        arcs = newArcs

        // the tail offset is taken only while the first arc starts at the beginning of the route
        departureTailOffset =
            if (arcs.first().offset <= Distance.ZERO)
                arcs.first().tailOffset
            else departureTailOffset

        // the head offset is taken only when the last arc reaches the end of the route
        destinationHeadOffset =
            if (isDestinationArc(arcs.last(), route))
                // Unlike the tail offset, this resets to zero as soon as the last arc stops short,
                // for example at 900 m of a 1000 m route.
                arcs.last().headOffset
            else Distance.ZERO
    }

    private fun extractArcs(projectedRoute: ProjectedRoute, routeLength: Distance) =
        RouteArcsExtractor.extract(projectedRoute, routeLength)

    private fun hasAlignedArcs(newArcs: List<RouteArc>): Boolean {
        if (newArcs.isEmpty()) return false

        val firstArc = newArcs.first()
        // Searches the stored arcs for the new first arc, and only the stored last arc is matched
        // while ignoring headOffset. For example, stored [A, B, C] and new [B, C with another head
        // offset, D] align.
        val firstArcIdForThisManager =
            arcs.firstOrNull {
                if (it == arcs.last()) isSameExceptForHeadOffset(it, firstArc)
                else it == firstArc
            }
                ?: return false

        val firstArcIndex = arcs.indexOf(firstArcIdForThisManager)
        for (index in firstArcIndex + 1 until arcs.size) {
            val newIndex = index - firstArcIndex
            // The new list ran out first, for example stored [A, B, C] against new [B].
            if (newIndex == newArcs.size) {
                // there are more arcs in the older list
                return false
            }

            if (index == arcs.size - 1) {
                return isSameExceptForHeadOffset(arcs[index], newArcs[newIndex])
            }

            if (arcs[index] != newArcs[newIndex]) return false
        }
        // Also reached when the match is the stored last arc, because the loop then has no
        // iterations.
        return true
    }

    private fun isDestinationArc(arc: RouteArc, route: Route) = arc.endOffset == route.summary.length

    private fun isSameExceptForHeadOffset(arc: RouteArc, another: RouteArc): Boolean {
        return arc.offset == another.offset
                && arc.endOffset == another.endOffset
                && arc.tailOffset == another.tailOffset
                && arc.featureId == another.featureId
                && arc.featureVersion == another.featureVersion
    }

    private fun isSameRoute(route: Route, arcs: List<RouteArc>) =
        this.route.id == route.id && this.hasAlignedArcs(arcs)

    fun updateRoute(route: Route): Boolean {
        val routeUpdated = this.route != route
        if (routeUpdated) this.route = route
        return routeUpdated
    }

    data class RouteUpdateStatus(
        val isSameRoute: Boolean,
        val isRouteUpdated: Boolean,
        val isProgressUpdated: Boolean
    )
}
