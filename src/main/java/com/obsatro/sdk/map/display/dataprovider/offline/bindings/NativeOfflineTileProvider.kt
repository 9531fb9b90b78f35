package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.logging.logger.Logger

/**
 * JNI binding to implementation of offline tile provider
 */
internal class NativeOfflineTileProvider : AutoCloseable {

    /**
     * Handle to the native object.
     */
    private var nativeObjectHandle: Long = 0

    /**
     * Destroys the current native instance and creates a new one for the given access handle.
     *
     * @param ndsStoreAccessHandle NdsStore access handle.
     */
    fun reset(ndsStoreAccessHandle: Long = 0L) {
        // The old instance is destroyed before a new one is created, so at most one is held. A
        // zero store handle logs a warning and leaves the provider uninitialized.
        if (nativeObjectHandle != 0L) {
            destroyInstance(nativeObjectHandle)
        }
        nativeObjectHandle =
            if (ndsStoreAccessHandle != 0L) {
                createInstance(ndsStoreAccessHandle)
            } else {
                Logger.w(TAG) { "The ndsStoreAccessHandle is not set or equal to zero!" }
                0
            }
    }

    /**
     * Checks if native instance is initialized.
     *
     * @return true if native instance is initialized, false otherwise.
     */
    fun isInitialized(): Boolean {
        return nativeObjectHandle != 0L
    }

    /**
     * Checks if the provider can handle the given URL template.
     *
     * @param urlTemplate URL template to check.
     * @return true if the provider can handle the given URL, false otherwise.
     */
    fun canHandle(urlTemplate: String): Boolean {
        // Unlike getTile, this does not check initialization, so the handle is passed to native
        // code even when it is zero.
        return doCanHandle(nativeObjectHandle, urlTemplate)
    }

    /**
     * Gets tile from provider.
     *
     * @param level Level of tile.
     * @param x X position of tile.
     * @param y Y position of tile.
     * @param urlTemplate URL template from the requested map display tile URL.
     * @return tile data.
     * @throws IllegalStateException if there is no native instance.
     */
    fun getTile(urlTemplate: String, level: Int, x: Int, y: Int): ByteArray {
        // Throws IllegalStateException before any native call when reset has not produced an
        // instance.
        check(isInitialized()) { "NativeOfflineTileProvider - There is no native instance!" }
        return doGetTile(nativeObjectHandle, urlTemplate, level, x, y)
    }

    /**
     * Destroys the native instance.
     */
    override fun close() {
        // Calls reset with its default zero handle. This destroys the instance, leaves the handle
        // at zero so a later reset can create a new one, and logs the zero-handle warning.
        reset()
    }

    /**
     * Checks if navigational data is available.
     *
     * @return true if navigational data is available, false otherwise.
     */
    fun isNavigationalDataAvailable(): Boolean {
        // Throws when uninitialized instead of returning false. Callers must check isInitialized
        // first to tell missing data apart from a missing instance.
        check(isInitialized()) { "NativeOfflineTileProvider - There is no native instance!" }
        return doIsNavigationalDataAvailable(nativeObjectHandle)
    }

    /**
     * Checks if overview data is available.
     *
     * @return true if overview data is available, false otherwise.
     */
    fun isOverviewDataAvailable(): Boolean {
        check(isInitialized()) { "NativeOfflineTileProvider - There is no native instance!" }
        return doIsOverviewDataAvailable(nativeObjectHandle)
    }

    /**
     * Creates native instance.
     *
     * @param ndsStoreAccessHandle NdsStore access handle.
     */
    private external fun createInstance(ndsStoreAccessHandle: Long): Long

    /**
     * Destroys native instance.
     */
    private external fun destroyInstance(nativeObjectHandle: Long)

    /**
     * Gets tile from provider.
     *
     * @param level Level of tile.
     * @param x X position of tile.
     * @param y Y position of tile.
     * @param urlTemplate URL template from the requested map display tile URL.
     * @return tile data.
     */
    private external fun doGetTile(nativeObjectHandle: Long, urlTemplate: String, level: Int, x: Int, y: Int): ByteArray

    /**
     * Checks if the provider can handle the given URL template.
     *
     * @param urlTemplate URL template to check.
     * @return true if the provider can handle the given URL, false otherwise.
     */
    private external fun doCanHandle(nativeObjectHandle: Long, urlTemplate: String): Boolean

    /**
     * Checks if navigational data is available.
     *
     * @return true if navigational data is available, false otherwise.
     */
    private external fun doIsNavigationalDataAvailable(nativeObjectHandle: Long): Boolean

    /**
     * Checks if overview data is available.
     *
     * @return true if overview data is available, false otherwise.
     */
    private external fun doIsOverviewDataAvailable(nativeObjectHandle: Long): Boolean

    companion object {
        /**
         * Loads the library when the class is first initialized, before any native function can
         * run.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        private val TAG = NativeOfflineTileProvider::class
    }
}
