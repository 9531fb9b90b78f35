/*
 * Runs one search round trip: the backend turns SearchOptions into a request, the client executes
 * it, and the response flows through an Either chain. A successful response with a body is read
 * and decoded into a SearchResponse inside the scope of the client's response parser; other
 * responses go to the client's error parsing. Exceptions from decoding or mapping become a
 * DeserializationFailure, and the final Either is logged at WARN or INFO before being converted to
 * a Result.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

import kotlinx.serialization.decodeFromString

import com.obsatro.sdk.search.online.internal.FuzzySearchResponseMapper.toSearchResponse

/**
 * Executes search requests and parses their responses.
 */
internal class SearchExecutor(private val searchClient: OnlineSearchClient) {

    companion object {
        /**
         * Logger tag for the final success or failure messages; the HTTP status line is logged
         * under OnlineSearchClient.TAG instead.
         */
        private val logClass = SearchExecutor::class
    }

    /**
     * Runs a search request to the Online Search API. Performs the request via HTTP transport layer,
     * deserializes response.
     *
     * @param options The search options to be converted to URL and applied within the request.
     * @return The SearchResponse on success, or a SearchFailure.
     */
    fun search(options: SearchOptions): Result<SearchResponse, SearchFailure> =
        searchClient.executeRequest(searchClient.searchBackend.toRequest(options), null)
            .flatMap {
                // The guard means the status message string is only built when INFO logging is
                // enabled; the same pattern repeats for each log call below.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearchClient.TAG,
                        LogLevel.INFO,
                        "HTTP response code: ${it.code}, message: ${it.message}",
                        null,
                    )
                }

                // isSuccessful covers HTTP codes 200 to 299 only; a non-2xx code, or a 2xx
                // response whose body is null, is handed to parseErrorResponse, and its Either
                // result replaces the chain's value.
                if (it.isSuccessful && it.body != null) {
                    right(it.body!!)
                } else {
                    searchClient.parseErrorResponse(it)
                }
            }
            .flatMap { responseBody ->
                responseBody.use {
                    // The enclosing use closes the response body once decoding ends, whether it
                    // returns or throws; with brings the members of searchClient.responseParser
                    // into scope for the decoding below.
                    with(searchClient.responseParser) {
                        // The body text is read once into a string so that both the decoder and
                        // the error log below can use it.
                        val response = responseBody.string()
                        // runCatching turns any exception from decoding, mapping or the final cast
                        // into a failed value, which toEither then makes a Left.
                        runCatching {
                            when (SearchResponse::class) {
                                // The SearchResponse branch decodes the body as
                                // FuzzySearchResponseJsonModel and maps it with
                                // FuzzySearchResponseMapper.toSearchResponse, imported above.
                                SearchResponse::class ->
                                    json.decodeFromString<FuzzySearchResponseJsonModel>(response)
                                        .toSearchResponse()
                                AutocompleteResponse::class ->
                                    json.decodeFromString<AutocompleteSearchResponseJsonModel>(response)
                                        .toAutocompleteResponse()
                                InternalCategoryResponse::class ->
                                    json.decodeFromString<CategoryResponseJsonModel>(response)
                                        .toInternalCategoryResponse()
                                PoiDetailsResponse::class ->
                                    json.decodeFromString<PoiDetailsSearchResponseJsonModel>(response)
                                        .toPoiDetailsResponse()
                                EvSearchResponse::class ->
                                    EvSearchMapper.toEvSearchResponse(
                                        json.decodeFromString<EvSearchResponseJsonModel>(response),
                                    )
                                EMobilityServiceProvidersResponse::class ->
                                    json.decodeFromString<EMobilityServiceProvidersResponseJsonModel>(response)
                                        .toEMobilityServiceProvidersResponse()
                                ChargePointOperatorsResponse::class ->
                                    json.decodeFromString<EnumerationCpoResponseJsonModel>(response)
                                        .toChargePointOperatorsResponse()
                                EvPoiDetailsResponse::class ->
                                    json.decodeFromString<EvSearchResponseJsonModel>(response)
                                        .toEvPoiDetailsResponse()
                                else -> throw IllegalArgumentException("Not supported response type: ${SearchResponse::class}")
                            } as SearchResponse
                        }
                            .toEither()
                            .mapLeft {
                                // The error log includes the entire raw response text and is
                                // tagged with JsonHolder.kotlinClass.
                                if (Logger.isLoggable(LogLevel.ERROR)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        JsonHolder.kotlinClass,
                                        LogLevel.ERROR,
                                        "Failed to deserialize response: ${it.message ?: ""}, the search response is $response",
                                        null,
                                    )
                                }
                                // An exception without a message yields a DeserializationFailure
                                // carrying an empty string.
                                SearchFailure.DeserializationFailure(it.message ?: "")
                            }
                    }
                }
            }
            .also {
                // The also block only logs and passes the Either through unchanged; a Left is
                // formatted by FailureMessageFormatter after the "Search failed: " prefix.
                if (it is Either.Left) {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            logClass,
                            LogLevel.WARN,
                            FailureMessageFormatter.format(it.leftValue, StringBuilder("Search failed: ")),
                            null,
                        )
                    }
                }
                if (it is Either.Right) {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logClass,
                            LogLevel.INFO,
                            "Search finished successfully.",
                            null,
                        )
                    }
                }
            }
            .toResult()
}
