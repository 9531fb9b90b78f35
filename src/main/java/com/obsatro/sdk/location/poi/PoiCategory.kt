package com.obsatro.sdk.location.poi

/**
 * A category of points of interest with its name and place in the category tree.
 *
 * @property id the category identifier.
 * @property name the localized name of the category.
 * @property parentCategoryIds the categories this one belongs to.
 * @property childCategoryIds the subcategories of this one.
 * @property synonyms other names of the category.
 */
public data class PoiCategory(
    val id: CategoryId,
    val name: String,
    val parentCategoryIds: Set<CategoryId> = emptySet(),
    val childCategoryIds: Set<CategoryId> = emptySet(),
    val synonyms: List<String> = emptyList(),
)
