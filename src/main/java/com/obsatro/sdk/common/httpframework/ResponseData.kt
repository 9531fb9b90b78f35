package com.obsatro.sdk.common.httpframework

/**
 * Outcome of a single HTTP request.
 */
data class ResponseData(
    /** URL used for the request */
    val requestUrl: String,

    /** Response code from webserver */
    val code: Int,

    /** Was the response successful */
    val isSuccessful: Boolean
)
