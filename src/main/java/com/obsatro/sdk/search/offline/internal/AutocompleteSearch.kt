/*
 * Runs one offline autocomplete query and turns the native client's raw reply into a single Either
 * of a search response or a search failure.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.offline.infrastructure.toSearchResponse

/**
 * API for auto-completing, auto suggesting or simply standardizing an address or name.
 *
 * @param options the autocomplete options.
 */
internal class AutocompleteSearch(
    private val service: OfflineSearchClient,
    private val request: Search.Request,
    private val options: AutocompleteOptions,
) {
    /**
     * A native-side failure becomes an OfflineMapFailure carrying its message, while a successful
     * reply is raw bytes that must be parsed as a QueryResult before mapping.
     */
    suspend operator fun invoke() =
        when (val either = service.nativeClient.queryAsync(request)) {
            is Either.Left -> Either.left(SearchFailure.OfflineMapFailure(either.leftValue.message))
            is Either.Right -> Search.QueryResult.parseFrom(either.rightValue).toSearchResult()
        }

    private fun Search.QueryResult.toSearchResult() =
        if (hasResponse()) {
            Either.right(toSearchResponse(options))
        } else {
            // A parsed result without a response is still a failure, and its errorCode is mapped
            // to a SearchFailure.
            Either.left(SearchErrorMapping.toSearchFailure(errorCode))
        }
}
