package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A category of a POI, as the online search service sends it. The id is required.
 */
@Serializable
internal data class CategoryJsonModel(
    @SerialName("id")
    val categoryId: Int,
) {
    // The label reads "id" rather than the field name categoryId.
    override fun toString(): String = "CategoryJsonModel(id=$categoryId)"
}
