/*
 * Converts a guidance instruction into a map display instruction, working out its length from the
 * instruction's route path.
 */
package com.obsatro.sdk.map.display.visualization.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.map.display.route.Instruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction

internal fun GuidanceInstruction.toMapDisplayInstruction() =
    Instruction(
        routeOffset = routeOffset,
        length = when (
            val length = if (routePath.isEmpty()) {
                // An empty route path gives a failure, which is later replaced by
                // Instruction.DEFAULT_MANEUVER_LENGTH.
                Result.failure(Unit)
            } else {
                // The length runs from the instruction's own offset to the last path point and
                // then goes through Instruction.adjustLength. For example, an offset of 100 m and
                // a last point at 160 m give 60 m before adjustment.
                Result.success(
                    (if (routePath.isEmpty()) routeOffset else routePath.last().routeOffset) -
                        routeOffset,
                )
            }
        ) {
            is Result.Success -> Result.success(Instruction.adjustLength(length.value()))
            is Result.Failure -> Result.failure(length.failure())
        }.let {
            when (it) {
                is Result.Success -> it.value()
                is Result.Failure -> Instruction.DEFAULT_MANEUVER_LENGTH
            }
        },
        combineWithNext = combineWithNext,
    )
