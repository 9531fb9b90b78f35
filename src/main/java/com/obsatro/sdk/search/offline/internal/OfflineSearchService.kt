/*
 * Wraps an OfflineSearchClient so that search-style requests return a Result instead of an Either;
 * most methods only forward their options to the client and call toResult. search also logs the
 * outcome, and searchAsync runs search on a coroutine and hands the Result to a callback.
 * reportFeedback turns a FeedbackEvent into a SearchResponseEvent and posts it to Telemetry.
 * searchEvServiceProviders skips the client's own methods: it calls the native onboard client with
 * a serialized request, maps the returned charge point operators through CountryCodeParser, and
 * posts an EV enumeration telemetry event whether the call succeeds or fails.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestEvent
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestType
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchResponseEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchEventType
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchResult
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.ChargePointOperatorsResult
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.feedback.FeedbackData
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.model.feedback.FeedbackEventType
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativeClient
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.offline.infrastructure.toProtoRequest
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.telemetry.Telemetry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The client is the only state held here, and every method reads from it; reportFeedback takes its
 * clock and searchEvServiceProviders takes its native client handle from it.
 */
internal class OfflineSearchService(internal val client: OfflineSearchClient) {

    companion object {
        /**
         * Used as the log tag for search; reportFeedback logs under a fixed string tag instead.
         */
        private val loggingClass = OfflineSearchService::class
    }

    /**
     * apply returns the converted Result unchanged, so the logging below is only a side effect and
     * callers get the client's outcome as it is.
     */
    suspend fun search(options: SearchOptions): Result<SearchResponse, SearchFailure> =
        client.search(options).toResult().apply {
            when {
                isSuccess() -> {
                    val searchResponse = value()
                    // Checking isLoggable first means the message string is built only when INFO
                    // output is enabled.
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            loggingClass,
                            LogLevel.INFO,
                            "Offline search received ${searchResponse.results.size} results.",
                            null,
                        )
                    }
                }

