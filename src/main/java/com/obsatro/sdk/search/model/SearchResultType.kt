/*
 * Wraps a public Int code in an inline value class whose private constructor limits instances to
 * the five companion constants, so equality compares the code alone.
 */
package com.obsatro.sdk.search.model

/**
 * The type of the search result.
 */
@JvmInline
@Suppress("MagicNumber")
public value class SearchResultType private constructor(
    public val type: Int,
) {
    /**
     * Codes run 0 to 4 in declaration order, and a new constant needs an unused code to stay
     * distinct.
     */
    public companion object {

        public val Area: SearchResultType = SearchResultType(0)

        public val Address: SearchResultType = SearchResultType(1)

        public val Poi: SearchResultType = SearchResultType(2)

        public val Street: SearchResultType = SearchResultType(3)

        public val CrossStreet: SearchResultType = SearchResultType(4)
    }
}
