/*
 * Assembles an OkHttp Request from the caller's URL and request builders, tagging each with a new
 * random UUID Tracking-ID and a cache policy.
 */
package com.obsatro.sdk.search.online.internal

import java.util.UUID

import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Request

internal object RequestFactory {

    fun buildRequest(
        urlBuilder: HttpUrl.Builder,
        requestBuilder: Request.Builder,
        useCache: Boolean = false,
        ifNoneMatch: String? = null,
    ): Request {
        // With useCache false, the default, the request sends no-cache; when true, an empty
        // CacheControl is set, which adds no directive.
        val cacheControl = if (useCache) {
            CacheControl.Builder().build()
        } else {
            CacheControl.Builder().noCache().build()
        }

        val builderWithHeaders = requestBuilder
            .url(urlBuilder.build())
            .header(
                "Tracking-ID",
                "${UUID.randomUUID()}",
            )
            .cacheControl(cacheControl)

        if (ifNoneMatch != null) {
            builderWithHeaders.header("If-None-Match", ifNoneMatch)
        }
        return builderWithHeaders.build()
    }
}
