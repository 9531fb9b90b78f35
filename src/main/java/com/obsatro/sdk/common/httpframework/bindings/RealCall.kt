/*
 * Implements Call on top of a SwigCall, turning synchronous results into Response wrappers. For
 * enqueue, it adapts Kotlin callbacks into SwigResponseCallback and SwigFailureCallback
 * subclasses.
 */
package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

@OptIn(ExperimentalHttpApi::class)
internal class RealCall(
    private val swigCall: SwigCall,
) : Call {

    override fun execute(): Response =
        Response(swigCall.execute())

    override fun enqueue(
        responseCallback: ResponseCallback?,
        failureCallback: FailureCallback?,
    ) {
        // Null callbacks are still wrapped; the wrappers then do nothing when native code invokes
        // them.
        swigCall.doEnqueue(
            responseCallback = SwigResponseCallbackImpl(responseCallback),
            failureCallback = SwigFailureCallbackImpl(failureCallback),
        )
    }

    override fun cancel() {
        swigCall.cancel()
    }

    override fun isCanceled(): Boolean = swigCall.isCanceled

    /**
     * Two wrappers are equal when their SwigCalls are, keeping hashCode consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        return other is RealCall && swigCall == other.swigCall
    }

    override fun hashCode(): Int = swigCall.hashCode()

    private inner class SwigResponseCallbackImpl(
        private val callback: ResponseCallback? = null,
    ) : SwigResponseCallback() {
        override fun invoke(
            call: SwigCall,
            response: SwigResponse,
        ) {
            // Reports a new RealCall built from the SwigCall passed in, not this instance.
            callback?.invoke(RealCall(call), Response(response))
        }
    }

    private inner class SwigFailureCallbackImpl(
        private val callback: FailureCallback? = null,
    ) : SwigFailureCallback() {
        override fun invoke(
            swigCall: SwigCall,
            exception: IOException,
        ) {
            callback?.invoke(RealCall(swigCall), exception)
        }
    }
}
