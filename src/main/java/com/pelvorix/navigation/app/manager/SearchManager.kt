/*
 * Runs place searches, POI category lookups and reverse geocoding through search and geocoder
 * backends chosen once at construction from the connection mode. Each request method stores the
 * caller's callback in an external field and hands the SDK one shared internal callback, which
 * converts results and forwards them to whichever external callback is stored at that moment.
 * Paging state (current request, offset, total) is written by search, loadMore and the callbacks,
 * so loadMore only does something after a search has succeeded. Most requests go through
 * searchCancellable, which is told to cancel the previous request and then given the new one.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import androidx.preference.PreferenceManager

import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.hybrid.HybridSearch
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.search.model.sorting.SortOrder
import com.obsatro.sdk.search.offline.OfflineSearch
import com.obsatro.sdk.search.online.OnlineSearch
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.obsatro.sdk.search.reversegeocoder.hybrid.HybridReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.offline.OfflineReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.online.OnlineReverseGeocoder
import com.obsatro.sdk.search.model.SearchResultType as SdkSearchResultType

import java.net.URL
import timber.log.Timber

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Passed unchanged to every online and hybrid factory in init; the offline factories take only the
 * map store.
 */
private const val API_KEY = "YOUR_TOMTOM_API_KEY"

class SearchManager(val context: Context, val mainViewModel: MainViewModel) {
    /**
     * Every search, category and single-location request goes through this backend, which init
     * picks.
     */
    private var searchApi: Search
    /**
     * Null whenever the map store is null, and the same holds for the offline search and both
     * store-based geocoders below.
     */
    private val searchApiHybrid: Search?
    private val searchApiOnline: Search
    private val searchApiOffline: Search?

    private var reverseGeocoder: ReverseGeocoder
    private val reverseGeocoderHybrid: ReverseGeocoder?
    private val reverseGeocoderOnline: ReverseGeocoder
    private val reverseGeocoderOffline: ReverseGeocoder?

    var externalFuzzyCallback: PTVFuzzySearchCallback? = null
    /**
     * Each request overwrites the matching field, so only the most recent caller receives results;
     * removeCallbacks clears all three.
     */
    var externalPoiCategoriesSearchCallback: PoiCategoryCallback? = null
    var externalReverseGeocoderCallback: ReverseGeocoderCallback? = null

    /**
     * Paging state for loadMore: search sets the request and zeroes the offset, searchCallback
     * records the total, and failures clear both.
     */
    var currentSearchRequest: PTVSearchRequest? =  null
    var currentTotalResults = 0
    var currentOffset = 0
    var fuzzySearchSessionId = 0
    /**
     * Shared by search, category and single-location requests, so starting any one of them cancels
     * the one still running.
     */
    var searchCancellable = CancellableImpl()
    /**
     * Page size for fuzzy, box and category searches; along-route searches use a fixed 20 and
     * single-location lookups use 1.
     */
    var limit = 25
    var typeAhead = true

    init {
        // The URL constructor throws if the stored preference string is not a well-formed URL,
        // which fails construction of the whole manager.
        val searchUrl = URL(PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(PreferenceKeys.SEARCH_API_URL))
        searchApiHybrid = mainViewModel.ndsStoreManager.ndsStore?.let { HybridSearch.create(context, API_KEY, it, searchUrl) }
        searchApiOnline = OnlineSearch.create(context, API_KEY, searchUrl)
        searchApiOffline = mainViewModel.ndsStoreManager.ndsStore?.let { OfflineSearch.create(it) }
        reverseGeocoderHybrid = mainViewModel.ndsStoreManager.ndsStore?.let { HybridReverseGeocoder.create(context, API_KEY, it, searchUrl) }
        reverseGeocoderOnline = OnlineReverseGeocoder.create(context, API_KEY, searchUrl)
        reverseGeocoderOffline = mainViewModel.ndsStoreManager.ndsStore?.let { OfflineReverseGeocoder.create(it) }

        // Hybrid and Offline fall back to the online backend when no map store exists. For
        // example, Offline mode with a null store uses searchApiOnline and reverseGeocoderOnline.
        when (mainViewModel.ndsStoreManager.connectionMode) {
            ConnectionMode.Hybrid -> {
                searchApi = searchApiHybrid ?: searchApiOnline
                reverseGeocoder = reverseGeocoderHybrid ?: reverseGeocoderOnline
            }
            ConnectionMode.Online -> {
                searchApi = searchApiOnline
                reverseGeocoder = reverseGeocoderOnline
            }
            ConnectionMode.Offline -> {
                searchApi = searchApiOffline ?: searchApiOnline
                reverseGeocoder = reverseGeocoderOffline ?: reverseGeocoderOnline
            }
        }
    }

