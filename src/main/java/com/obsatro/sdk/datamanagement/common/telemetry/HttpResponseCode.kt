package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Inlined to a bare UInt at runtime, and equality compares only that number. The constructor is
 * public, so any UInt can be wrapped, not just the constants below.
 */
@JvmInline
value class HttpResponseCode(val value: UInt) {

    /**
     * Codes are categories 0 to 6, not HTTP status numbers. For example, HttpResponseCode(200u)
     * falls to else and prints "Unknown(value=200)".
     */
    override fun toString(): String = "${(
        when (this) {
            Unknown -> "Unknown"
            Ok -> "Ok"
            NoContent -> "NoContent"
            Redirection -> "Redirection"
            ClientError -> "ClientError"
            ServerError -> "ServerError"
            Other -> "Other"
            else -> "Unknown"
        })}(value=$value)"

    companion object {
        /**
         * The value has not been set.
         */
        val Unknown = HttpResponseCode(0u)

        /**
         * The request was successful, and the response body contains the requested data.
         */
        val Ok = HttpResponseCode(1u)

        /**
         * The request was successful, but no data was sent in the response body.
         */
        val NoContent = HttpResponseCode(2u)

        /**
         * The resource has been permanently moved to a new URI and the client should use the new one for future requests.
         */
        val Redirection = HttpResponseCode(3u)

        /**
         * The request made by the client is invalid or unauthorized.
         */
        val ClientError = HttpResponseCode(4u)

        /**
         * The server encountered an internal error and was unable to fulfill the request.
         */
        val ServerError = HttpResponseCode(5u)

        /**
         * Other status codes that do not fit into the standard categories.
         */
        val Other = HttpResponseCode(6u)
    }
}
