package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.SearchResultJsonModel
import kotlinx.serialization.Serializable

/**
 * Deserialized top-level object for geometry search response.
 *
 * @param summary summary of input query parameters.
 * @param results list of search results.
 */
@Serializable
internal data class GeometrySearchResponseJsonModel(
    val summary: SearchRequestSummaryJsonModel,
    val results: List<SearchResultJsonModel>,
)
