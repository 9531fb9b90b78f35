package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

/**
 * Class converting an [Instruction] into an [Int] comparing the [routeEndOffset] with [Distance].
 *
 * @property offset Route offset to compare with.
 */
internal class RouteEndOffsetComparator(private val offset: Distance) : (Instruction) -> Int {
    /**
     * Negative when the instruction's routeEndOffset is below offset, zero when equal, positive
     * when above.
     */
    override fun invoke(instruction: Instruction): Int = instruction.routeEndOffset().compareTo(offset)
}
