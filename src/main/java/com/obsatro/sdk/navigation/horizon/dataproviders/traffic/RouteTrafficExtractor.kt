/*
 * Turns a route's traffic sections into map-matched traffic events by finding the projected route
 * arcs each section overlaps and trimming the outer arc references so they cover only the
 * section's stretch. extract first requires the route and its projection to share an id, drops
 * delay-free sections of the OTHER category, and flattens all projected arcs in section order. For
 * each remaining section it calls matchArcsIndices, trims the first arc with
 * correctFirstArcTailOffset and, when needed, the last arc with correctLastArcHeadOffset. Every
 * per-arc route length comes from arcLengthOnRoute. The only state kept between calls is the last
 * logged arc count, so repeated calls log only when that count changes.
 */
package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import kotlin.time.Duration

internal class RouteTrafficExtractor {
    companion object {
        private const val TAG = "@Horizon-route-traffic"
    }

    /**
     * Arc count seen by the previous extract call; starting at -1 makes the first call always log,
     * since a real count is never negative.
     */
    private var numProjectedRouteArcs = -1

    fun extract(route: Route?, projectedRoute: ProjectedRoute?): List<MapMatchedRouteTrafficEvent> {
        val result = mutableListOf<MapMatchedRouteTrafficEvent>()

        // With differing ids the projection belongs to another route and its offsets would not
        // line up with the traffic sections, so an empty list is returned.
        if (route == null ||
            projectedRoute == null ||
            projectedRoute.id != route.id
        ) {
            Logger.i(TAG) { "Route or projected route is null or they are not matching" }
            return result
        }

        val trafficEvents = route.sections.trafficSections
            .filter {
                // Exclude delay-free sections of the OTHER category.
                it.delay > Duration.ZERO || it.simpleCategory != SimpleCategory.OTHER
            }

        // Log the number of arcs when it changes.
        val projectedRouteArcs = buildList {
            // Flattened in section order, the same way matchArcsIndices flattens them, so the
            // indices it returns address this list directly.
            projectedRoute.sections.map { section ->
                addAll(section.projectedRouteArcs)
            }
        }
        if(numProjectedRouteArcs != projectedRouteArcs.size) {
            Logger.i(TAG) {
                "The route has ${projectedRouteArcs.size} map-matched arcs and ends at route " +
                        "offset ${projectedRoute.sections.last().endOffset}."
            }
            numProjectedRouteArcs = projectedRouteArcs.size
        }

        trafficEvents.forEach { section ->
            val trafficEvent = section.toTrafficEvent()
            val trafficSectionRouteOffsetStart = section.routeOffset
            val trafficSectionRouteOffsetEnd = section.routeOffset + section.length

            // Arcs of the delimited route that match the current traffic section.
            val matchingArcs = matchArcsIndices(section, projectedRoute)

            // A section that overlaps no arc produces no event.
            if (matchingArcs.isEmpty()) {
                return@forEach
            }

            // The cast throws ClassCastException if an arc carries any other kind of map position.
            val unifiedMapPositions = matchingArcs.map { index ->
                projectedRouteArcs[index].mapPosition as UnifiedMapPosition
            }

            var unifiedMapReferences = unifiedMapPositions
                .map { unifiedMapPosition ->
                    unifiedMapPosition.reference
                }
                .toMutableList()

            // Index 0 always exists here because matchingArcs was checked to be non-empty.
            unifiedMapReferences[0] = correctFirstArcTailOffset(
                unifiedMapReferences.first(),
                projectedRouteArcs,
                matchingArcs,
                trafficSectionRouteOffsetStart,
                projectedRoute
            )

            // The head is trimmed only when the route runs past the section's end; a section
            // reaching the route end keeps its last arc whole.
            if (projectedRoute.sections.last().endOffset > trafficSectionRouteOffsetEnd) {
                unifiedMapReferences[unifiedMapReferences.lastIndex] =
                    correctLastArcHeadOffset(
                        unifiedMapReferences.last(),
                        projectedRouteArcs,
                        matchingArcs,
                        trafficSectionRouteOffsetEnd,
                        projectedRoute
                    )
            }
            result.add(
                MapMatchedRouteTrafficEvent(
                    trafficEvent,
                    UnifiedMapReferences(GlobalMapVersionId(0uL), unifiedMapReferences)
                )
            )
        }

        return result
    }

