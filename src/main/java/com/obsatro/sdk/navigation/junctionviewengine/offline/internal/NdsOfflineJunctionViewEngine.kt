/*
 * Generates junction views from an NDS store, but only while the store has granted read-only map
 * access. The engine registers itself as a store access listener when constructed. The store's
 * grant and release-request callbacks set a flag under a lock, and generateJunctionViews reads
 * that flag under the same lock, so a release cannot finish while a generation is running. On
 * direct map access, the native client is pointed at the store's access handle. close tears down
 * the service, then the client, then unregisters the listener, and any later generate call throws.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewFailure
import com.obsatro.sdk.navigation.junctionviewengine.common.JunctionViewService
import com.obsatro.sdk.navigation.junctionviewengine.common.NativeJunctionViewClient
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NdsOfflineJunctionViewEngine(private val ndsStore: NdsStore) :
    JunctionViewEngine, StoreAccessChangedListener {

    /**
     * Guards nativeMapAccessGranted and the service call, so generation and release requests never
     * overlap.
     */
    private val lock = ReentrantLock()
    /**
     * Set only by close and read before the lock is taken.
     */
    private var closed = false
    /**
     * Stays false until the store calls onReadOnlyAccessGranted, so generation fails with
     * MapAccessNotGranted until then.
     */
    private var nativeMapAccessGranted = false

    private val junctionViewClient = NativeJunctionViewClient()
    private val junctionViewService: JunctionViewService = JunctionViewService(junctionViewClient)
    override val storeAccessChangedListenerId: String = "OfflineJunctionViewClient"

    init {
        // Registering during construction lets access callbacks arrive as soon as the instance
        // exists.
        ndsStore.sync.addListener(this)
    }

    override fun close() {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(logTag, LogLevel.INFO, "Close $this.", null)
        }
        // The close is logged on every call, but teardown and listener removal run only on the
        // first.
        if (closed) {
            return
        }
        junctionViewService.close()
        junctionViewClient.close()
        ndsStore.sync.removeListener(this)
        closed = true
    }

    public override fun generateJunctionViews(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<JunctionViewInformation>, JunctionViewFailure> {
        // Throws IllegalStateException once the engine has been closed.
        check(!closed) { "Instance has been closed." }
        var generationResult: Result<List<JunctionViewInformation>, JunctionViewFailure>
        lock.withLock {
            // Without granted access the native client is not touched, and a failure is returned
            // instead.
            generationResult = if (nativeMapAccessGranted) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.INFO,
                        "OfflineJunctionViewEngine generates junction views",
                        null,
                    )
                }
                Result.success(junctionViewService.generateJunctionViews(navigationSnapshot))
            } else {
                Result.failure(JunctionViewFailure.MapAccessNotGranted)
            }
        }
        return generationResult
    }

    override fun onReadOnlyAccessGranted(directMapAccess: Boolean) {
        lock.withLock {
            nativeMapAccessGranted = true
            // Only direct access re-targets the client to the store's handle; otherwise only the
            // flag changes.
            if (directMapAccess) {
                junctionViewClient.adaptToDirectMapAccessHandle(directMapAccessHandle = ndsStore.storeAccess.handleId)
            }
        }
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        lock.withLock {
            nativeMapAccessGranted = false
            // Invoked while the lock is held and after the flag is cleared, so a generation
            // already running finishes first and later calls return MapAccessNotGranted.
            accessReleased.invoke()
        }
    }

    private companion object {
        private val logTag = NdsOfflineJunctionViewEngine::class
    }
}
