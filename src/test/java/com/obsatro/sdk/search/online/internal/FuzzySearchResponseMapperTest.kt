/*
 * Checks that toSearchResponse maps a fuzzy search JSON model with a coordinate query intent and
 * no results to a response with an empty result list.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.FuzzySearchResponseMapper.toSearchResponse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A search response mapped from the online service's JSON model. */
class FuzzySearchResponseMapperTest {

    @Test
    fun coordinateQueryWithoutResultsGivesEmptyResponse() {
        // The summary reports zero results and one COORDINATE intent, and the result list is
        // empty.
        val response = FuzzySearchResponseJsonModel(
            summary = SearchRequestSummaryJsonModel(
                query = "52.37 4.89",
                queryTime = 12,
                numResults = 0,
                totalResults = 0,
                fuzzyLevel = 1,
                queryIntent = listOf(QueryIntentJsonModel(type = "COORDINATE")),
            ),
            results = emptyList(),
        ).toSearchResponse()

        assertTrue(response.results.isEmpty())
    }
}
