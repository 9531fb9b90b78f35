/*
 * Holds one native offline data provider handle and wraps the create, destroy and tile-fetch calls
 * that subclasses bind to native code. Calling reset tears down any existing instance before
 * creating a new one from the store access handle. getTile refuses to run until reset has produced
 * a nonzero handle, and close calls reset with no argument.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import com.obsatro.sdk.logging.logger.Logger

internal abstract class BaseTileNativeOfflineDataProvider : TileNativeOfflineDataProvider {

    protected var nativeObjectHandle: Long = 0

    override fun reset(ndsStoreAccessHandle: Long) {
        if (nativeObjectHandle != 0L) {
            destroyInstance(nativeObjectHandle)
        }
        nativeObjectHandle =
            if (ndsStoreAccessHandle != 0L) {
                createInstance(ndsStoreAccessHandle)
            } else {
                Logger.w(TAG) { "The ndsStoreAccessHandle is not set or equal to zero!" }
                // A zero handle marks the provider as uninitialized, so any later getTile throws
                // IllegalStateException.
                0
            }
    }

    override fun isInitialized(): Boolean {
        return nativeObjectHandle != 0L
    }

    override fun getTile(level: Int, x: Int, y: Int): ByteArray {
        check(isInitialized()) { "NativeMapDisplayOnboardDataProvider - There is no native instance!" }
        return doGetTile(nativeObjectHandle, level, x, y)
    }

    override fun close() {
        reset()
    }

    abstract fun createInstance(ndsStoreAccessHandle: Long): Long
    abstract fun destroyInstance(nativeObjectHandle: Long)
    abstract fun doGetTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int): ByteArray

    companion object {
        private val TAG = BaseTileNativeOfflineDataProvider::class
    }
}
