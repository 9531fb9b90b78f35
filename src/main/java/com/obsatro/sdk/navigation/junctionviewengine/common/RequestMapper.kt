package com.obsatro.sdk.navigation.junctionviewengine.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.navigation.junctionviewengine.common.internal.JunctionViewRequest
import com.obsatro.sdk.navigation.junctionviewengine.common.internal.RouteWindow
import com.obsatro.sdk.navigation.junctionviewengine.common.internal.RouteWindowArc
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

/**
 * Builds the junction view requests sent to the junction view client.
 */
internal object RequestMapper {

    /**
     * The window holds the NDS arcs of [route] that lie between [offset] and the end of the
     * [instruction]'s road part, both inclusive. Each arc is given by the route offsets where it
     * starts and ends; arcs of other map formats are left out.
     */
    fun toJunctionViewRequest(
        instruction: Instruction,
        route: ProjectedRoute,
        offset: Distance,
    ): JunctionViewRequest {
        val windowEnd = instruction.routeEndOffset()
        val arcs = route.sections
            .flatMap { it.projectedRouteArcs }
            .mapNotNull { arc ->
                val arcInfo = (arc.mapPosition as? NdsMapPosition)?.arcInfo ?: return@mapNotNull null
                val arcEnd = arc.routeOffset + arcInfo.arcLength
                if (arcEnd < offset || arc.routeOffset > windowEnd) {
                    null
                } else {
                    RouteWindowArc(
                        key = arcInfo.arcKey,
                        regionId = arcInfo.regionId,
                        arcTailOffset = arc.routeOffset,
                        arcHeadOffset = arcEnd,
                    )
                }
            }
        return JunctionViewRequest(
            routeId = route.id,
            routeWindow = RouteWindow(arcs),
            instructionOffset = instruction.routeOffset,
        )
    }
}
