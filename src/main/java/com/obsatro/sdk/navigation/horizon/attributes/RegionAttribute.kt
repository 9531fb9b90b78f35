package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Contains the country code and region code where this segment begins.
 */
data class RegionAttribute(
    /** Country code. */
    val country: String,
    /** Region code. */
    val subCountry: String,
) : Attribute
