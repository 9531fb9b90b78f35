/*
 * Holds one autocomplete reply: a summary plus its results, which default to an empty list.
 * Component functions, copy, equals and hashCode are written by hand to give it value semantics
 * over both properties.
 */
package com.obsatro.sdk.search.autocomplete

import com.obsatro.sdk.search.model.result.AutocompleteResult
import com.obsatro.sdk.search.model.summary.AutocompleteSummary

/**
 * Represents a response [AutocompleteSummary] and a list of [AutocompleteResult].
 *
 * @property summary data about the search results
 * @property results list of found [AutocompleteResult]
 */
class AutocompleteResponse(
    val summary: AutocompleteSummary,
    val results: List<AutocompleteResult> = listOf(),
) {

    /**
     * Destructuring yields results first and summary second, the reverse of constructor order, so
     * `val (r, s) = response` makes r the list.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("results"))
    operator fun component1(): List<AutocompleteResult> = results

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("summary"))
    operator fun component2(): AutocompleteSummary = summary

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("AutocompleteResponse(results, summary)"),
    )
    /**
     * Takes results first but passes them to the constructor as (summary, results).
     */
    fun copy(
        results: List<AutocompleteResult> = this.results,
        summary: AutocompleteSummary = this.summary,
    ): AutocompleteResponse = AutocompleteResponse(summary, results)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutocompleteResponse

        if (results != other.results) return false
        if (summary != other.summary) return false

        return true
    }

    /**
     * Combines results then summary with multiplier 31, the same fields equals compares, so equal
     * responses hash equally.
     */
    override fun hashCode(): Int {
        var result = results.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }

    override fun toString(): String = "AutocompleteResponse(results=$results, summary=$summary)"
}
