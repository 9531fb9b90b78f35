package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The charge point operators of one country, and of its subdivisions, as the enumeration endpoint
 * sends them.
 *
 * @property countryCode The ISO 3166-1 alpha-3 code of the country.
 * @property operators The operators of the whole country.
 * @property countrySubdivisions The operators per country subdivision.
 */
@Serializable
internal data class EnumerationCpoResultJsonModel(
    val countryCode: String,
    val operators: List<EnumerationCpoJsonModel> = emptyList(),
    val countrySubdivisions: List<EnumerationCpoCountrySubdivisionJsonModel> = emptyList(),
)
