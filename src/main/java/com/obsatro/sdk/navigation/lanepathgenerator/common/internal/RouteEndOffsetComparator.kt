/*
 * Compares an instruction's route end offset with a fixed threshold, returning negative, zero or
 * positive as it ends before, at or after it.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

internal class RouteEndOffsetComparator(private val threshold: Distance) : (Instruction) -> Int {
    override operator fun invoke(instruction: Instruction): Int {
        return instruction.routeEndOffset().compareTo(threshold)
    }
}
