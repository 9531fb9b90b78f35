package com.obsatro.sdk.common.net.header

/**
 * A header to add to the SDK's HTTP requests.
 */
public interface RequestHeader {
    /**
     * The header name.
     */
    public val name: String

    /**
     * The header value.
     */
    public val content: String

    /**
     * @return `true` if the header should be added to the request; by default always.
     */
    public fun shouldBeAdded(): Boolean = true
}
