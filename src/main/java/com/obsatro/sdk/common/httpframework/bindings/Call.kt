package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

/**
 * A request prepared for execution. A call can be executed once, either synchronously with
 * [execute] or asynchronously with [enqueue].
 */
interface Call {
    /**
     * Sends the request and blocks until the response arrives.
     *
     * @throws IOException if the request could not be executed.
     */
    @Throws(IOException::class)
    fun execute(): Response

    /**
     * Sends the request in the background; exactly one of the callbacks is invoked when it is
     * done. A null callback is not invoked.
     */
    fun enqueue(responseCallback: ResponseCallback?, failureCallback: FailureCallback?)

    /**
     * Cancels the call, if possible.
     */
    fun cancel()

    /**
     * Returns true once [cancel] has been called.
     */
    fun isCanceled(): Boolean
}
