package com.obsatro.sdk.navigation.mapmatching.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapReferencesFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.mapmatching.LaneIdentifier
import com.obsatro.sdk.navigation.mapmatching.LaneIdentifiersFactory
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionExtractor

internal fun RouteSnapshot.toRouteWindow(
    startOffset: Distance = Distance.ZERO,
    endOffset: Distance = routePlan.route.summary.length,
    laneGuidanceList: LaneGuidanceList?,
    lockedStoreAccess: LockedStoreAccess?,
): RouteWindow {
    // Without a projection, arcs come from the route itself: NDS positions when no store access is
    // given, unified map positions otherwise.
    val projectedRoutePoints = if (projection == null) {
        if (lockedStoreAccess == null) {
            extractMapPositionsFromRoute(startOffset, endOffset)
        } else {
            extractUnifiedMapPositionsFromRoute(startOffset, endOffset, lockedStoreAccess)
        }
    }
    else {
        RouteProjectionExtractor.extract(projection!!.sections, startOffset, endOffset)
    }

    // Lane identifiers are only built with lane-level navigation enabled; a null guidance list
    // also yields no lanes.
    val bundlesPerArc = if(FeatureToggleController.isEnabled(LaneLevelNavigationFeature)) {
        laneGuidanceList?.let { LaneIdentifiersFactory.create(it, startOffset, endOffset) } ?: emptyMap()
    } else {
        emptyMap()
    }

    return makeRouteWindow(projectedRoutePoints, this, bundlesPerArc)
}

private fun makeRouteWindow(
    projectedRoutePoints: List<ProjectedRouteArc>,
    routeSnapshot: RouteSnapshot,
    laneIdentifiersBundle: Map<UniqueId, List<LaneIdentifier>>,
): RouteWindow {
    val route = routeSnapshot.routePlan.route
    val routeId = route.id
    val routeLength = route.summary.length

    // No arcs leaves a window with only the route id and length.
    if (projectedRoutePoints.isEmpty()) {
        return RouteWindow(routeId, routeLength)
    }

    val firstRoutePoint = projectedRoutePoints.first()
    val lastRoutePoint = projectedRoutePoints.last()
    val lastRouteLength = lastRoutePoint.mapPosition.arcLength
    // Arcs may reach past the route ends. The window is clamped to the route, and the overhang is
    // kept separately. Example: first offset -30 m gives start 0 and clippedStart 30 m.
    val windowStart = firstRoutePoint.routeOffset.coerceAtLeast(Distance.ZERO)
    val windowEnd = (lastRoutePoint.routeOffset + lastRouteLength).coerceAtMost(routeLength)
    val clippedStart = (Distance.ZERO - firstRoutePoint.routeOffset).coerceAtLeast(Distance.ZERO)
    // Example: last offset 980 m, arc length 50 m, route 1000 m gives windowEnd 1000 m and
    // clippedEnd 30 m.
    val clippedEnd = (lastRoutePoint.routeOffset + lastRouteLength - routeLength).coerceAtLeast(Distance.ZERO)

    return RouteWindow(
        routeId = routeId,
        routeLength = routeLength,
        windowStart = windowStart,
        windowEnd = windowEnd,
        clippedStart = clippedStart,
        clippedEnd = clippedEnd,
        arcs = projectedRoutePoints.map {
            // Arcs with no entry in the lane bundle get an empty lane list.
            it.toRouteWindowArc(laneIdentifiersBundle[UniqueId(it.mapPosition.arcKey)] ?: emptyList())
        },
        routeProgress = routeSnapshot.routeProgress,
        mapVersion = getMapVersion(routeSnapshot, projectedRoutePoints.first()),
    )
}

/**
 * This is the version of the projection section holding the given arc. It is null when the toggle
 * is off, there is no projection, or no section holds the arc.
 */
private fun getMapVersion(routeSnapshot: RouteSnapshot, arc: ProjectedRouteArc): ULong? =
    if (FeatureToggleController.isEnabled(UnifiedMapReferencesFeature)) {
        routeSnapshot.projection?.sections?.firstOrNull { it.projectedRouteArcs.contains(arc) }?.mapVersion
    } else {
        null
    }

/**
 * Only NDS and unified positions are supported. Any other type throws IllegalStateException.
 */
private fun ProjectedRouteArc.toRouteWindowArc(laneIdentifiers: List<LaneIdentifier>): RouteWindow.RouteWindowArc =
    when (val mapPos = mapPosition) {
        is NdsMapPosition -> RouteWindow.NdsRouteWindowArc(mapPos.arcInfo.arcKey, routeOffset, mapPos.arcInfo.arcLength, laneIdentifiers)
        is UnifiedMapPosition -> RouteWindow.UnifiedRouteWindowArc(mapPos.reference.featureReference, routeOffset, mapPos.reference.length, laneIdentifiers)
        else -> error("MapPosition of type ${mapPos::class.simpleName} is unsupported.")
    }
