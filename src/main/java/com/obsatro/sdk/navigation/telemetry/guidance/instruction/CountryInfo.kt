package com.obsatro.sdk.navigation.telemetry.guidance.instruction

/**
 * Data class for storing a country of a border crossing.
 *
 * @property code The ISO 3166-1 alpha-3 code of the country.
 * @property name The name of the country.
 */
data class CountryInfo(
    val code: String,
    val name: String,
)
