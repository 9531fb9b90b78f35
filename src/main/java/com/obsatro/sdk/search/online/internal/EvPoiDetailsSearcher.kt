/*
 * Fetches EV POI details for a list of ids in one blocking call. It builds a GET URL from the
 * search backend's config and the options, runs it through the online search client, then decodes
 * the body into an EvPoiDetailsResponse. Request errors, unsuccessful responses and decoding
 * errors all travel as Either.Left values and end as a failed Result carrying a SearchFailure. The
 * client supplies the config, request execution, error parsing and JSON parser, so the searcher
 * keeps no state of its own. Each outcome is logged only when its level is enabled.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.iso3CountryToOnlineGeoPoliticalView
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsOptions
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.ResponseBody
import com.obsatro.sdk.search.common.internal.Utils
import com.obsatro.sdk.search.online.internal.FuzzySearchResponseMapper.toSearchResponse
import kotlin.reflect.KClass

internal class EvPoiDetailsSearcher(val searchClient: OnlineSearchClient) {

    /**
     * The result fails if the request fails, if the response is unsuccessful or has no body, or if
     * the body cannot be decoded or decodes to no results.
     */
    fun searchEvPoiDetails(options: EvPoiDetailsOptions): Result<EvPoiDetailsResponse, SearchFailure> {
        val requestAssembler = searchClient.searchBackend.evPoiDetailsRequestAssembler
        val config = requestAssembler.config
        val host = config.apiUrl.host
        // Splits the configured path into non-empty segments, so "/search/2/" gives [search, 2]
        // and no empty segments from leading, trailing or doubled slashes reach the builder.
        val basePathSegments = config.apiUrl.path.split("/").filter { it.isNotEmpty() }
        // Orbis endpoints use a different service path
        val servicePathSegments = if (config.apiUrl.path.contains("orbis")) {
            // The choice rests on a case-sensitive substring match on the whole configured path,
            // and the chosen service segments are always appended after the base segments.
            EvSearchUrlBuilder.evByIdPathSegments
        } else {
            EvSearchUrlBuilder.evByIdPath
        }
        // The URL is rebuilt piece by piece from the configured scheme and host, so the base and
        // service segments are added in order after the host.
        val urlBuilder = HttpUrl.Builder().scheme(config.apiUrl.protocol).host(host)
        basePathSegments.forEach { urlBuilder.addPathSegment(it) }
        servicePathSegments.forEach { urlBuilder.addPathSegment(it) }
        // A port of -1 means none was configured, so the scheme's default is kept. Any other
        // value, such as 8080, is set explicitly.
        config.apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }
        urlBuilder.addQueryParameter("key", config.apiKey)
        // Ids are joined into one comma-separated value, so ids 1 and 2 give id=1,2. An empty id
        // list gives an empty string, not null.
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "id",
            options.poiIds.joinToString(",") { poiId -> poiId.toString() },
        )
        // The locale is passed through the assembler's language converter before it is added as
        // the language parameter.
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "language",
            requestAssembler.languageConverter.convert(options.locale),
        )
        // If the geopolitical view maps to no online view, the safe-call chain yields null for
        // view.
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "view",
            iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
        )

        // The finished URL and a plain GET builder go to RequestFactory, which produces the
        // request to execute.
        val request = RequestFactory.buildRequest(urlBuilder, Request.Builder().get())
        // A Left from executeRequest is passed on unchanged. A Right response is checked before
        // its body is used.
        val bodyResult: Either<SearchFailure, ResponseBody> =
            when (val responseResult = searchClient.executeRequest(request, null)) {
                is Either.Left -> responseResult
                is Either.Right -> {
                    val response = responseResult.rightValue
                    // The isLoggable guard means the message string is built only when INFO
                    // logging is enabled.
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            OnlineSearchClient.TAG,
                            LogLevel.INFO,
                            "HTTP response code: ${response.code}, message: ${response.message}",
                            null,
                        )
                    }
                    // Both the success flag and a non-null body are required. Any other response
                    // goes to parseErrorResponse, and its Either is used as the body result.
                    if (response.isSuccessful && response.body != null) {
                        response.body!!.right()
                    } else {
                        searchClient.parseErrorResponse(response)
                    }
                }
            }

        // use closes the response body when parsing ends, whether decoding returns or throws.
        val parseResult: Either<SearchFailure, EvPoiDetailsResponse> = when (bodyResult) {
            is Either.Left -> bodyResult
            is Either.Right -> bodyResult.rightValue.use { responseBody ->
                val responseParser = searchClient.responseParser
                // The body is read into a string once so the same text can be decoded and also
                // written to the error log.
                val responseString = responseBody.string()
                val responseType: KClass<*> = EvPoiDetailsResponse::class
                // runCatching catches any exception from decoding or mapping, and toEither turns
                // it into a Left, so a malformed body does not throw out of this method.
                val decoded = runCatching {
                    val json = responseParser.json
                    when (responseType) {
                        SearchResponse::class ->
                            json.decodeFromString(FuzzySearchResponseJsonModel.serializer(), responseString)
                                .toSearchResponse() as EvPoiDetailsResponse
                        AutocompleteResponse::class ->
                            json.decodeFromString(AutocompleteSearchResponseJsonModel.serializer(), responseString)
                                .toAutocompleteResponse() as EvPoiDetailsResponse
                        InternalCategoryResponse::class ->
                            json.decodeFromString(CategoryResponseJsonModel.serializer(), responseString)
                                .toInternalCategoryResponse() as EvPoiDetailsResponse
                        PoiDetailsResponse::class ->
                            json.decodeFromString(PoiDetailsSearchResponseJsonModel.serializer(), responseString)
                                .toPoiDetailsResponse() as EvPoiDetailsResponse
                        EvSearchResponse::class ->
                            EvSearchMapper.toEvSearchResponse(
                                json.decodeFromString(EvSearchResponseJsonModel.serializer(), responseString),
                            ) as EvPoiDetailsResponse
                        EMobilityServiceProvidersResponse::class ->
                            json.decodeFromString(
                                EMobilityServiceProvidersResponseJsonModel.serializer(),
                                responseString,
                            ).toEMobilityServiceProvidersResponse() as EvPoiDetailsResponse
                        ChargePointOperatorsResponse::class ->
                            json.decodeFromString(EnumerationCpoResponseJsonModel.serializer(), responseString)
                                .toChargePointOperatorsResponse() as EvPoiDetailsResponse
                        // The EV POI payload is decoded with the EV search JSON model. When the
                        // mapper returns null, error throws an IllegalStateException, which
                        // runCatching turns into a Left with that message.
                        EvPoiDetailsResponse::class ->
                            json.decodeFromString(EvSearchResponseJsonModel.serializer(), responseString)
                                .toEvPoiDetailsResponse() ?: error("The EV POI details response holds no results.")
                        else -> throw IllegalArgumentException(
                            "Not supported response type: ${EvPoiDetailsResponse::class}",
                        )
                    }
                }.toEither()
                when (decoded) {
                    is Either.Left -> {
                        val throwable = decoded.leftValue
                        // The log line uses JsonHolder's class as its source and includes the raw
                        // response text next to the exception message.
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                JsonHolder.kotlinClass,
                                LogLevel.ERROR,
                                "Failed to deserialize response: ${throwable.message ?: ""}" +
                                    ", the search response is $responseString",
                                null,
                            )
                        }
                        // A decoding exception without a message becomes a DeserializationFailure
                        // with an empty string.
                        Either.left(SearchFailure.DeserializationFailure(throwable.message ?: ""))
                    }
                    is Either.Right -> decoded
                }
            }
        }

        // Outcome logging runs after both stages, so HTTP failures and decoding failures get the
        // same WARN prefix through FailureMessageFormatter.
        if (parseResult is Either.Left) {
            val failure = parseResult.leftValue
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    FailureMessageFormatter.format(failure, StringBuilder("EvPoiDetails search failed: ")),
                    null,
                )
            }
        }
        if (parseResult is Either.Right) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "EvPoiDetails search finished successfully.",
                    null,
                )
            }
        }
        // toResult converts the Either into the public Result: a Left becomes the failure and a
        // Right becomes the response.
        return parseResult.toResult()
    }

    companion object {
        /**
         * The tag is Utils' class and serves as the source for this searcher's WARN and INFO
         * lines.
         */
        val TAG: KClass<*> = Utils::class
    }
}
