/*
 * Instruction event carrying distance and time to the fork point; the distance and instruction
 * also go to the InstructionEvent base.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import kotlin.time.Duration

data class InstructionChanged(
    val distanceToForkPoint: Distance,
    val forkPointInstruction: Instruction?,
    val timeToForkPoint: Duration,
) : InstructionEvent(distanceToForkPoint, forkPointInstruction)
