package com.obsatro.sdk.common.httpframework.bindings

/**
 * Receives the response of an enqueued [Call].
 */
fun interface ResponseCallback {
    operator fun invoke(call: Call, response: Response)
}
