/*
 * Function object that, on each call, builds a new GeoBiasParameters from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.GeoBiasParameters

internal class SearchRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> GeoBiasParameters {
    override fun invoke(): GeoBiasParameters {
        return GeoBiasParameters(factory.config)
    }
}
