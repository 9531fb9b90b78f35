package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A POI category with its names and child categories.
 */
@Serializable
internal data class PoiCategoryJsonModel(
    val id: Int,
    val name: String,
    val childCategoryIds: List<Int> = emptyList(),
    val synonyms: List<String> = emptyList(),
)
