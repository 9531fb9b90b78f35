package com.obsatro.sdk.datamanagement.nds.sqlite.internal

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

internal object NdsSqlite {

    /**
     * Runs once on first use of the object, loading the library before initialize is called.
     */
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }

    /**
     * Initializes the native SQLite support.
     *
     * @param temporaryDirectoryPath path to temporary directory.
     */
    @JvmStatic
    external fun initialize(temporaryDirectoryPath: String)
}
