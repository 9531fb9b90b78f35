/*
 * Function object that, on each call, builds a new PoiCategoriesConfig from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.PoiCategoriesConfig

internal class PoiCategoriesSearchRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> PoiCategoriesConfig {
    override fun invoke(): PoiCategoriesConfig {
        return PoiCategoriesConfig(factory.config)
    }
}
