package com.obsatro.sdk.navigation.guidance.instruction

/**
 * Border crossing between two countries.
 *
 * @property fromCountry Country from which the border is crossed.
 * @property toCountry Country to which the border is crossed.
 * @throws IllegalArgumentException If [fromCountry] and [toCountry] are the same.
 */
public data class BorderCrossing(
    val fromCountry: Country,
    val toCountry: Country,
) {
    init {
        // This runs on every construction, including through copy, so copy(toCountry =
        // fromCountry) also throws IllegalArgumentException.
        require(fromCountry != toCountry) {
            "fromCountry and toCountry cannot be the same."
        }
    }
}
