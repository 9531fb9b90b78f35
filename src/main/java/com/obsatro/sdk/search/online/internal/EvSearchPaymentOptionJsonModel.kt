/*
 * Payment option model whose brands list defaults to empty, so JSON without a brands key still
 * decodes.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.BrandJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class EvSearchPaymentOptionJsonModel(
    val brands: List<BrandJsonModel> = emptyList(),
)
