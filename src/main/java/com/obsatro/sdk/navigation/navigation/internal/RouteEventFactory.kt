/*
 * Turns route, progress, guidance and warning announcement data into telemetry event objects and
 * keeps no state of its own. Most builders sit in the companion object. The shared instance offers
 * createWaypointArrivalEvent and buildRouteInfo, which reuse the companion's stop conversion.
 * Replan and waypoint arrival events both describe a route through a RouteInfo.
 * buildRouteInfoWithGuidance adds a polyline window around the current progress and optional
 * guidance, while buildRouteInfo carries only the remaining stops. Several builders throw instead
 * of returning partial events when input is missing, through requireNotNull, first() or check.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.navigation.announcement.BetterRouteProposalAnnouncement
import com.obsatro.sdk.navigation.announcement.ChargingStopReplanningAnnouncement
import com.obsatro.sdk.navigation.announcement.TrafficJamAnnouncement
import com.obsatro.sdk.navigation.announcement.VerbalMessage
import com.obsatro.sdk.navigation.announcement.WarningAnnouncement
import com.obsatro.sdk.navigation.common.AnnouncementDistanceCalculator
import com.obsatro.sdk.navigation.guidance.Guidance
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.telemetry.AnnouncementEvent
import com.obsatro.sdk.navigation.telemetry.DataSource
import com.obsatro.sdk.navigation.telemetry.GuidanceInfo
import com.obsatro.sdk.navigation.telemetry.LlnSessionEndEvent
import com.obsatro.sdk.navigation.telemetry.ManualRouteReplanData
import com.obsatro.sdk.navigation.telemetry.RouteAppliedReason
import com.obsatro.sdk.navigation.telemetry.RouteInfo
import com.obsatro.sdk.navigation.telemetry.RoutePointInfo
import com.obsatro.sdk.navigation.telemetry.RouteReplanEvent
import com.obsatro.sdk.navigation.telemetry.RouteReplanReason
import com.obsatro.sdk.navigation.telemetry.RouteStopInfo
import com.obsatro.sdk.navigation.telemetry.RouteStretchInfo
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalDetail
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalMethod
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalState
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalStateChangedEvent
import com.obsatro.sdk.navigation.telemetry.guidance.GuidanceAnnouncementInfo
import com.obsatro.sdk.navigation.telemetry.warning.WarningAnnouncementSource
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

import java.util.Locale

import kotlin.ranges.IntRange
import kotlin.math.abs
import kotlin.time.Duration

internal class RouteEventFactory {

    companion object {
        val instance = RouteEventFactory()

        /**
         * Distance before and after the current route progress within which route polyline coordinates
         * are included in telemetry events.
         */
        val routeSearchRadius = Distance.meters(200)

        /**
         * Every Lln session start and end field of guidance.guidanceData must be present, or
         * requireNotNull throws IllegalArgumentException. The lane guidance stretch runs from the
         * first coordinate of the first step of the first route to the last coordinate of the last
         * step of the last route. Its offsets come from the list itself. An empty routes, steps or
         * centerPolyline list makes first() or last() throw NoSuchElementException.
         */
        fun buildLlnSessionEndEvent(
            occurredAtSeconds: Long,
            laneGuidanceList: LaneGuidanceList,
            guidance: GuidanceSnapshot2,
        ) = LlnSessionEndEvent(
                timestamp = occurredAtSeconds,
                llnSession = RouteStretchInfo(
                    fromPoint = RoutePointInfo(
                        location = requireNotNull(guidance.guidanceData?.llnSessionStartLocation),
                        routeOffset = requireNotNull(guidance.guidanceData?.llnSessionStartRouteOffset),
                    ),
                    toPoint = RoutePointInfo(
                        location = requireNotNull(guidance.guidanceData?.llnSessionEndLocation),
                        routeOffset = requireNotNull(guidance.guidanceData?.llnSessionEndRouteOffset),
                    ),
                ),
                laneGuidanceScenario = RouteStretchInfo(
                    fromPoint = RoutePointInfo(
                        location = laneGuidanceList.routes.first().steps.first().centerPolyline.first(),
                        routeOffset = laneGuidanceList.startOffset,
                    ),
                    toPoint = RoutePointInfo(
                        location = laneGuidanceList.routes.last().steps.last().centerPolyline.last(),
                        routeOffset = laneGuidanceList.endOffset,
                    ),
                ),
            )

        /**
         * Describes a stop without progress data, so remaining time, distance and traffic delay
         * are all zero. suggestedCharge is the charging target minus the arrival energy and is
         * present only when both exist; a target of 80 and an arrival energy of 30 give 50.
         */
        fun toRouteStopInfo(routeStop: RouteStop): RouteStopInfo {
            return RouteStopInfo(
                position = routeStop.place.coordinate,
                remainingTime = Duration.ZERO,
                remainingDistance = Distance.ZERO,
                remainingTrafficDelay = Duration.ZERO,
                energyRequired = routeStop.arrivalEnergy,
                chargingParkUUID = routeStop.chargingInformation?.chargingParkUuid,
                suggestedCharge =
                    routeStop.arrivalEnergy?.let { arrivalEnergy ->
                        routeStop.chargingInformation?.let { info ->
                            info.targetCharge - arrivalEnergy
                        }
                    },
                sourceType = routeStop.sourceType,
            )
        }

        /**
         * The old route is described at the given progress with the lane guidance pair and no
         * previous instruction. The replanned charging park list keeps route order and holds one
         * UUID for each stop that has charging information.
         */
        fun buildRouteReplanEvent(
            timestampMs: Long,
            route: Route,
            resultingRoute: Route,
            routeProgress: RouteProgress,
            reason: RouteReplanReason,
            routeAppliedReason: RouteAppliedReason,
            laneGuidance: Pair<Long, Guidance>?,
            distanceSinceReplan: Distance,
            routeDataSource: DataSource?,
            isProjectedStateOfChargeLowerThanRequired: Boolean,
        ) = RouteReplanEvent(
            oldRoute = buildRouteInfoWithGuidance(
                route = route,
                progress = routeProgress,
                guidanceUpdate = laneGuidance,
                instruction = null,
            ),
            manualRouteReplanData =
                when (reason) {
                    // Only a manual replan records the avoided charging parks of both routes and
                    // the new stops. A missing planning or charging option yields an empty list,
                    // and the new stops carry zero remaining values from toRouteStopInfo.
                    RouteReplanReason.ManuallyUpdated ->
                        ManualRouteReplanData(
                            oldRouteAvoidChargingParkUUIDs = route.plannedWith?.chargingOptions?.avoidChargingParks.orEmpty().map { it.toString() },
                            replannedRouteAvoidChargingStationUUIDs = resultingRoute.plannedWith?.chargingOptions?.avoidChargingParks.orEmpty().map { it.toString() },
                            replannedWaypoints = resultingRoute.routeStops.map { toRouteStopInfo(it) },
                        )
                    else -> null
                },
            reason = reason,
            appliedReason = routeAppliedReason,
            timestamp = timestampMs,
            replannedRouteId = resultingRoute.id,
            drivenDistance = distanceSinceReplan,
            replannedChargingParkUuids = resultingRoute.routeStops.filter { it.chargingInformation != null }
                .map { it.chargingInformation!!.chargingParkUuid.toString() },
            replannedRouteDataSource = routeDataSource,
            projectedStateOfChargeLowerThanRequired = isProjectedStateOfChargeLowerThanRequired,
            computedAs = resultingRoute.computedAs,
        )

        /**
         * routePath is a slice of route points around the current distance along the route,
         * widened by routeSearchRadius on each side and clamped to the route's ends. Both binary
         * searches assume routePoints are sorted by routeOffset. An empty route point list gives
         * an empty path, and guidanceInfo is set only when a guidance update is passed.
         */
        fun buildRouteInfoWithGuidance(
            route: Route,
            progress: RouteProgress,
            guidanceUpdate: Pair<Long, Guidance>?,
            instruction: GuidanceInstruction?,
        ): RouteInfo {
            val coordinates =
                route.routePoints.takeIf { it.isNotEmpty() }?.let { routePoints ->
                    val searchRadius = RouteEventFactory.routeSearchRadius
                    // add a buffer of searchRadius before and after the current progress
                    val searchRangeStartOffset = (progress.distanceAlongRoute - searchRadius).coerceAtLeast(Distance.ZERO)
                    val searchRangeEndOffset = (progress.distanceAlongRoute + searchRadius).coerceAtMost(routePoints.last().routeOffset)

                    // a negative search result is -(insertion point) - 1
                    val closestRoutePointToStart =
                        routePoints.binarySearch { it.routeOffset.compareTo(searchRangeStartOffset) }
                    // A miss maps to the insertion point minus one, which is the last point before
                    // the window start, so the slice begins at or before the window. With offsets
                    // 0, 500, 1000, 1500 and progress 1000, the start offset 800 misses with -3,
                    // giving index 1 (offset 500). A start before the first point gives -1, which
                    // coerceIn raises to 0.
                    val startIndex =
                        (closestRoutePointToStart.takeIf { it >= 0 } ?: (abs(closestRoutePointToStart) - 2))
                            .coerceIn(routePoints.indices)
                    // Searching from startIndex keeps the end at or after the start; the returned
                    // index still counts from the beginning of the list.
                    val closestRoutePointToEnd =
                        routePoints.binarySearch(fromIndex = startIndex) {
                            it.routeOffset.compareTo(searchRangeEndOffset)
                        }

                    // A miss maps to the insertion point itself, which is the first point after
                    // the window end, so points enclose the window on both sides. Continuing the
                    // example, the end offset 1200 misses with -4, giving index 3 (offset 1500),
                    // so the path holds the coordinates at 500, 1000 and 1500.
                    routePoints.slice(
                        IntRange(
                            start = startIndex,
                            endInclusive =
                                (closestRoutePointToEnd.takeIf { it >= 0 } ?: abs(closestRoutePointToEnd + 1))
                                    .coerceIn(1, routePoints.indices.last),
                        ),
                    )
                        .map { it.coordinate }
                } ?: emptyList()

            return RouteInfo(
                remainingRouteStops = progress.buildRouteStopInfos(route.routeStops),
                routePath = coordinates,
                guidanceInfo = guidanceUpdate?.let { buildGuidanceInfo(it, instruction) },
            )
        }

        /**
         * Pairs the last N route stops with the N remaining stop progress entries, because
         * remaining stops are taken to be the tail of the route's stop list. With four stops and
         * two progress entries, stops three and four are used. A differing id makes check throw
         * IllegalStateException.
         */
        private fun RouteProgress.buildRouteStopInfos(routeStopParts: List<RouteStop>) =
            routeStopParts.takeLast(remainingRouteStopsProgress.size)
                .zip(remainingRouteStopsProgress)
                .map { (routeStop, progress) ->
                    check(routeStop.id == progress.routeStopId) {
                        "Route stop id mismatch: ${routeStop.id} != ${progress.routeStopId}"
                    }
                    RouteStopInfo(
                        position = routeStop.place.coordinate,
                        remainingTime = progress.remainingTime,
                        remainingDistance = progress.remainingDistance,
                        remainingTrafficDelay = progress.remainingTrafficDelay,
                        energyRequired = routeStop.arrivalEnergy,
                        chargingParkUUID = routeStop.chargingInformation?.chargingParkUuid,
                        suggestedCharge =
                            routeStop.arrivalEnergy?.let { arrivalEnergy ->
                                routeStop.chargingInformation?.let { info ->
                                    info.targetCharge - arrivalEnergy
                                }
                            },
                        sourceType = routeStop.sourceType,
                    )
                }

        /**
         * The pair holds the update timestamp first and the guidance second. The current
         * instruction is the first one in the guidance, so an empty instruction list throws, and
         * the passed instruction becomes the previous one. Announcement text is included only when
         * the guidance has an announcement.
         */
        fun buildGuidanceInfo(
            guidanceUpdate: Pair<Long, Guidance>,
            instruction: GuidanceInstruction?,
        ) = GuidanceInfo(
            instruction = guidanceUpdate.second.instructions.first().toGuidanceInstructionInfo(),
            previousInstruction = instruction?.toGuidanceInstructionInfo(),
            distanceToManeuver = guidanceUpdate.second.distanceToManeuver,
            timestamp = guidanceUpdate.first,
            announcement =
                guidanceUpdate.second.announcement?.let { announcement ->
                    GuidanceAnnouncementInfo(
                        language = announcement.language,
                        ssmlText = announcement.ssmlMessage,
                    )
                },
        )

        /**
         * The three known announcement subtypes map to their own source, and anything else maps to
         * the unknown source. Locale and SSML come from a VerbalMessage; any other message falls
         * back to the default locale and an empty string. Trigger offsets are given in whole
         * centimeters, and a new AnnouncementDistanceCalculator works out road speed from
         * roadProperties, which may be null.
         */
        fun buildAnnouncementEvent(
            occurredAtSeconds: Long,
            roadProperties: RoadProperties?,
            warningAnnouncement: WarningAnnouncement,
        ) = AnnouncementEvent(
            id = warningAnnouncement.id,
            source =
                when (warningAnnouncement) {
                    is BetterRouteProposalAnnouncement -> WarningAnnouncementSource.BETTER_ROUTE_PROPOSAL
                    is TrafficJamAnnouncement -> WarningAnnouncementSource.TRAFFIC_JAM
                    is ChargingStopReplanningAnnouncement -> WarningAnnouncementSource.CHARGING_STOP_REPLANNING
                    else -> WarningAnnouncementSource.UNKNOWN_ANNOUNCEMENT_SOURCE_TYPE
                },
            announcementType = warningAnnouncement.toAnnouncementType(),
            locale = (warningAnnouncement.message as? VerbalMessage)?.language ?: Locale.getDefault(),
            priorityNumber = warningAnnouncement.priorityType.toAnnouncementPriority().priorityNumber,
            startOffset = warningAnnouncement.triggerInfo.startOffset.inWholeCentimeters(),
            endOffset = warningAnnouncement.triggerInfo.endOffset.inWholeCentimeters(),
            roadSpeed = AnnouncementDistanceCalculator().calculateRoadSpeed(roadProperties).inWholeMetersPerSecond(),
            isUrbanArea = roadProperties?.isUrbanArea,
            functionalRoadClass = roadProperties?.functionalRoadClass,
            ssmlMessage = (warningAnnouncement.message as? VerbalMessage)?.ssmlMessage.orEmpty(),
            timestamp = occurredAtSeconds,
        )
    }

    /**
     * toRouteStopInfo describes the waypoint with zero remaining values, and buildRouteInfo gives
     * the active route with only its remaining stops. The arrival detail is set only when both the
     * method and the driving distance are known; if either is null it is left out.
     */
    fun createWaypointArrivalEvent(
        occurredAtSeconds: Long,
        waypoint: RouteStop,
        activeRoute: Route,
        activeRouteProgress: RouteProgress,
        arrivalState: WaypointArrivalState,
        method: WaypointArrivalMethod?,
        drivingDistance: Distance?,
    ): WaypointArrivalStateChangedEvent {
        return WaypointArrivalStateChangedEvent(
            timestamp = occurredAtSeconds,
            waypoint = toRouteStopInfo(waypoint),
            activeRoute =
                buildRouteInfo(
                    route = activeRoute,
                    progress = activeRouteProgress,
                ),
            arrivalState = arrivalState,
            waypointArrivalDetail =
                if (method != null && drivingDistance != null) {
                    WaypointArrivalDetail(
                        arrivalMethod = method,
                        waypointThreshold = drivingDistance,
                    )
                } else {
                    null
                },
        )
    }

    /**
     * Builds route info from the remaining stops only, without a polyline or guidance.
     */
    fun buildRouteInfo(
        route: Route,
        progress: RouteProgress,
    ): RouteInfo {
        return RouteInfo(
            remainingRouteStops = progress.buildRouteStopInfos(route.routeStops),
            routePath = emptyList(),
            guidanceInfo = null,
        )
    }
}
