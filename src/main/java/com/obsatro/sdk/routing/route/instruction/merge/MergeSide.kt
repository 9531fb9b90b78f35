package com.obsatro.sdk.routing.route.instruction.merge

/**
 * The side of the driver when merging into another road.
 */
public enum class MergeSide {
    /**
     * Merge into the lane on the left.
     */
    TO_LEFT_LANE,

    /**
     * Merge into the lane on the right.
     */
    TO_RIGHT_LANE,
}
