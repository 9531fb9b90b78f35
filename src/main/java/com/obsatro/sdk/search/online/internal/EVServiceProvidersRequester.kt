/*
 * Fetches two EV enumerations from the Search API over HTTP, e-mobility service providers and
 * charge point operators, and keeps an ETag-keyed cache for each on the shared searchClient
 * (emspCache and cpoCache). Each public method reads the cached ETag for its options and builds
 * the URL from the configured API URL, an endpoint path and query parameters. It then sends a
 * conditional GET through searchClient and folds the outcome into an Either. A fresh body is
 * decoded and stored, a 304 or a fallback-eligible failure is served from the cache, and other
 * errors are parsed. Finally the method logs, posts one telemetry event and converts the Either to
 * a Result.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.iso3CountryToOnlineGeoPoliticalView
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestEvent
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestType
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.telemetry.Telemetry
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Processes EV Service Providers requests to the Search API.
 *
 * This class provides centralized logic for requesting EV Service Providers data,
 * including request creation, caching, error handling, and telemetry reporting.
 *
 * ## Functional Overview
 * - Builds and sends HTTP requests to the Search enumerations endpoints
 * - Supports both EMobilityServiceProviders and ChargePointOperators enumerations
 * - Implements ETag-based caching of responses
 * - Handles network failures and falls back to cached data when appropriate
 * - Reports telemetry events for monitoring and analytics
 *
 * @property searchClient The [OnlineSearchClient] instance used to execute requests.
 */
