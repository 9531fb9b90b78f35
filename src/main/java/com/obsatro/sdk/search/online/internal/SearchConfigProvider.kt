/*
 * Keeps a search configuration and hands request building, with both builders, unchanged to
 * RequestFactory.buildRequest.
 */
package com.obsatro.sdk.search.online.internal

import okhttp3.HttpUrl
import okhttp3.Request

internal class SearchConfigProvider(val config: SearchConfig) {
    /**
     * Builds the request for [urlBuilder]; see [RequestFactory.buildRequest].
     */
    fun buildRequest(urlBuilder: HttpUrl.Builder, requestBuilder: Request.Builder): Request =
        RequestFactory.buildRequest(urlBuilder, requestBuilder)
}
