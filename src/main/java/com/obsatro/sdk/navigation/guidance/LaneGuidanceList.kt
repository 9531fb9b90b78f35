package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId

/**
 * A list of lane routes valid in a certain Route guiding instruction session.
 */
data class LaneGuidanceList(
    /**
     * Unique identifier of the lane guidance.
     */
    val id: UniqueId,
    /**
     * Offset along the active route from where the display of the lane-information should be started.
     */
    val startOffset: Distance,
    /**
     * Offset along the active route from where the display of the lane-information should be stopped.
     */
    val endOffset: Distance,
    /**
     * A list of lane-level routes used for displaying lane-guidance information.
     */
    val routes: List<LaneLevelRoute>,
) {
    /**
     * Construction fails unless startOffset is strictly below endOffset and every route lies
     * within [startOffset, endOffset]. Equal offsets are rejected too. An empty routes list passes
     * both route checks.
     */
    init {
        require(startOffset < endOffset) { "startOffset cannot be more than endOffset" }

        require(routes.all { route -> route.startOffset >= this.startOffset }) {
            "All LaneLevelRoute start offsets must be greater or equal to LaneGuidanceList start offsets"
        }

        require(routes.all { route -> route.endOffset <= this.endOffset }) {
            "All LaneLevelRoute endOffsets must be less or equal to LaneGuidanceList endOffsets"
        }
    }
}
