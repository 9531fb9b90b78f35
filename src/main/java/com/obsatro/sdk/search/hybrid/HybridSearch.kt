/*
 * Provides one search API that sends each request to an online search, an offline search, or a
 * coordinator that is given both, all held by a HybridSearchContext. Most requests come in two
 * forms: a blocking one that runs the work with runBlocking on a request dispatcher capped at five
 * parallel tasks and returns a Result, and a callback one that launches a coroutine in the
 * instance's scope, switches to that dispatcher and returns a Cancellable wrapping the job. Every
 * request first passes checkNotClosed. close cancels the shared scope and closes the search
 * context once that scope's job has completed. The companion factories build the online search and
 * one or two offline searches over the same NDS store and wrap them in a context.
 */
package com.obsatro.sdk.search.hybrid

import android.content.Context
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.PersonalData
import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.ExperimentalSearchApi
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
import com.obsatro.sdk.search.customdata.CustomPoiProvider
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
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.model.feedback.ServiceFeedbackResultId
import com.obsatro.sdk.search.offline.OfflineSearch
import com.obsatro.sdk.search.online.BackendBehavior
import com.obsatro.sdk.search.hybrid.infrastructure.OfflineAutocompleteLambda
import com.obsatro.sdk.search.hybrid.infrastructure.OfflinePoiCategoryLambda
import com.obsatro.sdk.search.hybrid.infrastructure.OnlineAutocompleteLambda
import com.obsatro.sdk.search.hybrid.infrastructure.OnlinePoiCategoryLambda
import com.obsatro.sdk.search.online.OnlineSearch
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsCallback
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import java.lang.ref.WeakReference
import java.net.URL
import kotlin.jvm.JvmStatic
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
 * Hybrid implementation of the [Search] API. It combines the online and offline search implementations.
 *
 * Do not instantiate directly! Use [HybridSearch.create] instead.
 */