internal class EVServiceProvidersRequester(
    private val searchClient: OnlineSearchClient,
) {
    /**
     * Fetches EMobility service providers from the Search API.
     *
     * This method handles the complete flow of fetching EMobility service providers:
     * - Checks for cached data using ETag headers
     * - Constructs and sends HTTP request to the Search EMobilityServiceProviders endpoint
     * - Processes response and updates cache
     * - Reports telemetry events for monitoring
     *
     * When network errors or error responses (408, 429, 500) occur, the method will
     * return cached data if available.
     *
     * @param options The [EVServiceProvidersOptions] containing the request parameters.
     * @return The [EMobilityServiceProvidersResponse].
     */
    fun fetchEMobilityServiceProviders(options: EVServiceProvidersOptions): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        // The start time is taken before the cache lookup and URL building, so the reported
        // responseTime covers the whole method, including any cache decoding. For example, a start
        // at 1000 ms and an end at 1350 ms gives 350.
        val requestStartTimeInMillis = System.currentTimeMillis()
        // The ETag must be read before the request is built, because it becomes the If-None-Match
        // value. The 304 branch below depends on the same options still having a cached body.
        val eTag = searchClient.emspCache.getETag(options)
        // The scheme, host, path, port, API key and geopolitical view all come from this single
        // config object.
        val config = searchClient.searchBackend.enumerationRequestAssembler.config

        // The path segments of the configured API URL come before the endpoint path.
        val urlBuilder =
            HttpUrl.Builder()
                .scheme(config.apiUrl.protocol)
                .host(config.apiUrl.host)
        // Empty pieces from leading, trailing or doubled slashes are dropped before adding
        // segments. For example, a configured path "/search/2" splits into "", "search" and "2",
        // so the final path is /search/2/enumerations/ev/paymentapplications.
        config.apiUrl.path.split("/").filter { it.isNotEmpty() }.forEach { urlBuilder.addPathSegment(it) }
        "enumerations/ev/paymentapplications".split("/").filter { it.isNotEmpty() }
            .forEach { urlBuilder.addPathSegment(it) }
        // A port of -1 marks the configured URL as having no explicit port, so none is set and the
        // builder keeps the scheme's default.
        config.apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }

        // Only the ISO3 country code is sent for this enumeration, and any subdivision in
        // countriesInfo is ignored. An empty countriesInfo gives an empty list here.
        val countries = options.countriesInfo.map { it.countryCodeISO3 }

        // The API key is always added as a query parameter, so it is part of every request URL
        // built here.
        urlBuilder.addQueryParameter("key", config.apiKey)
        with(ParametersAssembler) {
            // The countries list is handed over as is. Whether an empty list still adds a
            // countrySet parameter is left to ParametersAssembler.
            ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "countrySet", countries)
            // The safe call turns an unmapped geopoliticalView into null, which is passed on to
            // addParameterIfNotNull.
            ParametersAssembler.addParameterIfNotNull(
                urlBuilder, "view",
                iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
            )
        }

        // Passing the cached ETag as ifNoneMatch is what lets the server answer 304 instead of
        // resending the body.
        val request =
            RequestFactory.buildRequest(
                urlBuilder = urlBuilder,
                requestBuilder = Request.Builder().get(),
                ifNoneMatch = eTag,
            )

        // Every outcome, whether a transport failure or any HTTP status, is reduced to one Either,
        // so the logging and telemetry after this expression run in a single place.
        val maybeResult: Either<SearchFailure, EMobilityServiceProvidersResponse> =
            when (val maybeResponse = searchClient.executeRequest(request, null)) {
                is Either.Left -> {
                    // This is the failure that executeRequest reported without producing an HTTP
                    // response.
                    val maybeFailure = maybeResponse.leftValue
                    // Only NetworkFailure may be answered from the cache. Every other
                    // SearchFailure kind is returned unchanged by the else branch.
                    if (maybeFailure is SearchFailure.NetworkFailure) {
                        // A null value means nothing is cached for these options, so the original
                        // network failure is returned.
                        val cachedResponse = searchClient.emspCache.readCachedResponse(options)
                        if (cachedResponse == null) {
                            left(maybeFailure)
                        } else {
                            Logger.i(OnlineSearchClient.TAG) {
                                "Enumeration request failed with network error: ${maybeFailure.message}. " +
                                    "Returning cached response for options $options"
                            }
                            // Decoding runs inside runCatching, so a cached body that no longer
                            // parses becomes a DeserializationFailure instead of an exception
                            // thrown from this method.
                            val responseModel: Either<SearchFailure, EMobilityServiceProvidersResponse>? =
                                runCatching {
                                    searchClient.responseParser.decodeResponse(
                                        cachedResponse,
                                        EMobilityServiceProvidersResponse::class,
                                    )
                                }.toEither {
                                    SearchFailure.DeserializationFailure(it.message.orEmpty())
                                }

                            responseModel ?: left(maybeFailure)
                        }
                    } else {
                        left(maybeFailure)
                    }
                }
                is Either.Right -> {
                    // use closes the response when the inner when finishes, including when the 304
                    // branch throws.
                    maybeResponse.rightValue.use {
                        // Every HTTP response is logged with its code before any branch is chosen.
                        Logger.i(OnlineSearchClient.TAG) { "HTTP response code: ${it.code}, message: ${it.message}" }
                        when {
                            // isSuccessful covers codes 200 to 299, so a 304 never matches here
                            // and falls through to the next branch.
                            it.isSuccessful && it.body != null -> {
                                // The body can only be read once. Keeping it in a local lets the
                                // same text be both decoded and written to the cache.
                                val body = it.body!!.string()
                                val responseModel: Either<SearchFailure, EMobilityServiceProvidersResponse> =
                                    runCatching {
                                        searchClient.responseParser.decodeResponse(
                                            body,
                                            EMobilityServiceProvidersResponse::class,
                                        )
                                    }.toEither {
                                        SearchFailure.DeserializationFailure(
                                            it.message.orEmpty(),
                                        )
                                    }
                                // The cache is only written after a successful decode, so a body
                                // that fails to parse never replaces a good cached entry.
                                if (responseModel is Either.Right) {
                                    val eTag = it.header("ETag")?.trim(*charArrayOf())
                                    // Without an ETag header the fresh response is still returned
                                    // but not stored, and any older cache entry for these options
                                    // stays in place.
                                    eTag?.let { etag ->
                                        searchClient.emspCache.storeResponse(
                                            options,
                                            body,
                                            etag,
                                        )
                                    }
                                }
                                // A decoding failure on a fresh body is returned as is, with no
                                // fallback to the cache.
                                responseModel
                            }
                            // Not modified: the response cached for the sent eTag is used.
                            it.code == 304 -> {
                                // The cached body is read again at this point rather than reused,
                                // because the ETag that triggered the 304 came from this same
                                // cache.
                                val cachedResponse = searchClient.emspCache.readCachedResponse(options)
                                val responseModel: Either<SearchFailure, EMobilityServiceProvidersResponse>? =
                                    if (cachedResponse != null) {
                                        runCatching {
                                            searchClient.responseParser.decodeResponse(
                                                cachedResponse,
                                                EMobilityServiceProvidersResponse::class,
                                            )
                                        }.toEither {
                                            SearchFailure.DeserializationFailure(it.message.orEmpty())
                                        }
                                    } else {
                                        null
                                    }

                                // If the cache entry is gone, error throws IllegalStateException.
                                // Nothing here catches it, so it leaves the method, skips the
                                // telemetry below, and the response is still closed by use.
                                responseModel
                                    ?: error("An eTag was sent in the request without a cached response.")
                            }
                            // These error codes fall back to the cached response when there is one.
                            it.code in setOf(429, 408, 500) -> {
                                // Only 408, 429 and 500 take this path. With no cached body, the
                                // server's error response is parsed instead.
                                val cachedResponse = searchClient.emspCache.readCachedResponse(options)
                                if (cachedResponse != null) {
                                    Logger.i(OnlineSearchClient.TAG) {
                                        "Enumeration request failed with error ${it.code}:${it.message}. " +
                                            "Returning cached response for options $options"
                                    }
                                    val responseModel: Either<SearchFailure, EMobilityServiceProvidersResponse>? =
                                        runCatching {
                                            searchClient.responseParser.decodeResponse(
                                                cachedResponse,
                                                EMobilityServiceProvidersResponse::class,
                                            )
                                        }.toEither {
                                            SearchFailure.DeserializationFailure(it.message.orEmpty())
                                        }
                                    // If the cached body exists, the decoded cache result is
                                    // returned even when it is a DeserializationFailure.
                                    responseModel ?: searchClient.parseErrorResponse(response = it)
                                } else {
                                    searchClient.parseErrorResponse(response = it)
                                }
                            }
                            else -> {
                                // Any other status, such as 404 or 503, is parsed into a failure
                                // with no cache fallback.
                                searchClient.parseErrorResponse(response = it)
                            }
                        }
                    }
                }
            }

        // Exactly one of this block and the next runs, because maybeResult is either Left or
        // Right.
        if (maybeResult is Either.Left) {
            val maybeFailedResponse = maybeResult.leftValue
            Logger.w(TAG) {
                // The prefix names the EMobilityServiceProviders enumeration, so warnings for the
                // two enumerations can be told apart in the log.
                FailureMessageFormatter.format(maybeFailedResponse, StringBuilder("EMobilityServiceProviders request failed: "))
            }
            // The EMSP type labels this event. The clock is read twice, so eventTimestamp can be a
            // little later than the start time plus responseTime.
            Telemetry.post(
                EVEnumerationRequestEvent(
                    type = EVEnumerationRequestType.EMSP,
                    isSuccessful = false,
                    responseTime =
                        System.currentTimeMillis()
                            - requestStartTimeInMillis,
                    eventTimestamp = System.currentTimeMillis(),
                ),
            )
        }
        if (maybeResult is Either.Right) {
            // A success here also covers data served from the cache after a 304, a network failure
            // or a 408/429/500 response, so the event cannot tell a fresh body from a cached one.
            Logger.i(TAG) { "EMobilityServiceProviders request finished successfully." }
            Telemetry.post(
                EVEnumerationRequestEvent(
                    type = EVEnumerationRequestType.EMSP,
                    isSuccessful = true,
                    responseTime =
                        System.currentTimeMillis()
                            - requestStartTimeInMillis,
                    eventTimestamp = System.currentTimeMillis(),
                ),
            )
        }
        // The internal Either is converted into the public Result type at the very end, after
        // telemetry has been posted.
        return maybeResult.toResult()
    }

    /**
     * Fetches ChargePointOperators from the Search API.
     *
     * This method handles the complete flow of fetching ChargePointOperators:
     * - Checks for cached data using ETag headers
     * - Constructs and sends HTTP request to the Search ChargePointOperators endpoint
     * - Processes response and updates cache
     * - Reports telemetry events for monitoring
     *
     * @param options The [EVServiceProvidersOptions] containing the request parameters.
     * @return The [ChargePointOperatorsResponse].
     */
    fun fetchChargePointOperators(options: EVServiceProvidersOptions): Result<ChargePointOperatorsResponse, SearchFailure> {
        // This method mirrors the EMobility flow, but it uses cpoCache, the enumerations/ev/brands
        // path, the ChargePointOperatorsResponse type and the CPO telemetry type.
        val requestStartTimeInMillis = System.currentTimeMillis()
        // The ETag comes from cpoCache, which is separate from the e-mobility cache, so the two
        // enumerations never share ETags or bodies.
        val eTag = searchClient.cpoCache.getETag(options)
        val config = searchClient.searchBackend.enumerationRequestAssembler.config

        // The path segments of the configured API URL come before the endpoint path.
        val urlBuilder =
            HttpUrl.Builder()
                .scheme(config.apiUrl.protocol)
                .host(config.apiUrl.host)
        // Segments are built the same way as for EMobility. A configured path "/search/2" yields
        // /search/2/enumerations/ev/brands.
        config.apiUrl.path.split("/").filter { it.isNotEmpty() }.forEach { urlBuilder.addPathSegment(it) }
        "enumerations/ev/brands".split("/").filter { it.isNotEmpty() }.forEach { urlBuilder.addPathSegment(it) }
        // As above, a port of -1 means the configured URL has no explicit port.
        config.apiUrl.port.takeIf { it != -1 }?.let { urlBuilder.port(it) }

        // Unlike the EMobility request, a subdivision is appended to the country here. For
        // example, "USA" with subdivision "CA" becomes "USA-CA", while "USA" with an empty
        // subdivision stays "USA".
        val countries =
            options.countriesInfo.map {
                // The test is isEmpty, so a subdivision made only of spaces would still be
                // appended after the hyphen.
                if (it.subdivisionCodeISO2.isEmpty()) {
                    it.countryCodeISO3
                } else {
                    "${it.countryCodeISO3}-${it.subdivisionCodeISO2}"
                }
            }

        // The key is added before the other parameters, as in the EMobility request.
        urlBuilder.addQueryParameter("key", config.apiKey)
        with(ParametersAssembler) {
            // The list may mix plain ISO3 codes with country-subdivision pairs.
            ParametersAssembler.addCollectionIfNotEmpty(urlBuilder, "countrySet", countries)
            // The view is resolved from config exactly as for EMobility, and may be null.
            ParametersAssembler.addParameterIfNotNull(
                urlBuilder, "view",
                iso3CountryToOnlineGeoPoliticalView(config.geopoliticalView)?.countryCode,
            )
        }

        // The cpoCache ETag is sent here, so a 304 refers to the body cached in cpoCache.
        val request =
            RequestFactory.buildRequest(
                urlBuilder = urlBuilder,
                requestBuilder = Request.Builder().get(),
                ifNoneMatch = eTag,
            )

        // The branches match the EMobility method one for one, differing only in the cache and
        // response type they use.
        val maybeResult: Either<SearchFailure, ChargePointOperatorsResponse> =
            when (val maybeResponse = searchClient.executeRequest(request, null)) {
                is Either.Left -> {
                    // This is the transport-level failure, which has no HTTP response attached.
                    val maybeFailure = maybeResponse.leftValue
                    // Only NetworkFailure reads cpoCache as a fallback. Every other failure is
                    // returned as is.
                    if (maybeFailure is SearchFailure.NetworkFailure) {
                        val cachedResponse = searchClient.cpoCache.readCachedResponse(options)
                        if (cachedResponse == null) {
                            left(maybeFailure)
                        } else {
                            Logger.i(OnlineSearchClient.TAG) {
                                "Enumeration request failed with network error: ${maybeFailure.message}. " +
                                    "Returning cached response for options $options"
                            }
                            // A cached body that cannot be decoded becomes a
                            // DeserializationFailure instead of a thrown exception.
                            val responseModel: Either<SearchFailure, ChargePointOperatorsResponse>? =
                                runCatching {
                                    searchClient.responseParser.decodeResponse(
                                        cachedResponse,
                                        ChargePointOperatorsResponse::class,
                                    )
                                }.toEither {
                                    SearchFailure.DeserializationFailure(it.message.orEmpty())
                                }

                            responseModel ?: left(maybeFailure)
                        }
                    } else {
                        left(maybeFailure)
                    }
                }
                is Either.Right -> {
                    // use closes the response however the when below finishes.
                    maybeResponse.rightValue.use {
                        Logger.i(OnlineSearchClient.TAG) { "HTTP response code: ${it.code}, message: ${it.message}" }
                        when {
                            // A 304 does not pass isSuccessful, so it reaches the explicit 304
                            // branch.
                            it.isSuccessful && it.body != null -> {
                                // The body is read once and kept, because it is needed both for
                                // decoding and for storing.
                                val body = it.body!!.string()
                                val responseModel: Either<SearchFailure, ChargePointOperatorsResponse> =
                                    runCatching {
                                        searchClient.responseParser.decodeResponse(
                                            body,
                                            ChargePointOperatorsResponse::class,
                                        )
                                    }.toEither {
                                        SearchFailure.DeserializationFailure(
                                            it.message.orEmpty(),
                                        )
                                    }
                                // cpoCache is written only after a successful decode, and only
                                // when the response carries an ETag header.
                                if (responseModel is Either.Right) {
                                    val eTag = it.header("ETag")?.trim(*charArrayOf())
                                    eTag?.let { etag ->
                                        searchClient.cpoCache.storeResponse(
                                            options,
                                            body,
                                            etag,
                                        )
                                    }
                                }
                                responseModel
                            }
                            // Not modified: the response cached for the sent eTag is used.
                            it.code == 304 -> {
                                // The cached body that matches the ETag sent with the request is
                                // read here.
                                val cachedResponse = searchClient.cpoCache.readCachedResponse(options)
                                val responseModel: Either<SearchFailure, ChargePointOperatorsResponse>? =
                                    if (cachedResponse != null) {
                                        runCatching {
                                            searchClient.responseParser.decodeResponse(
                                                cachedResponse,
                                                ChargePointOperatorsResponse::class,
                                            )
                                        }.toEither {
                                            SearchFailure.DeserializationFailure(it.message.orEmpty())
                                        }
                                    } else {
                                        null
                                    }

                                // A missing cache entry throws IllegalStateException out of the
                                // method, and no CPO telemetry event is posted.
                                responseModel
                                    ?: error("An eTag was sent in the request without a cached response.")
                            }
                            // These error codes fall back to the cached response when there is one.
                            it.code in setOf(429, 408, 500) -> {
                                // The fallback codes are 408, 429 and 500, the same set as for
                                // EMobility.
                                val cachedResponse = searchClient.cpoCache.readCachedResponse(options)
                                if (cachedResponse != null) {
                                    Logger.i(OnlineSearchClient.TAG) {
                                        "Enumeration request failed with error ${it.code}:${it.message}. " +
                                            "Returning cached response for options $options"
                                    }
                                    val responseModel: Either<SearchFailure, ChargePointOperatorsResponse>? =
                                        runCatching {
                                            searchClient.responseParser.decodeResponse(
                                                cachedResponse,
                                                ChargePointOperatorsResponse::class,
                                            )
                                        }.toEither {
                                            SearchFailure.DeserializationFailure(it.message.orEmpty())
                                        }
                                    // A cached body that exists but fails to decode still yields
                                    // its DeserializationFailure, not the server error.
                                    responseModel ?: searchClient.parseErrorResponse(response = it)
                                } else {
                                    searchClient.parseErrorResponse(response = it)
                                }
                            }
                            else -> {
                                // All remaining statuses are parsed by searchClient into a
                                // failure.
                                searchClient.parseErrorResponse(response = it)
                            }
                        }
                    }
                }
            }

        // The failure is logged under this class's TAG and counted as an unsuccessful CPO request.
        if (maybeResult is Either.Left) {
            val maybeFailedResponse = maybeResult.leftValue
            Logger.w(TAG) {
                // The prefix marks the warning as coming from the ChargePointOperators request.
                FailureMessageFormatter.format(maybeFailedResponse, StringBuilder("ChargePointOperators request failed: "))
            }
            // responseTime runs from the start time taken at the top of the method, so it includes
            // cache reads and decoding.
            Telemetry.post(
                EVEnumerationRequestEvent(
                    type = EVEnumerationRequestType.CPO,
                    isSuccessful = false,
                    responseTime = System.currentTimeMillis() - requestStartTimeInMillis,
                    eventTimestamp = System.currentTimeMillis(),
                ),
            )
        }
        if (maybeResult is Either.Right) {
            // Successes served from the cache are reported here in the same way as fresh ones.
            Logger.i(TAG) { "ChargePointOperators request finished successfully." }
            Telemetry.post(
                EVEnumerationRequestEvent(
                    type = EVEnumerationRequestType.CPO,
                    isSuccessful = true,
                    responseTime = System.currentTimeMillis() - requestStartTimeInMillis,
                    eventTimestamp = System.currentTimeMillis(),
                ),
            )
        }

        // The Either is converted to the public Result only after telemetry is posted.
        return maybeResult.toResult()
    }

    companion object {
        /**
         * The KClass of this requester serves as the log tag for the summary lines, while the
         * per-response lines above are logged under OnlineSearchClient.TAG.
         */
        private val TAG = EVServiceProvidersRequester::class
    }
}
