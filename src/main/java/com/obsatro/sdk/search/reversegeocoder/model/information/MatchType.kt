/*
 * Wraps an Int as an inline value class whose private constructor limits values to the three
 * companion constants, coded 0 to 2.
 */
package com.obsatro.sdk.search.reversegeocoder.model.information

/**
 * Represents the type of match.
 */
@JvmInline
value class MatchType private constructor(private val type: Int) {
    companion object {
        val AddressPoint: MatchType = MatchType(0)
        val HouseNumberRange: MatchType = MatchType(1)
        val Street: MatchType = MatchType(2)
    }
}
