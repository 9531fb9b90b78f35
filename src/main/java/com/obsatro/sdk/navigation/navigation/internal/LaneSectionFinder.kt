package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.section.lane.LaneSection

/**
 * Returns the first matching section in list order, or null when none matches.
 */
internal fun findLaneSectionAt(sections: List<LaneSection>, instruction: Instruction): LaneSection? {
    val nonEmptyFollowSections = buildList {
        for (section in sections) {
            // Maneuver sections with several lanes, all with directions, at least one followed lane
            // and at least two neighbouring lanes that differ
            val match = section.isManeuver &&
                section.lanes.size > 1 &&
                section.lanes.none { it.directions.isEmpty() } &&
                section.lanes.any { it.follow != null } &&
                section.lanes.zipWithNext().any { (one, two) -> one != two }

            if (match) {
                add(section)
            }
        }
    }

    return nonEmptyFollowSections
        .firstOrNull {
            // Both ends are inclusive, so an offset on a shared boundary goes to the earlier
            // section.
            instruction.routeOffset in it.routeOffset..it.routeOffset + it.length
        }
}
