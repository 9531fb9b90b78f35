/*
 * Function object that, on each call, builds a new SearchContext from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.SearchContext

internal class EvSearchRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> SearchContext {
    override fun invoke(): SearchContext {
        return SearchContext(factory.config)
    }
}
