package com.obsatro.sdk.search.poicategories

import com.obsatro.sdk.location.poi.CategoryId
import java.util.Locale

/**
 * Data class holding options for the search operation.
 *
 * @property categories Categories to retrieve.
 * @property locale Preferred locale of the fetched category names. If not set, the default locale of the system is used.
 */
data class PoiCategoryOptions(
    val categories: Set<CategoryId> = setOf(),
    val locale: Locale = Locale.getDefault()
)
