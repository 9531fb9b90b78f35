package com.obsatro.sdk.datamanagement.nds.access.binding

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

/**
 * API used by C++ to pass the uniform map access into Kotlin and vice versa.
 */
internal class NdsUniformMapAccessAdapterFactory private constructor() {
    /**
     * Holds only static JNI entry points; the private constructor stops anyone from creating
     * instances.
     */
    companion object {
        init {
            // Loading here ensures the native library is present before any external function
            // below is first called.
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Creates a UniformMapAccess adapter around the given C++ map access.
         *
         * @param cMapPointer Pointer to a fully implemented UniformMapAccess C++ class.
         * @return Pointer to a C++ UniformMapAccess object that was created as an adapter around the C map access
         */
        @JvmStatic
        external fun create(cMapPointer: Long): Long

        /**
         * This function will properly cleanup C resources (eg. call the C++ destructor).
         * After calling this function, the passed in uniformMapAccessPointer is invalid.
         *
         * @param uniformMapAccessPointer Pointer to a fully implemented UniformMapAccess C++ class.
         */
        @JvmStatic
        external fun destroy(uniformMapAccessPointer: Long)

        /**
         * This function allows the uniform map access implemented in Kotlin to get the current version ID for the update region from the navigation SDK.
         *
         * @param arcKey To request the Update Version ID for.
         */
        @JvmStatic
        external fun getUpdateRegionVersionId(uniformMapAccessHandle: Long, arcKey: Long): Int
    }
}
