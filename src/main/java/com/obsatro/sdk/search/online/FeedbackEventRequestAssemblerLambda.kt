/*
 * Function object that, on each call, builds a new SearchConfigProvider from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.SearchConfigProvider

internal class FeedbackEventRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> SearchConfigProvider {
    override fun invoke(): SearchConfigProvider {
        return SearchConfigProvider(factory.config)
    }
}
