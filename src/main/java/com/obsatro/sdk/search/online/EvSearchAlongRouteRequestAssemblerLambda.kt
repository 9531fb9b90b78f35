/*
 * Function object that, on each call, builds a new QueryParameterFormatter from the factory's
 * config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.QueryParameterFormatter

internal class EvSearchAlongRouteRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> QueryParameterFormatter {
    override fun invoke(): QueryParameterFormatter {
        return QueryParameterFormatter(factory.config)
    }
}
