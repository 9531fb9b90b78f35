/*
 * Holds the log tag, the allow-list of headers and the URL masking that logHttpRequest uses when
 * it writes requests to the log.
 */
package com.obsatro.sdk.search.common.internal

import okhttp3.HttpUrl

internal object Utils {

    const val SEARCH_LOG_TAG = "SEARCH"

    private const val MASK_CHARACTERS = "***"
    private val SENSITIVE_QUERY_PARAMETER_KEYS = listOf(
        "key",
        "apikey",
    )

    /**
     * logHttpRequest compares these names case-insensitively and prints only these headers.
     */
    internal val LOGGED_HEADERS = setOf(
        "tracking-id",
        "User-Preferences",
        "Accept-Language",
        "TomTom-Api-Version",
        "Sorting-Preset",
        "Accept-Encoding",
        "Accept",
    )

    /**
     * Sets every parameter named "key" or "apikey", in any case, to one masked value; for example,
     * ?KEY=abc&x=1 becomes ?KEY=***&x=1. A parameter that has no value stays as it is.
     */
    internal fun HttpUrl.maskSensitiveQueryParameters(): HttpUrl {
        val builder = newBuilder()

        SENSITIVE_QUERY_PARAMETER_KEYS.forEach { key ->
            queryParameterNames
                .filter { it.equals(other = key, ignoreCase = true) }
                .forEach { name ->
                    queryParameter(name)?.let {
                        builder.setQueryParameter(name, MASK_CHARACTERS)
                    }
                }
        }

        return builder.build()
    }
}
