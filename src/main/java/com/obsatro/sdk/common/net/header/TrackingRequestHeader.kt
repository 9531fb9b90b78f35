package com.obsatro.sdk.common.net.header

// Combines a tracking ID with the request header
public data class TrackingRequestHeader(
    override val content: String,
) : RequestHeader {

    /**
     * @exclude
     */
    private companion object {
        /**
         * Tracking parameter header name.
         */
        private const val TRACKING_HEADER_NAME = "Tracking-ID"
    }

    /**
     * The name is fixed for every instance; only content takes part in equals and hashCode.
     */
    override val name: String = TRACKING_HEADER_NAME
}
