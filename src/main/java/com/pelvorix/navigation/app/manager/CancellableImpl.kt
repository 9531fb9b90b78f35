package com.pelvorix.navigation.app.manager

import com.obsatro.sdk.common.Cancellable

/**
 * Holds the cancellable of the last started SDK request together with a flag telling whether a
 * request is running. Starting a new request replaces the held cancellable.
 */
class CancellableImpl : Cancellable {
    /**
     * Set by the caller when a request starts and when its result arrives. cancel() clears it.
     */
    var running: Boolean = false

    private var cancellable: Cancellable? = null

    fun setCancellable(cancellable: Cancellable) {
        this.cancellable = cancellable
    }

    /**
     * Cancels the held request, if any, and marks nothing as running. Calling it with no request
     * held only clears the flag.
     */
    override fun cancel() {
        cancellable?.cancel()
        cancellable = null
        running = false
    }
}
