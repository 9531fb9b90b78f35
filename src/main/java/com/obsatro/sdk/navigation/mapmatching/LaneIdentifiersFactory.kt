package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList

/**
 * Builds the lanes recommended on each map arc from a lane guidance list, for the map matcher.
 */
internal object LaneIdentifiersFactory {

    /**
     * Collects the lane references of the lane-level route steps that overlap the range from
     * [startOffset] to [endOffset], both inclusive. The result is keyed by the id of the arc (link)
     * that holds the lanes; on each arc the tracks are grouped by their lane group, in the order
     * the steps come in.
     */
    fun create(
        laneGuidanceList: LaneGuidanceList,
        startOffset: Distance,
        endOffset: Distance,
    ): Map<UniqueId, List<LaneIdentifier>> =
        laneGuidanceList.routes
            .flatMap { it.steps }
            .filter { step -> step.startOffset <= endOffset && startOffset <= step.endOffset }
            .map { it.laneReference }
            .groupBy { it.linkId }
            .mapValues { (_, references) ->
                references
                    .groupBy { it.laneGroupId }
                    .map { (laneGroupId, laneReferences) ->
                        LaneIdentifier(laneGroupId, laneReferences.map { it.trackId }.toSet())
                    }
            }
}
