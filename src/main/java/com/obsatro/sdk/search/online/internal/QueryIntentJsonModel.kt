package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * How the search service understood the query, for example "COORDINATE".
 */
@Serializable
internal data class QueryIntentJsonModel(
    val type: String,
)
