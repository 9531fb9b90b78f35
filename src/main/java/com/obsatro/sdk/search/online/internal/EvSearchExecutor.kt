/*
 * Runs one EV search over HTTP and turns the outcome into a Result. The client's search backend
 * builds the request, and the client sends it. The response then passes through two Either stages.
 * First, the raw body is taken on a successful status, or the client's error parser is used
 * otherwise. Second, the body is read, decoded as JSON and mapped to the public response. A
 * failure from either stage is carried to the end unchanged. The outcome is then logged at debug
 * level, and a telemetry event with the success flag and elapsed time is posted before returning.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.telemetry.ev.EVSearchRequestEvent
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.telemetry.Telemetry

import okhttp3.ResponseBody

internal class EvSearchExecutor(
    private val searchClient: OnlineSearchClient,
) {
    /**
     * Exceptions thrown while decoding or mapping the JSON are caught and returned as a
     * DeserializationFailure rather than thrown.
     */
    fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure> {
        // Captured before building the request, so the telemetry duration covers sending, reading,
        // decoding and mapping.
        val startTime = System.currentTimeMillis()
        // Only route-based searches get an explicit timeout.
        val optionalTimeout =
            if (options.route.isNotEmpty()) OnlineSearchClient.defaultTimeout else null

        // A Left here means the request itself failed, and it is passed through unchanged by the
        // when below.
        val requestResult =
            searchClient.executeRequest(searchClient.searchBackend.buildRequest(options), optionalTimeout)
        val bodyResult: Either<SearchFailure, ResponseBody> = when (requestResult) {
            is Either.Left -> requestResult
            is Either.Right -> {
                val httpResponse = requestResult.rightValue
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearchClient.TAG,
                        LogLevel.INFO,
                        "HTTP response code: ${httpResponse.code}, message: ${httpResponse.message}",
                        null
                    )
                }
                // A successful status with a null body falls to parseErrorResponse just like a
                // non-successful status; the non-null assertion on the next line relies on this
                // check.
                if (httpResponse.isSuccessful && httpResponse.body != null) {
                    httpResponse.body!!.right()
                } else {
                    searchClient.parseErrorResponse(httpResponse)
                }
            }
        }

        // The body is consumed inside use, so it is closed whether decoding succeeds or throws.
        val searchResult: Either<SearchFailure, EvSearchResponse> = when (bodyResult) {
            is Either.Left -> bodyResult
            is Either.Right -> bodyResult.rightValue.use { responseBody ->
                val responseParser = searchClient.responseParser
                // The whole body is read into one string first, so the same text can be decoded
                // and also quoted in the error log.
                val content = responseBody.string()
                // Both the JSON decode and the mapping to EvSearchResponse run inside runCatching,
                // so an exception from either becomes a Left holding the throwable.
                val decoded = runCatching {
                    EvSearchMapper.toEvSearchResponse(
                        responseParser.json.decodeFromString(EvSearchResponseJsonModel.serializer(), content),
                    )
                }.toEither()
                when (decoded) {
                    is Either.Left -> {
                        val throwable = decoded.leftValue
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                JsonHolder.kotlinClass,
                                LogLevel.ERROR,
                                "Failed to deserialize response: ${throwable.message ?: ""}, " +
                                    "the search response is $content",
                                null
                            )
                        }
                        // A null exception message becomes an empty string, so the failure always
                        // carries a non-null message.
                        Either.left(SearchFailure.DeserializationFailure(throwable.message ?: ""))
                    }
                    is Either.Right -> decoded
                }
            }
        }

        // Failure path: logged at debug level and reported to telemetry with the success flag
        // false.
        if (searchResult is Either.Left) {
            val failure = searchResult.leftValue
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    ownClass,
                    LogLevel.DEBUG,
                    "evSearch failed: ${failure.message}",
                    null
                )
            }
            // Duration and timestamp read the clock separately, so they may differ slightly; for
            // example, a start of 1000 and a reading of 1250 give a duration of 250.
            Telemetry.post(
                EVSearchRequestEvent(
                    options.onlyPlugAndChargeCapable,
                    options.geoBias,
                    false,
                    System.currentTimeMillis() - startTime,
                    System.currentTimeMillis()
                )
            )
        }
        // Success path mirrors the failure path but posts the event with the success flag true.
        if (searchResult is Either.Right) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    ownClass,
                    LogLevel.DEBUG,
                    "evSearch finished successfully.",
                    null
                )
            }
            Telemetry.post(
                EVSearchRequestEvent(
                    options.onlyPlugAndChargeCapable,
                    options.geoBias,
                    true,
                    System.currentTimeMillis() - startTime,
                    System.currentTimeMillis()
                )
            )
        }
        // Converts the Either into the Result type that the method returns.
        return searchResult.toResult()
    }

    companion object {
        /**
         * Log tag for this executor's own debug messages; HTTP and decode logs use other tags.
         */
        private val ownClass = EvSearchExecutor::class
    }
}
