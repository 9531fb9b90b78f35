package com.obsatro.sdk.search

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.autocomplete.AutocompleteCallback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsCallback
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersCallback
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.ev.EvSearchCallback
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.feedback.FeedbackCallback
import com.obsatro.sdk.search.geometrydata.GeometryDataCallback
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsCallback
import com.obsatro.sdk.search.poidetails.EvPoiDetailsOptions
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsCallback
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

/**
 * The main interface for accessing TomTom Search services such as Fuzzy Search.
 */
public interface Search : AutoCloseable {
    /**
     * Synchronously executes the fuzzy search request.
     *
     * @param searchOptions Options defining the search parameters.
     *
     * @see [SearchOptions]
     * @see [SearchCallback]
     *
     * @return Result of the operation with either [SearchResponse] or [SearchFailure].
     */
    public fun search(searchOptions: SearchOptions): Result<SearchResponse, SearchFailure>

    /**
     * Executes the search request asynchronously.
     *
     * @param options Options defining the search parameters.
     * @param callback Search callback to be called when the request completes.
     *
     * @see [SearchOptions]
     * @see [SearchCallback]
     *
     * @return [Cancellable] task.
     */
    public fun search(
        options: SearchOptions,
        callback: SearchCallback,
    ): Cancellable

    /**
     * Synchronously executes the geometry data request.
     *
     * @param options Options defining the geometry data parameters.
     *
     * @see [GeometryDataOptions]
     *
     * @return Result of the operation with either [GeometryDataResponse] or [SearchFailure].
     */
    public fun requestGeometryData(options: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure>

    /**
     * Executes the geometry data request asynchronously.
     *
     * @param options Options defining the request parameters.
     * @param callback Geometry data callback to be called when the request completes.
     *
     * @see [GeometryDataOptions]
     * @see [GeometryDataCallback]
     *
     * @return [Cancellable] task.
     */
    public fun requestGeometryData(
        options: GeometryDataOptions,
        callback: GeometryDataCallback,
    ): Cancellable

    /**
     * Synchronously executes the poi category search request.
     *
     * @param options Options defining the request parameters.
     *
     * @see [PoiCategoryOptions]
     *
     * @return Result of the operation with either [PoiCategoryResponse] or [SearchFailure].
     */
    @Throws(InterruptedException::class)
    public fun requestPoiCategories(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure>

    /**
     * Executes the poi category search request asynchronously.
     *
     * @param options Options defining the request parameters.
     * @param callback Search callback to be called when the request completes.
     *
     * @see [PoiCategoryOptions]
     * @see [PoiCategoryCallback]
     *
     * @return [Cancellable] task.
     */
    public fun requestPoiCategories(
        options: PoiCategoryOptions,
        callback: PoiCategoryCallback,
    ): Cancellable

    /**
     * Synchronously executes the electric vehicles (EV) POI search request.
     *
     * @param options Options defining the EV search parameters.
     *
     * @see [EvSearchOptions]
     * @see [EvSearchCallback]
     *
     * @return Result of the operation with either [EvSearchResponse] or [SearchFailure].
     */
    @BetaEvSearchApi
    public fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure>

    /**
     * Executes the EV POI search request asynchronously.
     *
     * @param options Options defining the EV search parameters.
     * @param callback Search callback to be called when the request completes.
     *
     * @see [EvSearchOptions]
     * @see [EvSearchCallback]
     *
     * @return [Cancellable] task.
     */
    @BetaEvSearchApi
    public fun evSearch(
        options: EvSearchOptions,
        callback: EvSearchCallback,
    ): Cancellable

    /**
     * Synchronously executes the Charge Point Operators (CPO) request.
     *
     * @param options Options defining EV service providers search parameters.
     *
     * @see [EVServiceProvidersOptions]
     * @see [ChargePointOperatorsResponse]
     *
     * @return Result of the operation with either [ChargePointOperatorsResponse] or [SearchFailure].
     */
    @BetaEvEnumerationApi
    public fun requestChargePointOperators(options: EVServiceProvidersOptions): Result<ChargePointOperatorsResponse, SearchFailure> {
        // Because this method has a default body, existing implementations of Search still compile
        // without overriding it. Calling an implementation that does not override it throws
        // NotImplementedError instead of returning a SearchFailure. NotImplementedError extends
        // Error, not Exception, so a catch (e: Exception) around the call will not intercept it.
        // Callers must also opt in to BetaEvEnumerationApi.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Executes the Charge Point Operators (CPO) request asynchronously.
     *
     * @param options Options defining EV service providers search parameters.
     * @param callback Search callback to be called when the request completes.
     *
     * @see [EVServiceProvidersOptions]
     * @see [ChargePointOperatorsCallback]
     *
     * @return [Cancellable] task.
     */
    @BetaEvEnumerationApi
    public fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
        callback: ChargePointOperatorsCallback,
    ): Cancellable {
        // The default body throws NotImplementedError before any work starts. No Cancellable is
        // returned and the callback is never invoked. An implementation has to override this for
        // the asynchronous CPO request to do anything, and a caller cannot rely on a failure
        // arriving through the callback.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Synchronously executes the E-Mobility Service Providers (EMSP) request.
     *
     * @param options Options defining EV service providers search parameters.
     *
     * @see [EVServiceProvidersOptions]
     * @see [EMobilityServiceProvidersResponse]
     *
     * @return Result of the operation with either [EMobilityServiceProvidersResponse] or [SearchFailure].
     */
    @BetaEvEnumerationApi
    public fun requestEMobilityServiceProviders(options: EVServiceProvidersOptions): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        // This is the synchronous EMSP default. It throws NotImplementedError, which is an Error
        // rather than an Exception, instead of producing a Result. Only an overriding
        // implementation returns EMobilityServiceProvidersResponse or SearchFailure. Opting in to
        // BetaEvEnumerationApi is still required at the call site.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Executes the E-Mobility Service Providers (EMSP) request asynchronously.
     *
     * @param options Options defining EV service providers search parameters.
     * @param callback Search callback to be called when the request completes.
     *
     * @see [EVServiceProvidersOptions]
     * @see [EMobilityServiceProvidersCallback]
     *
     * @return [Cancellable] task.
     */
    @BetaEvEnumerationApi
    public fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
        callback: EMobilityServiceProvidersCallback,
    ): Cancellable {
        // The asynchronous EMSP default throws NotImplementedError synchronously on the calling
        // thread. The callback is never called and no Cancellable exists to cancel. Code that
        // drives this request must run against an implementation that overrides it.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Sends feedback for the EV search or POI details results.
     *
     * *IMPORTANT*: This feature is still in beta, the integration will most likely need to be modified as part of the feature stabilization.
     *
     * @param feedbackEvent The [FeedbackEvent.FeedbackSearchEvent] or [FeedbackEvent.FeedbackPOIDetailsEvent] object containing feedback data.
     *
     * @see [FeedbackSearchEvent]
     * @see [FeedbackPOIDetailsEvent]
     *
     * @return Result of the operation. Contains [Unit] or [SearchFailure] in case of an error.
     */
    public fun sendFeedback(feedbackEvent: FeedbackEvent): Result<Unit, SearchFailure>

    /**
     * Sends asynchronously feedback for the EV search or POI details results.
     *
     * *IMPORTANT*: This feature is still in beta, the integration will most likely need to be modified as part of the feature stabilization.
     *
     * @param feedbackEvent the [FeedbackEvent] object containing feedback data.
     * @param callback the [FeedbackCallback] callback to be called when the request completes.
     *
     * @see [FeedbackEvent]
     * @see [FeedbackCallback]
     *
     * @return [Cancellable] task.
     */
    public fun sendFeedback(
        feedbackEvent: FeedbackEvent,
        callback: FeedbackCallback,
    ): Cancellable

    /**
     * Executes the EV POI Details request asynchronously.
     *
     * If the EV POI Details response is retrieved successfully, the [callback] is called
     * with an [EvPoiDetailsResponse].
     * If any of the following errors occur – unreachable network, authorization error, invalid input parameters, unexpected response
     * - the [callback] is called with a [SearchFailure].
     *
     * @param options the [EvPoiDetailsOptions] object defining the parameters for the EV POI Details request.
     * @param callback the [EvPoiDetailsCallback] callback to be called when the request completes.
     *
     * @see [EvPoiDetailsOptions]
     * @see [EvPoiDetailsCallback]
     *
     * @return [Cancellable] task.
     */
    @ExperimentalEvPoiDetailsApi
    public fun requestEvPoiDetails(
        options: EvPoiDetailsOptions,
        callback: EvPoiDetailsCallback,
    ): Cancellable {
        // The default body throws NotImplementedError rather than calling back with a
        // SearchFailure. The error cases listed above are reported through the callback only when
        // an implementation overrides this. Callers must opt in to ExperimentalEvPoiDetailsApi.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Executes the EV POI Details request.
     *
     * @param options the [EvPoiDetailsOptions] object defining the parameters for the EV POI Details request.
     *
     * @see [EvPoiDetailsOptions]
     *
     * @return Result of the operation. Contains [EvPoiDetailsResponse] or [SearchFailure] in case of an error.
     */
    @ExperimentalEvPoiDetailsApi
    public fun requestEvPoiDetails(options: EvPoiDetailsOptions): Result<EvPoiDetailsResponse, SearchFailure> {
        // The synchronous default throws NotImplementedError instead of returning a Result. Only
        // an override produces EvPoiDetailsResponse or SearchFailure.
        throw NotImplementedError("Not implemented")
    }

    /**
     * Asynchronously fetches details of a POI from TomTom Search API.
     * Allows to fetch details for one POI at a time.
     *
     * @param options options defining the POI details request parameters.
     * @param callback the [PoiDetailsCallback] callback to be called when the request completes.
     *
     * @see [PoiDetailsOptions]
     * @see [PoiDetailsCallback]
     *
     * @return [Cancellable] task.
     */
    public fun requestPoiDetails(
        options: PoiDetailsOptions,
        callback: PoiDetailsCallback,
    ): Cancellable

    /**
     * Synchronously fetches details for a single POI from TomTom Search API.
     *
     * @param options options defining the POI details request parameters.
     *
     * @see [PoiDetailsOptions]
     *
     * @return Result of the operation. Contains [PoiDetailsResponse] or [SearchFailure] in case of an error.
     */
    public fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure>

    /**
     * Asynchronously fetches autocomplete for a query for a given location and a radius.
     *
     * @param options Options defining the autocomplete parameters.
     * @param callback the [AutocompleteCallback] callback to be called when the request completes.
     *
     * @see [AutocompleteOptions]
     * @see [AutocompleteCallback]
     *
     * @return [Cancellable] task.
     */
    public fun autocompleteSearch(
        options: AutocompleteOptions,
        callback: AutocompleteCallback,
    ): Cancellable

    /**
     * Synchronously fetches autocomplete for a query in a given location and a radius.
     *
     * @param options Options defining the autocomplete parameters.
     *
     * @see [AutocompleteOptions]
     *
     * @return Result of the operation. Contains [AutocompleteResponse] or [SearchFailure] in case of an error.
     */
    @Throws(InterruptedException::class)
    public fun autocompleteSearch(options: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure>
}
