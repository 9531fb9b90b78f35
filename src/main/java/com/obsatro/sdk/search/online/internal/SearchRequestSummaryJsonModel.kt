/*
 * Search request summary model; query, timing, result counts and fuzzy level are required, while
 * geoBias and queryIntent default to null when absent.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.QueryIntentJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class SearchRequestSummaryJsonModel(
    val query: String,
    val queryTime: Int,
    val numResults: Int,
    val totalResults: Int,
    val fuzzyLevel: Int,
    val geoBias: GeoPointJsonModel? = null,
    val queryIntent: List<QueryIntentJsonModel>? = null,
)
