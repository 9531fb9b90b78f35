/*
 * Wraps a native handle so that cancel() forwards to native code, and finalize() releases the
 * handle when the garbage collector reclaims the token.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.Cancellable

@AccessedByNative
internal class NativeCancellationToken(
    private var nativeHandle: Long,
) : Cancellable {
    override fun cancel() {
        cancel(nativeHandle)
    }

    @Suppress("unused") // called by the garbage collector to release the native handle
    protected fun finalize() {
        deinitialize(nativeHandle)
        // Zeroed after release so the field no longer holds the freed handle.
        nativeHandle = 0
    }

    private external fun cancel(handle: Long)

    private external fun deinitialize(handle: Long)
}
