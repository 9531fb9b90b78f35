package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

/**
 * Receives the failure of an enqueued [Call].
 */
fun interface FailureCallback {
    operator fun invoke(call: Call, exception: IOException)
}
