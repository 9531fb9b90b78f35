package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import java.net.URI
import okhttp3.Request

/**
 * Builds a GET request for the given API URI and route planning options with the given [RouteRequestAssembler].
 */
internal class AssembleForGetReference(private val receiver: RouteRequestAssembler) : (URI, RoutePlanningOptions) -> Request {
    override operator fun invoke(uri: URI, options: RoutePlanningOptions): Request {
        val urlBuilder = RouteRequestAssembler.createUrlBuilder(uri, options)
        // Parameters must go onto the builder before build(), because the built URL is immutable.
        receiver.addUrlParameters(urlBuilder, receiver.urlParameters, options)
        val requestBuilder = Request.Builder().url(urlBuilder.build())
        // Headers come from the options, and the request is sent as a GET with no body.
        RouteRequestAssembler.addHeaders(requestBuilder, options)
        return requestBuilder.get().build()
    }
}
