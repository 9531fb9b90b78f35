/*
 * Fetches the POI category list from the online backend and returns it, optionally narrowed to the
 * requested categories. fetchPoiCategories builds a GET URL from the category assembler's config
 * with the API key and a language taken from the options' locale, then runs it through the search
 * client's executeRequest. Error statuses and responses without a body become failures through
 * parseErrorResponse; a usable body is read as text and deserialized into InternalCategoryResponse
 * by the client's response parser. The outcome is logged, then mapped into a PoiCategoryResponse
 * and converted to a Result.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.LanguageConverter
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.location.poi.PoiCategory
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Service responsible for fetching poi categories.
 *
 * @property searchClient Search client instance.
 */
internal class PoiCategoriesSearch(private val searchClient: OnlineSearchClient) {

    /**
     * Each stage yields an Either, and a Left from any stage skips the stages after it and is
     * returned unchanged.
     */
    internal fun fetchPoiCategories(poiCategoryOptions: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure> {
        val poiCategoryRequestParamsAssembler =
            searchClient.searchBackend.poiCategoriesSearchRequestAssembler
        val config = poiCategoryRequestParamsAssembler.config
        // Same URL shape as the feedback endpoint: a path of /search/2 becomes
        // /search/2/poiCategories.json, and a port of -1 keeps the scheme's default port.
        val poiCategoryUrlBuilder = config.apiUrl.let { apiUrl ->
            val host = apiUrl.host
            val path = apiUrl.path.split("/").filter { it.isNotEmpty() }
            HttpUrl.Builder()
                .scheme(apiUrl.protocol)
                .host(host)
                .apply { for (segment in path) addPathSegment(segment) }
                .addPathSegment("poiCategories.json")
                .apply { if (apiUrl.port != -1) port(apiUrl.port) }
        }
        poiCategoryUrlBuilder.addQueryParameter("key", config.apiKey)
        // The language parameter is left out when LanguageConverter returns null for the locale.
        ParametersAssembler.addParameterIfNotNull(
            poiCategoryUrlBuilder,
            "language",
            LanguageConverter.convert(poiCategoryOptions.locale)
        )
        val request = poiCategoryRequestParamsAssembler.buildRequest(poiCategoryUrlBuilder, Request.Builder().get(), null)
        val networkEither = searchClient.executeRequest(
            request,
            null
        )

        val internalEither: Either<SearchFailure, ResponseBody> = when (val eitherHttpResponse = networkEither) {
            is Either.Left -> Either.left(eitherHttpResponse.leftValue)
            is Either.Right -> {
                val httpResponse = eitherHttpResponse.rightValue
                // The status code and message are logged at INFO before the body is checked, for
                // failures as well as successes.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearchClient.TAG,
                        LogLevel.INFO,
                        "HTTP response code: ${httpResponse.code}, message: ${httpResponse.message}",
                        null
                    )
                }
                // A missing body is treated as an error even when the status code is successful.
                when (val body = httpResponse.body) {
                    null -> searchClient.parseErrorResponse(httpResponse)
                    else -> {
                        if (httpResponse.isSuccessful) {
                            body.right()
                        } else {
                            searchClient.parseErrorResponse(httpResponse)
                        }
                    }
                }
            }
        }
        val eitherWithDeserializedResponse: Either<SearchFailure, InternalCategoryResponse> =
            when (internalEither) {
                is Either.Left -> Either.left(internalEither.leftValue)
                is Either.Right -> internalEither.rightValue.use { body ->
                    val text = body.string()
                    // use closes the response body after it is read, whether or not
                    // deserialization succeeds.
                    searchClient.responseParser.deserialize<InternalCategoryResponse>(text)
                }
            }

        if (eitherWithDeserializedResponse is Either.Left) {
            val errorCause = eitherWithDeserializedResponse.leftValue
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "POI categories search failed: ${FailureMessageFormatter.format(errorCause)}",
                    null
                )
            }
        }
        if (eitherWithDeserializedResponse is Either.Right) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "POI categories finished successfully.",
                    null
                )
            }
        }

        return when (eitherWithDeserializedResponse) {
            is Either.Left -> Either.left(eitherWithDeserializedResponse.leftValue)
            is Either.Right -> {
                val poiCategoryResponse = eitherWithDeserializedResponse.rightValue
                // Requested categories are matched by their standard id against the standard id of
                // each response key. Example: requesting categories whose standard ids are A and B
                // keeps only entries keyed by A or B, while an empty request list keeps every
                // entry.
                val requestedCategories = poiCategoryOptions.categories.map { id -> id.standard }
                val categoryResponse = if (requestedCategories.isNotEmpty())
                    poiCategoryResponse.categories.filterKeys { key -> requestedCategories.contains(key.standard) }
                else
                    poiCategoryResponse.categories
                // Each internal entry is copied into a public PoiCategory, and collecting into a
                // set drops entries that compare equal.
                Either.right(
                    PoiCategoryResponse(
                        categoryResponse.values.map { PoiCategory(it.id, it.name, it.parents, it.children, it.synonyms) }.toSet()
                    )
                )
            }
        }.toResult()
    }

    companion object {
        /**
         * Tag for the result logging in fetchPoiCategories; the response status line is logged
         * under OnlineSearchClient.TAG instead.
         */
        private val TAG = PoiCategoriesSearch::class
    }
}
