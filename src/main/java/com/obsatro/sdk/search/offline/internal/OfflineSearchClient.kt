/*
 * Runs searches against an onboard native client and turns its protobuf results into SDK responses
 * or SearchFailure values, posting telemetry along the way. Every public request takes
 * requestMutex, so requests run one at a time, and once close() has run each of them throws
 * IllegalStateException. Fuzzy and EV searches fan out into up to three native queries: a
 * customer-POI-only pass, a main map pass and an optional second pass. ResultsMerger folds their
 * results pairwise into one result before it is mapped. POI categories are cached per locale under
 * a read-write lock, and fuzzy searches report a SearchRequestEvent through sendSearchFeedback.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.quantity.Angle
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.orNull
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.PoiCategory
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.telemetry.SearchFcdArchive
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestEvent
import com.obsatro.sdk.search.common.telemetry.enumeration.EVEnumerationRequestType
import com.obsatro.sdk.search.common.telemetry.fuzzy.event.SearchRequestEvent
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.BoundingBoxGeoFilter
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.CircleGeoFilter
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.ErrorCodeInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.GeoFilter
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.RequestInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.ResultTypeInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SourceInfo
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResult
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.geometry.CircleGeometry
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.search.model.summary.SearchSummary
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativeClient
import com.obsatro.sdk.search.offline.infrastructure.normalizedWidth
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.offline.infrastructure.toEvSearchResponse
import com.obsatro.sdk.search.offline.infrastructure.toPoiCategories
import com.obsatro.sdk.search.offline.infrastructure.toPoiDetailsResponse
import com.obsatro.sdk.search.offline.infrastructure.toProtoRequest
import com.obsatro.sdk.search.offline.infrastructure.toSearchResponse
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import com.obsatro.sdk.telemetry.Telemetry
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * skipSecondPass, when true, drops the extra third query that search, searchAll and searchEv
 * otherwise run as the personalLocations pass.
 */
