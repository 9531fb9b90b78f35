package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType

/**
 * Full lane guidance listener
 */
public fun interface FullLaneGuidanceListener {

    /**
     * Notify full lane guidance.
     *
     * @param laneGuidanceList full lane guidance.
     * @param updateType update type.
     */
    public fun onNextLaneGuidanceChanged(laneGuidanceList: LaneGuidanceList, updateType: LaneGuidanceUpdateType)
}
