/*
 * Turns the categories response into a map from category id to entry, then links each category to
 * its parents. This takes two passes because an entry must exist before a parent can be added to
 * it.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId

/**
 * Keeps the response order. Every category is entered as a parent of its children.
 */
internal fun CategoryResponseJsonModel.toInternalCategoryResponse(): InternalCategoryResponse {
    // LinkedHashMap keeps the response order. A repeated id replaces the earlier entry but keeps
    // that entry's original position.
    val categories = LinkedHashMap<CategoryId, CategoryEntry>()
    poiCategories.forEach { category ->
        val id = CategoryId(StandardCategoryId(category.id))
        categories[id] = CategoryEntry(
            id = id,
            name = category.name,
            children = category.childCategoryIds.map { CategoryId(StandardCategoryId(it)) }.toSet(),
            synonyms = category.synonyms,
        )
    }
    // If A lists B as a child, B's parents gain A. Child ids that are missing from the response
    // are skipped by ?.
    categories.values.forEach { parent ->
        parent.children.forEach { child -> categories[child]?.parents?.add(parent.id) }
    }
    return InternalCategoryResponse(categories)
}
