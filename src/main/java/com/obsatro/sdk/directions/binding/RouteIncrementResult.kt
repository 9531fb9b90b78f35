/*
 * Bundles what one route increment yields for guidance (its progress, instruction and lane data)
 * together with the source that computed it.
 */
package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.section.lane.LaneSection

data class RouteIncrementResult(
    val guidanceProgress: GuidanceProgress,
    val instructions: List<Instruction>,
    val laneGuidanceData: List<LaneSection>,
    val computationSource: ComputationSource,
)
