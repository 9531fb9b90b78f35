package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList

/**
 * Snapshot of the guidance state of the navigation.
 *
 * @property instructionPhase Details regarding the instruction phase of the navigation, if any.
 * @property laneGuidanceList LaneGuidanceList containing the instructions about the lanes for the upcoming turns, if any.
 */
public class GuidanceSnapshot(
    public val instructionPhase: InstructionPhase?,
    public val laneGuidanceList: LaneGuidanceList?,
) {
    /**
     * Two snapshots are equal only when both phase and lane list match, including both being null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GuidanceSnapshot

        if (instructionPhase != other.instructionPhase) return false
        if (laneGuidanceList != other.laneGuidanceList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two empty snapshots hash the same.
        var result = instructionPhase?.hashCode() ?: 0
        result = 31 * result + (laneGuidanceList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GuidanceSnapshot(" +
                "instructionPhase=$instructionPhase, " +
                "laneGuidanceList=$laneGuidanceList)"
    }
}
