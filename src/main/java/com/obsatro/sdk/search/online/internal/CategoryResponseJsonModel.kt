package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The response of the POI categories endpoint.
 */
@Serializable
internal data class CategoryResponseJsonModel(
    val poiCategories: List<PoiCategoryJsonModel> = emptyList(),
)
