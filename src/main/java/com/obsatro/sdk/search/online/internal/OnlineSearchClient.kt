/*
 * Builds one OkHttpClient for online search. It has a 150 KiB disk cache, a header interceptor and
 * a dispatcher with a raised per-host limit, and it gets an extra interceptor only when advanced
 * options exist. It also creates two CacheRegistry stores under the app cache directory.
 * executeRequest runs a request synchronously, optionally with its own read timeout, and turns I/O
 * exceptions into NetworkFailure values. parseErrorResponse turns a response into a SearchFailure,
 * using the decoded error body or the headers, and closes that response. close cancels the
 * dispatcher's calls.
 */
@file:OptIn(InternalSearchBackendBehaviourApi::class)

package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.AdvancedOptionsInterceptor
import com.obsatro.sdk.search.common.internal.CustomOrbisSearchHeaderInterceptor
import com.obsatro.sdk.search.common.internal.InternalSearchBackendBehaviourApi
import com.obsatro.sdk.search.common.internal.logHttpRequest
import com.obsatro.sdk.search.online.SearchRequestFactory
import java.io.File
import java.io.IOException
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class OnlineSearchClient(
    searchConfig: SearchConfig,
) : AutoCloseable {
    internal val searchBackend: SearchRequestFactory = SearchRequestFactory(searchConfig)
    internal val httpClient: OkHttpClient
    /**
     * Its json instance decodes error bodies in parseErrorResponse.
     */
    internal val responseParser: JsonHolder = JsonHolder()
    internal val emspCache: CacheRegistry
    internal val cpoCache: CacheRegistry

    init {
        val okHttpBuilder = SharedOkHttpClientFactory.createOkHttpBuilder(searchConfig.context)

        val httpCacheDir = File(searchConfig.context.cacheDir, "http-cache")
        // 150 * 1024 = 153,600 bytes, the most the OkHttp disk cache may hold before it evicts
        // entries.
        val httpCacheSize = 150L * 1024
        val httpCache = Cache(httpCacheDir, httpCacheSize)

        val connectionPool = ConnectionPool()

        val dispatcher =
            Dispatcher().apply {
                // Lets up to 15 requests to the same host run at once, above OkHttp's default of
                // 5.
                maxRequestsPerHost = 15
            }
        okHttpBuilder
            .cache(httpCache)
            .addInterceptor(CustomOrbisSearchHeaderInterceptor())
            .connectionPool(connectionPool)
            .dispatcher(dispatcher)

        // A config without advanced options adds no second interceptor.
        if (!searchConfig.advancedOptions.isEmpty()) {
            okHttpBuilder.addInterceptor(AdvancedOptionsInterceptor(searchConfig.advancedOptions))
        }
        httpClient = okHttpBuilder.build()

        // The two registries get separate directories under the app cache directory, so their
        // files do not mix.
        val evResultCacheDir = File(searchConfig.context.cacheDir, "emsp-enumeration-cache")
        emspCache =
            CacheRegistry(
                cacheDir = evResultCacheDir,
            )

        val cpoResultCacheDir = File(searchConfig.context.cacheDir, "cpo-enumeration-cache")
        cpoCache =
            CacheRegistry(
                cacheDir = cpoResultCacheDir,
            )
    }

    /**
     * Blocks the calling thread until a response arrives. The caller owns the returned Response
     * and must close it.
     */
    fun executeRequest(
        request: Request,
        timeout: Duration? = null,
    ): Either<SearchFailure, Response> {
        val result =
            runCatching {
                logHttpRequest(request)
                val call =
                    if (timeout != null) {
                        // The derived client shares the pool, dispatcher and cache with
                        // httpClient, and only the read timeout differs. For example, a 10-second
                        // timeout applies to this one call only.
                        httpClient.newBuilder()
                            .readTimeout(timeout.toJavaDuration())
                            .build()
                    } else {
                        httpClient
                    }
                call.newCall(request).execute()
            }
                .toEither()
        // Only I/O problems become network failures; anything else is rethrown.
        return when (result) {
            is Either.Left -> {
                val error = result.leftValue
                // Errors other than I/O errors propagate to the caller instead of becoming a Left.
                if (error !is IOException) throw error
                // A null exception message becomes an empty string.
                Either.left(SearchFailure.NetworkFailure(error.message ?: ""))
            }
            is Either.Right -> result
        }
    }

    override fun close() {
        // Cancels queued and running calls only. The pool and caches are left as they are.
        httpClient.dispatcher.cancelAll()
    }

    /**
     * The Nothing right type means the result is always a Left.
     */
    fun parseErrorResponse(response: Response): Either<SearchFailure, Nothing> {
        // string() consumes the body. With no body, the status code and message become an
        // HttpFailure, and the response is closed at once.
        val bodyString =
            response.body?.string()
                ?: return SearchFailure.HttpFailure(response.code, response.message).left().also { response.close() }

        // This fallback failure carries the raw body text as its message.
        fun getSharedHttpFailure(): SearchFailure = SearchFailure.HttpFailure(response.code, bodyString)

        fun getBackendHttpFailure(errorDetails: SearchErrorJsonModel): SearchFailure {
            val apiErrorDetailedError = errorDetails.detailedError
            return when {
                // Only the code BadRequest becomes a bad-input failure labelled HTTP 400. Any
                // other decoded code, such as Forbidden, becomes a DeserializationFailure labelled
                // with that code.
                apiErrorDetailedError.code == "BadRequest" -> SearchFailure.BadInputFailure("HTTP 400: ${apiErrorDetailedError.message}")
                else -> SearchFailure.DeserializationFailure("HTTP ${apiErrorDetailedError.code}: ${apiErrorDetailedError.message}")
            }
        }

        val url = response.request.url.toString()
        val orbisErrorFailure =
            runCatching {
                // Any exception thrown while decoding lands in Left instead of escaping, which
                // selects the header check below.
                responseParser.json.decodeFromString(SearchErrorJsonModel.serializer(), bodyString)
            }.toEither()
        val possibleApiKeyFailure =
            when (orbisErrorFailure) {
                // An unparsable body may still signal an inactive API key through the headers.
                is Either.Left ->
                    when (response.headers.any { it.second == "Account Inactive" }) {
                        true -> {
                            // EV endpoints are recognised by URL substring and get the longer
                            // message.
                            when (url.contains("ev/nearby") || url.contains("evsearch")) {
                                // The raw string starts with an empty line and ends with a line of
                                // indentation. dropLast(1) removes only that last line before the
                                // EV line is appended, and the kept lines keep their leading
                                // spaces.
                                true ->
                                    SearchFailure.ApiKeyFailure(
                                        """
        Request could not be completed due to a problem with the API key.
        Possible problems are:
         - Your API key is invalid.
         - Your API key does not support either the Search or Dynamic Data Search API endpoints.
    """.lines().dropLast(1).joinToString(separator = "\n") +
                                            "\n" +
                                            " - Your API key does not support the EV Search endpoint.",
                                    )

                                // Other URLs get ApiKeyFailure with its default message.
                                false -> SearchFailure.ApiKeyFailure()
                            }
                        }
                        // Without the inactive-account header, the failure falls back to the
                        // status code and the raw body.
                        false -> getSharedHttpFailure()
                    }
                is Either.Right -> getBackendHttpFailure(orbisErrorFailure.rightValue)
            }
        // The body is already held in bodyString, so closing the response here loses no data.
        response.close()
        return possibleApiKeyFailure.left()
    }

    companion object {
        val TAG: KClass<*> = OnlineSearchClient::class
        /**
         * A 30-second Duration, in the form that executeRequest's timeout parameter takes.
         */
        val defaultTimeout = 30.0.toDuration(DurationUnit.SECONDS)
    }
}
