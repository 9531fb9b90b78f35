/*
 * Function object that, on each call, builds a new SessionContext from the factory's config.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.online.internal.SessionContext

internal class PoiDetailsRequestAssemblerLambda(private val factory: SearchRequestFactory) :
    () -> SessionContext {
    override fun invoke(): SessionContext {
        return SessionContext(factory.config)
    }
}
