/*
 * A suspend function object that requests POI categories with fixed options from the owner's
 * online engine. It wraps the caller's callback so outcomes are logged, and returns the request's
 * Cancellable.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

internal class OnlinePoiCategoryLambda(
    private val owner: HybridSearchService,
    private val options: PoiCategoryOptions,
) : suspend (Callback<PoiCategoryResponse, SearchFailure>) -> Cancellable {

    /**
     * onlineSearch is read from owner each time invoke runs.
     */
    override suspend fun invoke(callback: Callback<PoiCategoryResponse, SearchFailure>): Cancellable = owner.onlineSearch.requestPoiCategories(
        options = options,
        callback = OnlinePoiCategoryCallback(callback),
    )
}
