package com.obsatro.sdk.search.online.internal

import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Holds the configuration used to assemble POI category requests.
 */
internal class PoiCategoriesConfig(val config: SearchConfig) {
    /**
     * Builds the request for [urlBuilder]; see [RequestFactory.buildRequest].
     */
    fun buildRequest(urlBuilder: HttpUrl.Builder, requestBuilder: Request.Builder, ifNoneMatch: String?): Request =
        RequestFactory.buildRequest(urlBuilder, requestBuilder, ifNoneMatch = ifNoneMatch)
}
