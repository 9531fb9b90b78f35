package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.common.internal.LanguageConverter

/**
 * Holds the configuration and path segments used for EV search requests.
 */
internal class EvSearchUrlBuilder(
    val config: SearchConfig,
) {
    val languageConverter = LanguageConverter

    /**
     * Two path forms: one joined segment, and the same path as two segments.
     */
    companion object {
        val evByIdPath = listOf("evbyid")
        val evByIdPathSegments = listOf("ev", "byId")
    }
}