    /**
     * For arcs starting at 0, 120 and 300 m on a route ending at 450 m, the lengths are 120, 180
     * and 150 m.
     */
    private fun arcLengthOnRoute(
        arcIndex: Int,
        projectedArcs: List<ProjectedRouteArc>,
        projectedRoute: ProjectedRoute
    ) = if (arcIndex < projectedArcs.indices.last) {
        // Arc length is the difference between the starting offsets of two consecutive arcs.
        projectedArcs[arcIndex + 1].routeOffset - projectedArcs[arcIndex].routeOffset
    } else {
        // The length of the last arc is the difference between the end of the route and the
        // starting offset of the last arc.
        projectedRoute.sections.last().endOffset - projectedArcs[arcIndex].routeOffset
    }

    /**
     * The tail offset is the route distance from the arc start to the section start, scaled by
     * reference length over route length; an arc at 120 m with 180 m on the route and a 90 m
     * reference, and a section starting at 180 m, give 60 × 0.5 = 30 m.
     */
    private fun correctFirstArcTailOffset(
        firstArc: UnifiedMapReference,
        projectedArcs: List<ProjectedRouteArc>,
        matchingArcsIndices: List<Int>,
        trafficSectionRouteOffsetStart: Distance,
        projectedRoute: ProjectedRoute
    ): UnifiedMapReference {
        // Length ratio converts route distances to map reference offsets.
        val lengthRatio = firstArc.length /
                arcLengthOnRoute(matchingArcsIndices.first(), projectedArcs, projectedRoute)
        // The first arc is shrunk when the traffic section starts in the middle of it.
        val offsetDiff = trafficSectionRouteOffsetStart -
                projectedArcs[matchingArcsIndices.first()].routeOffset

        return firstArc.copy(
            tailOffset = offsetDiff * lengthRatio
        )
    }

    /**
     * The head offset is the route distance from the section end to the arc end, scaled the same
     * way; an arc from 300 to 450 m with a 300 m reference and a section ending at 400 m give 50 ×
     * 2 = 100 m.
     */
    private fun correctLastArcHeadOffset(
        lastArc: UnifiedMapReference,
        projectedArcs: List<ProjectedRouteArc>,
        matchingArcsIndices: List<Int>,
        trafficSectionRouteOffsetEnd: Distance,
        projectedRoute: ProjectedRoute
    ): UnifiedMapReference {
        val lastArcLengthOnRoute =
            arcLengthOnRoute(matchingArcsIndices.last(), projectedArcs, projectedRoute)
        // Length ratio converts route distances to map reference offsets.
        val lengthRatio = lastArc.length / lastArcLengthOnRoute
        // The last arc is shrunk when the traffic section ends in the middle of it.
        val offsetDiff = projectedArcs[matchingArcsIndices.last()].routeOffset + lastArcLengthOnRoute -
                trafficSectionRouteOffsetEnd

        return lastArc.copy(
            headOffset = offsetDiff * lengthRatio
        )
    }

    /**
     * Returns indices in ascending order, matching the flattened arc list that extract builds.
     */
    private fun matchArcsIndices(
        trafficSection: TrafficSection,
        projectedRoute: ProjectedRoute
    ): List<Int> {
        val trafficSectionRouteOffsetStart = trafficSection.routeOffset
        val trafficSectionRouteOffsetEnd = trafficSection.routeOffset + trafficSection.length

        val projectedArcs = mutableListOf<ProjectedRouteArc>()

        projectedRoute.sections.forEach {
            projectedArcs.addAll(it.projectedRouteArcs)
        }

        val matchingArcsIndices = mutableListOf<Int>()

        projectedArcs.forEachIndexed { index, arc ->
            val arcStartOffset = arc.routeOffset
            val arcEndOffset =
                arc.routeOffset + arcLengthOnRoute(index, projectedArcs, projectedRoute)

            val arcStartsInsideTrafficSection =
                arcStartOffset >= trafficSectionRouteOffsetStart &&
                        arcStartOffset < trafficSectionRouteOffsetEnd

            val trafficSectionStartsInsideArc =
                trafficSectionRouteOffsetStart >= arcStartOffset &&
                        trafficSectionRouteOffsetStart < arcEndOffset

            // Together the two tests pick exactly the arcs whose span overlaps the half-open
            // section span; a section from 100 to 250 m over arcs 0–120, 120–300 and 300–450 m
            // yields indices 0 and 1.
            if (arcStartsInsideTrafficSection || trafficSectionStartsInsideArc) {
                matchingArcsIndices.add(index)
            }
        }
        return matchingArcsIndices
    }
}
