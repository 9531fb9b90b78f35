/*
 * Converts between SDK route projection types and their protobuf forms, using a locked store
 * access to translate map positions between default and unified references. A list of route points
 * becomes a single-leg projection request. A projected route response is cut down to its leading
 * on-map sections, which become SDK sections whose offsets may be shifted by a previous end
 * offset. Only the Normal and OffMap boundary codes map across; any other value throws.
 */
package com.obsatro.sdk.navigation.routeprojection.common.infrastructure

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.navigation.routeprojection.Boundary
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection
import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.BoundaryCode
import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.MapPoint
import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.RouteProjectionRequest
import com.obsatro.sdk.navigation.routeprojection.protos.arcIdentifier as protoArcIdentifier
import com.obsatro.sdk.navigation.routeprojection.protos.arcReference as protoArcReference
import com.obsatro.sdk.navigation.routeprojection.protos.mapPoint
import com.obsatro.sdk.navigation.routeprojection.protos.projectedRouteSection as protoProjectedRouteSection
import com.obsatro.sdk.navigation.routeprojection.protos.routeLeg
import com.obsatro.sdk.navigation.routeprojection.protos.routeProjectionRequest
import com.obsatro.sdk.routing.route.RoutePoint

private fun Boundary.toProto(): BoundaryCode =
    when (this) {
        Boundary.Normal -> BoundaryCode.kNormal
        Boundary.OffMap -> BoundaryCode.kOffMap
        else -> throw IllegalStateException("Unsupported boundary code: $this")
    }

private fun BoundaryCode.toBoundary(): Boundary =
    when (this) {
        BoundaryCode.kNormal -> Boundary.Normal
        BoundaryCode.kOffMap -> Boundary.OffMap
        else -> throw IllegalStateException("Unsupported protobuf boundary code: $this")
    }

private fun Routeprojection.ProjectedRouteSection.doesEndOnMap(): Boolean =
    endCode == BoundaryCode.kNormal

/**
 * A section counts as starting on the map only if it also has at least one arc, so the first()
 * call in toProjectedRouteSection always has an arc to read.
 */
private fun Routeprojection.ProjectedRouteSection.doesStartOnMap(): Boolean =
    beginCode == BoundaryCode.kNormal &&
        arcIdentifiersList.isNotEmpty()

internal fun ProjectedRouteSection.toUnifiedProto(lockedAccess: LockedStoreAccess): Routeprojection.ProjectedRouteSection {
    val routeSection = this
    return protoProjectedRouteSection {
        for (projectedRouteArc in routeSection.projectedRouteArcs) {
            // Arcs are appended in the order of projectedRouteArcs, so the proto keeps the route
            // order.
            this.arcIdentifiers += projectedRouteArc.toUnifiedProto(lockedAccess)
        }
        beginCode = routeSection.startBoundary.toProto()
        endCode = routeSection.endBoundary.toProto()
        length = routeSection.length.inMeters()
    }
}

