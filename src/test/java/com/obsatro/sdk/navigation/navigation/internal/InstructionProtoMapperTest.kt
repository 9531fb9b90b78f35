/*
 * Checks a round trip of BearLeft and BearRight through the proto mapping of mandatory turn
 * instructions.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
import org.junit.Assert.assertEquals
import org.junit.Test

/** Turn directions saved in a resume snapshot come back unchanged. */
class InstructionProtoMapperTest {

    @Test
    fun bearDirectionsSurviveSaveAndRestore() {
        // Each direction is converted with toProtoTurnDirection, built into a proto and read back;
        // any other direction coming back fails.
        for (direction in listOf(TurnDirection.BearLeft, TurnDirection.BearRight)) {
            val proto = Instructions.MandatoryTurnInstruction.newBuilder()
                .setTurnDirection(toProtoTurnDirection(direction))
                .build()

            assertEquals(direction, fromProtoMandatoryTurnInstruction(proto).turnDirection)
        }
    }
}
