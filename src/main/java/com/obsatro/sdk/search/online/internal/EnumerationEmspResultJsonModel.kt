package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The e-mobility service providers of one country, as the enumeration endpoint sends them.
 *
 * @property countryCode The ISO 3166-1 alpha-3 code of the country.
 * @property paymentApplications The providers of the country.
 */
@Serializable
internal data class EnumerationEmspResultJsonModel(
    val countryCode: String,
    val paymentApplications: List<EnumerationEmspJsonModel> = emptyList(),
)
