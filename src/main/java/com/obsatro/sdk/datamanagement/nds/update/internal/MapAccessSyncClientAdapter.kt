/*
 * Connects the update library's access requests to an NDS store access sync component. Exclusive
 * access is requested as write access, and map connections are released once it is granted.
 * Releasing exclusive access refreshes the map object and then hands the write access back. Shared
 * access is counted under a lock and is only allowed while read-only access is granted through the
 * listener callbacks. When the sync component asks for read-only access back, its callback runs at
 * once if the count is zero, or is held until the last shared access is released.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessSync
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.datamanagement.nds.WriteAccessStatus
import com.obsatro.sdk.datamanagement.nds.update.MapAccessSyncClient
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.seconds

/**
 * Can synchronise access between the update library and other clients.
 * The [sync] can be used by clients to make sure the update library does not perform updates while the map is
 * used elsewhere and vice versa.
 *
 * @param sync Access synchronisation component.
 * @param refreshMapObject Callback to re-create the map object after exclusive access is released.
 * @param releaseMapConnections Callback to release all map connections once exclusive access is granted.
 */
internal class MapAccessSyncClientAdapter(
    private val sync: NdsStoreAccessSync,
    private val refreshMapObject: RecreateNativeMapAction,
    private val releaseMapConnections: ReleaseMapConnectionsAction,
) : MapAccessSyncClient,
    StoreAccessChangedListener,
    AutoCloseable {
    /**
     * Release callback handed over by the sync component; it is kept until the shared count
     * reaches zero, then invoked and cleared.
     */
    private var accessReleasedCallback: AccessReleasedCallback? = null

    /**
     * Set by the grant callback and cleared by a release request or close; new shared access is
     * refused while it is false.
     */
    private var readOnlyAccessGranted = false

    /**
     * Number of outstanding shared accesses; it is read and changed only under lock.
     */
    private var sharedAccessCount = 0
    private val lock = ReentrantLock()

    /**
     * Registers in the constructor so grant and release callbacks arrive from the start; close
     * removes the registration.
     */
    init {
        sync.addListener(this)
    }

    override val storeAccessChangedListenerId: String = "MapUpdateMapAccessSyncClientAdapter"

    /**
     * Blocks for up to the timeout and maps the write access status to an integer: GRANTED gives
     * -1, GRANTED_TO_ANOTHER gives 1, TIMED_OUT gives 2 and any other status gives 0.
     */
    @Throws(InterruptedException::class)
    override fun acquireWholeMapExclusiveAccess(): Int =
        when (sync.requestWriteAccess(this, timeout)) {
            WriteAccessStatus.GRANTED -> {
                // Map connections are released only after write access is actually held.
                releaseMapConnections()
                -1
            }
            WriteAccessStatus.GRANTED_TO_ANOTHER -> 1
            WriteAccessStatus.TIMED_OUT -> 2
            else -> 0
        }

    /**
     * The region bytes are ignored, so every exclusive request goes through the whole-map path.
     */
    @Throws(InterruptedException::class)
    override fun acquireExclusiveAccess(updateRegion: ByteArray): Int = acquireWholeMapExclusiveAccess()

    /**
     * Returns false once a release has been requested, even while earlier holders still count, so
     * the count can only fall until the callback runs.
     */
    override fun acquireSharedAccess(): Boolean =
        lock.withLock {
            when {
                readOnlyAccessGranted -> {
                    ++sharedAccessCount
                    true
                }
                else -> false
            }
        }

    /**
     * The refresh runs before write access is returned; a RuntimeException from it is logged and
     * does not stop the release.
     */
    override fun releaseExclusiveAccess() {
        try {
            refreshMapObject()
        } catch (e: RuntimeException) {
            Logger.e("MapUpdateMapAccessSyncClientAdapter") {
                " Failed to refresh the map object after exclusive access: ${e.message}"
            }
        }

        try {
            sync.releaseWriteAccess(this)
        } catch (e: IllegalArgumentException) {
            Logger.e("MapUpdateMapAccessSyncClientAdapter") {
                " Failed to release exclusive access: ${e.message}"
            }
            // A release without held write access is logged and then raised as an
            // IllegalStateException.
            check(value = false) {
                "MapUpdateMapAccessSyncClientAdapter - Attempted to release exclusive access while not having it!"
            }
        }
    }

    /**
     * Example: with two holders and a pending release request, the first release leaves the count
     * at 1 and nothing fires, and the second brings it to 0, runs the callback and clears the
     * grant.
     */
    override fun releaseSharedAccess() {
        lock.withLock {
            // An unbalanced release throws IllegalStateException before the count can go below
            // zero.
            check(sharedAccessCount > 0) {
                "MapUpdateMapAccessSyncClientAdapter - Attempted to release shared access without any access granted!"
            }
            --sharedAccessCount

            if (accessReleasedCallback != null && sharedAccessCount == 0) {
                accessReleasedCallback?.let { it() } ?: Logger.w("MapUpdateMapAccessSyncClientAdapter") {
                    "releaseAllAccess() called without callback to release access!"
                }
                accessReleasedCallback = null
                readOnlyAccessGranted = false
            }
        }
    }

    override fun onReadOnlyAccessGranted(accessReleased: Boolean) {
        lock.withLock {
            readOnlyAccessGranted = true
            accessReleasedCallback = null
        }
    }

    /**
     * The grant is cleared in both branches, so new shared access is refused from here on; the
     * callback runs inside the lock when nobody holds shared access.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        lock.withLock {
            accessReleasedCallback = accessReleased

            if (sharedAccessCount == 0) {
                accessReleasedCallback?.let { it() } ?: Logger.w("MapUpdateMapAccessSyncClientAdapter") {
                    "releaseAllAccess() called without callback to release access!"
                }
                accessReleasedCallback = null
                readOnlyAccessGranted = false
            } else {
                readOnlyAccessGranted = false
            }
        }
    }

    /**
     * The listener is removed before the check, so it is unregistered even when the check throws
     * because shared access is still held.
     */
    override fun close() {
        sync.removeListener(this)

        lock.withLock {
            check(sharedAccessCount == 0) {
                "MapUpdateMapAccessSyncClientAdapter - Must not be disposed while shared access is in use!"
            }

            accessReleasedCallback = null
            readOnlyAccessGranted = false
        }
    }

    private companion object {
        /**
         * Upper bound for each blocking write access request.
         */
        private val timeout = 5.seconds
    }
}
