/*
 * Turns every route in a navigation snapshot into a ProjectedRoute, either straight from the NDS
 * map references stored on the route legs or through the projection helper of the shared
 * OfflineProjectionService. The direct path runs only when the snapshot's existing projection
 * belongs to another route, every leg carries references and the route was computed offline. The
 * references must also pass the projector's validity check under the service's read lock. In every
 * other case the route goes to the helper, again under the read lock. That lock pairs with the
 * service's write lock, taken when map access is granted, released or closed, so the access flag
 * cannot change during either read.
 */
package com.obsatro.sdk.navigation.routeprojection.offline.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.routeprojection.Boundary
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.Route
import kotlin.concurrent.read

/**
 * Implementation of [RouteProjectionEngine] that uses an [OfflineProjectionService] to project a route.
 */
internal class OfflineRouteProjectionEngine(private val projectionService: OfflineProjectionService) :
    RouteProjectionEngine {

    /**
     * Closes the projectionEngine, releasing any resources held by it.
     * It closes the projectionService.
     */
    override fun close() {
        projectionService.close()
    }

    /**
     * Projects the route of the given [NavigationSnapshot].
     * It uses the [OfflineProjectionService] to project the route.
     *
     * @param navigationSnapshot The navigation snapshot from the navigation engine.
     * @return A list of projected routes.
     */
    override fun project(navigationSnapshot: NavigationSnapshot): List<ProjectedRoute> {
        // One ProjectedRoute is produced per route snapshot, in the same order, so an empty
        // snapshot list gives an empty result.
        return navigationSnapshot.routeSnapshots.map {
            projectSnapshot(it)
        }
    }

    private fun projectSnapshot(snapshot: RouteSnapshot): ProjectedRoute {
        val route = snapshot.routePlan.route

        // project from the map references only if the existing projection belongs to another route
        if (snapshot.projection?.id != route.id) {
            // A null result from the direct path falls through to the helper, so a route whose
            // references are missing, not offline-computed or invalid still gets projected.
            projectOffline(route)?.let { return it }
        }
        return projectWithMapAccess(snapshot, route)
    }

    private fun projectOffline(route: Route): ProjectedRoute? {
        val hasMapReferences = route.legs.all { it.mapReferences != null }
        // Routes from any computation source other than Offline never take the direct path, even
        // when every leg has references.
        val hasMapReferencesHaveBeingValidated = route.computationSource is ComputationSource.Offline

        if (!hasMapReferences || !hasMapReferencesHaveBeingValidated) return null

        val allMapReferencesValid =
            projectionService.mutex.read {
                // Without map access the references cannot be checked, so the direct path gives
                // up. The fallback usually also finds no access and returns a route with empty
                // sections.
                if (projectionService.hasMapAccess == false) {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            "OfflineRouteProjection",
                            LogLevel.WARN,
                            "areMapReferencesObsolete(): no map access",
                            null
                        )
                    }
                    false
                } else {
                    // if any map reference is invalid, fall back to projecting with map access
                    route.legs.all { leg ->
                        projectionService.routeProjector.isValidMapReferences(leg.mapReferences!!)
                    }
                }
            }
        if (!allMapReferencesValid) return null

        val sections = mutableListOf<ProjectedRouteSection>()
        var sectionOffset = Distance.ZERO
        var previousSectionArc: List<NdsMapPosition>? = null
        // Worked example: leg 0 has arc A (length 100, tail offset 30) and arc B (length 50), and
        // leg 1 has arc C (length 80). Leg 0 then spans -30 to 120, with A at -30 and B at 70. Leg
        // 1 spans 120 to 200, with C at 120.
        for ((i, routeLeg) in route.legs.withIndex()) {
            var arcs: List<NdsMapPosition> =
                when (val legReferences = routeLeg.mapReferences!!) {
                    is NdsMapReferences ->
                        legReferences.arcInfos.map {
                            NdsMapPosition(it)
                        }

                    else -> throw IllegalArgumentException(
                        "Map references have to be of type NdsMapReferences"
                    )
                }

            // remove last arc of current leg if it's the same as the first arc of next leg
            val nextLeg = route.legs.getOrNull(i + 1)
            // Only the first arc of the next leg is compared. On the last leg, or when the next
            // leg has no arcs, nothing is dropped.
            when (val firstRefOfNextLeg = nextLeg?.mapReferences) {
                null -> {}
                is NdsMapReferences -> {
                    firstRefOfNextLeg.arcInfos.firstOrNull()?.let {
                        if (it.arcKey == arcs.lastOrNull()?.arcInfo?.arcKey) {
                            arcs = arcs.dropLast(1)
                        }
                    }
                }

                else -> throw IllegalArgumentException(
                    "Map references have to be of type NdsMapReferences"
                )
            }

            val lastPositionOfPreviousLeg = previousSectionArc?.lastOrNull()

            val tailOffset =
                when {
                    // On the first leg, the section start moves back by the first arc's tail
                    // offset, so offset zero falls that far into the arc.
                    i == 0 -> arcs.firstOrNull()?.arcInfo?.arcTailOffset ?: Distance.ZERO
                    // The previous leg ended up with no arcs, for example after its only arc was
                    // dropped, so no shift is applied.
                    lastPositionOfPreviousLeg == null -> Distance.ZERO
                    // When this leg starts on the arc the previous leg ended with, the start moves
                    // back a full arc length so that both sections share that arc.
                    arcs.isNotEmpty() &&
                        arcs.first().arcInfo.arcKey == lastPositionOfPreviousLeg.arcInfo.arcKey ->
                        arcs.first().arcInfo.arcLength

                    else -> Distance.ZERO
                }
            val startRouteOffset = sectionOffset - tailOffset
            // The lengths are summed as meters and turned back into a Distance, so an empty arc
            // list adds zero.
            val arcsTotalLength = Distance.meters(arcs.sumOf { it.arcInfo.arcLength.inMeters() })
            sectionOffset = startRouteOffset + arcsTotalLength

            // Each arc's offset is the running sum of the lengths before it, starting at the
            // section start.
            var arcOffset = startRouteOffset
            val routeArcs =
                arcs.map { region ->
                    val projectedRouteArc = ProjectedRouteArc(region, arcOffset)
                    arcOffset += region.arcInfo.arcLength
                    projectedRouteArc
                }

            val projectedRouteSection =
                ProjectedRouteSection(
                    projectedRouteArcs = routeArcs,
                    // set boundaries to `normal` as you won't traverse through a closed section
                    startBoundary = Boundary.Normal,
                    endBoundary = Boundary.Normal,
                    startOffset = startRouteOffset,
                    endOffset = sectionOffset
                )
            sections.add(projectedRouteSection)
            previousSectionArc = arcs
        }
        // Each leg yields exactly one section, even when its arc list is empty.
        return ProjectedRoute(
            id = route.id,
            sections = sections,
            routeModificationHistory = route.modificationHistory
        )
    }

    private fun projectWithMapAccess(
        snapshot: RouteSnapshot,
        route: Route
    ): ProjectedRoute {
        // read is inline, so the return inside the lambda returns from this function, and the lock
        // is released on the way out.
        projectionService.mutex.read {
            return if (projectionService.hasMapAccess == false) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRouteProjection",
                        LogLevel.WARN,
                        "projectRoutes(): no map access",
                        null
                    )
                }
                // An empty section list stands for a route that could not be projected without map
                // access.
                ProjectedRoute(
                    id = route.id,
                    sections = emptyList(),
                    routeModificationHistory = route.modificationHistory
                )
            } else {
                // We're using the NDS reference projector to project the route
                projectionService.projectionHelper.projectRoute(routeSnapshot = snapshot)
            }
        }
    }

    override fun toString(): String = "OfflineRouteProjectionEngine@${hashCode()}"
}
