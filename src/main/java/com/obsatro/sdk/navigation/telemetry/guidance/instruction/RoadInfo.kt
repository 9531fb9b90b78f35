package com.obsatro.sdk.navigation.telemetry.guidance.instruction

import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.routing.route.instruction.RoadType

/**
 * Data class for storing basic road information.
 *
 * @property name Get the name of the road.
 * @property numbers A list of road numbers without the roadshield information.
 * @property shields A list of roadshields, if available.
 * @property types Set of [RoadType] that current instruction's leg passes through.
 */
data class RoadInfo(
    val name: String,
    val numbers: List<String>,
    val shields: List<RoadShield>,
    val types: Set<RoadType> = emptySet(),
) {
    init {
        // Construction throws IllegalArgumentException only when the name is empty and numbers,
        // shields and types are all empty. Any one non-empty field is enough.
        require(name.isNotEmpty() || numbers.isNotEmpty() || shields.isNotEmpty() || types.isNotEmpty()) {
            "At least one of name, numbers, shields or types should be provided."
        }
    }
}
