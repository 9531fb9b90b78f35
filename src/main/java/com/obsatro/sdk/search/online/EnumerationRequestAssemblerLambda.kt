/*
 * Function object that, on each call, builds a new ClientConfigHolder from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.ClientConfigHolder

internal class EnumerationRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> ClientConfigHolder {
    override fun invoke(): ClientConfigHolder {
        return ClientConfigHolder(factory.config)
    }
}
