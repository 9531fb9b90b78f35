/*
 * Runs a debounced search with exponential backoff. It waits retryDelay, posts empty results, then
 * runs SearchCoroutine on the view model's dispatcher up to 1000 times, stopping after an
 * Either.Right. Results are posted only while the scope is active, and a cancelled delay throws,
 * which ends the loop.
 */
package com.obsatro.sdk.search.ui.internal

import com.obsatro.sdk.common.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun CoroutineScope.searchWithRetry(
    viewModel: SearchViewModel,
    query: String
) {
    delay(SearchViewModel.retryDelay.inWholeMilliseconds)
    if (isActive) {
        EmptyResultsPoster(viewModel)()
    }
    for (index in 0 until 1000) {
        // Attempt 0 waits initialDelay, which is zero. Attempt n waits 2^n seconds capped at
        // retryTimeout, so the waits are 2 s, 4 s, 8 s and 16 s, then 20 s from attempt 5 on.
        val retryDelay = if (index == 0) {
            SearchViewModel.initialDelay
        } else {
            val delayMillis =
                (2.0.pow(index) * 1000).toLong().coerceAtMost(SearchViewModel.retryTimeout.inWholeMilliseconds)
            val duration = delayMillis.milliseconds
            duration
        }

        delay(retryDelay.inWholeMilliseconds)
        val searchResult = withContext(viewModel.dispatcher) {
            SearchCoroutine(viewModel, query).execute()
        }
        if (isActive) {
            PostResultAction(viewModel, searchResult)()
        }
        if (searchResult is Either.Right<*>) {
            return
        }
    }
}
