/*
 * Describes one operator; a missing id or name decodes as an empty string, and missing payment
 * lists decode as null.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EnumerationCpoJsonModel(
    val id: String = "",
    val name: String = "",
    val paymentApplicationIds: List<String>? = null,
    val restrictedPaymentApplicationIds: List<String>? = null,
)
