package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.navigation.guidance.FullLaneGuidanceData
import com.obsatro.sdk.navigation.guidance.Guidance
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation

internal class GuidanceSnapshot2 {
    var guidanceData: LlnTelemetryInfo? = null
    var instructionId: UniqueId? = null
    var routeId: UniqueId? = null
    var instruction: GuidanceInstruction? = null

    /**
     * The last published guidance together with the time, in milliseconds, it was stored.
     */
    var laneGuidancePair: Pair<Long, Guidance>? = null
    var laneGuidance: LaneGuidanceList? = null
    var fullLaneGuidance: FullLaneGuidanceData? = null
    var announcement: GuidanceAnnouncement? = null
    var distanceRemaining: Distance? = null
    var announcements: List<JunctionViewInformation>? = null

    /**
     * Stays null until it is set, like the other fields here.
     */
    var isSpeaking: Boolean? = null
    var guidanceState: LanePathGenerationStatistic = EMPTY

    companion object {
        /**
         * One shared default statistic, built from 0 and an empty set. Every new snapshot starts
         * with this same instance.
         */
        val EMPTY: LanePathGenerationStatistic = LanePathGenerationStatistic(0, emptySet())
    }
}
