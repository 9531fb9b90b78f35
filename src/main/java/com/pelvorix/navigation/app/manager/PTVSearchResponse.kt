/*
 * Holds search results tagged by result type, both as places and as SDK results.
 */
package com.pelvorix.navigation.app.manager

import com.pelvorix.navigation.app.PTVPlace
import com.obsatro.sdk.search.model.result.SearchResult

data class PTVSearchResponse(
    var type: SearchResultType,
    var resultsPlace: List<PTVPlace>,
    var resultsSearchResult: List<SearchResult>
)
