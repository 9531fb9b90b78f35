package com.obsatro.sdk.common.httphandler

import kotlin.time.Duration

/**
 * A successful HTTP response.
 *
 * @property code The HTTP status code.
 * @property headers The response headers, with lower-case names.
 * @property data The response body, or `null` if the response has none.
 * @property validFor How long the response stays fresh according to its caching headers, or
 * `null` if they do not say.
 */
public class ResponseData(
    public val code: Int,
    public val headers: Map<String, List<String>>,
    public val data: ByteArray?,
    public val validFor: Duration?,
)
