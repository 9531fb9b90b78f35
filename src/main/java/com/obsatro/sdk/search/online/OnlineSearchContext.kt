/*
 * Builds and owns the HTTP clients behind online search and hands out executors built on them.
 * Construction initializes the feature toggles, checks the optional country code, resolves the
 * base URL and packs it with the other inputs into a SearchConfig for the search client. A
 * separate additional-data client is built from the raw inputs. Each executor is created on first
 * access of its Lazy and reused afterwards. close() cancels the search client's pending calls and
 * closes the additional-data client.
 */
package com.obsatro.sdk.search.online

import android.content.Context
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.search.additionaldata.online.OnlineAdditionalDataClient
import com.obsatro.sdk.search.common.internal.Configurations
import com.obsatro.sdk.search.common.model.AdvancedRequestOptions
import com.obsatro.sdk.search.common.internal.isISO3CountryCodeValid
import com.obsatro.sdk.search.online.internal.AutocompleteService
import com.obsatro.sdk.search.online.internal.EVServiceProvidersRequester
import com.obsatro.sdk.search.online.internal.EvPoiDetailsSearcher
import com.obsatro.sdk.search.online.internal.EvSearchExecutor
import com.obsatro.sdk.search.online.internal.FeedbackSender
import com.obsatro.sdk.search.online.internal.GeometryDataFetcher
import com.obsatro.sdk.search.online.internal.OnlineSearchClient
import com.obsatro.sdk.search.online.internal.PoiCategoriesSearch
import com.obsatro.sdk.search.online.internal.PoiDetailsRequest
import com.obsatro.sdk.search.online.internal.SearchConfig
import com.obsatro.sdk.search.online.internal.SearchExecutor
import java.net.URL

internal class OnlineSearchContext(
    context: Context,
    apiKey: String,
    serviceBaseURL: URL?,
    countryCode: String?,
    backendBehaviour: BackendBehavior? = null,
    advancedRequestOptions: List<AdvancedRequestOptions> = listOf(),
) : AutoCloseable {
    /**
     * Assigned once in the init block; every executor except the geometry one wraps this same
     * instance.
     */
    val searchClient: OnlineSearchClient

    val additionalDataClient: OnlineAdditionalDataClient

    override fun close() {
        // Cancels every queued and running call on this client's dispatcher, so requests still in
        // flight from any executor sharing searchClient are cut off too.
        searchClient.httpClient.dispatcher.cancelAll()
        additionalDataClient.close()
    }

    /**
     * Search executor.
     */
    val searchService: Lazy<SearchExecutor> = lazy {
        // The lazy block reads searchClient only on first access, after init has assigned it; the
        // other executors below work the same way.
        SearchExecutor(searchClient)
    }

    /**
     * Autocomplete search executor.
     */
    val autocompleteSearchService: Lazy<AutocompleteService> = lazy {
        AutocompleteService(searchClient)
    }

    /**
     * Geometry data executor.
     */
    val geometryDataService: Lazy<GeometryDataFetcher> = lazy {
        GeometryDataFetcher(additionalDataClient)
    }

    /**
     * PoiCategories search executor.
     */
    val poiCategoriesService: Lazy<PoiCategoriesSearch> = lazy {
        PoiCategoriesSearch(searchClient)
    }

    /**
     * PoiDetails executor.
     */
    val poiDetailsService: Lazy<PoiDetailsRequest> = lazy {
        PoiDetailsRequest(searchClient)
    }

    /**
     * Enumeration executor.
     */
    internal val enumerationService: Lazy<EVServiceProvidersRequester> = lazy {
        EVServiceProvidersRequester(searchClient)
    }

    /**
     * Feedback executor.
     */
    internal val feedbackService: Lazy<FeedbackSender> = lazy {
        FeedbackSender(searchClient)
    }

    /**
     * EV search executor.
     */
    internal val evSearchService: Lazy<EvSearchExecutor> = lazy {
        EvSearchExecutor(searchClient)
    }

    /**
     * EV POI details executor.
     */
    internal val evPoiDetailsService: Lazy<EvPoiDetailsSearcher> = lazy {
        EvPoiDetailsSearcher(searchClient)
    }

    init {
        // Must run before the isEnabled check below, which reads the toggle state.
        FeatureToggleController.initialize(context)
        // A null code passes unchecked; a non-null one that fails validation throws
        // IllegalArgumentException, and no client is built.
        require(countryCode == null || isISO3CountryCodeValid(countryCode)) {
            "$countryCode is not a valid ISO 3166-1 alpha-3 country code"
        }
        // A caller-supplied URL always wins; the toggle chooses between the two default URLs only
        // when it is null.
        val serviceBaseUrl = serviceBaseURL ?: if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
            Configurations.DEFAULT_ORBIS_SEARCH_URL
        } else {
            Configurations.DEFAULT_SEARCH_URL
        }
        val config = SearchConfig(
            serviceBaseUrl,
            apiKey,
            countryCode,
            context,
            backendBehaviour,
            advancedRequestOptions,
        )
        this.searchClient = OnlineSearchClient(config)
        // Gets the caller's serviceBaseURL as passed, possibly null, not the value resolved above.
        this.additionalDataClient = OnlineAdditionalDataClient(context, apiKey, serviceBaseURL)
    }
}
