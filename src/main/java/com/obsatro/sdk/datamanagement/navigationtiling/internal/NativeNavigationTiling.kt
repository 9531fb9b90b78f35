package com.obsatro.sdk.datamanagement.navigationtiling.internal

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

/**
 * JNI entry point for the Navigation Tiling component.
 *
 * The class name cannot be changed, because it is used by the JNI layer to find the function names.
 */
internal class NativeNavigationTiling {
    internal companion object {
        init {
            NativeLibraryLoader.load(libraryName = "tomtom-navsdk")
        }

        /**
         * Returns a handle to a native set; release it with destroyTileIdentifierSet.
         */
        @JvmStatic
        external fun createTileIdentifierSetEncompassingArea(
            areaOfInterestProtoSerialized: ByteArray
        ): Long

        /**
         * Returns packed IDs directly, so there is no native handle to destroy.
         */
        @JvmStatic
        external fun createPackedTileIdsEncompassingArea(
            areaOfInterestProtoSerialized: ByteArray,
            levelOfDetail: Int
        ): IntArray

        @JvmStatic
        external fun getPackedTileIDs(tileIdentifierSetHandle: Long): IntArray

        @JvmStatic
        external fun destroyTileIdentifierSet(tileIdentifierSetHandle: Long)
    }
}
