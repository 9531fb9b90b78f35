/*
 * Wraps a native reverse geocoder bound to an NDS store. An accessor on the store's sync listeners
 * gets createHandle to open the native handle and a callback that frees it and marks it -1.
 * Queries send serialized request bytes to the handle and receive result bytes.
 */
package com.obsatro.sdk.search.reversegeocoder.offline.infrastructure

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccessor

internal class OnboardReverseGeocoderClient(
    private val store: NdsStore,
) : AutoCloseable {
    private fun delete(handle: Long) {
        deinitialize(handle)
    }

    private fun handle(handle: Long, request: ByteArray) = query(handle, request)

    /**
     * 0 until createHandle runs; -1 once close or the accessor's release callback has freed it,
     * which close and ResultMapper read as closed.
     */
    internal var handle = 0L
    internal val storeAccessor = NdsStoreAccessor(
        "OnboardReverseGeocoderClient",
        this::createHandle,
        {
            delete(handle)
            handle = -1
        },
        {},
    )

    init {
        // The native library must be loaded before any external function below is called.
        NativeLibraryLoader.load("tomtom-navsdk")
        store.sync.addListener(storeAccessor)
    }

    private fun createHandle() {
        handle = initialize(store.storeAccess.handleId)
    }

    override fun close() {
        if (handle != -1L) {
            store.sync.removeListener(storeAccessor)
            deinitialize(handle)
            handle = -1
        }
    }

    companion object {
        /**
         * A companion extension can reach the private handle method, so ResultMapper runs query
         * through this.
         */
        fun OnboardReverseGeocoderClient.queryHandle(handle: Long, request: ByteArray): ByteArray = handle(handle, request)
    }

    // JNI ------------------------------------------------------------------------------------------------------------
    private external fun initialize(mapHandle: Long): Long
    private external fun deinitialize(handle: Long)
    private external fun query(handle: Long, request: ByteArray): ByteArray
}
