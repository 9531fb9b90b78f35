package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import java.net.URI
import okhttp3.Request

/**
 * Builds a GET request for the given API URI and route planning options with the given [OnlineRoutePlanner2].
 */
internal class AssembleForGetReference(private val receiver: OnlineRoutePlanner2) : (URI, RoutePlanningOptions) -> Request {
    override operator fun invoke(uri: URI, options: RoutePlanningOptions): Request {
        val urlBuilder = OnlineRoutePlanner2.buildBaseUrl(uri, options)
        // Parameters must go onto the builder before build(), because the built URL is immutable.
        receiver.addQueryParameters(urlBuilder, receiver.config, options)
        val requestBuilder = Request.Builder().url(urlBuilder.build())
        // Headers come from the options, and the request is sent as a GET with no body.
        with(OnlineRoutePlanner2) { requestBuilder.addTrackingHeaders(options) }
        return requestBuilder.get().build()
    }
}
