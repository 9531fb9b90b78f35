package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction

/**
 * A listener that is notified about guidance updates: instructions, the distance to the next
 * instruction and announcements.
 */
public interface GuidanceUpdatedListener {

    /**
     * Called when the upcoming instructions have changed.
     *
     * @param instructions The upcoming instructions.
     */
    public fun onInstructionsChanged(instructions: List<GuidanceInstruction>)

    /**
     * Called when the distance to the next instruction has changed.
     *
     * @param distance The distance to the next instruction.
     * @param instructions The upcoming instructions.
     * @param currentPhase The phase of the next instruction.
     */
    public fun onDistanceToNextInstructionChanged(
        distance: Distance,
        instructions: List<GuidanceInstruction>,
        currentPhase: InstructionPhase,
    )

    /**
     * Called when an announcement has been generated.
     *
     * @param announcement The generated announcement.
     * @param shouldPlay Whether the announcement should be played.
     */
    public fun onAnnouncementGenerated(announcement: GuidanceAnnouncement, shouldPlay: Boolean)
}
