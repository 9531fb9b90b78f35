/*
 * Wraps a hazard category string, encoded in JSON as the bare string; the companion names four
 * known categories, but any other string is still accepted.
 */
package com.obsatro.sdk.hazards.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class HazardCategoryJsonModel(val category: String) {
    companion object {
        val CATEGORY_GENERIC = HazardCategoryJsonModel("GENERIC")
        val CATEGORY_TRAFFIC = HazardCategoryJsonModel("TRAFFIC")
        val CATEGORY_ROAD = HazardCategoryJsonModel("ROAD")
        val CATEGORY_WEATHER = HazardCategoryJsonModel("WEATHER")
    }
}
