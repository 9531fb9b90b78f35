package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NativeNdsStoreAccess
import kotlinx.coroutines.withTimeout

/**
 * Coroutine for waiting on the release of the map,
 * by awaiting the [NativeNdsStoreAccess.waitForMapRelease] for a specific timeout.
 */
internal suspend fun NativeNdsStoreAccess.timeoutAccessCoroutine() = withTimeout(NativeNdsStoreAccess.RELEASE_WAIT_TIMEOUT) {
    // If releaseWaitTimeout passes first, this throws TimeoutCancellationException to the caller.
    waitForMapRelease()
}
