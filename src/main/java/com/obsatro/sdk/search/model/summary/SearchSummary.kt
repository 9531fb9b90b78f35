package com.obsatro.sdk.search.model.summary

import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * Information about a search query and its result.
 */
@Deprecated(
    message = "This will be removed from future releases after 2025-12-16.",
    replaceWith = ReplaceWith("SearchOptions.geoBias, SearchOptions.query"),
)
/**
 * Every field has a default, so a bare summary carries an empty query and no bias or query time.
 */
public data class SearchSummary(
    /**
     * A query provided by the user.
     */
    val query: String = "",
    /**
     * Geo position that was used for search bias.
     */
    val geoBias: GeoPoint? = null,
    /**
     * Time elapsed during search query execution.
     */
    val queryTime: Duration? = null,
)
