/*
 * Holds the search screen's state: LiveData for results, loading, errors, back-button enablement
 * and the search properties, plus the current search, its id and a job. retrySearchWithDebouncing
 * hands the work to searchWithRetry, which reads the companion's timing values and runs each
 * search on dispatcher. onCleared cancels whatever job is stored in searchJob.
 */
package com.obsatro.sdk.search.ui.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.ui.model.PlaceDetails
import com.obsatro.sdk.search.ui.model.SearchProperties
import com.obsatro.sdk.search.ui.model.SearchSuggestion
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class SearchViewModel(
    application: Application,
    val searchProperties: SearchProperties
) : AndroidViewModel(application) {

    /**
     * IO threads limited to five concurrent tasks; searchWithRetry runs each SearchCoroutine on
     * this dispatcher.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(5)
    val lazyDispatcher = lazy { MutableLiveData(searchProperties) }
    val lazySearchHelper = lazy(LiveDataFactory)
    val resultsLiveData: MutableLiveData<SearchSuggestion> = MutableLiveData()
    val iSBackButtonEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as true before any search has run.
     */
    val loadingLiveData = MutableLiveData(true)
    val errorLiveData: MutableLiveData<Either<Throwable, Pair<List<PlaceDetails>, Boolean>>> = MutableLiveData()
    val helper = EvSearchViewModel(application)
    internal val distanceFormatter: DistanceFormatter

    var search: Search? = null
    var searchId: UUID? = null
    var searchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    /**
     * Searches for [toSearch] after the debounce delay, retrying until a search succeeds or the
     * calling coroutine is cancelled.
     */
    suspend fun retrySearchWithDebouncing(toSearch: String) = coroutineScope {
        // coroutineScope supplies the CoroutineScope receiver that searchWithRetry needs and
        // suspends until it returns, so cancelling the caller also cancels the retries.
        searchWithRetry(this@SearchViewModel, toSearch)
    }

    companion object {
        const val version: Int = 0

        /**
         * This is the upper bound for the backoff wait between attempts in searchWithRetry, not a
         * limit on total time.
         */
        val retryTimeout = 20.seconds

        val initialDelay: Duration = Duration.ZERO

        val retryDelay: Duration = 500.milliseconds
    }

    /**
     * This block runs after the property initializers declared above it, so helper already exists
     * here. distanceFormatter has no initializer and must be assigned in this block.
     */
    init {
        val position = searchProperties.searchApiParameters.position
        // A null position leaves helper.defaultLocation as EvSearchViewModel set it.
        if (position != null) {
            helper.defaultLocation = position
        }
        distanceFormatter = DistanceFormatter(
            ContextUnitAbbreviationProvider(application.applicationContext),
            DistanceFormatRanges.metricRanges,
            DistanceFormatRanges.imperialRanges,
            DistanceFormatRanges.yardRanges
        )
    }
}
