/*
 * Keeps the last saved lane guidance recommendation: the guidance list, the instructions it was
 * built for, and the projected route stretch before trimming. Queries are answered against these
 * saved values. saveRecommendation replaces all three together and reset clears them; each query
 * returns false while its value is unset.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneLevelGuidanceOffsetProvider
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

internal class LanePathGeneratorServiceState {
    var laneGuidanceList: LaneGuidanceList? = null
        private set
    private var instructions: List<Instruction>? = null
    var projectedRouteStretchBeforeTrim: ProjectedRouteStretch? = null
        private set

    /**
     * Inclusive at both ends.
     */
    fun distanceIsWithinGuidance(distance: Distance) =
        laneGuidanceList?.run { distance in startOffset..endOffset } ?: false

    /**
     * An empty sections list yields true whenever a stretch is saved, since containsAll of nothing
     * holds.
     */
    fun generatedSectionsMatch(sections: List<ProjectedRouteSection>) =
        projectedRouteStretchBeforeTrim?.sections?.containsAll(sections) ?: false

    /**
     * True only when the last saved instruction's session end offset lies strictly before the
     * distance.
     */
    fun isLastInstructionBehind(distanceAlongRoute: Distance): Boolean {
        return LaneLevelGuidanceOffsetProvider.sessionEndOffset(instructions?.lastOrNull() ?: return false) < distanceAlongRoute
    }

    /**
     * True only if the first instruction's start and the last instruction's end lie inside the
     * saved stretch and every given instruction was saved. An empty list checks Distance.ZERO
     * against the range.
     */
    fun recommendationAlreadyGenerated(instructions: List<Instruction>) =
        projectedRouteStretchBeforeTrim?.run {
            val range = startOffset..endOffset
            range.contains(instructions.firstOrNull()?.routeOffset ?: Distance.ZERO) &&
                range.contains(instructions.lastOrNull()?.routeEndOffset() ?: Distance.ZERO) &&
                (this@LanePathGeneratorServiceState.instructions?.containsAll(instructions) ?: false)
        } ?: false

    fun reset() {
        laneGuidanceList = null
        instructions = null
        projectedRouteStretchBeforeTrim = null
    }

    /**
     * laneGuidanceList may be null while the instructions and stretch are still stored, so the
     * stretch-based queries keep answering.
     */
    fun saveRecommendation(
        laneGuidanceList: LaneGuidanceList?,
        instructions: List<Instruction>,
        projectedRouteStretchBeforeTrim: ProjectedRouteStretch,
    ) {
        this.laneGuidanceList = laneGuidanceList
        this.instructions = instructions
        this.projectedRouteStretchBeforeTrim = projectedRouteStretchBeforeTrim
    }
}
