package com.obsatro.sdk.common.httpframework.bindings

/**
 * The body of a [Response], read from the native source.
 */
class ResponseBody internal constructor(private val swigSource: SwigSource)
