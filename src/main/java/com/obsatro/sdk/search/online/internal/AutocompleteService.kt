/*
 * Builds and runs a GET request to the autocomplete endpoint and turns the reply into a Result.
 * The URL starts from the assembler's configured API url and appends its path segments, then
 * "autocomplete" and the query plus ".json". The API key and any optional query parameters follow.
 * The search client executes the request and turns error responses into failures. A successful
 * body is decoded with the client's JSON parser and mapped by toAutocompleteResponse. Each stage
 * passes an earlier Left through unchanged, so the first failure is what the caller receives, and
 * the outcome is logged before conversion.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.LanguageConverter
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.model.result.AutoCompleteResultType

import java.util.Locale

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Log tag for the final success or failure message of each autocomplete call.
 */
private val logClass = AutocompleteService::class

/**
 *
 * Autocompletion is a function which displays words or phrases that may be completed based on the initial query characters.
 *
 */
internal class AutocompleteService(
    private val searchClient: OnlineSearchClient,
) {

    fun autocomplete(autocompleteOptions: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure> {
        val (host, path, httpScheme) = searchClient.searchBackend.autocompleteSearchRequestAssembler.value.run {
            Triple(config.apiUrl.host, config.apiUrl.path, config.apiUrl.protocol)
        }
        // Empty pieces are dropped, so a configured path of "/search/2/" yields the segments
        // "search" and "2" with no blank segments.
        val apiSegments: List<String> = path.split("/").filter { it.isNotEmpty() }
        // The query becomes a single path segment, for example "pizza" gives "pizza.json".
        // addPathSegment percent-encodes it, so spaces or slashes in the query stay inside that
        // one segment.
        val apiPath = autocompleteOptions.query + ".json"

        val httpUrlBuilder = HttpUrl.Builder()
            .scheme(httpScheme)
            .host(host)
            .apply { apiSegments.forEach { addPathSegment(it) } }
            .addPathSegment("autocomplete")
            .addPathSegment(apiPath)

        // A port of -1 means the URL sets none, so the scheme's default port is kept.
        val port = searchClient.searchBackend.autocompleteSearchRequestAssembler.value.config.apiUrl.port
        if (port != -1) httpUrlBuilder.port(port)

        with(httpUrlBuilder) {
            addQueryParameter(
                "key",
                searchClient.searchBackend.autocompleteSearchRequestAssembler.value.config.apiKey,
            )

            // Each addParameterIfNotNull call adds its parameter only when the value is non-null;
            // the radius is sent in whole meters.
            ParametersAssembler.addParameterIfNotNull(this, "language", LanguageConverter.convert(autocompleteOptions.locale))
            ParametersAssembler.addParameterIfNotNull(this, "limit", autocompleteOptions.limit)
            ParametersAssembler.addParameterIfNotNull(this, "lat", autocompleteOptions.position?.latitude)
            ParametersAssembler.addParameterIfNotNull(this, "lon", autocompleteOptions.position?.longitude)
            ParametersAssembler.addParameterIfNotNull(this, "radius", autocompleteOptions.radius?.inWholeMeters())

            // Maps three-letter ISO country codes to two-letter ones.
            val isoCountryCodes = Locale.getISOCountries().map { country ->
                val locale = Locale("", country)
                // Pairs each three-letter code with its two-letter code, for example "FRA" to
                // "FR".
                locale.getISO3Country() to locale.country
            }.toMap()
            // Requested countries missing from the map are skipped, and duplicates collapse
            // through toSet.
            val countrySet = autocompleteOptions
                .countries
                .mapNotNull { isoCountryCodes[it] }
                .toSet()

            // The parameter is left out when no requested country could be mapped.
            ParametersAssembler.addCollectionIfNotEmpty(this, "countrySet", countrySet)
            ParametersAssembler.addCollectionIfNotEmpty(
                this,
                "resultSet",
                autocompleteOptions.resultTypes.map { resultType ->
                    when (resultType) {
                        // Any result type other than Brand or Category throws from error(), before
                        // the request is sent; nothing here catches it.
                        AutoCompleteResultType.Brand -> "brand"
                        AutoCompleteResultType.Category -> "category"
                        else -> error("Unknown autocomplete result.")
                    }
                },
            )
            autocompleteOptions.sessionId?.let { ParametersAssembler.addParameterIfNotNull(this, "sessionId", it.toString()) }
        }

        val request = RequestFactory.buildRequest(httpUrlBuilder, Request.Builder().get())

        // A Left from executing the request is passed on unchanged.
        val responseBody: Either<SearchFailure, ResponseBody> = when (val executed = searchClient.executeRequest(request, null)) {
            is Either.Left -> Either.left(executed.leftValue)
            is Either.Right -> {
                val httpResponse = executed.rightValue
                Logger.i(OnlineSearchClient::class) {
                    "HTTP response code: ${httpResponse.code}, message: ${httpResponse.message}"
                }
                val body = httpResponse.body
                // The body is used only for a successful status with a body present; otherwise
                // parseErrorResponse produces the outcome from the HTTP response.
                if (httpResponse.isSuccessful && body != null) {
                    body.right()
                } else {
                    searchClient.parseErrorResponse(httpResponse)
                }
            }
        }

        val response: Either<SearchFailure, AutocompleteResponse> = when (responseBody) {
            is Either.Left -> Either.left(responseBody.leftValue)
            is Either.Right -> responseBody.rightValue.use { body ->
                val responseParser = searchClient.responseParser
                // use closes the body after it is read fully into a string; that read happens
                // outside runCatching.
                val content = body.string()
                when (
                    val decoded = runCatching {
                        responseParser.json
                            .decodeFromString(AutocompleteSearchResponseJsonModel.serializer(), content)
                            .toAutocompleteResponse()
                    }.toEither()
                ) {
                    is Either.Left -> {
                        val error = decoded.leftValue
                        // The raw response text is logged at error level next to the exception
                        // message.
                        Logger.e(responseParser::class) {
                            "Failed to deserialize response: ${error.message.orEmpty()}, the search response is $content"
                        }
                        // A missing exception message becomes an empty failure message.
                        Either.left(SearchFailure.DeserializationFailure(error.message.orEmpty()))
                    }

                    is Either.Right -> decoded.rightValue.right()
                }
            }
        }

        // Exactly one of these two log branches runs, since response is either Left or Right.
        if (response is Either.Left) {
            val failure = response.leftValue
            Logger.w(logClass) { "Autocomplete search failed: ${FailureMessageFormatter.format(failure)}" }
        }
        if (response is Either.Right) {
            Logger.i(logClass) { "Autocomplete search finished successfully." }
        }

        return response.toResult()
    }
}
