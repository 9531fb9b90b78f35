package com.obsatro.sdk.navigation.mapmatching.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapReferencesFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.mapmatching.LaneIdentifier
import com.obsatro.sdk.navigation.mapmatching.LaneIdentifiersFactory
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionExtractor
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStopId
import kotlin.time.Duration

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
            extractMapPositionsFromRoute(this, startOffset, endOffset)
        } else {
            extractUnifiedMapPositionsFromRoute(this, startOffset, endOffset, lockedStoreAccess)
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
        startOffset = windowStart,
        endOffset = windowEnd,
        departureTailOffset = clippedStart,
        destinationHeadOffset = clippedEnd,
        routeArcs = projectedRoutePoints.map {
            // Arcs with no entry in the lane bundle get an empty lane list.
            it.toRouteWindowArc(laneIdentifiersBundle[UniqueId(it.mapPosition.arcKey.toLong())] ?: emptyList())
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

/**
 * The part of a route that the map matcher matches locations to.
 *
 * @property routeId The id of the route.
 * @property routeLength The length of the route.
 * @property startOffset The route offset where the window starts.
 * @property endOffset The route offset where the window ends.
 * @property departureTailOffset How far the first arc reaches before the start of the route.
 * @property destinationHeadOffset How far the last arc reaches past the end of the route.
 * @property routeArcs The arcs of the window, in route order.
 * @property routeProgress The progress along the route.
 * @property mapVersion The version of the map the arcs belong to, if known.
 */
internal class RouteWindow(
    val routeId: RouteId,
    val routeLength: Distance,
    val startOffset: Distance = Distance.ZERO,
    val endOffset: Distance = Distance.ZERO,
    val departureTailOffset: Distance = Distance.ZERO,
    val destinationHeadOffset: Distance = Distance.ZERO,
    val routeArcs: List<RouteWindowArc> = emptyList(),
    val routeProgress: RouteProgress = RouteProgress(
        Distance.ZERO,
        listOf(RouteStopProgress(RouteStopId(), Duration.ZERO, Distance.ZERO)),
    ),
    val mapVersion: ULong? = null,
) {
    /**
     * An arc of the window.
     *
     * @property arcKey The key of the arc.
     * @property offset The route offset where the arc starts.
     * @property length The length of the arc.
     * @property laneIdentifiers The lanes recommended on the arc.
     */
    sealed class RouteWindowArc(
        val arcKey: Long,
        val offset: Distance,
        val length: Distance,
        val laneIdentifiers: List<LaneIdentifier>,
    )

    /**
     * An arc of an NDS map.
     */
    class NdsRouteWindowArc(
        ndsArcKey: NdsArcKey,
        offset: Distance,
        length: Distance,
        laneIdentifiers: List<LaneIdentifier>,
    ) : RouteWindowArc(ndsArcKey.value.toLong(), offset, length, laneIdentifiers)

    /**
     * An arc of a unified map.
     *
     * @property arcReference The versioned reference of the arc.
     */
    class UnifiedRouteWindowArc(
        val arcReference: VersionedFeatureReference,
        offset: Distance,
        length: Distance,
        laneIdentifiers: List<LaneIdentifier>,
    ) : RouteWindowArc(arcReference.featureId.toLong(), offset, length, laneIdentifiers)
}