internal class OfflineSearchClient(
    internal val nativeClient: OnboardSearchClient,
    private val skipSecondPass: Boolean,
) : OfflineSearchCloseable {
    /**
     * Held for the whole of each public request and by close(), so native calls never overlap and
     * close() waits for an in-flight request to finish.
     */
    internal val requestMutex = Mutex()

    @Volatile
    internal var closed = false
    /**
     * Source of the start and end timestamps that searchAll and sendSearchFeedback put into the
     * search telemetry event.
     */
    internal val clock = SystemClockTimeProvider()

    /**
     * Guards poiCategoryMap and language together, so a reader never sees a map paired with the
     * wrong locale.
     */
    private val categoriesLock = ReentrantReadWriteLock()

    /**
     * Holds the full category set fetched for language; it is replaced only after a successful
     * native fetch.
     */
    private var poiCategoryMap: Map<CategoryId, PoiCategory> = mapOf()
    /**
     * Null until the first successful category fetch, so the first getPoiCategories call for any
     * locale always reaches the native client.
     */
    private var language: Locale? = null

    init {
        // register the archive so that the SDK can send FCD whenever the offline search is used.
        Telemetry.registerArchive(SearchFcdArchive())
    }

    /**
     * Performs a fuzzy search with the given [options]
     *
     * @return either a [SearchFailure] or [SearchResponse]
     */
    suspend fun search(options: SearchOptions): Either<SearchFailure, SearchResponse> =
        requestMutex.withLock {
            // This check sits inside the lock, so a request queued behind close() throws here
            // instead of calling a closed native client.
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }
            // A request with zero or one search area is run; two or more are rejected as bad input
            // before any native query starts.
            return if (options.searchAreas.size <= 1) {
                // Inside this block, customPoi, nds and personalLocations refer to the
                // SearchResults fields, each of which may be null when its pass was skipped.
                with(searchAll(options)) {
                    val fullResult =
                        (
                            if (customPoi != null && nds != null) {
                                // merge results from both maps
                                ResultsMerger(customPoi, nds, options.limit).sortAndMerge(options.sortOrder)
                            } else {
                                // With only one of the two passes present, that pass is used
                                // unmerged; for example, customPoi null and nds Right gives nds.
                                customPoi ?: nds
                            }
                        ).let {
                            // merge with the personal locations results, if available
                            if (personalLocations != null && it != null) {
                                // The personal-locations pass is merged last, on top of the
                                // customer/main merge, again capped at options.limit and sorted by
                                // options.sortOrder.
                                ResultsMerger(personalLocations, it, options.limit).sortAndMerge(options.sortOrder)
                            } else {
                                personalLocations ?: it
                            }
                        }

                    // A null result means no pass produced anything, which yields an empty
                    // response that carries only the query and geo bias as its summary.
                    when (fullResult) {
                        null ->
                            Either.right(SearchResponse(SearchSummary(options.query, options.geoBias)))

                        is Either.Left ->
                            Either.left(
                                SearchFailure.OfflineMapFailure(
                                    (fullResult.leftValue as MapIsNotAccessibleFailure).message,
                                ),
                            )

                        is Either.Right -> {
                            // A Right result can still carry a native error; hasResponse() decides
                            // between mapping results and translating errorCode into a
                            // SearchFailure.
                            val queryResult = fullResult.rightValue as Search.QueryResult
                            if (queryResult.hasResponse()) {
                                Either.right(queryResult.toSearchResponse(options))
                            } else {
                                Either.left(SearchErrorMapping.toSearchFailure(queryResult.errorCode))
                            }
                        }
                    }
                }
            } else {
                Either.left(
                    SearchFailure.BadInputFailure(
                        "Offline search doesn't support more than 1 " +
                            "geometry as a searchArea",
                    ),
                )
            }
        }

    /**
     * Gets the autocomplete results for the given [options]
     *
     * @return either a [SearchFailure] or [AutocompleteResponse]
     */
    suspend fun autocomplete(options: AutocompleteOptions): Either<SearchFailure, AutocompleteResponse> =
        requestMutex.withLock {
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }
            // The proto request is built while requestMutex is held, so the options are converted
            // only after the closed check passes.
            val protoRequest = options.toProtoRequest()
            // The work is delegated to AutocompleteSearch, which gets this client together with
            // both the proto request and the original options; runBlocking waits for its result
            // while requestMutex is still held.
            return runBlocking { AutocompleteSearch(this@OfflineSearchClient, protoRequest, options).invoke() }
        }

    /**
     * Gets the POI categories for the given [options]
     *
     * @return either a [SearchFailure] or [PoiCategoryResponse]
     */
    suspend fun getPoiCategories(options: PoiCategoryOptions): Either<SearchFailure, PoiCategoryResponse> =
        requestMutex.withLock {
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }

            // Keep categories up to date
            categoriesLock.read {
                // Fast path under the shared read lock: the cache serves the request only when it
                // was filled for exactly this locale. The read lock is released before the write
                // lock is taken below, because a ReentrantReadWriteLock cannot upgrade read to
                // write.
                if (language == options.locale) {
                    with(mutableSetOf<PoiCategory>()) {
                        // An empty category list means every cached category; otherwise ids
                        // missing from the map are silently skipped, so asking for {A, Z} with
                        // only A cached returns {A}.
                        if (options.categories.isEmpty()) {
                            // request all categories
                            addAll(poiCategoryMap.values)
                        } else {
                            // request for only the selected categories
                            options.categories.forEach { categoryId ->
                                poiCategoryMap[categoryId]?.let { add(it) }
                            }
                        }
                        // The non-local return leaves both the read lock and requestMutex, since
                        // both block helpers are inline and release in a finally.
                        return Either.right(PoiCategoryResponse(this))
                    }
                }
            }
            categoriesLock.write {
                // Stays null when the cache is already current or the fetch succeeds; any failure
                // set here becomes the Left returned below.
                var failure: SearchFailure? = null
                // The locale is checked again under the exclusive lock, so the native fetch is
                // skipped if the cache already matches by the time the write lock is held.
                if (language != options.locale) {
                    val protoRequest = options.toProtoRequest()
                    val result = nativeClient.getAllNdsCategories(protoRequest)

                    if (result is Either.Left) {
                        failure = SearchFailure.OfflineMapFailure((result.leftValue as MapIsNotAccessibleFailure).message)
                    }

                    if (result is Either.Right) {
                        val res = (result.rightValue as Search.GetAllNdsCategoriesResult)
                        if (res.hasResponse()) {
                            // The map and language are updated together and only on success. After
                            // a failed fetch the old locale remains, so the next call for the new
                            // locale retries.
                            poiCategoryMap = res.toPoiCategories()
                            language = options.locale
                        } else {
                            // kBadInput maps to BadInputFailure and kOther to an unavailable-map
                            // failure; any other code becomes a generic OfflineMapFailure.
                            failure = when (res.errorCode) {
                                Search.ErrorCode.kBadInput ->
                                    SearchFailure.BadInputFailure(
                                        message = "Bad Input for POI categories request",
                                    )

                                Search.ErrorCode.kOther -> SearchFailure.OfflineMapFailure(message = "POI map is unavailable")
                                else ->
                                    SearchFailure.OfflineMapFailure(message = "Unrecognized")
                            }
                        }
                    }
                }
                // A failure wins over the cached map. On success the same selection as the read
                // path is built from the freshly stored or already matching map.
                return failure?.let {
                    Either.left(it as SearchFailure)
                } ?: run {
                    with(mutableSetOf<PoiCategory>()) {
                        if (options.categories.isEmpty()) {
                            // request all categories
                            addAll(poiCategoryMap.values)
                        } else {
                            // request for only the selected categories
                            options.categories.forEach { categoryId ->
                                poiCategoryMap[categoryId]?.let { add(it) }
                            }
                        }
                        Either.right(PoiCategoryResponse(this))
                    }
                }
            }
        }

    /**
     * Get the POI details for given [options]
     *
     * @return either a [SearchFailure] or [PoiDetailsResponse]
     */
    suspend fun getPoiDetails(options: PoiDetailsOptions): Either<SearchFailure, PoiDetailsResponse> =
        requestMutex.withLock {
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }
            val request = options.toProtoRequest()
            // The native result has two failure levels: Left for an inaccessible map, and Right
            // without a POI, which is translated through SearchErrorMapping.
            return with(nativeClient.queryPoiDetails(request)) {
                when (this) {
                    is Either.Left -> Either.left(
                        SearchFailure.OfflineMapFailure((this.leftValue as MapIsNotAccessibleFailure).message),
                    )
                    is Either.Right -> {
                        val res = this.rightValue as Search.PoiDetailsQueryResult
                        if (res.hasPoi()) {
                            Either.right(res.toPoiDetailsResponse())
                        } else {
                            Either.left(SearchErrorMapping.toPoiDetailsFailure(res.errorCode))
                        }
                    }
                }
            }
        }

    /**
     * Produces the same three-pass SearchResults shape as searchAll, but from EV options; the
     * branch chosen by onlyPlugAndChargeCapable decides only whether the passes run one after
     * another or concurrently.
     */
    private suspend fun searchEvWithFallback(options: EvSearchOptions): SearchResults =
        if (options.onlyPlugAndChargeCapable) {
            // Each of the queries here is built from the options and runs only after the
            // previous one finishes.
            SearchResults(
                nds = SearchTime().let { context ->
                    coroutineScope { runQuery(options.toProtoRequest(), context) }
                },
                customPoi = SearchTime().let { context ->
                    coroutineScope { runQuery(options.toProtoRequest(requestOnlyCustomerPois = true), context) }
                },
                personalLocations = if (skipSecondPass) null else SearchTime().let { context ->
                    coroutineScope { runQuery(options.toProtoRequest(), context) }
                },
            )
        } else {
            // Unlike searchAll, the main map request is always built here, because EV searches
            // have no result-type filter to skip it.
            val cusPoiExcRequest = options.toProtoRequest(requestOnlyCustomerPois = true)
            val cusPoiIncRequest = options.toProtoRequest()
            val lessPoiRequest = if (skipSecondPass) null else options.toProtoRequest()
            var customPoi: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
            var mainMap: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
            var lessPoiMap: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
            // execute the queries in parallel
            coroutineScope {
                // Each query gets its own SearchTime. The awaits collect all three before the
                // scope ends, and a failure in any async query cancels the others and propagates
                // out of coroutineScope.
                val lessPoiQuery = lessPoiRequest?.let { async { runQuery(it, SearchTime()) } }
                val mainMapQuery = async { runQuery(cusPoiIncRequest, SearchTime()) }
                val customPoiQuery = async { runQuery(cusPoiExcRequest, SearchTime()) }
                lessPoiMap = lessPoiQuery?.await()
                mainMap = mainMapQuery.await()
                customPoi = customPoiQuery.await()
            }
            // The customer-only result fills customPoi and the full request fills nds, matching
            // the field roles that searchEv merges.
            SearchResults(customPoi = customPoi, nds = mainMap, personalLocations = lessPoiMap)
        }

    /**
     * Searches the supported EV Charging POIs with given [options]
     *
     * @return either a [SearchFailure] or [EvSearchResponse]
     */
    suspend fun searchEv(options: EvSearchOptions): Either<SearchFailure, EvSearchResponse> =
        requestMutex.withLock {
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }

            // searchEvWithFallback is called with requestMutex held, so its native queries never
            // overlap another request's queries.
            val results = searchEvWithFallback(options)
            return with(results) {
                val fullResult = (
                    if (customPoi != null && nds != null) {
                        // EV results are merged without a sort order (null), leaving ordering to
                        // ResultsMerger's default, and are capped at options.limit like fuzzy
                        // search.
                        ResultsMerger(customPoi, nds, options.limit).sortAndMerge(null)
                    } else {
                        customPoi ?: nds
                    }
                    ).let {
                    if (personalLocations != null && it != null) {
                        ResultsMerger(personalLocations, it, options.limit).sortAndMerge(null)
                    } else {
                        personalLocations ?: it
                    }
                }
                when (fullResult) {
                    // No pass produced anything, so an empty EvSearchResponse is returned rather
                    // than a failure.
                    null ->
                        Either.right(EvSearchResponse())

                    is Either.Left -> Either.left(
                        SearchFailure.OfflineMapFailure(
                            (fullResult.leftValue as MapIsNotAccessibleFailure).message,
                        ),
                    )

                    is Either.Right -> {
                        val queryResult = fullResult.rightValue as Search.QueryResult
                        if (queryResult.hasResponse()) {
                            Either.right(queryResult.toEvSearchResponse())
                        } else {
                            Either.left(SearchErrorMapping.toSearchFailure(queryResult.errorCode))
                        }
                    }
                }
            }
        }

    /**
     * Gets the e-mobility service providers for the given [options]
     *
     * @return either a [SearchFailure] or [EMobilityServiceProvidersResponse]
     */
    suspend fun getEvServiceProviders(
        options: EVServiceProvidersOptions,
    ): Either<SearchFailure, EMobilityServiceProvidersResponse> =
        requestMutex.withLock {
            if (closed) {
                throw IllegalStateException("Cannot interact with the Offline Search Client because it has been closed.")
            }
            // The wall-clock start time is used only for the duration in the telemetry event
            // posted at the end of this method.
            val requestStartTime = System.currentTimeMillis()
            val request = options.toProtoRequest()
            var providers: List<EMobilityServiceProvidersResult> = emptyList()
            // The double-bang throws NullPointerException if the native client has no handle; that
            // exception escapes before any telemetry is posted.
            val clientHandle = nativeClient.clientHandle!!
            // The enumeration is fetched through the static native entry point, passing the handle
            // and the serialized request, and the returned bytes are parsed back into a
            // GetEvPoiEnumerationsResult.
            val result: Either<MapIsNotAccessibleFailure, Search.GetEvPoiEnumerationsResult> = Either.right(
                Search.GetEvPoiEnumerationsResult.parseFrom(
                    OnboardNativeClient.getEvPoiEnumerations(clientHandle, request.toByteArray()),
                ),
            )
            var failure: SearchFailure? = if (result is Either.Left) {
                SearchFailure.OfflineMapFailure((result.leftValue as MapIsNotAccessibleFailure).message)
            } else {
                null
            }
            if (result is Either.Right) {
                val res = result.rightValue as Search.GetEvPoiEnumerationsResult
                if (res.hasResponse()) {
                    // Each native entry becomes its own result with one provider, so two entries
                    // sharing a country code stay as two separate results.
                    providers = res.response.emspsList.map { emspOffline ->
                        EMobilityServiceProvidersResult(
                            CountryCodeParser.parseCountryCode(emspOffline.countryCode),
                            listOf(EMobilityServiceProvider(Brand(emspOffline.name))),
                        )
                    }
                } else {
                    failure = SearchErrorMapping.toSearchFailure(res.errorCode)
                }
            }
            // Both outcomes post an EMSP enumeration event that differs only in the success flag.
            // For example, a start at 1000 ms and an end at 1250 ms report a duration of 250 and
            // an end time of 1250.
            if (failure != null) {
                Telemetry.post(
                    EVEnumerationRequestEvent(
                        EVEnumerationRequestType.EMSP,
                        false,
                        System.currentTimeMillis() - requestStartTime,
                        System.currentTimeMillis(),
                    ),
                )
                Either.left(failure)
            } else {
                Telemetry.post(
                    EVEnumerationRequestEvent(
                        EVEnumerationRequestType.EMSP,
                        true,
                        System.currentTimeMillis() - requestStartTime,
                        System.currentTimeMillis(),
                    ),
                )
                Either.right(EMobilityServiceProvidersResponse(providers))
            }
        }

    /**
     * Closes the offline search client
     */
    override fun close() {
        // Blocks the calling thread until any running request releases requestMutex, then marks
        // the client closed before closing the native client, so no later request can reach it.
        runBlocking {
            requestMutex.withLock {
                closed = true
                nativeClient.close()
            }
        }
    }

    internal suspend fun runQuery(
        request: Search.Request,
        context: SearchTime,
    ): Either<MapIsNotAccessibleFailure, Search.QueryResult> =
        coroutineScope {
            // SearchWithTiming receives this client and the per-query SearchTime and performs a
            // single native query inside its own coroutine scope.
            SearchWithTiming(request, context, this@OfflineSearchClient).run { invoke() }
        }

    internal suspend fun searchAll(options: SearchOptions): SearchResults {
        // The customer-only pass always runs, whatever result types were requested.
        val cusPoiExcRequest = options.toProtoRequest(requestOnlyCustomerPois = true)
        // skip the main POI map search if the search result types do not include POI
        val cusPoiIncRequest = if (options.searchResultTypes.isNotEmpty() &&
            SearchResultType.Poi !in options.searchResultTypes
        ) {
            // The main map pass is skipped only when result types are restricted and exclude Poi;
            // for example, {Area} skips it, while an empty set, meaning all types, keeps it.
            null
        } else {
            options.toProtoRequest()
        }
        val lessPoiRequest = if (skipSecondPass) null else options.toProtoRequest()
        var customPoi: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
        var mainMap: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
        var lessPoiMap: Either<MapIsNotAccessibleFailure, Search.QueryResult>? = null
        // execute queries in parallel
        coroutineScope {
            // The telemetry window covers all passes: it starts before any query is launched and
            // ends after every await has returned.
            val requestStartTime = clock.currentTimeMillis()
            val customPoiQuery = async { runQuery(cusPoiExcRequest, SearchTime()) }
            val mainMapQuery = cusPoiIncRequest?.let { async { runQuery(it, SearchTime()) } }
            val lessPoiQuery = lessPoiRequest?.let { async { runQuery(it, SearchTime()) } }
            // The awaits store each pass's outcome; a skipped pass stays null and later drops out
            // of the merge in search.
            customPoi = customPoiQuery.await()
            mainMap = mainMapQuery?.await()
            lessPoiMap = lessPoiQuery?.await()
            val resultTypeValues = setOf(
                ResultTypeInfo.area,
                ResultTypeInfo.poi,
                ResultTypeInfo.street,
            )
            // Telemetry gets the customer-only pass as the first pass and the personal-locations
            // pass as the second; the main map result is not reported.
            sendSearchFeedback(
                requestStartTime,
                clock.currentTimeMillis(),
                options,
                resultTypeValues,
                customPoi,
                lessPoiMap,
            )
        }
        return SearchResults(customPoi = customPoi, nds = mainMap, personalLocations = lessPoiMap)
    }

    private fun sendSearchFeedback(
        requestStartTime: Long,
        requestEndTime: Long,
        options: SearchOptions,
        resultTypes: Set<ResultTypeInfo>,
        firstPassResult: Either<MapIsNotAccessibleFailure, Search.QueryResult>?,
        secondPassResult: Either<MapIsNotAccessibleFailure, Search.QueryResult>?,
    ) {
        // Without a session ID, no event is posted; only an error is logged.
        if (options.sessionId == null) {
            Logger.e("OfflineSearchClient") {
                "missing session ID, ignoring the sendFeedback request."
            }
            return
        }

        // An error code is reported only when the first pass returned Right without a response; a
        // Left or a skipped pass gives null.
        val lastErrorCode: ErrorCodeInfo? =
            if (firstPassResult?.orNull()?.hasResponse() == false) {
                firstPassResult?.orNull()?.errorCode?.let { errorCode ->
                    when (errorCode) {
                        Search.ErrorCode.kBadInput -> ErrorCodeInfo.badInput
                        Search.ErrorCode.kCanceled -> ErrorCodeInfo.canceled
                        Search.ErrorCode.kNoOnboardFtsIndex -> ErrorCodeInfo.noOnboardFtsIndex
                        Search.ErrorCode.kOther -> ErrorCodeInfo.other
                        else -> {
                            Logger.e("OfflineSearchTelemetry") {
                                "Unsupported search error code: $errorCode"
                            }
                            ErrorCodeInfo.other
                        }
                    }
                }
            } else {
                null
            }

        // This timestamp is taken when the event is built, after the request window has already
        // closed.
        val clientStartTime = clock.currentTimeMillis()
        val sessionId = options.sessionId.toString()
        // Counts only the first pass's results; a Left or missing first pass counts as 0.
        val resultCount = firstPassResult?.orNull()?.response?.resultsList?.size ?: 0
        val query = options.query
        val secondPassResults = secondPassResult?.orNull()?.response?.resultsList
        // Extra attributes are checked only in the second pass's results, across the four result
        // kinds; any other result case counts as having none.
        val hasExtraAttributes = (secondPassResults ?: emptyList()).any { resultItem ->
            when (resultItem.resultCase) {
                Search.Result.ResultCase.AREA_RESULT ->
                    resultItem.areaResult.area.extraAttributes.isNotEmpty()
                Search.Result.ResultCase.STREET_RESULT ->
                    resultItem.streetResult.street.extraAttributes.isNotEmpty()
                Search.Result.ResultCase.POI_RESULT ->
                    resultItem.poiResult.poi.extraAttributes.isNotEmpty()
                Search.Result.ResultCase.COORDINATE_RESULT ->
                    resultItem.coordinateResult.coordinate.extraAttributes.isNotEmpty()
                else -> false
            }
        }
        // drop the query if a result has extra attributes, else mask its digits (also Chinese and full-width ones)
        val queryString = if (hasExtraAttributes) {
            ""
        } else {
            // Each matching character is replaced on its own, so "Main St 12" is reported as "Main
            // St **".
            Regex("[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19]")
                .replace(query, "*")
        }

        // The geo bias is reported only in rounded form.
        val geoBias = GeoPointRounding.roundCoordinates(options.geoBias)
        val locale = options.locale.toLanguageTag()

        val searchAreas = options.searchAreas
        // Only the first area is described in the event; search() already rejects more than one,
        // so this only logs.
        if (searchAreas.size > 1) {
            Logger.e("OfflineSearchTelemetry") {
                "multiple search areas are unsupported for onboard search," +
                    "only the first search area will be considered." +
                    "note: the first entry in a set, which is unordered by nature."
            }
        }
        // When rounding the circle center or rectangle corner yields null, the GeoFilter is still
        // built, but with that shape left null.
        val geoFilter = when (val geometry = searchAreas.firstOrNull()) {
            null -> null
            is CircleGeometry -> GeoFilter(
                circle = GeoPointRounding.roundCoordinates(geometry.position)?.let { center ->
                    CircleGeoFilter(center, geometry.radius)
                },
            )
            is RectangleGeometry -> {
                // Height is the latitude span from the bottom edge to the top edge; for example,
                // top 48.2 and bottom 48.1 give 0.1 degrees. Width comes from normalizedWidth
                // instead of a plain longitude difference.
                val boundingBox = geometry.boundingBox
                GeoFilter(
                    rectangle = GeoPointRounding.roundCoordinates(boundingBox.bottomRight)?.let { bottomRight ->
                        val height = Angle.degrees(boundingBox.topLeft.latitude - boundingBox.bottomRight.latitude)
                        val width = Angle.degrees(boundingBox.normalizedWidth())
                        BoundingBoxGeoFilter(bottomRight, width, height)
                    },
                )
            }
            else -> {
                Logger.e("OfflineSearchTelemetry") {
                    "Unsupported geometry type: $geometry"
                }
                null
            }
        }

        // Address and Street both map to street, so {Address, Street} reports as {street}; an
        // empty option set stays empty.
        val allowedResultTypes = options.searchResultTypes.map { type ->
            when (type) {
                SearchResultType.Area -> ResultTypeInfo.area
                SearchResultType.Address -> ResultTypeInfo.street
                SearchResultType.Poi -> ResultTypeInfo.poi
                SearchResultType.Street -> ResultTypeInfo.street
                else -> {
                    Logger.e("OfflineSearchTelemetry") {
                        "Unsupported search result type: $type"
                    }
                    ResultTypeInfo.poi
                }
            }
        }.toSet()
        val countryCodes = options.countryCodes
        // Standard category values and custom hierarchy codes are reported separately; categories
        // without a custom code contribute only to the first set.
        val categories = options.categoryIds.map { it.standard.value }.toSet()
        val categoryHierarchyCodes = options.categoryIds.mapNotNull { it.custom?.toInt() }.toSet()
        val brands = options.brands.map { it.name }.toSet()
        val fuelTypes = options.fuelTypes
        val connectors = options.connectors
        // Power bounds are converted to whole watts, so 150 kW becomes 150000, and a missing bound
        // stays null in the pair.
        val powerRange = Pair(
            options.minPower?.let { it.inWatts().toInt() },
            options.maxPower?.let { it.inWatts().toInt() },
        )

        // The request description lists both the nds and the customer source, whichever passes
        // actually ran.
        val requestInfo = RequestInfo(
            queryString,
            geoBias,
            3,
            locale,
            null,
            geoFilter,
            allowedResultTypes,
            setOf(SourceInfo.nds, SourceInfo.customer),
            countryCodes,
            categories,
            categoryHierarchyCodes,
            brands,
            fuelTypes,
            connectors,
            powerRange,
        )
        // Both request timestamps come from clock, which is the same source as clientStartTime, so
        // the three can be compared directly.
        Telemetry.post(
            SearchRequestEvent(
                clientStartTime,
                sessionId,
                requestStartTime,
                requestEndTime,
                lastErrorCode,
                resultCount,
                requestInfo,
            ),
        )
    }
}
