package com.obsatro.sdk.search.poicategories

import com.obsatro.sdk.location.poi.PoiCategory

/**
 * Data class holding the search result.
 *
 * @property poiCategories Set of resulting [PoiCategory].
 */
data class PoiCategoryResponse(
    val poiCategories: Set<PoiCategory>
)
