package com.obsatro.sdk.common

/**
 * A handle to an operation in progress that can be cancelled.
 */
fun interface Cancellable {
    /**
     * Cancels the operation. Cancelling an operation that has already finished has no effect.
     */
    fun cancel()
}
