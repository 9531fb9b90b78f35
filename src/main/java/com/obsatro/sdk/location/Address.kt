package com.obsatro.sdk.location

/**
 * A structured postal address. Every part not known is an empty string.
 *
 * @property streetNumber house number on the street.
 * @property streetName name of the street.
 * @property municipalitySubdivision sub city or district.
 * @property municipality city or town.
 * @property countrySecondarySubdivision county.
 * @property countryTertiarySubdivision named area.
 * @property countrySubdivision state or province.
 * @property postalCode postal code.
 * @property extendedPostalCode extended postal code.
 * @property countryCode ISO 3166-1 alpha-2 country code.
 * @property country country name.
 * @property countryCodeIso3 ISO 3166-1 alpha-3 country code.
 * @property freeformAddress the address formatted on one line.
 * @property countrySubdivisionName full name of the state or province.
 * @property localName name of the locality.
 * @property streetNameAndNumber street name with house number.
 * @property postalName postal name of the locality.
 * @property countrySubdivisionCode code of the state or province.
 * @property neighborhoodName name of the neighborhood.
 */
data class Address(
    val streetNumber: String = "",
    val streetName: String = "",
    val municipalitySubdivision: String = "",
    val municipality: String = "",
    val countrySecondarySubdivision: String = "",
    val countryTertiarySubdivision: String = "",
    val countrySubdivision: String = "",
    val postalCode: String = "",
    val extendedPostalCode: String = "",
    val countryCode: String = "",
    val country: String = "",
    val countryCodeIso3: String = "",
    val freeformAddress: String = "",
    val countrySubdivisionName: String = "",
    val localName: String = "",
    val streetNameAndNumber: String = "",
    val postalName: String = "",
    val countrySubdivisionCode: String = "",
    val neighborhoodName: String = "",
)
