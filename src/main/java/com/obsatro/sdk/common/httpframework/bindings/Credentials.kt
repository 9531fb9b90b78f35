package com.obsatro.sdk.common.httpframework.bindings

/**
 * Credentials a [Request] authenticates with.
 */
class Credentials internal constructor(internal val swigCredentials: SwigCredentials)
