package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.telemetry.guidance.GuidanceAnnouncementInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.GuidanceInstructionInfo

/**
 * Information about the guidance.
 *
 * @property timestamp time of the data aggregation in milliseconds since epoch.
 * @property instruction the current guidance instruction.
 * @property previousInstruction the previous guidance instruction.
 * @property distanceToManeuver the distance to the next maneuver.
 * @property announcement the current guidance announcement.
 */
data class GuidanceInfo(
    val timestamp: Long,
    val instruction: GuidanceInstructionInfo,
    val previousInstruction: GuidanceInstructionInfo? = null,
    val distanceToManeuver: Distance,
    val announcement: GuidanceAnnouncementInfo? = null,
)
