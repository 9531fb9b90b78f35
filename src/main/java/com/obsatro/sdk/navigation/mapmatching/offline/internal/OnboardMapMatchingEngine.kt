/*
 * Owns the native map matcher for an NDS store and tracks whether the store currently grants map
 * access. It registers itself as an access listener when created. The grant and release-request
 * callbacks change hasMapAccess under the write lock, and readers such as OfflineMapMatchingEngine
 * wait on that same lock.
 */
package com.obsatro.sdk.navigation.mapmatching.offline.internal

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.navigation.mapmatching.common.MapMatcher
import com.obsatro.sdk.navigation.mapmatching.common.NativeMapMatcher
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

@Suppress("DEPRECATION_ERROR")
internal class OnboardMapMatchingEngine(
    val ndsStore: NdsStore,
    val timeProvider: SystemTimeProvider,
) : AutoCloseable, StoreAccessChangedListener {

    val mapMatcher: MapMatcher = NativeMapMatcher.create(timeProvider)
    val mutex = ReentrantReadWriteLock()
    var isClosed = false
    var hasMapAccess = false

    init {
        ndsStore.sync.addListener(this)
    }

    val listenerId: String = "OnboardMapMatchingEngine"

    override fun close() {
        // A second close returns here, so the listener is removed and the matcher is closed only
        // once.
        if (isClosed) return
        ndsStore.sync.removeListener(this)
        // The write lock waits for any matching call that holds the read lock before the matcher
        // is closed under it.
        mutex.writeLock().withLock {
            mapMatcher.close()
            hasMapAccess = false
        }
        isClosed = true
    }

    @Suppress("DEPRECATION")
    override val storeAccessChangedListenerId: String
        get() = listenerId

    override fun onReadOnlyAccessGranted(readOnly: Boolean) = mutex.writeLock().withLock {
        if (readOnly) {
            // Only a read-only grant adapts the matcher to the store access, but any grant marks
            // access as available.
            mapMatcher.adaptTo(ndsStore.storeAccess)
        }
        hasMapAccess = true
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) =
        mutex.writeLock().withLock {
            hasMapAccess = false
            // The callback runs after the flag is cleared while the write lock is still held. No
            // matching call is using the store when the release is acknowledged.
            accessReleased()
        }
}