    /**
     * Resetting the offset before dispatch makes a new query start at the first page instead of
     * where the previous query's loadMore stopped.
     */
    fun search(searchRequest: PTVSearchRequest, callback: PTVFuzzySearchCallback) {
        searchCancellable.cancel()
        currentOffset = 0
        currentSearchRequest = searchRequest
        searchInternal(searchRequest, callback)
    }

    /**
     * Shared by search and loadMore. Coordinate requests answer immediately without a backend
     * call, and types with no branch do nothing.
     */
    private fun searchInternal(searchRequest: PTVSearchRequest, callback: PTVFuzzySearchCallback) {
        when (searchRequest.type) {
            SearchRequestType.Coordinate -> coordinateSearch(searchRequest.position, callback)
            SearchRequestType.Fuzzy -> fuzzySearch(searchRequest.query, searchRequest.position, callback)
            SearchRequestType.PoisInBox -> fuzzySearchPoisInBox(searchRequest.categories, searchRequest.query, searchRequest.boundingBox, callback)
            SearchRequestType.PoisAlongRoute -> {
                val navigationSnapshot = mainViewModel.navigationManager.navigationSnapshot
                val tripSnapshot = navigationSnapshot?.tripSnapshot
                // With an active trip, the geometry starts at the current distance along the
                // active route, so only POIs ahead of the vehicle are searched.
                val routeGeometry = if (navigationSnapshot != null && tripSnapshot != null) {
                    mainViewModel.horizonManager.getRouteGeometryAhead(
                        navigationSnapshot,
                        tripSnapshot.activeRoute.routeProgress.distanceAlongRoute,
                        null
                    )
                } else {
                    // Without an active trip, fall back to the geometry given in the request
                    searchRequest.routeGeometry
                }
                // The 5 is a detour limit in minutes; fuzzySearchPoisAlongRoute converts it with
                // DurationUnit.MINUTES.
                fuzzySearchPoisAlongRoute(searchRequest.categories, routeGeometry, 5, callback)
            }
            SearchRequestType.PoiCategory -> searchPOIByCategory(searchRequest.categories, searchRequest.boundingBox, searchRequest.position, currentOffset, callback)
            else -> {}
        }
    }

    /**
     * Returns without calling back when the coordinate is null. Otherwise it answers synchronously
     * with one place whose address is the formatted pair, e.g. latitude 52.5 and longitude 13.4
     * give "52.5, 13.4".
     */
    private fun coordinateSearch(coordinate: GeoPoint?, callback: PTVFuzzySearchCallback) {
        if (coordinate == null)
            return
        externalFuzzyCallback = callback
        val stringPosition = "${coordinate.latitude}, ${coordinate.longitude}"
        val place = PTVPlace(address = stringPosition, position = coordinate)

        externalFuzzyCallback?.onSuccess(
            PTVSearchResponse(
                SearchResultType.Coordinate,
                listOf(place),
                emptyList()
            )
        )
    }

    fun loadMore(callback: PTVFuzzySearchCallback) {
        val searchRequest = currentSearchRequest
        // Loads another page only while the total exceeds the next offset: with limit 25, offset 0
        // and a total of 30, 30 > 25 moves the offset to 25; at offset 25, 30 > 50 fails and
        // nothing happens.
        if (searchRequest != null && currentTotalResults > (currentOffset + limit)) {
            currentOffset += limit
            (PTVApplication.appInstance().currentActivity as MainActivity).showWaitAnimation(true)
            searchInternal(searchRequest, callback)
        }
    }

