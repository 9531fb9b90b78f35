/*
 * Bridges access grants and release requests from the decoder's store access sync to the decoder:
 * the listener registers itself when constructed, and each callback sets the decoder's access flag
 * under the decoder's write lock.
 */
package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsOpenlrDecoder
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import kotlin.concurrent.withLock

/**
 * [StoreAccessChangedListener] for NDS OpenLR decoder.
 */
internal class NdsOpenlrDecoderAccessListener(
    private val decoder: NdsOpenlrDecoder,
) : StoreAccessChangedListener {
    override val storeAccessChangedListenerId: String = "NdsOpenlrDecoder"

    init {
        decoder.ndsStoreAccessSync.addListener(this)
    }

    override fun onReadOnlyAccessGranted(incrementVersion: Boolean) {
        decoder.checkNotClosed()
        decoder.mapAccessMutex.writeLock().withLock {
            decoder.mapAccessGranted = true
        }
        if (incrementVersion) {
            decoder._dataVersion.incrementAndGet()
        }
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        decoder.checkNotClosed()
        decoder.mapAccessMutex.writeLock().withLock {
            decoder.mapAccessGranted = false
            // The release callback runs while the write lock is still held, so the flag is already
            // false before the sync is told that access was released.
            accessReleased()
        }
    }
}
