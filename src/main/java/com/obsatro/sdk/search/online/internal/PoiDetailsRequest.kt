/*
 * Builds a GET request for one POI's details, runs it through the shared online search client and
 * turns the HTTP outcome into a Result. The base URL, key and geopolitical view come from the POI
 * details assembler's config, while the id and language come from the options. Transport failures,
 * HTTP error responses and parse failures all end as a SearchFailure, which is logged at warning
 * level before it is returned.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.iso3CountryToOnlineGeoPoliticalView
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.LanguageConverter
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Service responsible for fetching the details of one POI.
 *
 * @property searchClient Search client instance.
 */
internal class PoiDetailsRequest(private val searchClient: OnlineSearchClient) {

    /**
     * Requests the details of the POI with the options' id, in the options' language.
     */
    fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> {
        val config = searchClient.searchBackend.poiDetailsRequestAssembler.config
        val apiUrl = config.apiUrl
        val urlBuilder = HttpUrl.Builder().scheme(apiUrl.protocol).host(apiUrl.host)
        // URL.getPort gives -1 when the base URL names no port, so a port is set only when one is
        // explicit.
        apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }
        // Splitting "/search/2/" gives empty pieces, which are dropped. That leaves the segments
        // "search" and "2" ahead of "place.json".
        apiUrl.path.split("/").filter { it.isNotEmpty() }.forEach { urlBuilder.addPathSegment(it) }
        urlBuilder.addPathSegment("place.json")
        urlBuilder.addQueryParameter("key", config.apiKey)
        urlBuilder.addQueryParameter("entityId", options.poiId.id)
        // The parameter is left out when the locale converts to null.
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "language", LanguageConverter.convert(options.locale))
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "view",
            iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
        )
        val request = RequestFactory.buildRequest(urlBuilder, Request.Builder().get())

        // A transport failure from executeRequest is already a SearchFailure and passes through
        // unchanged.
        val result: Either<SearchFailure, PoiDetailsResponse> =
            when (val response = searchClient.executeRequest(request, null)) {
                is Either.Left -> response
                is Either.Right -> {
                    val httpResponse = response.rightValue
                    Logger.i(OnlineSearchClient.TAG) {
                        "HTTP response code: ${httpResponse.code}, message: ${httpResponse.message}"
                    }
                    val body = httpResponse.body
                    if (httpResponse.isSuccessful && body != null) {
                        // use closes the body after it is read into a string, whether or not
                        // parsing then succeeds.
                        body.use { searchClient.responseParser.deserialize<PoiDetailsResponse>(it.string()) }
                    } else {
                        // Reached both for non-2xx codes and for a successful response that has no
                        // body.
                        searchClient.parseErrorResponse(httpResponse)
                    }
                }
            }
        // Logging waits until the final Either is known, so one line reports every outcome, parse
        // failures included.
        when (result) {
            is Either.Left -> Logger.w(TAG) { FailureMessageFormatter.format(result.leftValue, StringBuilder("POI details request failed: ")) }
            is Either.Right -> Logger.i(TAG) { "POI details request finished successfully." }
        }
        return result.toResult()
    }

    private companion object {
        private val TAG = PoiDetailsRequest::class
    }
}
