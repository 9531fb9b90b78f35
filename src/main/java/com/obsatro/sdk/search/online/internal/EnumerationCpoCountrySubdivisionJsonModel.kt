/*
 * Groups the operators of one country subdivision under its code; both fields are required in the
 * JSON.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class EnumerationCpoCountrySubdivisionJsonModel(
    val countrySubdivisionCode: String,
    val operators: List<EnumerationCpoJsonModel>,
)
