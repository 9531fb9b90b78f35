/*
 * Maps category ids to their entries, and the LinkedHashMap keeps categories in insertion order.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.poi.CategoryId

internal data class InternalCategoryResponse(
    val categories: LinkedHashMap<CategoryId, CategoryEntry>,
)