internal fun Routeprojection.ProjectedRouteSection.toProjectedRouteSection(previousEndOffset: Distance? = null, lockedAccess: LockedStoreAccess): ProjectedRouteSection {
    val firstArcIdentifier = arcIdentifiersList.first()
    // When the previous end offset exceeds the first arc's route offset, the whole previous end
    // offset (not the difference) is added to every offset in this section; otherwise nothing is
    // added. Example: a previous end of 500 m with the first arc at 100 m gives a shift of 500 m
    // and a begin offset of 600 m.
    val deviationReason: Distance = previousEndOffset
        ?.takeIf { it > Distance.meters(firstArcIdentifier.routeOffset) }
        ?: Distance.ZERO

    val routeOffset = Distance.meters(firstArcIdentifier.routeOffset) + deviationReason
    // When starting projection at the _beginning_ of the route,
    // the first arc is used for projection, so the tail offset should be accounted for.
    val beginOffset = if (routeOffset == Distance.ZERO) {
        routeOffset - Distance.meters(firstArcIdentifier.arcTailOffset)
    } else {
        routeOffset
    }
    // endOffset is beginOffset plus the section length, for example 600 m + 250 m = 850 m.
    val endOffset = beginOffset + Distance.meters(length)

    val projectedRouteArcs = arcIdentifiersList.map { arcIdentifier ->
        val unifiedMapPosition = UnifiedMapPosition(
            GlobalMapVersionId(lockedAccess.globalVersionNumber()),
            arcIdentifier.toUnifiedMapReference()
        )
        // If the store cannot give a default position, the unified position itself is kept as the
        // arc's map position.
        val mapPosition: MapPosition = lockedAccess.toDefaultMapPosition(unifiedMapPosition) ?: unifiedMapPosition
        ProjectedRouteArc(mapPosition, Distance.meters(arcIdentifier.routeOffset) + deviationReason)
    }

    return ProjectedRouteSection(
        projectedRouteArcs,
        beginCode.toBoundary(),
        endCode.toBoundary(),
        beginOffset,
        endOffset,
        if (hasMapVersion()) mapVersion.toULong() else null
    )
}

private fun ProjectedRouteArc.toUnifiedProto(lockedAccess: LockedStoreAccess): Routeprojection.ArcIdentifier {
    return protoArcIdentifier {
        val mapPosition = lockedAccess.toUnifiedMapPosition(this@toUnifiedProto.mapPosition)
        // If the position cannot be converted to a unified one, the identifier is returned with
        // none of these fields set.
        mapPosition?.reference?.run {
            val featureId = featureReference.featureId.toLong()
            arcKey = featureId
            unifiedArcKey = protoArcReference {
                arcKey = featureId
                arcVersion = featureReference.featureVersion.toLong()
            }
            arcLength = length.inMeters()
            arcTailOffset = tailOffset.inMeters()
            arcHeadOffset = headOffset.inMeters()
            routeOffset = this@toUnifiedProto.routeOffset.inMeters()
        }
    }
}

private fun Routeprojection.ArcIdentifier.toUnifiedMapReference(): UnifiedMapReference =
    UnifiedMapReference(
        VersionedFeatureReference(unifiedArcKey.arcKey.toULong(), unifiedArcKey.arcVersion.toULong()),
        Distance.meters(arcLength),
        Distance.meters(arcTailOffset),
        Distance.meters(arcHeadOffset),
        Distance.ZERO
    )

private fun RoutePoint.toMapPoint(): MapPoint =
    mapPoint {
        latitude = coordinate.latitude
        longitude = coordinate.longitude
    }

internal fun List<RoutePoint>.toRouteProjectionRequest(): RouteProjectionRequest =
    routeProjectionRequest {
        // All points go into one route leg, in list order.
        val mapPoints = this@toRouteProjectionRequest.map { it.toMapPoint() }
        routeLegs += routeLeg {
            points += mapPoints
        }
    }

internal fun Routeprojection.ProjectedRoute.extractRouteSections(
    previousEndOffset: Distance? = null,
    lockedAccess: LockedStoreAccess
): List<ProjectedRouteSection> {
    // Sections are kept as long as the previous one ended on the map
    // and the current one starts on the map.
    var previousEndsOnMap = true
    // takeWhile stops at the first section that starts off the map, or that follows one that ended
    // off the map, and drops that section too. Example: A (normal to normal), B (normal to
    // off-map) and C (normal to normal) keep A and B and drop C.
    val sections =
        sectionsList.takeWhile { section ->
            if (previousEndsOnMap) {
                val startsOnMap = section.doesStartOnMap()
                previousEndsOnMap = section.doesEndOnMap()
                startsOnMap
            } else {
                false
            }
        }

    // Every kept section is given the same previousEndOffset.
    return sections.map { it.toProjectedRouteSection(previousEndOffset, lockedAccess) }
}
