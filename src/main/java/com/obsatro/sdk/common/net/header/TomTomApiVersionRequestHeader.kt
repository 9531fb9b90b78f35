package com.obsatro.sdk.common.net.header

// Combines an API version with the request header
public data class TomTomApiVersionRequestHeader(
    override val content: String,
) : RequestHeader {

    /**
     * @exclude
     */
    private companion object {
        /**
         * API version header name.
         */
        private const val TOMTOM_API_VERSION_HEADER_NAME = "TomTom-Api-Version"
    }

    /**
     * Content is sent as given; name is fixed, so equality compares content only.
     */
    override val name: String = TOMTOM_API_VERSION_HEADER_NAME
}
