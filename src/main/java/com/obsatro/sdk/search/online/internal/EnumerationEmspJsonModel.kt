package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * An e-mobility service provider (payment application) as the enumeration endpoint sends it.
 */
@Serializable
internal data class EnumerationEmspJsonModel(
    val id: String,
    val name: String,
    val restricted: Boolean? = null,
)
