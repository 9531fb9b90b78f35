/*
 * Owns a native POI custom-data provider. The init block builds it from the map adapter's native
 * handle and the vehicle horizon's address, and start, stop and close pass calls to it under one
 * lock. A handle of 0 marks the provider as absent or destroyed, so close is idempotent and start
 * or stop after close do nothing.
 */
package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.navigation.horizon.NativeVehicleHorizon
import com.obsatro.sdk.navigation.horizon.PoiCustomDataProvider

/**
 * Wraps the native CustomDataProvider as a PoiCustomDataProvider interface.
 */
internal class NativePoiCustomDataProvider(
    unifiedMapAdapter: UnifiedMapAdapter,
    nativeVehicleHorizon: NativeVehicleHorizon,
    customPoiDataType: Int,
) : PoiCustomDataProvider {
    /**
     * Set only by init and reset to 0 by close; every native call checks it first.
     */
    private var nativeCustomPoiDataProviderHandle: Long = 0L
    private val lock = Any()

    override fun close() {
        synchronized(lock) {
            if (nativeCustomPoiDataProviderHandle != 0L) {
                destroy(nativeCustomPoiDataProviderHandle)
                nativeCustomPoiDataProviderHandle = 0L
            }
        }
    }

    override fun start() {
        synchronized(lock) {
            if (nativeCustomPoiDataProviderHandle != 0L) {
                start(nativeCustomPoiDataProviderHandle)
            }
        }
    }

    override fun stop() {
        synchronized(lock) {
            if (nativeCustomPoiDataProviderHandle != 0L) {
                stop(nativeCustomPoiDataProviderHandle)
            }
        }
    }

    private external fun create(
        nativeUnifiedPlatformServiceHandle: Long,
        nativeVehicleHorizonHandle: Long,
        customPoiDataType: Int,
    ): Long
    private external fun destroy(address: Long)
    private external fun stop(address: Long)
    private external fun start(address: Long)

    /**
     * Loads the native library when the class is initialised, before the init block below calls
     * the external create.
     */
    private companion object {
        init {
            NativeLibraryLoader.load(libraryName = "tomtom-navsdk")
        }
    }

    init {
        nativeCustomPoiDataProviderHandle = create(
            nativeUnifiedPlatformServiceHandle = unifiedMapAdapter.nativeHandle,
            nativeVehicleHorizonHandle = nativeVehicleHorizon.getAddress(),
            customPoiDataType = customPoiDataType,
        )
    }
}
