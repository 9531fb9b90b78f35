package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A brand (of a POI, a charge point operator or an e-mobility service provider).
 */
@Serializable
internal data class BrandJsonModel(
    val id: String? = null,
    val name: String,
)
