package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The summary of an autocomplete response: the query and the geo bias it used.
 */
@Serializable
internal data class AutocompleteSummary2(
    val query: String,
    val geoBias: GeoBiasJsonModel? = null,
)
