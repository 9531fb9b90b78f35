package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A payment option of a POI, with the brands of its payment methods.
 */
@Serializable
internal data class PaymentOptionJsonModel(
    val brands: List<BrandJsonModel> = emptyList(),
)
