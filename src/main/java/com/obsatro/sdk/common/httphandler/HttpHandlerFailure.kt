package com.obsatro.sdk.common.httphandler

/**
 * The reason an [HttpHandler] request failed.
 *
 * @property message The description of the failure.
 */
public sealed class HttpHandlerFailure(public open val message: String) {
    /**
     * The request failed: it could not be executed, its response could not be read, or the
     * server answered with an error status.
     *
     * @property requestUrl The requested URL.
     * @property responseErrorCode The HTTP status code of an error response; `null` when no
     * response was received.
     */
    public data class HttpFailure(
        public val requestUrl: String,
        override val message: String,
        public val responseErrorCode: Int? = null,
    ) : HttpHandlerFailure(message)

    /**
     * The URL or the headers of the request are not valid.
     */
    public data class InvalidUrl(override val message: String) : HttpHandlerFailure(message)
}
