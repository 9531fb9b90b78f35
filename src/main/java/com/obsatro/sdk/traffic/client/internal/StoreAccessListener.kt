/*
 * Relays read-only access changes of an NDS store to the native traffic client of the given
 * TpegTrafficClient. Both callbacks run under one reentrant lock, so a grant and a release request
 * never run at the same time. On a grant, the native client is told the map is loaded, provided it
 * has store access. On a release request, it is told the map is unloading before the callback is
 * invoked.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class StoreAccessListener(private val client: TpegTrafficClient) : StoreAccessChangedListener {
    private val lock = ReentrantLock()

    /**
     * Fixed id identifying this listener to the store.
     */
    override val storeAccessChangedListenerId: String
        get() = "TrafficTpegClient"

    override fun onReadOnlyAccessGranted(readOnly: Boolean) {
        lock.withLock {
            val nativeClient = client.nativeClient
            nativeClient.ensureOpen()
            val storeAccess = nativeClient.ndsStoreAccess
            // With no ndsStoreAccess the grant is ignored and no native call is made.
            if (storeAccess != null) {
                NativeTrafficClientProxy.notifyMapLoadedNative(
                    nativeClient.nativeHandle,
                    storeAccess.handleId,
                )
            }
        }
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        lock.withLock {
            val nativeClient = client.nativeClient
            nativeClient.ensureOpen()
            NativeTrafficClientProxy.notifyMapUnloadingNative(nativeClient.nativeHandle)
            // Invoked only after notifyMapUnloadingNative returns, and still under the lock.
            accessReleased.invoke()
        }
    }
}
