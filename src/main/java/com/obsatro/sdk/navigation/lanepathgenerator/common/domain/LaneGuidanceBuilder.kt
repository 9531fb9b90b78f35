/*
 * Declares a closeable component that turns a lane-level navigation request into a lane guidance
 * list, or null.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.LaneLevelNavigationRequest

internal interface LaneGuidanceBuilder : AutoCloseable {
    fun generateLaneGuidanceList(request: LaneLevelNavigationRequest): LaneGuidanceList?
}