    /**
     * Returns silently without calling back when the query or position is missing; the position
     * only biases the ranking and does not limit the area.
     */
    fun fuzzySearch(query: String?, position: GeoPoint?, callback: PTVFuzzySearchCallback) {
        if (query == null || position == null)
            return

        searchCancellable.running = true
        val language = PTVApplication.appInstance().currentLanguageFromPreferences

        externalFuzzyCallback = callback
        val types = setOf(SdkSearchResultType.Address, SdkSearchResultType.Poi, SdkSearchResultType.Street)
        val searchOptions = SearchOptions(
            query = query,
            limit = limit,
            geoBias = position,
            locale = language,
        )
        val searchSessionTag = "##fuzzySearch" + fuzzySearchSessionId.toString()
        // The SDK answers through searchCallback, which forwards to the externalFuzzyCallback
        // stored just above.
        searchCancellable.setCancellable(searchApi.search(searchOptions, searchCallback))
    }

    private fun fuzzySearchPoisInBox(categories: Set<CategoryId>?, stringQuery: String?, boundingBox: GeoBoundingBox?, callback: PTVFuzzySearchCallback) {
        val query = stringQuery ?: ""
        // A search needs either text or categories plus a box. For example, a null query with an
        // empty category set returns without calling back.
        if ((query.isEmpty() && categories.isNullOrEmpty()) || boundingBox == null) {
            return
        }
        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        // When categories are given they filter the results and the query is still sent; otherwise
        // the query alone drives a POI-only search inside the box.
        val poiSearchOptions: SearchOptions? =
            if (!categories.isNullOrEmpty()) {
                SearchOptions(
                    query = query,
                    limit = limit,
                    searchAreas = setOf(RectangleGeometry(boundingBox)),
                    locale = language,
                    resultTypes = setOf(SdkSearchResultType.Poi),
                    categoryIds = categories,
                )
            } else if (query.isNotEmpty()) {
                SearchOptions(
                    query = query,
                    limit = limit,
                    searchAreas = setOf(RectangleGeometry(boundingBox)),
                    locale = language,
                    resultTypes = setOf(SdkSearchResultType.Poi),
                )
            } else {
                null
            }
        if (poiSearchOptions != null) {
            externalFuzzyCallback = callback
            searchCancellable.setCancellable(searchApi.search(poiSearchOptions, searchCallback))
        }
    }

    /**
     * A route needs at least two points. Results are capped at 20 and ordered by detour offset,
     * not by distance.
     */
    fun fuzzySearchPoisAlongRoute(categoryIds: Set<CategoryId>?, routeGeometry: List<GeoPoint>?, maxDetourDuration: Int, callback: PTVFuzzySearchCallback, ) {
        if (categoryIds == null || routeGeometry == null || routeGeometry.size < 2)
            return
        searchCancellable.cancel()
        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        val options = SearchOptions(
            route = routeGeometry,
            limit = 20,
            maxDetourDuration = maxDetourDuration.toDuration(DurationUnit.MINUTES),
            categoryIds = categoryIds,
            sortOrder = SortOrder.ByDetourOffset,
            locale = language,
        )
        externalFuzzyCallback = callback
        searchCancellable.setCancellable(searchApi.search(options, searchCallback))
    }

    /**
     * Position is required even though it is used only when no bounding box is given; a box limits
     * results to its area, while the position only biases them.
     */
    fun searchPOIByCategory(categorySet: Set<CategoryId>?, boundingBox: GeoBoundingBox?, position: GeoPoint?, offset: Int, callback: PTVFuzzySearchCallback) {
        if (categorySet == null || position == null) {
            return
        }

        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        val searchOptions = if (boundingBox != null) {
            SearchOptions(
                query = "",
                limit = limit,
                searchAreas = setOf(RectangleGeometry(boundingBox)),
                locale = language,
                categoryIds = categorySet
            )
        } else {
            SearchOptions(
                query = "",
                limit = limit,
                geoBias = position,
                locale = language,
                categoryIds = categorySet
            )
        }
        externalFuzzyCallback = callback
        searchCancellable.setCancellable(searchApi.search(searchOptions, searchCallback))
    }
    /**
     * Cancels any running request before asking for the category list; the reply goes through
     * poiCategoryCallback to the stored external callback.
     */
    fun searchPoiCategories(callback: PoiCategoryCallback) {
        searchCancellable.cancel()
        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        val options = PoiCategoryOptions(
            emptySet(),
            locale = language
        )
        externalPoiCategoriesSearchCallback = callback
        searchCancellable.setCancellable(searchApi.requestPoiCategories(options, poiCategoryCallback))
    }

