/*
 * An event that carries the new distance to the next instruction, together with the guidance
 * instruction list and the instruction phase it belongs to.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.guidance.InstructionPhase

internal data class DistanceToNextInstructionChanged(
    val distance: Distance,
    val instructions: List<GuidanceInstruction>,
    val currentPhase: InstructionPhase,
) : BaseEvent()
