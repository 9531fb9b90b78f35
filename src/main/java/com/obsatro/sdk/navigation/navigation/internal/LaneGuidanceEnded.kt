package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.LaneGuidance

/**
 * An event fired when lane guidance has ended.
 *
 * [laneGuidance] is the lane guidance that has ended.
 */
data class LaneGuidanceEnded(val laneGuidance: LaneGuidance) : BaseEvent()
