/*
 * Function object that, on each call, builds a new EvSearchUrlBuilder from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.EvSearchUrlBuilder

internal class EvPoiDetailsRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> EvSearchUrlBuilder {
    override fun invoke(): EvSearchUrlBuilder {
        return EvSearchUrlBuilder(factory.config)
    }
}
