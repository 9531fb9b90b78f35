/*
 * Event that carries a lane guidance list together with its lane update type, as a BaseEvent
 * subtype.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.LaneUpdateType
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList

internal data class FullLaneGuidanceChanged(
    val laneGuidanceList: LaneGuidanceList,
    val laneUpdateType: LaneUpdateType,
) : BaseEvent()
