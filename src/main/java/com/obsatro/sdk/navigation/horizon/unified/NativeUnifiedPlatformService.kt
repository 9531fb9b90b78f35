/*
 * Creates a native platform service from the store access's factory handle plus two feature flags,
 * and keeps its handle until close. Close destroys the native object once and marks the instance
 * closed; after that, getNativeHandle throws IllegalStateException instead of returning 0.
 */
package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.datastore.StoreAccess

/**
 * Holds the handle of a native unified platform service created from a [StoreAccess].
 */
internal class NativeUnifiedPlatformService(
    storeAccess: StoreAccess,
    useOnboardSafetyLocationsProvider: Boolean = false,
    useImplicitMapUpdates: Boolean = false,
) : AutoCloseable {
    private var nativePlatformServiceHandle: Long = 0L

    /**
     * Tracks closure separately from the handle: close sets it even when the handle was already 0.
     */
    private var isClosed = false
    private val lock = Any()

    init {
        nativePlatformServiceHandle = create(
            unifiedHandle = storeAccess.factoryHandleId,
            useOnboardSafetyLocationsProvider = useOnboardSafetyLocationsProvider,
            useImplicitMapUpdates = useImplicitMapUpdates,
        )
    }

    private fun checkNotClosed() {
        if (isClosed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    override fun close() {
        synchronized(lock) {
            if (nativePlatformServiceHandle != 0L) {
                destroy(nativePlatformServiceHandle)
                nativePlatformServiceHandle = 0L
            }
            isClosed = true
        }
    }

    /**
     * Reads under the lock, so a concurrent close cannot destroy the handle between the check and
     * the return.
     */
    fun getNativeHandle(): Long {
        synchronized(lock) {
            checkNotClosed()
            return nativePlatformServiceHandle
        }
    }

    private external fun create(
        unifiedHandle: Long,
        useOnboardSafetyLocationsProvider: Boolean,
        useImplicitMapUpdates: Boolean,
    ): Long
    private external fun destroy(platformServiceHandle: Long)

    private companion object {
        init {
            NativeLibraryLoader.load(libraryName = "tomtom-navsdk")
        }
    }
}
