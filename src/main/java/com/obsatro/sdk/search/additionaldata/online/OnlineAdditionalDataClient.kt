/*
 * Fetches additional data, such as geometries, over HTTP and turns the JSON reply into domain
 * response objects. Construction picks the base URL, falling back to one of two configured
 * defaults chosen by a feature toggle, and builds a wrapper that holds the HTTP client, the
 * request config and the JSON parser. request assembles the URL and runs the call synchronously on
 * the calling thread. It chains each step through an Either, so the first failure is the one
 * returned. close cancels calls on the client's dispatcher.
 */
package com.obsatro.sdk.search.additionaldata.online

import android.content.Context
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.geojson.parser.model.toDomain
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.additionaldata.online.internal.AdditionalDataHttpClient
import com.obsatro.sdk.search.additionaldata.online.internal.AdditionalDataSearchResponseJsonModel
import com.obsatro.sdk.search.additionaldata.online.internal.OnlineAdditionalDataConfig
import com.obsatro.sdk.search.common.internal.Configurations
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.common.internal.logHttpRequest
import java.net.URL
import java.util.UUID
import kotlinx.serialization.decodeFromString
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Provides methods for using additional data.
 */
public class OnlineAdditionalDataClient(
    context: Context,
    apiKey: String,
    apiUrl: URL? = null,
) : AutoCloseable {
    /**
     * Supplies the OkHttp client, the request factory whose config gives the base URL and key, and
     * the JSON parser; request and close both use it.
     */
    private val additionalDataClient: AdditionalDataHttpClient
    public companion object {
        private val TAG = OnlineAdditionalDataClient::class
    }

    init {
        // An explicit apiUrl skips the feature toggle entirely; only when it is null is the
        // controller initialized with the context and asked which default URL applies.
        val finalApiUrl =
            apiUrl ?: run {
                FeatureToggleController.initialize(context)

                if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
                    Configurations.DEFAULT_ORBIS_SEARCH_URL
                } else {
                    Configurations.DEFAULT_SEARCH_URL
                }
            }
        additionalDataClient =
            AdditionalDataHttpClient(
                OnlineAdditionalDataConfig(
                    context = context,
                    apiKey = apiKey,
                    apiUrl = finalApiUrl,
                ),
            )
    }

    override fun close() {
        // Cancels every queued and running call on the dispatcher, including a synchronous execute
        // already in progress in request; that call then throws, and runCatching turns the
        // exception into a failure result.
        additionalDataClient.httpClient.dispatcher.cancelAll()
    }

    /**
     * Requests additional data, such as geometries, described by [additionalDataOptions].
     *
     * @return A [com.obsatro.sdk.common.Result] encapsulating the result of the request.
     * This result will contain the requested geometries if the request is successful,
     * or an error if the request fails.
     */
    public fun request(
        additionalDataOptions: OnlineAdditionalDataOptions,
    ): Result<OnlineAdditionalDataResponse, Throwable> {
        // The options are formatted into the log message only when INFO logging is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "request(additionalDataOptions=$additionalDataOptions)",
                null,
            )
        }

        val config = additionalDataClient.requestFactory.config
        // Keeping only non-empty segments stops leading, trailing or doubled slashes from adding
        // empty segments; for example, a path of /search/2/ yields search and 2, giving
        // /search/2/additionalData.json.
        val pathSegments = config.apiUrl.path.split("/").filter { it.isNotEmpty() }
        val urlBuilder =
            HttpUrl.Builder()
                .scheme(config.apiUrl.protocol)
                .host(config.apiUrl.host)
        for (segment in pathSegments) {
            urlBuilder.addPathSegment(segment)
        }
        urlBuilder.addPathSegment("additionalData.json")
        // URL reports -1 when no explicit port is given
        config.apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }
        // The API key is sent as the key query parameter, followed by the geometry options through
        // the assembler helpers.
        urlBuilder.addQueryParameter("key", config.apiKey)
        ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "geometries", additionalDataOptions.geometries)
        ParametersAssembler.addParameterIfNotNullAndNotEmpty(
            urlBuilder,
            "geometriesZoom",
            additionalDataOptions.geometriesZoom,
        )
        // Each request gets a fresh random UUID in the Tracking-ID header.
        val request =
            Request.Builder()
                .get()
                .url(urlBuilder.build())
                .header("Tracking-ID", UUID.randomUUID().toString())
                .build()

        // runCatching turns any exception from logging or execute, such as a network error, into a
        // left instead of letting it propagate to the caller.
        val responseEither =
            runCatching {
                logHttpRequest(request)
                additionalDataClient.httpClient.newCall(request).execute()
            }.toEither()
        return responseEither
            .flatMap {
                // A response that is unsuccessful or has no body is closed here, since it will not
                // be read, and becomes a left carrying the status code, for example Response code
                // is 403.
                if (it.isSuccessful && it.body != null) {
                    right(it.body!!)
                } else {
                    it.close()
                    left(IllegalArgumentException("Response code is ${it.code}"))
                }
            }.flatMap { body ->
                runCatching { body.use { it.string() } }.toEither()
            }.flatMap { responseText ->
                runCatching {
                    if (AdditionalDataSearchResponseJsonModel::class != AdditionalDataSearchResponseJsonModel::class) {
                        throw IllegalArgumentException(
                            "Not supported response type: ${AdditionalDataSearchResponseJsonModel::class}",
                        )
                    }
                    // Decodes the text into the JSON model; a malformed reply throws inside
                    // runCatching and becomes a left.
                    additionalDataClient.parser.json
                        .decodeFromString<AdditionalDataSearchResponseJsonModel>(responseText)
                }.toEither()
            }.flatMap {
                // Only geometries with a reference are kept; each one keeps its reference id,
                // converts its geometry to the domain type when present, and passes any per-item
                // error through, before toResult turns the Either into a Result.
                right(
                    OnlineAdditionalDataResponse(
                        geometriesResponses =
                            it
                                .geometries
                                .filter { it.reference != null }
                                .map {
                                    OnlineGeometryResponse(
                                        id = it.id,
                                        name = it.name,
                                        reference = it.reference?.id,
                                        geometry = it.geometryData?.toDomain(),
                                        error = it.error,
                                    )
                                },
                    ),
                )
            }.toResult()
    }
}
