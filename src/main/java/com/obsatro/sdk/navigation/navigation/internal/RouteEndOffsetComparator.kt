/*
 * Compares an instruction's route end offset with a fixed distance, returning negative, zero or
 * positive, the form of comparison function that List.binarySearch accepts.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

@OptIn(ProtectedReroute::class)
internal class RouteEndOffsetComparator(
    private val offset: Distance,
) : (Instruction) -> Int {
    override fun invoke(instruction: Instruction): Int = instruction
        .routeEndOffset()
        .compareTo(offset)
}
