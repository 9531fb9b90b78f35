/*
 * Serializable map code with a required type; the full code, territory and code are each optional.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class MapCodeJsonModel(
    val type: MapCodeTypeJsonModel,
    val fullMapCode: String? = null,
    val territory: String? = null,
    val code: String? = null,
)
