/*
 * Immutable data for the late fork-point trigger, always reported as GuidancePhase.MAIN.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import kotlin.time.Duration

internal data class LateTrigger(
    val fasterDuration: Duration,
    val distanceToForkPoint: Distance,
    val forkPointInstruction: Instruction?,
) : ForkPointTrigger() {
    override val triggerType: GuidancePhase = GuidancePhase.MAIN

    /**
     * triggerType is a constant, so adding it keeps this consistent with the generated equals,
     * which compares only the three constructor fields. A null instruction contributes 0.
     */
    override fun hashCode(): Int {
        var result = triggerType.hashCode()
        result = 31 * result + fasterDuration.hashCode()
        result = 31 * result + distanceToForkPoint.hashCode()
        result = 31 * result + (forkPointInstruction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Late(triggerType=$triggerType, fasterDuration=$fasterDuration, " +
            "distanceToForkPoint=$distanceToForkPoint, forkPointInstruction=$forkPointInstruction)"
}
