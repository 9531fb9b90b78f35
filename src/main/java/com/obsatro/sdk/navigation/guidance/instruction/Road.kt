package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.routing.route.instruction.RoadType

/**
 * Information about a road on the guidance plan.
 *
 * @param name Name of the road.
 * @param numbers List of road numbers.
 * @param shields List of shields.
 * @param types Types of road.
 */
data class Road(
    val name: String,
    val numbers: List<String>,
    val shields: List<RoadShield>,
    val types: Set<RoadType> = emptySet(),
) {
    /**
     * Rejects a road with nothing to identify it: Road("", emptyList(), emptyList()) throws
     * IllegalArgumentException, while a non-empty name alone is enough.
     */
    init {
        require(name.isNotEmpty() || numbers.isNotEmpty() || shields.isNotEmpty() || types.isNotEmpty()) {
            "At least one of name, numbers, shields or types should be provided."
        }
    }
}
