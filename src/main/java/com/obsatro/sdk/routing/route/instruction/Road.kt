package com.obsatro.sdk.routing.route.instruction

import com.obsatro.sdk.location.RoadShield

/**
 * Road information about name, shield, number and types if present.
 * @property name the name of the road with phonetics.
 * @property numbers the numbers of the road with phonetics.
 * @property shields the shields of the road.
 * @property types the types of the road.
 */
data class Road internal constructor(
    val name: TextWithPhonetics?,
    val numbers: List<TextWithPhonetics>,
    val shields: List<RoadShield>,
    val types: Set<RoadType> = setOf(),
) {
    init {
        // At least one identifying detail is required, and all-empty input throws. Empty numbers,
        // shields or types are fine when another field is present.
        require(name != null || numbers.isNotEmpty() || shields.isNotEmpty() || types.isNotEmpty()) {
            "At least one of name, numbers, shields or types should be provided."
        }
    }
}
