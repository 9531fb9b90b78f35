package com.obsatro.sdk.map.display.common.internal

import okhttp3.HttpUrl

internal class CopyrightUrlBuilder : UrlQueryProvider() {

    override fun formatQuery(config: RequestHeaders): String {
        return FORMAT
            .replace("{$SCHEME}", HTTPS_SCHEME)
            .replace("{$ORIGIN}", BASE_HOST)
            .replace("{$PATH}", config.pathSegments.joinToString("/"))
            .replace("{$VERSION}", config.apiVersion)
            .replace("{$SUFFIX}", COPYRIGHTS_CAPTION_JSON)
    }

    override fun formatPath(config: RequestHeaders): String {
        return FORMAT
            .replace("{$SCHEME}", HTTPS_SCHEME)
            .replace("{$ORIGIN}", BASE_HOST)
            .replace("{$PATH}", config.pathSegments.joinToString("/"))
            .replace("{$VERSION}", config.apiVersion)
            .replace("{$SUFFIX}", COPYRIGHTS_CAPTION_PNG)
    }

    override fun appendQuery(builder: HttpUrl.Builder, config: RequestHeaders) {
        // The API key is sent as the "key" query parameter.
        builder.addQueryParameter(KEY_QUERY_PARAMETER, config.apiKey)
    }

    companion object {
        const val BASE_HOST = "api.obsatro.com"
        const val HTTPS_SCHEME = "https"

        const val KEY_QUERY_PARAMETER = "key"

        const val PATH = "basePathSegments"
        const val VERSION = "version"
        const val SCHEME = "httpScheme"
        const val ORIGIN = "host"
        const val SUFFIX = "additionalPathSegments"

        /**
         * Each placeholder is a constant's value in braces, e.g. "{host}", and is filled by a
         * plain string replace.
         */
        const val FORMAT = "{$SCHEME}://{$ORIGIN}/{$PATH}/{$VERSION}/{$SUFFIX}"
        const val COPYRIGHTS_CAPTION_JSON = "copyrights/caption.json"
        const val COPYRIGHTS_CAPTION_PNG = "copyrights"
    }
}
