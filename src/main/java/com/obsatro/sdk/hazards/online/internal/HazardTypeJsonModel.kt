/*
 * Wraps a hazard type string in an inline value class, so it is serialized as the bare string, and
 * names the known supertype values as constants.
 */
package com.obsatro.sdk.hazards.online.internal

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MatchingDeclarationName")
@JvmInline
internal value class HazardTypeJsonModel(
    val type: String,
) {
    /**
     * Any string decodes, not just these constants. Equality goes by the wrapped string, so a
     * decoded type that carries one of these strings equals that constant.
     */
    companion object {
        val SUPERTYPE_JAM_TAIL_WARNING = HazardTypeJsonModel("JAM_TAIL_WARNING")
        val SUPERTYPE_GENERIC = HazardTypeJsonModel("GENERIC")
        val SUPERTYPE_ACCIDENT = HazardTypeJsonModel("ACCIDENT")
        val SUPERTYPE_BROKEN_DOWN_VEHICLE = HazardTypeJsonModel("BROKEN_DOWN_VEHICLE")
        val SUPERTYPE_SLIPPERY_ROAD = HazardTypeJsonModel("SLIPPERY_ROAD")
        val SUPERTYPE_REDUCED_VISIBILITY = HazardTypeJsonModel("REDUCED_VISIBILITY")
        val SUPERTYPE_STRONG_WIND = HazardTypeJsonModel("STRONG_WIND")
        val SUPERTYPE_OBJECTS_ON_ROAD = HazardTypeJsonModel("OBJECTS_ON_ROAD")
        val SUPERTYPE_BAD_ROAD_CONDITIONS = HazardTypeJsonModel("BAD_ROAD_CONDITIONS")
        val SUPERTYPE_ROADWORKS = HazardTypeJsonModel("ROADWORKS")
        val SUPERTYPE_WRONG_WAY_DRIVER = HazardTypeJsonModel("WRONG_WAY_DRIVER")
    }
}
