/*
 * Wraps an Int in an inline value class; the private constructor leaves the eight companion
 * constants, coded 0 through 7, as the only values callers can create, and equality compares those
 * codes.
 */
package com.obsatro.sdk.search.reversegeocoder.model.information

/**
 * Represents the type of area.
 */
@JvmInline
value class AreaType private constructor(private val value: Int) {
    companion object {
        val Country: AreaType = AreaType(0)
        val CountrySubdivision: AreaType = AreaType(1)
        val CountrySecondarySubdivision: AreaType = AreaType(2)
        val CountryTertiarySubdivision: AreaType = AreaType(3)
        val Municipality: AreaType = AreaType(4)
        val MunicipalitySubdivision: AreaType = AreaType(5)
        val Neighborhood: AreaType = AreaType(6)
        val PostalCodeArea: AreaType = AreaType(7)
    }
}
