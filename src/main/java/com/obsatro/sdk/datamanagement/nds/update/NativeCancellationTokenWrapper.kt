package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.Cancellable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Cancels a native search for regions. The flag is shared with the search callback, which drops
 * the result once it is set; the native token, when there is one, stops the search itself.
 */
internal class NativeCancellationTokenWrapper(
    private val token: NativeCancellationToken?,
    private val isCancelled: AtomicBoolean,
) : Cancellable {
    override fun cancel() {
        isCancelled.set(true)
        token?.cancel()
    }
}
