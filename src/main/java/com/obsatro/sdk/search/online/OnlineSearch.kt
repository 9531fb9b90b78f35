package com.obsatro.sdk.search.online

import android.content.Context
import android.os.Looper
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.ExperimentalEvPoiDetailsApi
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.autocomplete.AutocompleteCallback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.common.internal.InternalSearchBackendBehaviourApi
import com.obsatro.sdk.search.common.model.AdvancedRequestOptions
import com.obsatro.sdk.search.common.telemetry.SearchFcdArchive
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
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.EvPoiDetailsCallback
import com.obsatro.sdk.search.poidetails.EvPoiDetailsOptions
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsCallback
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import com.obsatro.sdk.telemetry.Telemetry
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Use OnlineSearch class to instantiate the client for accessing Online Search API.
 */
public class OnlineSearch internal constructor(
    internal val searchContext: OnlineSearchContext,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(
        NUMBER_OF_PARALLEL_REQUESTS,
    ),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher + CoroutineName("SearchApi")),
) : Search {

    /**
     * Runs on every construction, so each OnlineSearch instance registers its own new
     * SearchFcdArchive.
     */
    init {
        Telemetry.registerArchive(SearchFcdArchive())
    }

    /**
     * Once true, every request method throws through checkNotClosed. Only close() itself stays
     * callable.
     */
    private var closed = false
    private fun checkNotClosed() {
        // check throws IllegalStateException with this message.
        check(!closed) { "Cannot interact with the Online Search Client because it has been closed." }
    }

    /**
     * An empty route gives null for routeFrom and routeTo, because firstOrNull and lastOrNull
     * return null on an empty list.
     */
    internal fun toLogString(options: SearchOptions): String =
        "SearchOptions(query='$options.query', limit=$options.limit, " +
            "maxDetourDuration=$options.maxDetourDuration, countryCodes=$options.countryCodes, " +
            "geoBias=$options.geoBias, searchAreas=$options.searchAreas, locale=$options.locale, " +
            "searchResultTypes=$options.searchResultTypes, categoryIds=$options.categoryIds, " +
            "brands=$options.brands, connectors=$options.connectors, minPower=$options.minPower, " +
            "maxPower=$options.maxPower, fuelTypes=$options.fuelTypes, " +
            "openingHoursMode=$options.openingHoursMode, sortOrder=$options.sortOrder, " +
            "sessionId=$options.sessionId, routeFrom=${options.route.firstOrNull()}, " +
            "routeTo=${options.route.lastOrNull()}, completeRoute=$options.route)"

    /**
     * Runs [request] on [dispatcher] within [coroutineScope] and hands its result to [callback].
     * The callback is held strongly only until the job completes.
     */
    private inline fun <C : Any, R> launchRequest(
        callback: C,
        crossinline request: () -> R,
        crossinline deliver: C.(R) -> Unit,
    ): Cancellable {
        // Strong reference kept only by the completion handler registered below. Until the job
        // finishes, the callback stays reachable even if the caller drops its own reference.
        // Afterwards, the scope no longer keeps it alive.
        var retainedCallback: C? = callback
        // The launched block reads the callback only through this weak reference, so the coroutine
        // body itself never captures it strongly.
        val callbackReference = WeakReference(retainedCallback)
        val job = coroutineScope.launch {
            // The request is a plain, non-suspending call, so cancelling the job cannot interrupt
            // it once started. Cancellation only takes effect when withContext returns, and then
            // deliver is skipped. With the default dispatcher, at most NUMBER_OF_PARALLEL_REQUESTS
            // (5) requests run at once, and a sixth waits for a free slot.
            val result = withContext(dispatcher) { request() }
            // Delivery runs on the scope's dispatcher, which is Dispatchers.Main.immediate by
            // default. If the callback has already been collected, the result is dropped without
            // notice.
            callbackReference.get()?.deliver(result)
        }
        // Runs on normal completion, failure and cancellation alike. If the job has already
        // completed, Kotlin invokes the handler immediately, so the strong reference is always
        // released.
        job.invokeOnCompletion { retainedCallback = null }
        return object : Cancellable {
            override fun cancel() {
                // Cancelling never invokes the callback, so a caller gets no result and no failure
                // for a cancelled request.
                job.cancel()
            }
        }
    }

    /**
     * Performs a free-form type-ahead search.
     *
     * @param options [AutocompleteOptions] that configure the autocompleteSearch call.
     */
    public override fun autocompleteSearch(options: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure> {
        // The call is logged before the closed check, so a call on a closed client still appears
        // in the log before it throws.
        log(LogLevel.INFO) { "OnlineSearch::autocompleteSearch(options=$options)" }
        checkNotClosed()
        // The synchronous variants run the service call on the calling thread, with no dispatcher
        // or scope involved, and return its Result unchanged. Logging is the only side effect
        // added here.
        val result = searchContext.autocompleteSearchService.value.autocomplete(options)
        if (result.isSuccess()) {
            val response = result.value()
            log(LogLevel.INFO) {
                "OnlineSearch::autocompleteSearch(options=$options) success with ${response.results.size} results."
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                // The failure line starts with the method name and options. FailureMessages.build
                // then appends the failure details to the same builder.
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::autocompleteSearch(options=").append(options).append(") failed with "),
                )
            }
        }
        return result
    }

    @Throws(InterruptedException::class)
    override fun close() {
        log(LogLevel.INFO) { "> OnlineSearch::close()" }
        // A repeated close() only logs and returns. It does not cancel or close anything twice.
        if (closed) {
            log(LogLevel.INFO) { "OnlineSearch has already been closed." }
            return
        }
        // On the main thread, the launched requests must resume there to finish, so the wait and
        // the closing of searchContext move to a background coroutine instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            coroutineScope.cancel()
            closed = true
            CoroutineScope(dispatcher).launch {
                coroutineScope.coroutineContext[Job]?.join()
                searchContext.close()
            }
            log(LogLevel.INFO) { "< OnlineSearch::close()" }
            return
        }
        // Off the main thread, runBlocking blocks the calling thread until every launched request
        // has finished. A request already inside its service call runs to its end first. An
        // interrupt while waiting surfaces as the declared InterruptedException.
        runBlocking {
            // CoroutineScope.cancel throws IllegalStateException when the scope has no Job. The
            // default scope built by CoroutineScope(...) always has one.
            coroutineScope.cancel()
            // Joining guarantees that no launched request still touches searchContext when it is
            // closed on the next step.
            coroutineScope.coroutineContext[Job]?.cancelAndJoin()
        }
        // Closed only after the coroutines have been joined. If this throws, closed stays false,
        // so a later close() tries again.
        searchContext.close()
        closed = true
        log(LogLevel.INFO) { "< OnlineSearch::close()" }
    }

    /**
     * Performs an EV search.
     *
     * @param options [EvSearchOptions] that configure the evSearch call.
     */
    @BetaEvSearchApi
    public override fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::evSearch(options=$options)" }
        checkNotClosed()
        val result = searchContext.evSearchService.value.evSearch(options)
        // The success line reports only the number of results in the response.
        if (result.isSuccess()) {
            val response = result.value()
            log(LogLevel.INFO) {
                "OnlineSearch::evSearch(options=$options) success with ${response.results.size} results."
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::evSearch(options=").append(options).append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Asynchronous operation that performs a free-form type-ahead search.
     *
     * @param options [AutocompleteOptions] that configure the autocompleteSearch call.
     * @param callback Callback that will be invoked when search completes.
     */
    public override fun autocompleteSearch(
        options: AutocompleteOptions,
        callback: AutocompleteCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::autocompleteSearch(options=$options, callback)" }
        checkNotClosed()
        // Returns as soon as the job is launched. The result arrives later through
        // callback.onAutocompleteSearchResult.
        return launchRequest(
            callback,
            request = { searchContext.autocompleteSearchService.value.autocomplete(options) },
            deliver = { result -> onAutocompleteSearchResult(result) },
        )
    }

    /**
     * Performs a search query.
     *
     * @param searchOptions [SearchOptions] that configure the search call.
     */
    override fun search(searchOptions: SearchOptions): Result<SearchResponse, SearchFailure> {
        // Here the closed check comes first, so a call on a closed client throws without being
        // logged.
        checkNotClosed()
        // toLogString lists the route's first and last points separately as routeFrom and routeTo,
        // next to the complete route.
        log(LogLevel.INFO) { "OnlineSearch::search(searchOptions=${toLogString(searchOptions)})" }
        val result = searchContext.searchService.value.search(searchOptions)
        if (result.isSuccess()) {
            val response = result.value()
            log(LogLevel.INFO) {
                "OnlineSearch::search(searchOptions=${toLogString(searchOptions)}) success with " +
                    "${response.results.size} results."
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::search(searchOptions=").append(toLogString(searchOptions))
                        .append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Asynchronous operation that performs a search query.
     *
     * @param options [SearchOptions] that configure the search call.
     * @param callback Callback that will be invoked when search completes.
     */
    override fun search(
        options: SearchOptions,
        callback: SearchCallback,
    ): Cancellable {
        // The asynchronous search logs the options' own toString, not toLogString.
        log(LogLevel.INFO) { "OnlineSearch::search(options=$options)" }
        checkNotClosed()
        return launchRequest(
            callback,
            request = { searchContext.searchService.value.search(options) },
            deliver = { result -> onSearchResult(result) },
        )
    }

    /**
     * Asynchronous operation that performs an EV search.
     *
     * @param options [EvSearchOptions] that configure the evSearch call.
     * @param callback Callback that will be invoked when search completes.
     */
    @BetaEvSearchApi
    override fun evSearch(
        options: EvSearchOptions,
        callback: EvSearchCallback,
    ): Cancellable {
        // The callback is logged through its toString, together with the options.
        log(LogLevel.INFO) { "OnlineSearch::evSearch(options=$options, callback=$callback)" }
        checkNotClosed()
        // Requires opting in to BetaEvSearchApi, like the synchronous evSearch.
        return launchRequest(
            callback,
            request = { searchContext.evSearchService.value.evSearch(options) },
            deliver = { result -> onEvSearchResult(result) },
        )
    }

    /**
     * Request the POI categories.
     *
     * @param options [PoiCategoryOptions] options for configuring the requestPoiCategories call.
     */
    override fun requestPoiCategories(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestPoiCategories(options=$options)" }
        checkNotClosed()
        val result = searchContext.poiCategoriesService.value.fetchPoiCategories(options)
        // Success is reported as the number of categories in the response.
        if (result.isSuccess()) {
            val response = result.value()
            log(LogLevel.INFO) {
                "OnlineSearch::requestPoiCategories(options=$options) success with " +
                    "${response.poiCategories.size} categories."
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestPoiCategories(options=").append(options)
                        .append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Request the POI categories.
     *
     * @param options [PoiCategoryOptions] options for configuring the requestPoiCategories call.
     * @param callback to be invoked when the response is ready.
     */
    override fun requestPoiCategories(
        options: PoiCategoryOptions,
        callback: PoiCategoryCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::requestPoiCategories(options=$options, callback)" }
        checkNotClosed()
        return launchRequest(
            callback,
            request = { searchContext.poiCategoriesService.value.fetchPoiCategories(options) },
            deliver = { result -> onPoiCategoryResult(result) },
        )
    }

    /**
     * Request the details of a provided POI.
     *
     * @param options [PoiDetailsOptions] options for configuring the requestPoiDetails call.
     * @param callback to be invoked when the response is ready.
     */
    override fun requestPoiDetails(
        options: PoiDetailsOptions,
        callback: PoiDetailsCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::requestPoiDetails(options=$options, callback)" }
        checkNotClosed()
        return launchRequest(
            callback,
            request = { searchContext.poiDetailsService.value.requestPoiDetails(options) },
            deliver = { result -> onPoiDetailsResult(result) },
        )
    }

    /**
     * Request the EV details of a provided POI.
     *
     * @param options [EvPoiDetailsOptions] options for configuring the requestEvPoiDetails call.
     * @param callback to be invoked when the response is ready.
     */
    @ExperimentalEvPoiDetailsApi
    override fun requestEvPoiDetails(
        options: EvPoiDetailsOptions,
        callback: EvPoiDetailsCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::requestEvPoiDetails(options=$options, callback)" }
        checkNotClosed()
        // Requires opting in to ExperimentalEvPoiDetailsApi, like its synchronous counterpart.
        return launchRequest(
            callback,
            request = { searchContext.evPoiDetailsService.value.searchEvPoiDetails(options) },
            deliver = { result -> onEvPoiDetailsResult(result) },
        )
    }

    /**
     * Request the details of a provided POI.
     *
     * @param options [PoiDetailsOptions] options for configuring the requestPoiDetails call.
     */
    override fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestPoiDetails(options=$options)" }
        checkNotClosed()
        val result = searchContext.poiDetailsService.value.requestPoiDetails(options)
        if (result.isSuccess()) {
            // Success is logged without any count from the response.
            log(LogLevel.INFO) { "OnlineSearch::requestPoiDetails(options=$options) success" }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestPoiDetails(options=").append(options).append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Asynchronous operation to get the charge point operators list.
     *
     * @param options [EVServiceProvidersOptions] options for configuring the requestChargePointOperators call.
     * @param callback to be invoked when the response is ready.
     */
    override fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
        callback: ChargePointOperatorsCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::requestChargePointOperators(options=$options, callback=$callback)" }

        // The charge point operators and e-mobility provider requests share enumerationService, in
        // both their synchronous and callback forms.
        checkNotClosed()
        return launchRequest(
            callback,
            request = { searchContext.enumerationService.value.fetchChargePointOperators(options) },
            deliver = { result -> onChargePointOperatorsResult(result) },
        )
    }

    /**
     * Asynchronous operation to get the e-mobility service providers list.
     *
     * @param options [EVServiceProvidersOptions] options for configuring the requestEMobilityServiceProviders call.
     * @param callback to be invoked when the response is ready.
     */
    override fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
        callback: EMobilityServiceProvidersCallback,
    ): Cancellable {
        log(LogLevel.INFO) {
            "OnlineSearch::requestEMobilityServiceProviders(options=$options, callback=$callback)"
        }

        checkNotClosed()
        return launchRequest(
            callback,
            request = { searchContext.enumerationService.value.fetchEMobilityServiceProviders(options) },
            deliver = { result -> onEMobilityServiceProvidersResult(result) },
        )
    }

    /**
     * Request the charge point operators.
     *
     * @param options [EVServiceProvidersOptions] options for configuring the requestChargePointOperators call.
     */
    override fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
    ): Result<ChargePointOperatorsResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestChargePointProviders(options=$options)" }
        checkNotClosed()
        val result = searchContext.enumerationService.value.fetchChargePointOperators(options)
        // The synchronous result is returned unchanged after logging. Callers see the same
        // SearchFailure that was logged.
        if (result.isSuccess()) {
            log(LogLevel.INFO) { "OnlineSearch::requestChargePointProviders(options=$options) success" }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestChargePointProviders(options=").append(options)
                        .append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Request the e-mobility service providers.
     *
     * @param options [EVServiceProvidersOptions] options for configuring the requestEMobilityServiceProviders call.
     */
    override fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
    ): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestEMobilityServiceProviders(options=$options)" }
        checkNotClosed()
        val result = searchContext.enumerationService.value.fetchEMobilityServiceProviders(options)
        if (result.isSuccess()) {
            log(LogLevel.INFO) { "OnlineSearch::requestEMobilityServiceProviders(options=$options) success" }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestEMobilityServiceProviders(options=").append(options)
                        .append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Request the EV details of a provided POI.
     *
     * @param options [EvPoiDetailsOptions] options for configuring the requestEvPoiDetails call.
     */
    @ExperimentalEvPoiDetailsApi
    override fun requestEvPoiDetails(options: EvPoiDetailsOptions): Result<EvPoiDetailsResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestEvPoiDetails(options=$options)" }
        checkNotClosed()
        // Uses evPoiDetailsService, separate from the poiDetailsService behind requestPoiDetails.
        val result = searchContext.evPoiDetailsService.value.searchEvPoiDetails(options)
        if (result.isSuccess()) {
            log(LogLevel.INFO) { "OnlineSearch::requestPoiDetails(options=$options) success" }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestPoiDetails(options=").append(options).append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Request the geometry data.
     *
     * @param options [GeometryDataOptions] options for configuring the requestGeometryData call.
     * @param callback to be invoked when the response is ready.
     */
    override fun requestGeometryData(
        options: GeometryDataOptions,
        callback: GeometryDataCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::requestGeometryData(options=$options, callback)" }
        checkNotClosed()
        // The callback form reaches the same geometryDataService as the synchronous
        // requestGeometryData below.
        return launchRequest(
            callback,
            request = { searchContext.geometryDataService.value.fetchGeometryData(options) },
            deliver = { result -> onGeometryDataResult(result) },
        )
    }

    /**
     * Request the geometry data.
     *
     * @param options [GeometryDataOptions] options for configuring the requestGeometryData call.
     */
    override fun requestGeometryData(options: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::requestGeometryData(options=$options)" }
        checkNotClosed()
        val result = searchContext.geometryDataService.value.fetchGeometryData(options)
        if (result.isSuccess()) {
            // The success line interpolates response.geometries directly into the message.
            val response = result.value()
            log(LogLevel.INFO) {
                "OnlineSearch::requestGeometryData(options=$options) success with ${response.geometries} geometries."
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            log(LogLevel.ERROR) {
                FailureMessageFormatter.format(
                    failure,
                    StringBuilder("OnlineSearch::requestGeometryData(options=").append(options)
                        .append(") failed with "),
                )
            }
        }
        return result
    }

    /**
     * Send feedback on search results.
     *
     * @param feedbackEvent [FeedbackEvent] options for sending feedback on search results.
     * @param callback to be invoked when the response is ready.
     */
    override fun sendFeedback(
        feedbackEvent: FeedbackEvent,
        callback: FeedbackCallback,
    ): Cancellable {
        log(LogLevel.INFO) { "OnlineSearch::sendFeedback(feedbackEvent=$feedbackEvent, callback)" }
        checkNotClosed()
        // Both feedback variants use the same feedbackService. This one delivers the Result
        // through onFeedbackResult.
        return launchRequest(
            callback,
            request = { searchContext.feedbackService.value.sendFeedback(feedbackEvent) },
            deliver = { result -> onFeedbackResult(result) },
        )
    }

    /**
     * Send feedback on search results.
     *
     * @param feedbackEvent [FeedbackEvent] options for sending feedback on search results.
     */
    override fun sendFeedback(feedbackEvent: FeedbackEvent): Result<Unit, SearchFailure> {
        log(LogLevel.INFO) { "OnlineSearch::sendFeedback(feedbackEvent=$feedbackEvent)" }
        checkNotClosed()
        // Only the request is logged here. The Result is returned without any success or failure
        // logging.
        return searchContext.feedbackService.value.sendFeedback(feedbackEvent)
    }

    /**
     * Every factory builds a new OnlineSearchContext and returns it wrapped in an OnlineSearch
     * with the default dispatcher and scope.
     */
    public companion object {
        /**
         * Create Search client, which provides access to all Search API features.
         *
         * @param context Android Context.
         * @param apiKey API key.
         * @param customApiUrl Override any custom API url if provided
         * @param geopoliticalView Geopolitical presentation of the map
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            customApiUrl: URL? = null,
            geopoliticalView: String? = null,
        ): Search {
            // The API key and context are left out of the logged parameters.
            log(LogLevel.INFO) { "create(customApiUrl=$customApiUrl, geopoliticalView=$geopoliticalView)" }
            return OnlineSearch(
                OnlineSearchContext(
                    context,
                    apiKey,
                    customApiUrl,
                    geopoliticalView,
                ),
            )
        }

        /**
         * Create Search client with backend behaviour.
         *
         * @param context Android Context.
         * @param apiKey API key.
         * @param customApiUrl Override any custom API url if provided
         * @param geopoliticalView Geopolitical presentation of the map
         * @param backendBehavior Adjusts options for search backend behaviour
         */
        @InternalSearchBackendBehaviourApi
        public fun create(
            context: Context,
            apiKey: String,
            customApiUrl: URL? = null,
            geopoliticalView: String? = null,
            backendBehavior: BackendBehavior? = null,
        ): Search {
            log(LogLevel.INFO) {
                "create(customApiUrl=$customApiUrl, geopoliticalView=$geopoliticalView, backendBehavior=$backendBehavior)"
            }
            // backendBehavior is passed positionally as the fifth argument to OnlineSearchContext.
            return OnlineSearch(
                OnlineSearchContext(
                    context,
                    apiKey,
                    customApiUrl,
                    geopoliticalView,
                    backendBehavior,
                ),
            )
        }

        /**
         * Create Search client with advanced request options.
         *
         * @param context Android Context.
         * @param apiKey API key.
         * @param customApiUrl Override any custom API url if provided
         * @param geopoliticalView Geopolitical presentation of the map
         * @param advancedRequestOptions Advanced options for incoming requests.
         */
        @InternalSearchBackendBehaviourApi
        public fun create(
            context: Context,
            apiKey: String,
            customApiUrl: URL? = null,
            geopoliticalView: String? = null,
            advancedRequestOptions: List<AdvancedRequestOptions> = listOf(),
        ): Search {
            log(LogLevel.INFO) {
                "create(customApiUrl=$customApiUrl, geopoliticalView=$geopoliticalView, " +
                    "advancedRequestOptions=$advancedRequestOptions)"
            }
            // advancedRequestOptions is passed by name, so the fifth positional slot used for
            // backendBehavior above keeps its default here.
            return OnlineSearch(
                OnlineSearchContext(
                    context,
                    apiKey,
                    customApiUrl,
                    geopoliticalView,
                    advancedRequestOptions = advancedRequestOptions,
                ),
            )
        }

        /**
         * Tag under which log() writes every message from this file, including those from the
         * companion factories.
         */
        internal val TAG = OnlineSearch::class

        // Number of requests the default dispatcher runs in parallel.
        private const val NUMBER_OF_PARALLEL_REQUESTS = 5
    }
}

/**
 * Writes the message to the logger under [OnlineSearch.TAG] when [level] is loggable.
 */
private inline fun log(level: LogLevel, message: () -> String) {
    // Because log is inline and takes a lambda, the message, including the FailureMessages and
    // StringBuilder work at the call sites, is built only when the level is loggable.
    if (Logger.isLoggable(level)) {
        Logger.__writeln_internal_do_not_use__(OnlineSearch.TAG, level, message(), null)
    }
}
