package com.obsatro.sdk.common.httpframework.bindings

/**
 * The URL of a [Request].
 */
class Url internal constructor(private val swigUrl: SwigUrl) {
    internal fun swigUrl(): SwigUrl = swigUrl

    /**
     * The URL as text.
     */
    override fun toString(): String = swigUrl.toString()
}