                isFailure() -> {
                    val error = failure()
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            loggingClass,
                            LogLevel.WARN,
                            "Offline search failed with error: ${error.message}.",
                            null,
                        )
                    }
                }
            }
        }

    /**
     * Goes through the client, unlike searchEvServiceProviders below, which reads the same kind of
     * data through the native client and also posts telemetry.
     */
    suspend fun getEvServiceProviders(options: EVServiceProvidersOptions) =
        client.getEvServiceProviders(options).toResult()

    fun searchAsync(
        options: SearchOptions,
        dispatcher: CoroutineDispatcher,
        callback: ContinuationSearchCallback,
    ): Cancellable {
        // Each call creates a new scope with no parent job, so only the returned Cancellable can
        // stop this work; the callback receives the Result through wrapInCallback.
        val job = CoroutineScope(dispatcher).launch { search(options).wrapInCallback(callback) }
        return Cancellable {
            job.cancel()
        }
    }

    suspend fun autocomplete(
        options: AutocompleteOptions,
    ) =
        client.autocomplete(options).toResult()

    suspend fun getPoiCategories(
        options: PoiCategoryOptions,
    ) =
        client.getPoiCategories(options).toResult()

    suspend fun getPoiDetails(
        options: PoiDetailsOptions,
    ) =
        client.getPoiDetails(options).toResult()

    suspend fun searchEv(options: EvSearchOptions) =
        client.searchEv(options).toResult()

    fun reportFeedback(feedbackEvent: FeedbackEvent): Boolean {
        val offlineClient = client as OfflineSearchClient
        // The timestamp comes from the client's clock, while searchEvServiceProviders uses
        // System.currentTimeMillis directly.
        val timestamp = offlineClient.clock.currentTimeMillis()
        // A null result means the payload was not recognised; an event is still posted below with
        // placeholder values, and the method then returns false.
        val feedbackData = FeedbackData.deserialize(feedbackEvent.feedbackData)
        val sessionId = feedbackEvent.sessionId.toString()
        // Only Select and Accept have their own telemetry types; any other type is logged as an
        // error and reported as selected.
        val eventType = when (val type = feedbackEvent.type) {
            FeedbackEventType.Select -> SearchEventType.selected
            FeedbackEventType.Accept -> SearchEventType.accepted
            else -> {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineSearchTelemetry",
                        LogLevel.ERROR,
                        "Unsupported feedback event type: $type",
                        null,
                    )
                }
                SearchEventType.selected
            }
        }
        // Without feedback data there is no list position, so -1 is reported.
        val position = feedbackData?.position ?: -1
        val searchResult = when (feedbackData) {
            null -> {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineSearchTelemetry",
                        LogLevel.ERROR,
                        "Unsupported search result type: null.",
                        null,
                    )
                }
                // This placeholder, with the id "invalid_result" and a score of -1.0, lets
                // telemetry still receive an event when the feedback data is null.
                SearchResult.PoiBrandSuggestionResult("invalid_result", -1.0)
            }

            is FeedbackData.Area -> SearchResult.AreaResult(
                GeoPoint(feedbackData.coordinate.latitude, feedbackData.coordinate.longitude),
                feedbackData.resultId,
                feedbackData.score,
                feedbackData.formattedAddress,
            )

            is FeedbackData.Street -> SearchResult.StreetResult(
                GeoPoint(feedbackData.coordinate.latitude, feedbackData.coordinate.longitude),
                feedbackData.resultId,
                feedbackData.score,
                feedbackData.formattedAddress,
            )

            is FeedbackData.Poi -> SearchResult.PoiResult(
                GeoPoint(feedbackData.coordinate.latitude, feedbackData.coordinate.longitude),
                feedbackData.resultId,
                feedbackData.name,
                feedbackData.score,
                feedbackData.formattedAddress,
            )
        }
        // The event is posted in every case, including those that use the fallback event type or
        // the placeholder result.
        val searchResponseEvent = SearchResponseEvent(timestamp, sessionId, eventType, position, searchResult)
        Telemetry.post(searchResponseEvent)
        // The return value reflects only whether the feedback data deserialized, so an unsupported
        // event type still returns true.
        return feedbackData != null
    }

    /**
     * Reads the charge point operators from the onboard map and reports the request to telemetry.
     */
    suspend fun searchEvServiceProviders(
        options: EVServiceProvidersOptions,
    ): Result<ChargePointOperatorsResponse, SearchFailure> {
        val offlineClient = client as OfflineSearchClient
        // This is the start time; the duration reported to telemetry is measured from it.
        val queriedAt = System.currentTimeMillis()
        val request = options.toProtoRequest()
        var operators: List<ChargePointOperatorsResult> = emptyList()
        // The non-null assertion throws NullPointerException if the native client has no handle.
        val nativeHandle = offlineClient.nativeClient.clientHandle!!
        // The request is sent as protobuf bytes, and the returned bytes are parsed into a
        // GetEvPoiEnumerationsResult on the next line.
        val enumerations = OnboardNativeClient.getEvPoiEnumerations(nativeHandle, request.toByteArray())
        val enumerationsResult: Either<MapIsNotAccessibleFailure, Search.GetEvPoiEnumerationsResult> =
            Either.right(Search.GetEvPoiEnumerationsResult.parseFrom(enumerations))
        var failure: SearchFailure? = if (enumerationsResult is Either.Left) {
            SearchFailure.OfflineMapFailure(enumerationsResult.leftValue.message)
        } else {
            null
        }
        if (enumerationsResult is Either.Right) {
            val result = enumerationsResult.rightValue
            // Each operator becomes one result with a single ChargePointOperator, for example
            // "US-CA" parses to CountryInfo("USA", "CA") because two-letter codes are converted to
            // alpha-3 through Locale; a code with two or more dashes throws
            // IllegalArgumentException out of this method.
            if (result.hasResponse()) {
                operators = result.response.cposList.map { cpoOffline ->
                    ChargePointOperatorsResult(
                        CountryCodeParser.parseCountryCode(cpoOffline.countryCode),
                        listOf(ChargePointOperator(Brand(cpoOffline.name))),
                    )
                }
            } else {
                // Without a response, the native error code decides the failure and the operator
                // list stays empty.
                failure = SearchErrorMapping.toSearchFailure(result.errorCode)
            }
        }
        // Both branches post a CPO enumeration event whose flag is the success state and whose
        // duration is the current time minus queriedAt; each time value is read separately.
        val response: Either<SearchFailure, ChargePointOperatorsResponse> = if (failure != null) {
            Telemetry.post(
                EVEnumerationRequestEvent(
                    EVEnumerationRequestType.CPO,
                    false,
                    System.currentTimeMillis() - queriedAt,
                    System.currentTimeMillis(),
                ),
            )
            Either.left(failure)
        } else {
            Telemetry.post(
                EVEnumerationRequestEvent(
                    EVEnumerationRequestType.CPO,
                    true,
                    System.currentTimeMillis() - queriedAt,
                    System.currentTimeMillis(),
                ),
            )
            // A response with no operators still counts as success and yields an empty list.
            Either.right(ChargePointOperatorsResponse(operators))
        }
        return response.toResult()
    }
}
