/*
 * Holds an HTTP response together with the request that produced it and the response headers.
 */
package com.obsatro.dcas.client.connector.connectivity

data class Response(
    val responseCode: Int?,
    var body: String?,
    var request: Request,
    var responseHeaders: List<Header>
) {
    /**
     * The header name match ignores case; a missing header, a non-numeric value, zero or a
     * negative number all yield null.
     */
    fun getRetryAfterValueOrNull() =
        responseHeaders.firstOrNull { it.name.equals("retry-after", true) }?.value?.toLongOrNull()
            ?.let { if (it > 0) it else null }
}
