package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.ev.CountryInfo
import java.util.Locale

/**
 * Object responsible for parsing ISO 3166-1 alpha-2/alpha-3 country codes and ISO 3166-2
 * country and subdivision codes into CountryInfo objects. The format of codes accepted as an input
 * is described below:
 *
 * - alpha-2 country code (ISO 3166-1), e.g. "US"
 * - alpha-3 country code (ISO 3166-1), e.g. "USA"
 * - country and subdivision codes (ISO 3166-2), e.g. "US-CA"
 */
internal object CountryCodeParser {

    /**
     * "US" gives "USA", "US-CA" gives "USA" with subdivision "CA", and "USA" is kept as is.
     * "US-CA-X" throws IllegalArgumentException.
     */
    fun parseCountryCode(countryCodeString: String): CountryInfo {
        val codes = countryCodeString.split("-")
        val countryCode =
            when (codes[0].length) {
                // Throws MissingResourceException when no three-letter code exists for the
                // two-letter code.
                2 -> Locale("", codes[0]).isO3Country
                else -> codes[0]
            }
        return when (codes.size) {
            1 -> CountryInfo(countryCode)
            2 -> CountryInfo(countryCode, codes[1])
            else -> throw IllegalArgumentException(
                "Invalid country code format: $countryCodeString",
            )
        }
    }
}
