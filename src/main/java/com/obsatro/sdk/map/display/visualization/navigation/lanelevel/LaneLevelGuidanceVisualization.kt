/*
 * Draws lane-level guidance on the map and keeps each drawn lane's progress in step with the
 * vehicle's progress along the road-level route. On a Started update, changeGuidance turns each
 * step of every lane-level route in the list into a map lane, plus an optional road-level
 * extension. It records each lane with its offset-annotated stretch in laneStretches. Any other
 * update type removes all lanes and empties that list. updateGuidanceProgress later walks the same
 * list and sets each lane's progress from the active route's geometry. The camera switches to
 * lane-level tracking when lanes are added and back to navigation tracking when they are removed.
 */
package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.route.Lane
import com.obsatro.sdk.map.display.route.LaneOptions
import com.obsatro.sdk.map.display.route.Route
import com.obsatro.sdk.map.display.route.domain.RouteId
import com.obsatro.sdk.map.display.visualization.navigation.camera.CameraController
import com.obsatro.sdk.map.display.visualization.navigation.camera.NavigationCameraTrackingMode
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList

internal class LaneLevelGuidanceVisualization(
    private var tomtomMap: TomTomMap,
    private val cameraController: CameraController,
) {
    /**
     * Passed to getMergedLaneLevelRouteSteps on each Started update, so changing it only affects
     * lanes added after the change.
     */
    internal var enableLaneTransitions = true

    /**
     * Each entry pairs a drawn lane with the offsets of its stretch. It is filled only by
     * changeGuidance and emptied together with the map's lanes, so both stay in step.
     */
    private val laneStretches = mutableListOf<Pair<StretchWithOffsets, Lane>>()

    fun changeGuidance(list: LaneGuidanceList, updateType: LaneGuidanceUpdateType, activeRouteId: RouteId? = null) {
        if (updateType == LaneGuidanceUpdateType.Started) {
            log(LogLevel.DEBUG) { "Adding Lane Level Guidance." }
            val activeRoute: Route? = tomtomMap.routes.firstOrNull { it.id == activeRouteId }
            val roadLevelExtension = getRoadLevelRouteExtension(list, activeRoute)
            // The first point of the extension's center line, or null when there is no extension,
            // is handed to applyRoadLevelTransition for every lane-level route.
            val transitionEndPoint = roadLevelExtension?.centerPolyline?.firstOrNull()

            list.routes.forEach { laneLevelRoute ->
                applyRoadLevelTransition(
                    getMergedLaneLevelRouteSteps(laneLevelRoute, enableLaneTransitions),
                    transitionEndPoint,
                ).forEach { step ->
                    laneStretches.add(StretchWithOffsets.from(step) to tomtomMap.addLane(LaneOptions(step.centerPolyline)))
                }
            }

            // Add extension
            roadLevelExtension?.let { roadLevelExtensionNotNull ->
                laneStretches.add(
                    StretchWithOffsets.from(roadLevelExtensionNotNull) to
                        tomtomMap.addLane(LaneOptions(roadLevelExtensionNotNull.centerPolyline)),
                )
            }

            cameraController.adaptCamera(NavigationCameraTrackingMode.LANE_LEVEL)
        } else {
            log(LogLevel.DEBUG) { "Clearing Lane Level Guidance." }
            tomtomMap.removeLanes()
            laneStretches.clear()
            cameraController.adaptCamera(NavigationCameraTrackingMode.NAVIGATION)
        }
    }

    fun clear() {
        log(LogLevel.DEBUG) { "Clearing Lane Level Guidance Visualization" }
        tomtomMap.removeLanes()
        laneStretches.clear()
    }

    /**
     * Only swaps the target map; lanes drawn on the previous map and entries in laneStretches are
     * left as they are.
     */
    fun replaceMap(map: TomTomMap) {
        this.tomtomMap = map
    }

    fun updateGuidanceProgress(progress: Distance, activeRoute: Route?) {
        laneStretches.forEach {
            val route = activeRoute
            val stretch = it.first
            val lane = it.second

            // Progress is measured from the stretch start and clamped to its length. With
            // startOffset 100 m and endOffset 300 m, a progress of 50 m gives zero and 350 m gives
            // 200 m.
            val progressToSet: Distance = when {
                route == null -> {
                    log(LogLevel.WARN) {
                        "There is no active road level route, lane level route progress can't be calculated"
                    }
                    Distance.ZERO
                }
                progress <= stretch.startOffset -> Distance.ZERO
                progress >= stretch.endOffset -> stretch.endOffset - stretch.startOffset
                else -> {
                    // Inside the stretch, the route progress is first turned into a position on
                    // the road-level route, then snapped onto the stretch's center line.
                    val nearestPoint =
                        getPointOnPolylineAtOffset(
                            polylineGeometry = route.geometry,
                            polylineOffsets = route.routeOffsets,
                            offset = progress,
                        )?.second

                    when {
                        nearestPoint == null -> {
                            log(LogLevel.WARN) {
                                "Failed to find point on road level route during lane level route progress calculation"
                            }
                            Distance.ZERO
                        }
                        else -> {
                            val nearestPointOnStretch = findNearestPointOnStretch(
                                stretch,
                                nearestPoint,
                                progress,
                            )

                            if (nearestPointOnStretch == null) {
                                log(LogLevel.WARN) {
                                    "Failed to find point on stretch during lane level route progress calculation"
                                }
                                Distance.ZERO
                            } else {
                                // Adds the offset of the segment's start vertex to the distance
                                // from that vertex to the snapped point, then subtracts the
                                // stretch start. For example, a vertex offset of 150 m plus 20 m,
                                // minus a start of 100 m, gives 70 m.
                                val (segmentIndex: Int, pointToSet: GeoPoint) = nearestPointOnStretch
                                (stretch.centerPolyline[segmentIndex].offset + pointToSet.distanceTo(stretch.centerPolyline[segmentIndex].point)) -
                                    stretch.startOffset
                            }
                        }
                    }
                }
            }

            log(LogLevel.DEBUG) { "Setting lane level route progress to $progressToSet for lane ${lane.id}" }
            lane.progress = progressToSet
        }
    }

    // Builds the message only when the level is enabled.
    private inline fun log(level: LogLevel, message: () -> String) {
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(logTag, level, message(), null)
        }
    }

    companion object {
        private val logTag = LaneLevelGuidanceVisualization::class
    }
}
