/*
 * Serializable error detail whose code, message and target are each optional and default to null.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class DetailedErrorJsonModel(
    val code: String? = null,
    val message: String? = null,
    val target: String? = null,
)
