/*
 * Wraps a native NDS map access object and forwards tile availability checks, map metadata,
 * supplier ids, map recreation and connection release to it. lock() locks the native map handle
 * and returns an NdsLockedStoreAccess, which builds a uniform access adapter from the direct map
 * address when it is constructed. On close, that object destroys the adapter and then unlocks the
 * handle, so the handle stays locked until then.
 */
package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.datamanagement.nds.access.binding.NdsUniformMapAccessAdapterFactory

/**
 * NDS Store Access object.
 */
class NdsStoreAccess internal constructor(sync: NdsStoreAccessSync, config: NdsStoreConfiguration) :
    StoreAccess(),
    AutoCloseable {

    /**
     * Every member here delegates to this native object, which shares the sync object the owning
     * store also gives its decoder.
     */
    private val nativeStoreAccess: NativeNdsStoreAccess = NativeNdsStoreAccess(sync, config)

    @ExperimentalUnifiedDataStoreApi
    override val factoryHandleId: Long
        /**
         * Get the handle to the native map.
         *
         * @return The handle to the related native map.
         */
        get() = nativeStoreAccess.mapHandle

    /**
     * Unlike factoryHandleId, this is the direct map address, the same value locked accesses use
     * to build their uniform adapter.
     */
    val handleId: Long
        get() = nativeStoreAccess.directMapAddress

    /**
     * This closes only the native access; locked accesses returned by lock() have their own close.
     */
    override fun close() {
        nativeStoreAccess.close()
    }

    internal fun isMapDisplayTileAvailable(packedTileId: Int) =
        nativeStoreAccess.checkVisualisationTile(packedTileId)

    internal fun isNavigationTileAvailable(packedTileId: Int) =
        nativeStoreAccess.checkNavigationTile(packedTileId)

    internal fun mapInfo(): NdsMapInfo = nativeStoreAccess.readMapInfo()

    internal fun allSupplierIds(): List<Int> = nativeStoreAccess.getSupplierIds()

    /**
     * Recreate the underlying native map.
     */
    fun recreateNativeMap() {
        nativeStoreAccess.recreateMap()
    }

    /**
     * Release map connections of the underlying NDS Store.
     */
    fun releaseMapConnections() {
        nativeStoreAccess.releaseMapConnection()
    }

    @ExperimentalUnifiedDataStoreApi
    override fun lock(): LockedStoreAccess {
        // The handle is locked before the wrapper exists, so the wrapper's adapter is created
        // while the lock is held.
        val lockedStoreAccessNds = nativeStoreAccess.lockMapHandle()
        return NdsLockedStoreAccess(lockedStoreAccessNds, nativeStoreAccess)
    }

    @ExperimentalUnifiedDataStoreApi
    class NdsLockedStoreAccess internal constructor(
        val mapHandle: Long,
        internal val nativeStoreAccess: NativeNdsStoreAccess,
    ) : LockedStoreAccess() {

        /**
         * Unified access reuses the locked handle itself, while uniform access gets a separately
         * created adapter handle.
         */
        override val unifiedMapAccessHandle: Long = mapHandle
        override val uniformMapAccessHandle: Long =
            NdsUniformMapAccessAdapterFactory.create(nativeStoreAccess.directMapAddress)

        override fun close() {
            // Destroying the adapter first means it never outlives the lock taken in lock().
            NdsUniformMapAccessAdapterFactory.destroy(uniformMapAccessHandle)
            nativeStoreAccess.unlockMapHandle(mapHandle)
        }

        override fun globalVersionNumber(): ULong =
            nativeStoreAccess.getGlobalVersionNumber(mapHandle)
    }
}
