package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.NativeNdsStoreAccess

/**
 * Coroutine for waiting on the release of the map.
 */
internal suspend fun NativeNdsStoreAccess.accessAwaitCoroutine() = waitForMapRelease()
