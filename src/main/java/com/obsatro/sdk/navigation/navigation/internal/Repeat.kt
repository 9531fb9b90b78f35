/*
 * Fork-point trigger that defaults to the MAIN guidance phase and holds a fasterDuration, the
 * distance to the fork point and an optional fork-point instruction.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import kotlin.time.Duration

internal data class Repeat(
    override val triggerType: GuidancePhase = GuidancePhase.MAIN,
    val fasterDuration: Duration,
    val distanceToForkPoint: Distance,
    val forkPointInstruction: Instruction?,
) : ForkPointTrigger()
