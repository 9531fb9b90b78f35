package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The kind of area of a geography result; unknown kinds decode as [UNKNOWN].
 */
@Serializable(with = EntityTypeSerializer::class)
internal enum class EntityTypeJsonModel(val content: String) {
    COUNTRY("Country"),
    COUNTRY_SUBDIVISION("CountrySubdivision"),
    COUNTRY_SECONDARY_SUBDIVISION("CountrySecondarySubdivision"),
    COUNTRY_TERTIARY_SUBDIVISION("CountryTertiarySubdivision"),
    MUNICIPALITY("Municipality"),
    MUNICIPALITY_SUBDIVISION("MunicipalitySubdivision"),
    NEIGHBOURHOOD("Neighbourhood"),
    POSTAL_CODE_AREA("PostalCodeArea"),
    UNKNOWN(""),
}
