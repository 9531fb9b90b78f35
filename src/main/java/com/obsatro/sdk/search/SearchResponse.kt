/*
 * Holds a search summary and a list of results, working like a data class written by hand:
 * equality, hashing, the string form, destructuring and copy are all built from the two properties
 * summary and results. A second constructor lets callers build a response from results alone by
 * supplying a summary made from an empty string, null and Duration.INFINITE.
 */
package com.obsatro.sdk.search

import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.summary.SearchSummary
import kotlin.time.Duration

/**
 * Structure containing [SearchSummary] and a list of [SearchResult]s.
 *
 * @property summary A summary of the search query response.
 * @property results A list of search query results.
 */
public class SearchResponse
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    public constructor(
        @Deprecated(
            message = "This will be removed from future releases after 2025-12-16.",
            replaceWith = ReplaceWith("SearchOptions.geoBias, SearchOptions.query"),
            level = DeprecationLevel.WARNING,
        )
        public val summary: SearchSummary,
        public val results: List<SearchResult> = emptyList(),
    ) {
        // The suppression is needed because this constructor delegates to the deprecated primary
        // constructor and passes the deprecated summary.
        @Suppress("DEPRECATION")
        public constructor(results: List<SearchResult>) : this(
            SearchSummary("", null, Duration.INFINITE),
            results,
        )

        @Deprecated(
            message = "This will be removed from future releases.",
            replaceWith = ReplaceWith("summary"),
        )
        // component1 and component2 let callers write val (summary, results) = response.
        public operator fun component1(): SearchSummary = summary

        @Deprecated(
            message = "This will be removed from future releases.",
            replaceWith = ReplaceWith("results"),
        )
        public operator fun component2(): List<SearchResult> = results

        @Deprecated(
            message = "This will be removed from future releases after 2025-12-16.",
            level = DeprecationLevel.WARNING,
        )
        // copy builds a new instance through the primary constructor and passes this.results as
        // is, so the copy shares the same list object unless new results are given.
        @Suppress("DEPRECATION")
        public fun copy(
            summary: SearchSummary = this.summary,
            results: List<SearchResult> = this.results,
        ): SearchResponse = SearchResponse(summary, results)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResponse) return false
            if (summary != other.summary) return false
            if (results != other.results) return false
            return true
        }

        // Combines the two hashes the same way equals compares the two fields; for example, hashes
        // 2 and 5 give 31 * 2 + 5 = 67.
        override fun hashCode(): Int = 31 * summary.hashCode() + results.hashCode()

        override fun toString(): String = "SearchResponse(summary=$summary, results=$results)"
    }
