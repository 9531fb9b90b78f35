package com.obsatro.sdk.search.common.model

/**
 * Extra query parameters and headers added to the requests whose URL contains [urlPath].
 *
 * @property urlPath The part of the request URL the options apply to.
 * @property queryParameters Query parameters added to the matching requests.
 * @property headers Headers added to the matching requests.
 */
public data class AdvancedRequestOptions(
    val urlPath: String,
    val queryParameters: Map<String, String> = emptyMap(),
    val headers: Map<String, String> = emptyMap(),
)
