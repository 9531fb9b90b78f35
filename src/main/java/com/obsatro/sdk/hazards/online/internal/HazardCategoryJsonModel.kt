package com.obsatro.sdk.hazards.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as the bare string. Categories outside these constants still decode.
 */
@Serializable
@JvmInline
internal value class HazardCategoryJsonModel(val category: String) {
    companion object {
        val GENERIC = HazardCategoryJsonModel("GENERIC")
        val TRAFFIC = HazardCategoryJsonModel("TRAFFIC")
        val ROAD = HazardCategoryJsonModel("ROAD")
        val WEATHER = HazardCategoryJsonModel("WEATHER")
    }
}
