package com.obsatro.sdk.navigation.telemetry.guidance.instruction

/**
 * Data class for storing a border crossing between two countries.
 *
 * @property fromCountry Country from which the border is crossed.
 * @property toCountry Country to which the border is crossed.
 */
data class BorderCrossingInfo(
    val fromCountry: CountryInfo,
    val toCountry: CountryInfo,
)
