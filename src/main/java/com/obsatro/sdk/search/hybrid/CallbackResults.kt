package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Hands a request's result to the callback: onSuccess with the value or onFailure with the
 * failure.
 */
internal fun <T> Callback<T, SearchFailure>.onResults(result: Result<T, SearchFailure>) {
    if (result.isSuccess()) onSuccess(result.value()) else onFailure(result.failure())
}

/**
 * Hands the result of sending feedback to the callback, like [onResults].
 */
internal fun Callback<Unit, SearchFailure>.onFeedbackSent(result: Result<Unit, SearchFailure>) = onResults(result)
