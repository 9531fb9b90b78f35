/*
 * Function object pairing a lane guidance list with its update type; invoking it hands both,
 * unchanged and together, to the given listener.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType

private class NotifyFullLaneGuidanceChanged(
    private val list: LaneGuidanceList,
    private val updateType: LaneGuidanceUpdateType,
) : (FullLaneGuidanceListener) -> Unit {

    override fun invoke(listener: FullLaneGuidanceListener) {
        listener.onNextLaneGuidanceChanged(list, updateType)
    }
}
