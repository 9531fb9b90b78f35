package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A segment of an autocomplete result: "plainText", "brand" or "category".
 *
 * @property value The text of the segment.
 * @property categoryId The standard category id of a category segment.
 * @property name The matched category name of a category segment.
 */
@Serializable
internal data class AutocompleteSegmentJsonModel(
    val type: String,
    val value: String,
    val categoryId: String? = null,
    val name: String? = null,
)
