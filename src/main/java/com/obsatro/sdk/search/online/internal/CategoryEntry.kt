/*
 * Holds one category's id, name, child ids and synonyms, plus a mutable parent-id set that starts
 * empty.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.poi.CategoryId

internal class CategoryEntry(
    val id: CategoryId,
    val name: String,
    val children: Set<CategoryId>,
    val synonyms: List<String>,
) {
    val parents: MutableSet<CategoryId> = mutableSetOf()
}
