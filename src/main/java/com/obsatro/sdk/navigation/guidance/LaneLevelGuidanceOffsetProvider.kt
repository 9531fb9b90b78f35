/*
 * Gives the route offset where a lane guidance session ends: the instruction's routeEndOffset plus
 * 200 m when its previous significant road is a Motorway, else 100 m.
 */
package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

/**
 * Lane level guidance offset provider.
 */
internal object LaneLevelGuidanceOffsetProvider {

    private val END_OFFSET_MOTORWAYS_MARGIN = Distance.meters(200.0)
    private val END_OFFSET_OTHERS_MARGIN = Distance.meters(100.0)

    fun sessionEndOffset(instruction: Instruction): Distance {
        val routeEndOffset = instruction.routeEndOffset()

        val instructionRoadTypes = instruction.previousSignificantRoad?.types
        if (instructionRoadTypes != null && instructionRoadTypes.contains(RoadType.Motorway)) {
            return routeEndOffset + END_OFFSET_MOTORWAYS_MARGIN
        }

        // Used also when previousSignificantRoad or its types are null. Example: routeEndOffset
        // 3,000 m gives 3,100 m.
        return routeEndOffset + END_OFFSET_OTHERS_MARGIN
    }
}
