package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * Orders instructions by their route offset in meters.
 */
class RouteOffsetComparator2 : Comparator<Instruction> {
    /**
     * Sorts by route offset in meters, in ascending order. Equal offsets compare as 0, so a stable
     * sort keeps their input order.
     */
    override fun compare(first: Instruction, second: Instruction): Int =
        compareValues(first.routeOffset.inMeters(), second.routeOffset.inMeters())
}
