package com.obsatro.sdk.navigation.guidance.instruction

/**
 * A country on the guidance plan.
 *
 * @property code The ISO 3166-1 alpha-3 code of the country.
 * @property plainText The name of the country as plain text.
 */
public data class Country(
    val code: String,
    val plainText: String,
)
