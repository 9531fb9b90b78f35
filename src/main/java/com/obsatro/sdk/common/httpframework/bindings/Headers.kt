package com.obsatro.sdk.common.httpframework.bindings

/**
 * The HTTP headers of a [Request] or [Response], in order; a name may occur more than once.
 */
class Headers internal constructor(private val swigHeaders: SwigHeaders) {
    /**
     * The number of headers.
     */
    fun size(): Int = swigHeaders.size()

    /**
     * The name of the header at [index].
     */
    fun name(index: Int): String = swigHeaders.name(index)

    /**
     * The value of the header at [index].
     */
    fun value(index: Int): String = swigHeaders.value(index)

    internal fun swigHeaders(): SwigHeaders = swigHeaders
}
