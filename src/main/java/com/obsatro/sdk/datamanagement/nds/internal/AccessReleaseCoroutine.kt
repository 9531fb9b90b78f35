package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NativeNdsStoreAccess

/**
 * Coroutine for waiting on the release of the map,
 * by awaiting the [NativeNdsStoreAccess.waitForMapRelease] before invoking the [callback].
 *
 * @param callback The callback called after the map has been released.
 */
internal suspend fun NativeNdsStoreAccess.accessReleaseCoroutine(callback: AccessReleasedCallback) {
    waitForMapRelease()
    // Runs only after waitForMapRelease returns; cancellation or an exception skips the callback.
    callback()
}
