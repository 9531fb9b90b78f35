/*
 * Immutable event value carrying a LaneGuidance, defined as a BaseEvent subtype.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.LaneGuidance

internal data class LaneGuidanceStarted(
    val laneGuidance: LaneGuidance,
) : BaseEvent()
