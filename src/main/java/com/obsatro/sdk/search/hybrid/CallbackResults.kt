package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a request's result to the callback on the main thread, as the online search does:
 * onSuccess with the value or onFailure with the failure.
 */
internal suspend fun <T> Callback<T, SearchFailure>.onResults(result: Result<T, SearchFailure>) = withContext(Dispatchers.Main) {
    if (result.isSuccess()) onSuccess(result.value()) else onFailure(result.failure())
}

/**
 * Hands the result of sending feedback to the callback, like [onResults].
 */
internal suspend fun Callback<Unit, SearchFailure>.onFeedbackSent(result: Result<Unit, SearchFailure>) = onResults(result)
