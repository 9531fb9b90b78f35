/*
 * Routes each search request to an online implementation, an offline implementation, or both
 * through a HybridCoordinator, using a NetworkStateProvider to learn whether the device is
 * connected. Plain and EV searches also run an optional custom search and merge its results in
 * front of the hybrid results, trimmed to the request limit. POI-details requests go to the
 * implementation named in the POI id's source, while geometry data, charge point operators and
 * e-mobility service providers go to the online implementation only. Both callback classes log the
 * outcome of the wrapped online or offline search before forwarding it to the coordinator's
 * callback.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.isConnected
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.hybrid.HybridCoordinator
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * A hybrid search service.
 *
 * It runs online and offline search through a [HybridCoordinator] and, if a custom search is given,
 * merges its results with the hybrid ones.
 *
 * @param onlineImplementation The search implementation to be used for online search.
 * @param offlineImplementation The search implementation to be used for offline search.
 * @param networkStateProvider The provider used to determine the network state of the device.
 * @param customSearch An optional search implementation for custom search.
 */
internal class HybridSearchService(
    onlineImplementation: Search,
    offlineImplementation: Search,
    internal val networkStateProvider: NetworkStateProvider,
    private val customSearch: Search?,
) {

    internal val onlineSearch = onlineImplementation
    internal val offlineSearch = offlineImplementation
    /**
     * A single coordinator is created per service, and every hybrid call made on this instance
     * goes through it.
     */
    internal val hybridCoordinator: HybridCoordinator = HybridCoordinator()

    /** @see [Search.search] */
    suspend fun search(options: SearchOptions): Result<SearchResponse, SearchFailure> {
        // Requests with more than one search area skip the coordinator and the custom search. They
        // go to the online search alone, with no offline attempt.
        if (options.searchAreas.size > 1) {
            Logger.w(HybridSearchService::class) {
                "Offline search does not support multiple search areas. " +
                    "The search will be performed only using the online search implementation."
            }
            // When the device is disconnected, the call fails immediately with a NetworkFailure
            // instead of falling back to the offline search.
            return if (networkStateProvider.getNetworkState().isConnected()) {
                onlineSearch.search(options)
            } else {
                Logger.w(HybridSearchService::class) {
                    "HybridSearchService, primary call exception: No internet connection."
                }
                Result.failure(SearchFailure.NetworkFailure("No internet connection."))
            }
        } else {
            // This is null when no custom search was supplied, and in that case the hybrid result
            // is returned directly at the end of the method.
            val startCustomSearchDeferred = customSearch?.let {
                coroutineScope {
                    async { it.search(options) }
                }
            }
            // The online and offline searches receive logging callbacks that wrap the
            // coordinator's callback, so each outcome is logged before the coordinator sees it.
            val hybridResult: Result<SearchResponse, SearchFailure> = hybridCoordinator.callAsync(
                primary = { onlineSearch.search(options, OnlineSearchCallback(it)) },
                alternative = { offlineSearch.search(options, OfflineSearchCallback(it)) },
                networkStateProvider = networkStateProvider,
            )
            // Merging happens only when a custom search exists, and the custom result is awaited
            // after the hybrid call has returned.
            startCustomSearchDeferred?.let {
                val customResultDeferred = startCustomSearchDeferred.await()
                val limit = options.limit
                // If either side failed, no merge is attempted. A hybrid failure is returned even
                // when the custom search succeeded.
                return if (hybridResult.isFailure() || customResultDeferred.isFailure()) {
                    // a failed hybrid search takes precedence over a failed custom search
                    if (hybridResult.isFailure()) hybridResult else customResultDeferred
                } else {
                    val customResults = customResultDeferred.value().results
                    val hybridResults = hybridResult.value().results
                    // custom results fill what the hybrid results leave free, but get at least this share
                    val customShare = when (limit) {
                        in 0..1 -> limit
                        in 2..8 -> limit / 2
                        else -> 4
                    }
                    // Custom results may take every slot the hybrid results leave free, but they
                    // always get at least customShare slots. For example, limit 10, 10 hybrid and
                    // 6 custom results give share 4, so customCount = min(6, max(0, 4)) = 4. With
                    // limit 5, 2 hybrid and 5 custom results, customCount = min(5, max(3, 2)) = 3.
                    val customCount = customResults.size.coerceAtMost(maxOf(limit - hybridResults.size, customShare))
                    // Hybrid results fill what is left of the limit. In the first example,
                    // hybridCount = min(10, 10 - 4) = 6, for 10 results in total.
                    val hybridCount = hybridResults.size.coerceAtMost(limit - customCount)
                    if (customCount > 0) {
                        // Custom results come first in the merged list, and the summary is taken
                        // from the hybrid response.
                        Result.success(
                            SearchResponse(
                                hybridResult.value().summary,
                                customResults.subList(0, customCount) + hybridResults.subList(0, hybridCount),
                            ),
                        )
                    } else {
                        // With no custom results to add, the hybrid response is returned as it is,
                        // without being cut to the limit.
                        hybridResult
                    }
                }
            }
            return hybridResult
        }
    }

    /** @see [Search.requestPoiDetails] */
    fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> {
        // The POI id's source decides which implementation is asked, so details always come from
        // the same side that produced the POI. Any other source value yields a BadInputFailure.
        return when (options.poiId.source) {
            Source.online -> {
                onlineSearch.requestPoiDetails(options)
            }
            Source.offline -> {
                offlineSearch.requestPoiDetails(options)
            }
            else -> {
                Result.failure(SearchFailure.BadInputFailure("Unknown result source value: ${options.poiId.source}"))
            }
        }
    }

    /** @see [Search.requestGeometryData] */
    fun requestGeometryData(options: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure> {
        Logger.d(HybridSearchService::class) {
            "Offline search does not support geometry data. " +
                "Requesting online search for geometry data for ${options.geometryIds.joinToString()}"
        }
        // The network state is not checked here, so a disconnected device gets whatever failure
        // the online implementation returns.
        return onlineSearch.requestGeometryData(options)
    }

    /**
     * @see [Search.evSearch]
     */
    suspend fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure> {
        // This mirrors the custom-search handling in search, but there is no multiple-area guard:
        // every EV search goes through the coordinator.
        val startCustomSearchDeferred = customSearch?.let {
            coroutineScope {
                async { it.evSearch(options) }
            }
        }
        val hybridResult: Result<EvSearchResponse, SearchFailure> = hybridCoordinator.callAsync(
            primary = { onlineSearch.evSearch(options, OnlineEvSearchCallback(it)) },
            alternative = { offlineSearch.evSearch(options, OfflineEvSearchCallback(it)) },
            networkStateProvider = networkStateProvider,
        )
        startCustomSearchDeferred?.let {
            val customResultDeferred = startCustomSearchDeferred.await()
            val limit = options.limit
            // As in search, a hybrid failure takes precedence, and a successful custom result is
            // discarded whenever the hybrid side failed.
            return if (hybridResult.isFailure() || customResultDeferred.isFailure()) {
                // a failed hybrid search takes precedence over a failed custom search
                if (hybridResult.isFailure()) hybridResult else customResultDeferred
            } else {
                val customResults = customResultDeferred.value().results
                val hybridResults = hybridResult.value().results
                // custom results fill what the hybrid results leave free, but get at least this share
                val customShare = when (limit) {
                    in 0..1 -> limit
                    in 2..8 -> limit / 2
                    else -> 4
                }
                // The slot split is the same as in search. For example, limit 3 with 1 hybrid and
                // 4 custom results gives share 1, so customCount = min(4, max(2, 1)) = 2 and
                // hybridCount = min(1, 1) = 1.
                val customCount = customResults.size.coerceAtMost(maxOf(limit - hybridResults.size, customShare))
                val hybridCount = hybridResults.size.coerceAtMost(limit - customCount)
                if (customCount > 0) {
                    // EvSearchResponse carries only the merged list, so no summary from either
                    // side is kept.
                    Result.success(
                        EvSearchResponse(
                            customResults.subList(0, customCount) + hybridResults.subList(0, hybridCount),
                        ),
                    )
                } else {
                    // If customCount is 0, for instance because the custom search returned no
                    // results or the limit is 0, the untouched hybrid result is returned.
                    hybridResult
                }
            }
        }
        return hybridResult
    }

    /** @see [Search.autocompleteSearch] */
    suspend fun autocompleteSearch(options: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure> =
        hybridCoordinator.callAsync(
            OnlineAutocompleteLambda(this, options),
            OfflineAutocompleteLambda(this, options),
            networkStateProvider = networkStateProvider,
        )

    /** @see [Search.requestPoiCategories] */
    suspend fun requestPoiCategories(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure> =
        hybridCoordinator.callAsync(
            OnlinePoiCategoryLambda(this, options),
            OfflinePoiCategoryLambda(this, options),
            networkStateProvider = networkStateProvider,
        )

    /**
     * Only the online search serves charge point operators; there is no offline fallback.
     *
     * @see [Search.requestChargePointOperators]
     */
    fun requestChargePointOperators(options: EVServiceProvidersOptions): Result<ChargePointOperatorsResponse, SearchFailure> =
        onlineSearch.requestChargePointOperators(options)

    /**
     * Only the online search serves e-mobility service providers; there is no offline fallback.
     *
     * @see [Search.requestEMobilityServiceProviders]
     */
    fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
    ): Result<EMobilityServiceProvidersResponse, SearchFailure> = onlineSearch.requestEMobilityServiceProviders(options)

    companion object {
        internal val logClass = HybridSearchService::class
    }
}
