package com.obsatro.sdk.navigation.guidance

/**
 * Describes a lane guidance update.
 */
data class LaneGuidanceUpdate(

    /**
     * Represents the lane guidance information, detailing the lanes and their associated routing paths.
     * This includes all lane-level routes that are relevant for vehicle guidance in the same direction.
     */
    val laneGuidance: LaneGuidance,

    /**
     * [LaneGuidanceUpdateType]
     */
    val type: LaneGuidanceUpdateType,
)
