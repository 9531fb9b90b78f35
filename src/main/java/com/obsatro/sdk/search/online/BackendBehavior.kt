package com.obsatro.sdk.search.online

/**
 * Adjusts the behaviour of the search backend: the query parameters are added to every search
 * request.
 *
 * @property queryParameters Query parameters added to the search requests.
 */
public data class BackendBehavior(
    val queryParameters: Map<String, String> = emptyMap(),
)
