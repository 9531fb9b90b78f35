/*
 * Decodes a POI category from JSON via kotlinx.serialization; the standard_id key maps to
 * standardId.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PoiCategoryJsonModel(
    val id: Int,
    @SerialName("standard_id")
    val standardId: Int,
    val name: String
)
