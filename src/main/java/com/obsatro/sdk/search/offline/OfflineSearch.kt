package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.NdsStore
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
import com.obsatro.sdk.search.common.telemetry.SearchFcdArchive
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
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.offline.internal.OfflineSearchService
import com.obsatro.sdk.search.offline.internal.OfflineSearchSession
import com.obsatro.sdk.search.offline.internal.OnboardSearchClient
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsCallback
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import com.obsatro.sdk.telemetry.Telemetry

import java.lang.ref.WeakReference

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
 * Class responsible for searching POIs in offline mode.
 */
public class OfflineSearch internal constructor(
    internal val searchContext: OfflineSearchSession,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(
        NUMBER_OF_PARALLEL_REQUESTS,
    ),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope = CoroutineScope(
        mainDispatcher + CoroutineName("OfflineSearch"),
    ),
) : Search {
    /**
     * Only close() sets this flag, and it is never cleared. A closed instance cannot be reopened.
     */
    private var closed = false

    /**
     * Each constructed instance registers a fresh SearchFcdArchive with Telemetry.
     */
    init {
        Telemetry.registerArchive(SearchFcdArchive())
    }

    public companion object {
        /**
         * This caps the default dispatcher, so each instance runs at most 5 service calls at once.
         * Synchronous and asynchronous requests share the same 5 slots. A sixth call waits for a
         * free slot.
         */
        private const val NUMBER_OF_PARALLEL_REQUESTS = 5

        internal val TAG = OfflineSearch::class

        /**
         * @param ndsStore represents the Nds store of the maps that will be used in local search.
         */
        @JvmStatic
        public fun create(ndsStore: NdsStore): Search {
            Logger.i(TAG) { "OfflineSearch::create()" }
            // This overload builds the OnboardSearchClient directly, with no custom providers and
            // null. The other overloads pass ndsStore to OfflineSearchSession instead.
            return OfflineSearch(
                searchContext = OfflineSearchSession(OnboardSearchClient(ndsStore, emptyList(), null), false),
            )
        }

        /**
         * @param ndsStore represents the Nds store of the maps that will be used in local search.
         * @param customPoiDataProviders represents a list of retrievers of custom data use as a poi of interest source.
         */
        @JvmStatic
        public fun create(
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
        ): Search {
            // From Kotlin, create(ndsStore) resolves to the single-parameter overload, because it
            // needs no defaults. The default here is used only by callers that pick this overload
            // explicitly. Java sees only the two-parameter form, since there is no @JvmOverloads.
            Logger.i(TAG) {
                "OfflineSearch::create(ndsStore, customPoiDataProviders=$customPoiDataProviders)"
            }
            return OfflineSearch(
                searchContext = OfflineSearchSession(ndsStore, customPoiDataProviders),
            )
        }

        /**
         * @param ndsStore represents the Nds store of the maps that will be used in local search.
         * @param customPoiDataProviders represents a list of retrievers of custom data use as a poi of interest source.
         * @param personalData represents a poi of interest source for personal data.
         */
        @JvmStatic
        public fun create(
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider>,
            personalData: PersonalData,
        ): Search {
            // This overload logs at verbose level, while the other factories log at info level.
            Logger.v(TAG) {
                "OfflineSearch::create(ndsStore," +
                    "customPoiDataProviders=$customPoiDataProviders, personalData)"
            }
            return OfflineSearch(
                searchContext = OfflineSearchSession(ndsStore, customPoiDataProviders, personalData),
            )
        }

        /**
         * @param ndsStore represents the Nds store of the maps that will be used in local search.
         * @param customPoiDataProviders represents a list of retrievers of custom data use as a poi of interest source.
         * @param personalData represents a poi of interest source for personal data.
         * @param useOnlyCustomPoiDataProviders represents if other possible data sources should be ignored.
         */
        public fun create(
            ndsStore: NdsStore,
            customPoiDataProviders: List<CustomPoiProvider> = emptyList(),
            personalData: PersonalData? = null,
            useOnlyCustomPoiDataProviders: Boolean = false,
        ): Search {
            // This overload has no @JvmStatic or @JvmOverloads. Java callers reach it through
            // OfflineSearch.Companion and must pass all four arguments.
            Logger.i(TAG) {
                "OfflineSearch::create(ndsStore customPoiDataProviders=$customPoiDataProviders," +
                    " personalData, useOnlyCustomPoiDataProviders=$useOnlyCustomPoiDataProviders)"
            }
            return OfflineSearch(
                searchContext = OfflineSearchSession(
                    ndsStore,
                    customPoiDataProviders,
                    personalData,
                    useOnlyCustomPoiDataProviders,
                ),
            )
        }
    }

    /**
     * This method closes the resources of the client. **WARNING** : [Search] will not be usable
     * after; using it will simply generate [Exception]
     *
     */
    override fun close() {
        // runBlocking blocks the calling thread only while the scope is cancelled and the session
        // close is scheduled.
        runBlocking {
            Logger.i(TAG) { "> OfflineSearch::close()" }
            // A repeated close() only logs and returns, so closing twice is harmless. Every other
            // public method throws once this flag is set.
            if (closed) {
                Logger.i(TAG) { "OfflineSearch has already been closed." }
                return@runBlocking
            }
            coroutineScope.cancel()
            // The scope's Job is cancelled and then joined on the limited dispatcher, and the
            // session is closed only after every launched request has finished. This keeps any
            // in-flight job from reaching searchContext after it is closed. The join does not
            // block the calling thread, since launched jobs may need that thread to complete.
            // The CoroutineScope factory always adds a Job, so the default scope never makes this null.
            val scopeJob = coroutineScope.coroutineContext[Job]
            // This flag is set before the session closes, so no new request starts meanwhile.
            closed = true
            CoroutineScope(dispatcher).launch {
                scopeJob?.cancelAndJoin()
                searchContext.close()
            }
            Logger.i(TAG) { "< OfflineSearch::close()" }
        }
    }

    /**
     * Every public method calls this before doing any work. After close() they throw
     * IllegalStateException, even the methods that would otherwise just return a BadInputFailure.
     */
    private fun checkNotClosed() {
        if (closed) {
            throw IllegalStateException(
                "Cannot interact with the Offline Search Client because it has been closed.",
            )
        }
    }

    /**
     * Searches for query results.
     * Returns search results matching the query from an offline map.
     *
     * @param searchOptions Options for the search.
     * @return Search result or failure if the search request fails,
     */
    override fun search(searchOptions: SearchOptions): Result<SearchResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::search(searchOptions=${searchOptions.toLogString()})" }
        checkNotClosed()
        // The calling thread blocks while the call runs on the limited dispatcher. When all 5
        // slots are busy, the caller also waits for one to free up.
        return runBlocking(dispatcher) {
            // Reading serviceLazy.value creates the service on first use, on the dispatcher thread
            // rather than the caller's. The cast throws ClassCastException if the lazy value is
            // not an OfflineSearchService.
            val result = (searchContext.serviceLazy.value as OfflineSearchService)
                .search(searchOptions)
            // The two checks only log. The result is returned unchanged whichever branch runs.
            if (result.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::search(searchOptions=${searchOptions.toLogString()})" +
                        " success with ${result.value().results.size} results"
                }
            }
            if (result.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::search(searchOptions=${searchOptions.toLogString()})" +
                        " failed with ${result.failure().message}"
                }
            }
            result
        }
    }

    /**
     * Searches for query results asynchronously.
     * Returns search results matching the query from an offline map.
     *
     * @param options Options for the search.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun search(options: SearchOptions, callback: SearchCallback): Cancellable {
        Logger.i(TAG) { "OfflineSearch::search(searchOptions=$options)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: SearchCallback? = callback
        // The coroutine body captures only this weak reference. After completion, nothing in this
        // class keeps the callback alive.
        val callbackReference = WeakReference(callbackHolder)
        // The job runs on coroutineScope, which uses Dispatchers.Main by default, and only the
        // service call is moved to the limited dispatcher. Callbacks therefore arrive on the
        // scope's thread, never on the caller's stack inside this method.
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .search(options)
            }
            // Exactly one of onSuccess or onFailure runs per completed request. If the job is
            // cancelled before withContext returns, it ends with CancellationException and neither
            // callback is called.
            result.fold(
                { searchResponse ->
                    Logger.i(TAG) {
                        "OfflineSearch::search(searchOptions=${options.toLogString()})" +
                            " success with ${searchResponse.results.size} results"
                    }
                    callbackReference.get()?.onSuccess(searchResponse)
                },
                { failure ->
                    Logger.e(TAG) {
                        "OfflineSearch::search(searchOptions=${options.toLogString()})" +
                            " failed with ${failure.message}"
                    }
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        // When the job has already completed, invokeOnCompletion runs the handler at once. Either
        // way the strong reference is dropped once the job ends, cancelled or not.
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                // Cancelling a job that has already completed does nothing, and a callback that
                // has already been delivered is not undone.
                job.cancel()
            }
        }
    }

    /**
     * Geometry data isn't supported by offline search.
     *
     * @param options Options for the request.
     * @return Always a [SearchFailure.BadInputFailure].
     */
    override fun requestGeometryData(
        options: GeometryDataOptions,
    ): Result<GeometryDataResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::requestGeometryData(options=$options)" }
        checkNotClosed()
        // Offline search always answers geometry requests with this failure. It never touches
        // searchContext or the dispatcher.
        val message = "requestGeometryData isn't supported by offline search"
        Logger.e(TAG) { "OfflineSearch::requestGeometryData(options=$options) failed with BadInputFailure: $message" }
        return Result.failure(SearchFailure.BadInputFailure(message))
    }

    /**
     * Geometry data isn't supported by offline search; the callback receives a
     * [SearchFailure.BadInputFailure].
     *
     * @param options Options for the request.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun requestGeometryData(
        options: GeometryDataOptions,
        callback: GeometryDataCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::requestGeometryData(options=$options)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: GeometryDataCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            // The unsupported failure goes through the same launch path as real requests. The
            // callback therefore arrives asynchronously on the scope's thread, and the returned
            // Cancellable can still suppress it.
            val failure = withContext(dispatcher) {
                val message = "requestGeometryData isn't supported by offline search"
                Logger.e(TAG) {
                    "OfflineSearch::requestGeometryData(options=$options) failed with BadInputFailure: $message"
                }
                SearchFailure.BadInputFailure(message)
            }
            // This is always onFailure. onSuccess is never called for geometry data offline.
            callbackReference.get()?.onFailure(failure)
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Returns a response contaning a list of POI categories and all of their translated names.
     *
     * @param options Options for the request.
     * @return Response or failure if the search request fails,
     */
    override fun requestPoiCategories(
        options: PoiCategoryOptions,
    ): Result<PoiCategoryResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::requestPoiCategories(options=$options)" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val response = (searchContext.serviceLazy.value as OfflineSearchService)
                .getPoiCategories(options)
            if (response.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::requestPoiCategories(options=$options)" +
                        " success with ${response.value().poiCategories.size} categories"
                }
            }
            if (response.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::requestPoiCategories(options=$options) failed with ${response.failure().message}"
                }
            }
            response
        }
    }

    /**
     * Returns a response contaning a list of POI categories and all of their translated names
     * asynchronously.
     *
     * @param options Options for the request.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun requestPoiCategories(
        options: PoiCategoryOptions,
        callback: PoiCategoryCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::requestPoiCategories(options=$options)" }
        checkNotClosed()

        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: PoiCategoryCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .getPoiCategories(options)
            }
            result.fold(
                { categoryResponse ->
                    Logger.i(TAG) {
                        "OfflineSearch::requestPoiCategories(options=$options) success with ${categoryResponse.poiCategories.size} categories"
                    }
                    callbackReference.get()?.onSuccess(categoryResponse)
                },
                { failure ->
                    Logger.e(TAG) {
                        "OfflineSearch::requestPoiCategories(options=$options) failed with ${failure.message}"
                    }
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Returns a list of suggestions based on user's search query.
     *
     * @param options Options for the search.
     * @return Autocomplete response OR failure if the search request fails.
     */
    override fun autocompleteSearch(
        options: AutocompleteOptions,
    ): Result<AutocompleteResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::autocompleteSearch(options=$options)" }
        checkNotClosed()
        return runBlocking(dispatcher) {
            val result = (searchContext.serviceLazy.value as OfflineSearchService)
                .autocomplete(options)
            if (result.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::autocompleteSearch(options=$options)" +
                        " success with ${result.value().results.size} results"
                }
            }
            if (result.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::autocompleteSearch(options=$options)" +
                        " failed with ${result.failure().message}"
                }
            }
            result
        }
    }

    /**
     * Provides a list of suggestions based on user's search query asynchronously.
     *
     * @param options Options for the search.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun autocompleteSearch(
        options: AutocompleteOptions,
        callback: AutocompleteCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::autocompleteSearch(options=$options)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: AutocompleteCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .autocomplete(options)
            }
            result.fold(
                { autocompleteResponse ->
                    Logger.i(TAG) {
                        "OfflineSearch::autocompleteSearch(options=$options) success with " +
                            "${autocompleteResponse.results.size} results"
                    }
                    callbackReference.get()?.onSuccess(autocompleteResponse)
                },
                { failure ->
                    Logger.e(TAG) {
                        "OfflineSearch::autocompleteSearch(options=$options)" +
                            " failed with ${failure.message}"
                    }
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Returns detailed info about a POI.
     *
     * @param options Options how to fetch POI details.
     * @return Response or failure if the search request fails,
     */
    override fun requestPoiDetails(
        options: PoiDetailsOptions,
    ): Result<PoiDetailsResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::requestPoiDetails(options=$options)" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val response = (searchContext.serviceLazy.value as OfflineSearchService)
                .getPoiDetails(options)
            if (response.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::requestPoiDetails(options=$options) success"
                }
            }
            if (response.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::requestPoiDetails(options=$options) failed with ${response.failure().message}"
                }
            }
            response
        }
    }

    /**
     * Returns detailed info about a POI asynchronously.
     *
     * @param options Options how to fetch POI details.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun requestPoiDetails(
        options: PoiDetailsOptions,
        callback: PoiDetailsCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::requestPoiDetails(options=$options)" }
        checkNotClosed()

        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: PoiDetailsCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .getPoiDetails(options)
            }
            result.fold(
                {
                    Logger.i(TAG) {
                        "OfflineSearch::requestPoiDetails(options=$options) success"
                    }
                    callbackReference.get()?.onSuccess(it)
                },
                { failure ->
                    Logger.e(TAG) {
                        "OfflineSearch::requestPoiDetails(options=$options)" +
                            " failed with ${failure.message}"
                    }
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    @BetaEvSearchApi
    @ExperimentalSearchApi
    override fun evSearch(
        options: EvSearchOptions,
        callback: EvSearchCallback,
    ): Cancellable {
        // The log message includes the callback's string form.
        Logger.i(TAG) { "OfflineSearch::evSearch(options=$options, callback=$callback)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: EvSearchCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .searchEv(options)
            }
            result.fold(
                { evResultSet ->
                    Logger.i(TAG) {
                        "OfflineSearch::evSearch(options=$options) success with ${evResultSet.results.size} results"
                    }
                    callbackReference.get()?.onSuccess(evResultSet)
                },
                { failure ->
                    Logger.e(TAG) { "OfflineSearch::evSearch(options=$options) failed with ${failure.message}" }
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Performs a search for electric vehicle (EV) charging stations.
     *
     * This function searches the offline map to find EV charging stations based on the provided options.
     *
     * ⚠️ **BETA EV SEARCH API**
     *
     * @param options Configuration for the EV search, including search criteria and filters
     * @return Result containing either:
     *         - Success: [EvSearchResponse] with EV charging stations matching the search criteria
     *         - Failure: [SearchFailure] detailing what went wrong during the search
     */
    @BetaEvSearchApi
    @ExperimentalSearchApi
    override fun evSearch(options: EvSearchOptions): Result<EvSearchResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::evSearch(options=$options)" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val result = (searchContext.serviceLazy.value as OfflineSearchService)
                .searchEv(options)
            if (result.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::evSearch(options=$options) success with ${result.value().results.size} results"
                }
            }
            if (result.isFailure()) {
                Logger.e(TAG) { "OfflineSearch::evSearch(options=$options) failed with ${result.failure().message}" }
            }
            result
        }
    }

    /**
     * Returns charge point operators.
     *
     * @param options Options for the eMobility service providers.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
        callback: ChargePointOperatorsCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::requestChargePointOperators(options=$options, callback)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: ChargePointOperatorsCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .searchEvServiceProviders(options)
            }
            // Unlike the other asynchronous methods, this one logs neither success nor failure.
            result.fold(
                { evResult ->
                    callbackReference.get()?.onSuccess(evResult)
                },
                { failure ->
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Returns charge point operators.
     *
     * @param options Options for the eMobility service providers.
     * @return Response or failure if the search request fails,
     */
    override fun requestChargePointOperators(
        options: EVServiceProvidersOptions,
    ): Result<ChargePointOperatorsResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::requestChargePointOperators(options=$options)" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val result = (searchContext.serviceLazy.value as OfflineSearchService)
                .searchEvServiceProviders(options)
            if (result.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::requestChargePointOperators(options=$options) success with ${result.value().results.size} results"
                }
            }
            if (result.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::requestChargePointOperators(options=$options) failed with ${result.failure().message}"
                }
            }
            result
        }
    }

    /**
     * Returns available E-mobility service providers.
     *
     * @param options Options for the eMobility service providers.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
        callback: EMobilityServiceProvidersCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::requestEMobilityServiceProviders(options=$options, callback)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: EMobilityServiceProvidersCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .getEvServiceProviders(options)
            }
            // Like requestChargePointOperators, this delivers the result without logging it.
            result.fold(
                { evResult ->
                    callbackReference.get()?.onSuccess(evResult)
                },
                { failure ->
                    callbackReference.get()?.onFailure(failure)
                },
            )
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Provides available E-mobility service providers.
     *
     * @param options Options for the eMobility service providers.
     * @return Response or failure if the search request fails,
     */
    override fun requestEMobilityServiceProviders(
        options: EVServiceProvidersOptions,
    ): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::requestEMobilityServiceProviders(options=$options)" }
        checkNotClosed()

        return runBlocking(dispatcher) {
            val result = (searchContext.serviceLazy.value as OfflineSearchService)
                .getEvServiceProviders(options)
            if (result.isSuccess()) {
                Logger.i(TAG) {
                    "OfflineSearch::requestEMobilityServiceProviders(options=$options) success " +
                        "with ${result.value().results.flatMap { eMobilityServiceProvidersResult -> eMobilityServiceProvidersResult.eMobilityServiceProviders }.size} results"
                }
            }
            if (result.isFailure()) {
                Logger.e(TAG) {
                    "OfflineSearch::requestEMobilityServiceProviders(options=$options) failed with ${result.failure().message}"
                }
            }
            result
        }
    }

    /**
     * Sends feedback about search results asynchronously. It's best-effort.
     *
     * @param feedbackEvent Feedback event with feedback.
     * @param callback Result callback.
     * @return [Cancellable] object to allow cancellation of the ongoing task.
     */
    override fun sendFeedback(
        feedbackEvent: FeedbackEvent,
        callback: FeedbackCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineSearch::sendFeedback(feedbackEvent=$feedbackEvent)" }
        checkNotClosed()
        // Keeps the callback reachable until the job completes; the job itself only holds it weakly.
        var callbackHolder: FeedbackCallback? = callback
        val callbackReference = WeakReference(callbackHolder)
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                (searchContext.serviceLazy.value as OfflineSearchService)
                    .reportFeedback(feedbackEvent)
            }
            // Feedback is reported only on success. When reportFeedback returns false, the
            // callback gets no call at all, since the only notification used here is onSuccess.
            if (result) {
                callbackReference.get()?.onSuccess(Unit)
            }
        }
        job.invokeOnCompletion { callbackHolder = null }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Sends feedback about search results.
     * It's best-effort, the SearchService will never throws the Result.Failure.
     *
     * @param feedbackEvent Feedback event with feedback.
     * @return Result of sending feedback. It always returns Result.Success.
     */
    override fun sendFeedback(feedbackEvent: FeedbackEvent): Result<Unit, SearchFailure> {
        Logger.i(TAG) { "OfflineSearch::sendFeedback(feedbackEvent=$feedbackEvent)" }
        checkNotClosed()
        // Unlike the other synchronous methods, this runs on the caller's thread without the
        // dispatcher. The Boolean from reportFeedback is discarded, so the result is always
        // success unless the call throws.
        return (searchContext.serviceLazy.value as OfflineSearchService)
            .reportFeedback(feedbackEvent)
            .let { Result.success(Unit) }
    }

    /**
     * Only used for logging. route.firstOrNull() and lastOrNull() give null for an empty route,
     * and the same element for a single-point route.
     */
    private fun SearchOptions.toLogString() =
        "SearchOptions(query='$query', limit=$limit, maxDetourDuration=$maxDetourDuration, " +
            "countryCodes=$countryCodes, geoBias=$geoBias, searchAreas=$searchAreas, locale=$locale, " +
            "searchResultTypes=$searchResultTypes, categoryIds=$categoryIds, brands=$brands, " +
            "connectors=$connectors, minPower=$minPower, maxPower=$maxPower, fuelTypes=$fuelTypes, " +
            "openingHoursMode=$openingHoursMode, sortOrder=$sortOrder, sessionId=$sessionId, " +
            "routeFrom=${route.firstOrNull()}, routeTo=${route.lastOrNull()}, completeRoute=$route)"
}
