/*
 * Serializable JSON shape of a payment brand, identified only by its string id.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentBrandJsonModel(val id: String)
