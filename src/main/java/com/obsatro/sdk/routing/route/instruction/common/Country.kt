package com.obsatro.sdk.routing.route.instruction.common

import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics

/// A country of a border crossing.
public data class Country(
    /// The ISO 3166-1 alpha-3 code of the country.
    public val code: String,
    /// The name of the country.
    public val name: TextWithPhonetics,
)
