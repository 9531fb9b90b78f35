package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Hands the search result to [callback]: onSuccess with the response or onFailure with the
 * failure.
 */
internal fun Result<SearchResponse, SearchFailure>.wrapInCallback(callback: SearchCallback) {
    if (isSuccess()) callback.onSuccess(value()) else callback.onFailure(failure())
}
