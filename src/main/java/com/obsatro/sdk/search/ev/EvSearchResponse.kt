package com.obsatro.sdk.search.ev

import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.model.result.EvSearchResult

/**
 * The response from the EV search.
 *
 * @property results The list of EV search results.
 */
@BetaEvSearchApi
class EvSearchResponse(
    val results: List<EvSearchResult> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EvSearchResponse
        // Equality compares list contents in order, so separately built responses with equal
        // results are equal.
        return results == other.results
    }

    /**
     * Hashes only results, matching equals.
     */
    override fun hashCode(): Int = results.hashCode()

    override fun toString(): String = "EvSearchResponse(results=$results)"
}
