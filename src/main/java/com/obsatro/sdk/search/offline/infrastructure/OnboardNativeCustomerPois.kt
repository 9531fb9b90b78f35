package com.obsatro.sdk.search.offline.infrastructure

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.search.offline.infrastructure.proto.Search

/**
 * Owns a native handle from creation until close.
 */
internal class OnboardNativeCustomerPois : AutoCloseable {

    var nativeHandle: Long = 0L
        internal set

    /**
     * The native library must be loaded before initialize() runs, so loading comes first in this
     * block.
     */
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
        nativeHandle = initialize()
    }

    override fun close() {
        deinitialize(nativeHandle)
        // Reset to 0 so the released handle is not kept.
        nativeHandle = 0L
    }

    // region JNI
    /** Sets custom POIs DB, overwriting any previous one. */
    fun set(poiCollection: Search.PoiCollection) {
        set(nativeHandle, poiCollection.toByteArray())
    }

    /**
     * Gets the internal buffer with custom POIs
     *
     * @return custom POIs DB.
     */
    fun get(): Search.PoiCollection =
        Search.PoiCollection.parseFrom(get(nativeHandle))

    private external fun initialize(): Long

    private external fun deinitialize(handle: Long)

    private external fun set(
        handle: Long,
        request: ByteArray?,
    )

    private external fun get(
        handle: Long
    ): ByteArray?
    // endregion
}
