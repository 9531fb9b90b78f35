/*
 * Holds a country code and an optional subdivision code, checking both at construction so an
 * invalid instance cannot exist; each failed require throws IllegalArgumentException. Equality and
 * hashing use both codes, so it works as a key in sets such as
 * EVServiceProvidersOptions.countriesInfo.
 */
package com.obsatro.sdk.search.ev

import com.obsatro.sdk.search.BetaEvEnumerationApi

/**
 * Represents information about a country and optional subdivision.
 *
 * @param countryCodeISO3 ISO 3166-1 Alpha-3 country code (3 letters).
 * @param subdivisionCodeISO2 ISO 3166-2 Alpha-2 subdivision code (2 letters, optional).
 */
@BetaEvEnumerationApi
class CountryInfo internal constructor(
    val countryCodeISO3: String,
    val subdivisionCodeISO2: String = "",
) {
    init {
        // An empty code gets its own message here before the length check would also reject it.
        require(countryCodeISO3.isNotEmpty()) {
            "countryCodeISO3 must not be empty."
        }

        require(countryCodeISO3.length == COUNTRY_CODE_ISO3_LENGTH) {
            "countryCodeISO3 must be exactly $COUNTRY_CODE_ISO3_LENGTH letters."
        }

        // isLetter accepts any Unicode letter, and case is kept as given, so "usa" and "USA" are
        // valid but unequal.
        require(countryCodeISO3.all { it.isLetter() }) {
            "countryCodeISO3 must contain only alphabetic characters."
        }

        // The default empty string passes; "C" or "CAL" fails.
        require(subdivisionCodeISO2.isEmpty() || subdivisionCodeISO2.length == SUBDIVISION_CODE_ISO2_LENGTH) {
            "subdivision code '$subdivisionCodeISO2' must be exactly $SUBDIVISION_CODE_ISO2_LENGTH letters."
        }

        // all() is true on an empty string, so an omitted subdivision passes.
        require(subdivisionCodeISO2.all { it.isLetter() }) {
            "subdivision code '$subdivisionCodeISO2' must contain only alphabetic characters."
        }
    }

    @Suppress("BooleanMethodIsAlwaysInverted")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryInfo) return false
        return countryCodeISO3 == other.countryCodeISO3 &&
            subdivisionCodeISO2 == other.subdivisionCodeISO2
    }

    /**
     * Uses the same two fields as equals, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = countryCodeISO3.hashCode()
        result = 31 * result + subdivisionCodeISO2.hashCode()
        return result
    }

    private companion object {
        private const val COUNTRY_CODE_ISO3_LENGTH = 3
        private const val SUBDIVISION_CODE_ISO2_LENGTH = 2
    }
}
