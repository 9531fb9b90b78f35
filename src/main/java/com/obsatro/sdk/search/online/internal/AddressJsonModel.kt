/*
 * Holds the address fields of a search response as one serializable value. Every field is an
 * optional string that defaults to null, so a response may omit any of them.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The defaults mean that keys missing from the JSON decode to null instead of making decoding
 * fail.
 */
@Serializable
internal data class AddressJsonModel(
    val streetNumber: String? = null,
    val streetName: String? = null,
    val municipalitySubdivision: String? = null,
    val municipality: String? = null,
    val countrySecondarySubdivision: String? = null,
    val countryTertiarySubdivision: String? = null,
    val countrySubdivision: String? = null,
    val countrySubdivisionCode: String? = null,
    val postalCode: String? = null,
    val extendedPostalCode: String? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val countryCodeISO3: String? = null,
    val freeformAddress: String? = null,
    val countrySubdivisionName: String? = null,
    val localName: String? = null,
)
