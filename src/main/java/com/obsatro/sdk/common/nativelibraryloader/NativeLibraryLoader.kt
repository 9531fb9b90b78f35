package com.obsatro.sdk.common.nativelibraryloader

/**
 * Loads the SDK's native libraries, each at most once per process.
 */
object NativeLibraryLoader {
    private val loadedLibraries = mutableSetOf<String>()

    /**
     * Loads the native library [libraryName] with [System.loadLibrary], unless it has already been
     * loaded through this loader. A failed load is not remembered, so a later call tries again.
     *
     * @param libraryName The library name without the "lib" prefix and the file extension.
     * @throws UnsatisfiedLinkError if the library cannot be found or loaded.
     */
    @JvmStatic
    fun load(libraryName: String) {
        synchronized(loadedLibraries) {
            if (libraryName in loadedLibraries) return
            System.loadLibrary(libraryName)
            loadedLibraries.add(libraryName)
        }
    }
}
