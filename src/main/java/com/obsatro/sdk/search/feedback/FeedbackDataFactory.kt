package com.obsatro.sdk.search.feedback

import com.obsatro.sdk.search.ExperimentalFeedbackSearchApi
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * A factory for creating feedback data from search results.
 * This class is responsible for converting search results into structured feedback data.
 */
@ExperimentalFeedbackSearchApi
object FeedbackDataFactory {

    /**
     * Creates feedback data from a search result.
     *
     * @param searchResult The search result to create feedback data from.
     * @return The feedback data in the form of a JSON string.
     */
    fun createFeedbackData(searchResult: SearchResult): String {
        // Only area, street-like and POI types map to feedback data; every other type yields null.
        val resultData = when (searchResult.type) {
            SearchResultType.Area -> searchResult.toAreaFeedbackData()
            SearchResultType.Street,
            SearchResultType.Address,
            SearchResultType.CrossStreet,
            -> searchResult.toStreetFeedbackData()
            SearchResultType.Poi -> searchResult.toPoiFeedbackData()
            else -> null
        }

        // Unsupported types return an empty string instead of throwing, so callers must treat
        // empty output as no feedback.
        return resultData?.serialize() ?: FEEDBACK_DATA_DEFAULT
    }

    private const val FEEDBACK_DATA_DEFAULT = ""
}