    /**
     * Clears the running flag, converts SDK results into PTVPlace objects while keeping the raw
     * results, and stores the result count as the total that loadMore compares against.
     */
    private val searchCallback = object : SearchCallback {
        override fun onSuccess(result: SearchResponse) {
            searchCancellable.running = false
            val searchResults = Utils.convertSearchResultsToPTVPlaces(result.results)
            val searchResponse = PTVSearchResponse(
                type = SearchResultType.Fuzzy,
                resultsPlace = searchResults,
                resultsSearchResult = result.results
            )
            currentTotalResults = result.results.size
            externalFuzzyCallback?.onSuccess(searchResponse)
        }

        // Clearing the request and total makes a later loadMore do nothing until a new search
        // succeeds.
        override fun onFailure(failure: SearchFailure) {
            searchCancellable.running = false
            currentTotalResults = 0
            currentSearchRequest = null
            externalFuzzyCallback?.onFailure(failure)
            Timber.e("error in search: ${failure.message}")
        }
    }

    private val poiCategoryCallback = object : PoiCategoryCallback {
        override fun onSuccess(result: PoiCategoryResponse) {
            searchCancellable.running = false
            externalPoiCategoriesSearchCallback?.onSuccess(result)
        }

        // A failed category request also clears the fuzzy paging state, so loadMore stops after it
        // as well.
        override fun onFailure(failure: SearchFailure) {
            searchCancellable.running = false
            currentSearchRequest = null
            currentTotalResults = 0
            externalPoiCategoriesSearchCallback?.onFailure(failure)
            Timber.e("error in search: ${failure.message}")
        }
    }

    /**
     * The caller's callback goes straight to the SDK, so results are not converted and
     * externalFuzzyCallback is left unchanged; limit 1 returns at most the best match.
     */
    fun searchSingleLocationByString(
        addressString: String,
        countryCode: String?,
        position: GeoPoint?,
        callback: SearchCallback
    ) {
        searchCancellable.cancel()
        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        val searchOptions = SearchOptions(
            query = addressString,
            limit = 1,
            geoBias = position,
            locale = language,
        )
        searchCancellable.running = true
        searchCancellable.setCancellable(searchApi.search(searchOptions, callback))
    }

    fun searchSingleLocationByAddress(
        countryCode: String?,
        postalCode: String?,
        townName: String?,
        streetName: String?,
        houseNumber: String?,
        position: GeoPoint?,
        callback: SearchCallback
    ) {
        val postCode = postalCode ?: ""
        val town = townName ?: ""
        val street = streetName ?: ""
        val hnr = houseNumber ?: ""
        // Missing parts become empty strings but keep their spaces: postal code "12345", town
        // "Town" and null street and house number give "12345 Town  ".
        val addressString = "$postCode $town $street $hnr"

        searchCancellable.cancel()
        searchSingleLocationByString(addressString, countryCode, position, callback)
    }

    /**
     * The caller's callback is wrapped and not passed directly, so removeCallbacks can stop
     * delivery of a result that arrives later.
     */
    fun reverseGeocode(
        position: GeoPoint,
        heading: Angle? = null,
        radius: Distance = ReverseGeocoderOptions.DEFAULT_RADIUS,
        callback: ReverseGeocoderCallback
    ) {
        val reverseGeocoderOptions = ReverseGeocoderOptions(
                position = position,
                heading = heading,
                radius = radius,
            )
        externalReverseGeocoderCallback = callback
        reverseGeocoder?.reverseGeocode(reverseGeocoderOptions, reverseGeocoderCallback(callback))
    }

    /**
     * Results arriving after this call are dropped: the search callbacks use safe calls on null
     * fields, and the geocoder wrapper checks its field.
     */
    fun removeCallbacks() {
        externalFuzzyCallback = null
        externalPoiCategoriesSearchCallback = null
        externalReverseGeocoderCallback = null
    }

    /**
     * Delivers to the callback captured when the request was made, not to whichever one is stored
     * later, and only while externalReverseGeocoderCallback is non-null.
     */
    private fun reverseGeocoderCallback(callback: ReverseGeocoderCallback) = object : ReverseGeocoderCallback {
        override fun onSuccess(result: ReverseGeocoderResponse) {
            if (externalReverseGeocoderCallback != null) callback.onSuccess(result)
        }

        override fun onFailure(failure: SearchFailure) {
            if (externalReverseGeocoderCallback != null) callback.onFailure(failure)
        }
    }
}
