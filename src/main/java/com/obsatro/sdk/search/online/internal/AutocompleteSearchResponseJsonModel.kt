/*
 * Top-level autocomplete response with a required summary and an optional results list that
 * defaults to null.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class AutocompleteSearchResponseJsonModel(
    val summary: AutocompleteSummary2,
    val results: List<AutocompleteResultsJsonModel>? = null,
)
