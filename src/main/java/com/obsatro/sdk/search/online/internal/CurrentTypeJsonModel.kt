package com.obsatro.sdk.search.online.internal

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Current type model for POIs.
 *
 * @param currentType type of current result.
 */
@Serializable
@JvmInline
internal value class CurrentTypeJsonModel(
    val currentType: String,
) {
    /**
     * Known values; any other string still deserializes, since the wrapper accepts any text.
     */
    companion object {
        val DC = CurrentTypeJsonModel("DC")
        val AC1 = CurrentTypeJsonModel("AC1")
        val AC3 = CurrentTypeJsonModel("AC3")
    }
}
