package com.obsatro.sdk.map.display.common.internal

import okhttp3.HttpUrl

/**
 * Copyright URLs of the newer map service, which takes the API version as a query parameter
 * instead of a path segment.
 */
internal class UrlQueryBuilderV2 : UrlQueryProvider() {

    override fun formatQuery(config: RequestHeaders): String =
        "$HTTPS_SCHEME://${config.host}/${config.pathSegments.joinToString("/")}/$COPYRIGHTS_CAPTION_JSON"

    override fun formatPath(config: RequestHeaders): String =
        "$HTTPS_SCHEME://${config.host}/${config.pathSegments.joinToString("/")}/$COPYRIGHTS"

    override fun appendQuery(builder: HttpUrl.Builder, config: RequestHeaders) {
        builder.addQueryParameter(API_VERSION_QUERY_PARAMETER, config.apiVersion)
        builder.addQueryParameter(KEY_QUERY_PARAMETER, config.apiKey)
    }

    private companion object {
        const val HTTPS_SCHEME = "https"
        const val KEY_QUERY_PARAMETER = "key"
        const val API_VERSION_QUERY_PARAMETER = "apiVersion"
        const val COPYRIGHTS_CAPTION_JSON = "copyrights/caption.json"
        const val COPYRIGHTS = "copyrights"
    }
}