@Suppress("TooManyFunctions")
public class HybridSearch internal constructor(
    internal val searchContext: HybridSearchContext,
    private val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(NUMBER_OF_PARALLEL_REQUESTS),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope = CoroutineScope(
        mainDispatcher + CoroutineName(
            "HybridSearchApi"
        )
    )
) : Search {
    /**
     * Set once by close and never reset, so an instance cannot be reopened. Every request method
     * reads it through checkNotClosed before doing any work.
     */
    private var closed = false

    /**
     * Throws IllegalStateException with the message below when close has already run. The request
     * methods call it before they touch searchContext, so a closed instance fails fast instead of
     * using a context that may already be closed.
     */
    private fun checkNotClosed() {
        check(!closed) { "Cannot interact with the Hybrid Search because it has been closed." }
    }

    /**
     * Blocking autocomplete that lets the hybrid coordinator choose between online and offline
     * work. The result is logged by outcome and returned unchanged.
     */
    public override fun autocompleteSearch(options: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::autocompleteSearch(options=$options)" }
        checkNotClosed()
        // runBlocking blocks the calling thread until the block returns, while the block itself
        // runs on the limited request dispatcher. At most NUMBER_OF_PARALLEL_REQUESTS (5) blocks
        // execute on it at once, so with five requests busy a sixth waits for a free slot before
        // it starts.
        return runBlocking(dispatcher) {
            // searchService is read inside the request coroutine, so whatever producing its value
            // costs is paid on the request dispatcher and not directly on the caller's thread.
            val hybridSearchService = searchContext.searchService.value
            // The coordinator receives an online lambda, an offline lambda and the network state
            // provider, and returns the Result of whichever path it settles on. The callback form
            // of autocomplete uses hybridSearchService.autocompleteSearch instead.
            val result = hybridSearchService.hybridCoordinator.callAsync(
                OnlineAutocompleteLambda(hybridSearchService, options),
                OfflineAutocompleteLambda(hybridSearchService, options),
                networkStateProvider = hybridSearchService.networkStateProvider,
            )
            // Success logs only the result count and failure logs only the failure message.
            // Neither branch changes the Result that is returned.
            result.onSuccess {
                Logger.i(TAG) {
                    "HybridSearch::autocompleteSearch(options=$options) with ${it.results.size} results."
                }
            }

            result.onFailure {
                Logger.e(TAG) {
                    "HybridSearch::autocompleteSearch(options=$options) failed with message: ${it.message}"
                }
            }
            return@runBlocking result
        }
    }

    /**
     * Idempotent: a second call only logs and returns. After the first call, every request method
     * throws from checkNotClosed.
     */
    public override fun close() {
        Logger.i(TAG) { "> HybridSearch::close()" }
        if (closed) {
            Logger.i(TAG) { "HybridSearch has already been closed." }
            return
        }
        // Cancels every coroutine started by the callback-based requests without blocking the
        // caller. The search context is closed only once all of them have finished, so none of
        // them still uses it when it is closed.
        coroutineScope.cancel()
        // When no request is running, the cancelled job has no children to wait for and is already
        // complete, so the handler runs at once and searchContext is closed during this call.
        // Otherwise the context is closed later, on whatever thread completes the last child.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion { searchContext.close() }
        // Set only after cancellation and handler registration. Requests that passed
        // checkNotClosed before this point may still have launched work that the cancel above has
        // already cancelled.
        closed = true
        Logger.i(TAG) { "< HybridSearch::close()" }
    }

    /**
     * Blocking EV search. It delegates straight to hybridSearchService.evSearch on the request
     * dispatcher and, unlike the other blocking calls, logs nothing about the outcome.
     */
    @BetaEvSearchApi
    @ExperimentalSearchApi
    public override fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::evSearch(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value

            return@runBlocking hybridSearchService.evSearch(options)
        }
    }

    /**
     * Callback form of the charge point operator request. It goes through
     * hybridSearchService.requestChargePointOperators, whereas the blocking form calls
     * onlineSearch directly.
     */
    public override fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
        callback: ChargePointOperatorsCallback,
    ): Cancellable {
        Logger.i(TAG) {
            "HybridSearch::requestChargePointOperators(options=$options, callback=$callback)"
        }
        checkNotClosed()
        // The callback is kept in a nullable local that the completion handler captures, and the
        // job only reads it through a WeakReference. While the job runs, the captured local keeps
        // the callback strongly reachable, so the weak reference can still be resolved when the
        // result is ready. Once the job completes, the local is cleared and the job holds no more
        // strong reference to it.
        var chargePointOperatorsCallback: ChargePointOperatorsCallback? = callback
        val closureTrackingChargePointOperatorsCallback = WeakReference(chargePointOperatorsCallback)
        // Starts on the main dispatcher and switches to the request dispatcher, so onResults is
        // invoked on a dispatcher thread and hands the result over on the main thread. If the job
        // is cancelled before the inner block starts, the callback is never invoked.
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.requestChargePointOperators(options)
                closureTrackingChargePointOperatorsCallback.get()?.onResults(result)
            }
        }
        // Runs on completion, cancellation or failure of the job. Each case drops the strong
        // reference held by the captured local.
        job.invokeOnCompletion {
            chargePointOperatorsCallback = null
        }
        // Cancelling is cooperative. The callback is skipped only if the cancellation takes effect
        // before onResults is reached inside the dispatcher block. Calling it after completion has
        // no effect.
        return Cancellable { job.cancel() }
    }

    /**
     * Blocking e-mobility provider request served only by the online search. A failure is logged
     * as a warning under HybridSearchService's log tag and returned as is, with no offline
     * attempt.
     */
    public override fun requestEMobilityServiceProviders(options: EVServiceProvidersOptions): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::requestEMobilityServiceProviders(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value
            // Only the online search serves this request; there is no offline fallback.
            val result = hybridSearchService.onlineSearch.requestEMobilityServiceProviders(options)
            result.onFailure {
                Logger.w(HybridSearchService.logClass) {
                    "Online e-mobility service providers request failed with failure: ${it.message}. " +
                        "Hybrid Search will not fallback to an offline request"
                }
            }
            return@runBlocking result
        }
    }

    /**
     * Unlike the other blocking calls, this one does not use runBlocking or the request
     * dispatcher. The service call runs directly on the caller's thread, so it does not count
     * against the five parallel request slots.
     */
    public override fun requestGeometryData(options: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::requestGeometryData(options=$options)" }
        checkNotClosed()
        val hybridSearchService = searchContext.searchService.value
        val result = hybridSearchService.requestGeometryData(options)

        result.onSuccess {
            Logger.i(TAG) {
                "HybridSearch::requestGeometryData(options=$options) with ${it.geometries.size} results."
            }
        }

        result.onFailure {
            Logger.e(TAG) {
                "HybridSearch::requestGeometryData(options=$options) failed with message: ${it.message}"
            }
        }

        return result
    }

    /**
     * Blocking POI category request that, like blocking autocomplete, hands an online and an
     * offline lambda to the coordinator together with the network state provider. The callback
     * form calls hybridSearchService.requestPoiCategories instead.
     */
    public override fun requestPoiCategories(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::requestPoiCategories(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value
            val result = hybridSearchService.hybridCoordinator.callAsync(
                OnlinePoiCategoryLambda(hybridSearchService, options),
                OfflinePoiCategoryLambda(hybridSearchService, options),
                networkStateProvider = hybridSearchService.networkStateProvider,
            )
            result.onSuccess {
                Logger.i(TAG) {
                    "HybridSearch::requestPoiCategories(options=$options) with ${it.poiCategories.size} results."
                }
            }

            result.onFailure {
                Logger.e(TAG) {
                    "HybridSearch::requestPoiCategories(options=$options) failed with message: ${it.message}"
                }
            }
            return@runBlocking result
        }
    }

    /**
     * Blocking POI details request delegated to the hybrid service. The success log prints the
     * POI's names collection itself rather than a count.
     */
    public override fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::requestPoiDetails(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value
            val result = hybridSearchService.requestPoiDetails(options)
            result.onSuccess {
                Logger.i(TAG) {
                    "HybridSearch::requestPoiDetails(options=$options) with ${it.poiDetails.poi.names} POI names."
                }
            }

            result.onFailure {
                Logger.e(TAG) {
                    "HybridSearch::requestPoiDetails(options=$options) failed with message: ${it.message}"
                }
            }
            return@runBlocking result
        }
    }

    /**
     * Blocking free-text search delegated to the hybrid service. Options are logged through
     * toLogString before and after the call.
     */
    public override fun search(searchOptions: SearchOptions): Result<SearchResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::search(searchOptions=${searchOptions.toLogString()})" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value
            val result = hybridSearchService.search(searchOptions)

            result.onSuccess {
                Logger.i(TAG) {
                    "HybridSearch::search(searchOptions=${searchOptions.toLogString()}) success with ${it.results.size} results."
                }
            }

            result.onFailure {
                Logger.e(TAG) {
                    "HybridSearch::search(searchOptions=${searchOptions.toLogString()}) failed with message: ${it.message}"
                }
            }

            return@runBlocking result
        }
    }

    /**
     * Sends feedback on the caller's thread, without runBlocking, choosing the backend from the
     * result id.
     */
    public override fun sendFeedback(feedbackEvent: FeedbackEvent): Result<Unit, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::sendFeedback(feedbackEvent=$feedbackEvent)" }
        checkNotClosed()
        val hybridSearchService = searchContext.searchService.value

        // Only a ServiceFeedbackResultId can send feedback offline. For example, one whose
        // searchResultId.source is Source.online gives true, one with any other source gives
        // false, and any other result id type gives true, so it goes to the online search.
        val isOnline = feedbackEvent.resultId.let {
            when (it) {
                is ServiceFeedbackResultId -> {
                    it.searchResultId.source == Source.online
                }
                else -> {
                    true
                }
            }
        }

        // The chosen backend's Result is returned without logging, so failures from sendFeedback
        // are only visible to the caller.
        return if (isOnline) {
            hybridSearchService.onlineSearch.sendFeedback(feedbackEvent)
        } else {
            hybridSearchService.offlineSearch.sendFeedback(feedbackEvent)
        }
    }

    /**
     * Callback form of the e-mobility provider request. It calls
     * hybridSearchService.requestEMobilityServiceProviders, whereas the blocking form above goes
     * straight to onlineSearch. Callback retention and cancellation work as in
     * requestChargePointOperators.
     */
    public override fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
        callback: EMobilityServiceProvidersCallback,
    ): Cancellable {
        Logger.i(TAG) {
            "HybridSearch::requestEMobilityServiceProviders(options=$options, callback=$callback)"
        }
        checkNotClosed()
        var eMobilityServiceProvidersCallback: EMobilityServiceProvidersCallback? = callback
        val closureTrackingEMobilityServiceProvidersCallback = WeakReference(eMobilityServiceProvidersCallback)
        // Same launch pattern as the other callback methods: it starts in the main-dispatcher
        // scope, switches to the limited request dispatcher, and calls onResults from inside that
        // block.
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.requestEMobilityServiceProviders(options)
                closureTrackingEMobilityServiceProvidersCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion {
            eMobilityServiceProvidersCallback = null
        }
        return Cancellable { job.cancel() }
    }

    /**
     * Callback form of EV search. It uses the same service call as the blocking evSearch, wrapped
     * in the shared launch, weak-reference and completion-handler pattern.
     */
    @BetaEvSearchApi
    @ExperimentalSearchApi
    public override fun evSearch(options: EvSearchOptions, callback: EvSearchCallback): Cancellable {
        Logger.i(TAG) { "HybridSearch::evSearch(options=$options, callback=$callback)" }
        checkNotClosed()
        var evCallback: EvSearchCallback? = callback
        val closureTrackingCallback = WeakReference(evCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.evSearch(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion {
            evCallback = null
        }
        return Cancellable {
            job.cancel()
        }
    }

    /**
     * Callback form of sendFeedback. Unlike the blocking form, the backend choice and the send
     * both run on the request dispatcher instead of the caller's thread.
     */
    public override fun sendFeedback(
        feedbackEvent: FeedbackEvent,
        callback: FeedbackCallback,
    ): Cancellable {
        Logger.i(TAG) { "HybridSearch::sendFeedback(feedbackEvent=$feedbackEvent, callback)" }
        checkNotClosed()
        var feedbackCallback: FeedbackCallback? = callback
        val closureTrackingCallback = WeakReference(feedbackCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value

                // Same routing rule as the blocking sendFeedback: only a ServiceFeedbackResultId
                // with a non-online source goes to the offline search.
                val isOnline = feedbackEvent.resultId.let {
                    when (it) {
                        is ServiceFeedbackResultId -> {
                            it.searchResultId.source == Source.online
                        }
                        else -> {
                            true
                        }
                    }
                }

                val result = if (isOnline) {
                    hybridSearchService.onlineSearch.sendFeedback(feedbackEvent)
                } else {
                    hybridSearchService.offlineSearch.sendFeedback(feedbackEvent)
                }

                // The feedback callback uses onFeedbackSent, not onResults. It is skipped if the
                // weak reference no longer resolves.
                closureTrackingCallback.get()?.onFeedbackSent(result)
            }
        }
        job.invokeOnCompletion {
            feedbackCallback = null
        }
        return Cancellable { job.cancel() }
    }

    /**
     * Callback form of the POI details request, delegating to the same hybrid service call as the
     * blocking form.
     */
    public override fun requestPoiDetails(
        options: PoiDetailsOptions,
        callback: PoiDetailsCallback,
    ): Cancellable {
        Logger.i(TAG) { "HybridSearch::requestPoiDetails(options=$options, callback)" }
        checkNotClosed()
        var poiDetailsCallback: PoiDetailsCallback? = callback
        val closureTrackingCallback = WeakReference(poiDetailsCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.requestPoiDetails(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion {
            poiDetailsCallback = null
        }
        return Cancellable { job.cancel() }
    }

    /**
     * Callback form of the POI category request. It goes through
     * hybridSearchService.requestPoiCategories rather than the coordinator lambdas used by the
     * blocking form.
     */
    public override fun requestPoiCategories(
        options: PoiCategoryOptions,
        callback: PoiCategoryCallback,
    ): Cancellable {
        Logger.i(TAG) { "HybridSearch::requestPoiCategories(options=$options, callback)" }
        checkNotClosed()
        var poiCategoryCallback: PoiCategoryCallback? = callback
        val closureTrackingCallback = WeakReference(poiCategoryCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.requestPoiCategories(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion {
            poiCategoryCallback = null
        }
        return Cancellable { job.cancel() }
    }

    /**
     * Callback form of autocomplete. It calls hybridSearchService.autocompleteSearch instead of
     * the coordinator call made by the blocking form, and it logs nothing about the result.
     */
    public override fun autocompleteSearch(
        options: AutocompleteOptions,
        callback: AutocompleteCallback,
    ): Cancellable {
        Logger.i(TAG) { "HybridSearch::autocompleteSearch(options=$options, callback)" }
        checkNotClosed()
        var autocompleteCallback: AutocompleteCallback? = callback
        val closureTrackingCallback = WeakReference(autocompleteCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.autocompleteSearch(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion { autocompleteCallback = null }
        return Cancellable { job.cancel() }
    }

    /**
     * Blocking charge point operator request served only by the online search. A failure is logged
     * as a warning under HybridSearchService's log tag and returned without any offline attempt.
     */
    public override fun requestChargePointOperators(options: EVServiceProvidersOptions): Result<ChargePointOperatorsResponse, SearchFailure> {
        Logger.i(TAG) { "HybridSearch::requestChargePointOperators(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val hybridSearchService = searchContext.searchService.value
            // Only the online search serves this request; there is no offline fallback.
            val result = hybridSearchService.onlineSearch.requestChargePointOperators(options)
            result.onFailure {
                Logger.w(HybridSearchService.logClass) {
                    "Online Charge point operators request failed with failure: ${it.message}. " +
                        "Hybrid Search will not fallback to an offline request"
                }
            }
            return@runBlocking result
        }
    }

    /**
     * Callback form of search. It reads the same service through a local named searchService and
     * logs only on entry, not on the outcome.
     */
    public override fun search(options: SearchOptions, callback: SearchCallback): Cancellable {
        Logger.i(TAG) { "HybridSearch::search(options=${options.toLogString()}, callback)" }
        checkNotClosed()
        var searchCallback: SearchCallback? = callback
        val closureTrackingCallback = WeakReference(searchCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val searchService = searchContext.searchService.value
                val result = searchService.search(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        job.invokeOnCompletion { searchCallback = null }
        return Cancellable { job.cancel() }
    }

    /**
     * Callback form of geometry data. Unlike the blocking form, it runs on the limited request
     * dispatcher rather than on the caller's thread.
     */
    public override fun requestGeometryData(options: GeometryDataOptions, callback: GeometryDataCallback): Cancellable {
        Logger.i(TAG) { "HybridSearch::requestGeometryData(options=$options, callback)" }
        checkNotClosed()
        var geometryCallback: GeometryDataCallback? = callback
        val closureTrackingCallback = WeakReference(geometryCallback)
        val job = coroutineScope.launch {
            withContext(dispatcher) {
                val hybridSearchService = searchContext.searchService.value
                val result = hybridSearchService.requestGeometryData(options)
                closureTrackingCallback.get()?.onResults(result)
            }
        }
        // Clears the captured callback once the job ends, as in the other callback methods.
        job.invokeOnCompletion { geometryCallback = null }
        return Cancellable { job.cancel() }
    }

    /**
     * Renders the search options for logging.
     */
    internal fun SearchOptions.toLogString(): String =
        "SearchOptions(query='$this.query', limit=$this.limit, maxDetourDuration=$this.maxDetourDuration, " +
            "countryCodes=$this.countryCodes, geoBias=$this.geoBias, searchAreas=$this.searchAreas, " +
            "locale=$this.locale, searchResultTypes=$this.searchResultTypes, categoryIds=$this.categoryIds, " +
            "brands=$this.brands, connectors=$this.connectors, minPower=$this.minPower, " +
            "maxPower=$this.maxPower, fuelTypes=$this.fuelTypes, openingHoursMode=$this.openingHoursMode, " +
            "sortOrder=$this.sortOrder, sessionId=$this.sessionId, routeFrom=${route.firstOrNull()}, " +
            "routeTo=${route.lastOrNull()}, completeRoute=$this.route)"

    /**
     * Holds the dispatcher limit, the log tag and the factory overloads. Every overload builds
     * exactly one OnlineSearch and passes the NDS store's geopoliticalView to it.
     */
    public companion object {
        /**
         * Number of parallel requests that can be sent to the search API.
         */
        private const val NUMBER_OF_PARALLEL_REQUESTS = 5

        /**
         * Tag used for logging.
         */
        internal val TAG = HybridSearch::class

        /**
         * Creates a new instance of the [Search] interface.
         *
         * @param context The application context.
         * @param apiKey The API key.
         * @param ndsStore The NDS data store.
         * @param customApiUrl Custom URL of the online search API.
         * @return An instance of the Search interface allowing the Search API to be used.
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customApiUrl: URL? = null,
        ): Search {
            // Only customApiUrl is logged here. A null value means the online search gets no
            // custom URL and uses its own default.
            Logger.i(TAG) { "create(customApiUrl=$customApiUrl)" }

            // This overload passes no optionalSearch, so the context holds exactly one offline
            // search built from the store alone.
            val searchService = HybridSearchContext(
                onlineImplementation = OnlineSearch.create(
                    context = context,
                    apiKey = apiKey,
                    customApiUrl = customApiUrl,
                    geopoliticalView = ndsStore.geopoliticalView,
                ),
                offlineImplementation = OfflineSearch.create(ndsStore),
                context = context,
            )

            // Uses the constructor defaults, so this instance gets the five-slot IO dispatcher and
            // a scope on Dispatchers.Main.
            return HybridSearch(searchContext = searchService)
        }

        /**
         * Creates a new instance of the [Search] interface with Custom POI Data.
         *
         * @param context The application context.
         * @param apiKey The API key.
         * @param ndsStore The NDS data store.
         * @param customPoiDataProviders   List of custom data providers providing information about points of interest.
         * @param customApiUrl Custom URL of the online search API.
         * @see [create]
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
            customApiUrl: URL? = null,
        ): Search {
            // Builds the same online search as the first overload. The only thing that differs is
            // how the custom POI providers reach the offline side.
            Logger.i(TAG) { "create(customApiUrl=$customApiUrl)" }

            // The online search never receives the custom POI providers. They affect only offline
            // searches.
            val onlineSearch = OnlineSearch.create(
                context = context,
                apiKey = apiKey,
                customApiUrl = customApiUrl,
                geopoliticalView = ndsStore.geopoliticalView,
            )
            // Two offline searches are built over the same store. The plain one has no custom
            // providers. The second has the custom providers and useOnlyCustomPoiDataProviders = true.
            val offlineSearch = OfflineSearch.create(ndsStore = ndsStore)
            // The plain offline search becomes offlineImplementation, and the one built with
            // custom providers only is passed as optionalSearch.
            val searchContext = HybridSearchContext(
                onlineImplementation = onlineSearch,
                offlineImplementation = offlineSearch,
                context = context,
                optionalSearch =
                OfflineSearch.create(
                    ndsStore = ndsStore,
                    customPoiDataProviders = customPoiDataProviders,
                    useOnlyCustomPoiDataProviders = true,
                ),
            )

            return HybridSearch(searchContext = searchContext)
        }

        /**
         * Creates a new instance of the [Search] interface with personal data.
         *
         * @param context The application context.
         * @param apiKey The API key.
         * @param ndsStore The NDS data store.
         * @param customPoiDataProviders   List of custom data providers providing information about points of interest.
         * @param customApiUrl Custom URL of the online search API.
         * @param personalData The personal data of the user.
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
            customApiUrl: URL? = null,
            personalData: PersonalData,
        ): Search {
            // Logs personalData rather than customApiUrl. Unlike the previous overload,
            // personalData has no default here, so callers must supply one.
            Logger.i(TAG) { "create(personalData=$personalData)" }

            val onlineSearch = OnlineSearch.create(
                context = context,
                apiKey = apiKey,
                customApiUrl = customApiUrl,
                geopoliticalView = ndsStore.geopoliticalView,
            )
            // Here the main offline search also receives customPoiDataProviders, passed
            // positionally, unlike the store-only offline search in the previous overload.
            val offlineSearch = OfflineSearch.create(ndsStore, customPoiDataProviders)
            // The second offline search gets the custom providers and the personal data and uses
            // only the custom providers, so personalData reaches the offline side only through
            // optionalSearch.
            val offlineSearchWithCustom =
                OfflineSearch.create(
                    ndsStore = ndsStore,
                    customPoiDataProviders = customPoiDataProviders,
                    personalData = personalData,
                    useOnlyCustomPoiDataProviders = true,
                )

            // The context receives the online search, the offline search with providers, and the
            // personal-data search as optionalSearch.
            val searchContext = HybridSearchContext(
                onlineImplementation = onlineSearch,
                offlineImplementation = offlineSearch,
                context = context,
                optionalSearch = offlineSearchWithCustom,
            )

            return HybridSearch(searchContext = searchContext)
        }

        /**
         * Creates a new instance of the [Search] interface with personal data and advanced request options.
         *
         * @param context The application context.
         * @param apiKey The API key.
         * @param ndsStore The NDS data store.
         * @param customPoiDataProviders   List of custom data providers providing information about points of interest.
         * @param customApiUrl Custom URL of the online search API.
         * @param personalData The personal data of the user.
         * @param advancedRequestOptions Advanced options passed to the online search.
         */
        @InternalSearchBackendBehaviourApi
        public fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
            customApiUrl: URL? = null,
            personalData: PersonalData,
            advancedRequestOptions: List<AdvancedRequestOptions> = emptyList(),
        ): Search {
            // Same construction as the personal-data overload, except that advancedRequestOptions
            // is forwarded to the online search. This overload has no @JvmStatic.
            Logger.i(TAG) { "create(personalData=$personalData)" }

            // advancedRequestOptions defaults to an empty list. Only the online search receives
            // it.
            val onlineSearch = OnlineSearch.create(
                context = context,
                apiKey = apiKey,
                customApiUrl = customApiUrl,
                geopoliticalView = ndsStore.geopoliticalView,
                advancedRequestOptions = advancedRequestOptions,
            )
            // Offline construction is identical to the personal-data overload above; the advanced
            // options have no effect on either offline search.
            val offlineSearch = OfflineSearch.create(ndsStore, customPoiDataProviders)
            val offlineSearchWithCustom =
                OfflineSearch.create(
                    ndsStore = ndsStore,
                    customPoiDataProviders = customPoiDataProviders,
                    personalData = personalData,
                    useOnlyCustomPoiDataProviders = true,
                )

            val searchContext = HybridSearchContext(
                onlineImplementation = onlineSearch,
                offlineImplementation = offlineSearch,
                context = context,
                optionalSearch = offlineSearchWithCustom,
            )

            return HybridSearch(searchContext = searchContext)
        }

        /**
         * Creates a new instance of a Search API using the [OfflineSearch] in combination with personal data.
         *
         * @param context The application context.
         * @param apiKey The API key.
         * @param ndsStore The NDS data store.
         * @param customPoiDataProviders List of custom data providers providing information about points of interest.
         * @param customApiUrl Custom URL of the online search API.
         * @param personalData The personal data of the user.
         * @param backendBehavior The backend behavior passed to the online search.
         * @return An instance of the Search interface.
         */
        @InternalSearchBackendBehaviourApi
        public fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
            customApiUrl: URL? = null,
            personalData: PersonalData? = null,
            backendBehavior: BackendBehavior? = null,
        ): Search {
            // Here personalData is optional and defaults to null, and backendBehavior is forwarded
            // to the online search. Like the previous overload, this one has no @JvmStatic.
            Logger.i(TAG) { "create(personalData=$personalData)" }
            // backendBehavior may be null. It is passed to the online search as given, and neither
            // offline search receives it.
            val onlineSearch = OnlineSearch.create(
                context = context,
                apiKey = apiKey,
                customApiUrl = customApiUrl,
                geopoliticalView = ndsStore.geopoliticalView,
                backendBehavior = backendBehavior,
            )
            // The main offline search receives the custom POI providers positionally, as in the
            // personal-data overloads.
            val offlineSearch = OfflineSearch.create(ndsStore, customPoiDataProviders)
            // personalData is passed even when it is null, so the custom-only offline search may
            // be built without personal data.
            val offlineSearchWithCustom = OfflineSearch.create(
                ndsStore = ndsStore,
                customPoiDataProviders = customPoiDataProviders,
                personalData = personalData,
                useOnlyCustomPoiDataProviders = true,
            )

            val searchContext =
                HybridSearchContext(
                    onlineImplementation = onlineSearch,
                    offlineImplementation = offlineSearch,
                    context = context,
                    optionalSearch = offlineSearchWithCustom,
                )

            // Like every overload, returns the instance typed as Search with the default
            // dispatchers and scope.
            return HybridSearch(searchContext = searchContext)
        }
    }
}
