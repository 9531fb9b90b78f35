package com.obsatro.sdk.datamanagement.navigationtile.internal

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

/**
 * JNI entry point for the Uniform Map Access database.
 *
 * The class name cannot be changed, because it is used by the JNI layer to find the function names.
 */
internal class OffboardUniformMapAccessAdapterFactory {
    internal companion object {
        /**
         * Loads the native library once, before any external function below can run.
         */
        init {
            NativeLibraryLoader.load(libraryName = "tomtom-navsdk")
        }

        /**
         * Returns a native handle; pass it to destroy when no longer needed.
         */
        @JvmStatic
        external fun create(offboardMapPointer: Long): Long

        @JvmStatic
        external fun destroy(uniformMapAccessPointer: Long)

        @JvmStatic
        external fun getUpdateRegionVersionId(uniformMapaccessPointer: Long, arcKey: Long): Int
    }
}
