package com.obsatro.sdk.location.poi

/**
 * Identifier of a category of points of interest.
 *
 * @property standard the standard category.
 * @property custom the data provider's own category identifier, or `null`.
 */
public data class CategoryId(
    val standard: StandardCategoryId,
    val custom: String? = null,
)
