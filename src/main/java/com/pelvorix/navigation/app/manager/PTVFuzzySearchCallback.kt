package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Receives the results of the searches started through the [SearchManager].
 */
interface PTVFuzzySearchCallback {
    fun onSuccess(result: PTVSearchResponse)

    fun onFailure(failure: SearchFailure)
}

/**
 * Builds a [PTVFuzzySearchCallback] from two lambdas.
 */
fun PTVFuzzySearchCallback(
    onErrorCallback: (SearchFailure) -> Unit,
    onSuccessCallback: (PTVSearchResponse) -> Unit
): PTVFuzzySearchCallback = object : PTVFuzzySearchCallback {
    override fun onSuccess(result: PTVSearchResponse) = onSuccessCallback(result)

    override fun onFailure(failure: SearchFailure) = onErrorCallback(failure)
}
