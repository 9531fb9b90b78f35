package com.obsatro.sdk.map.display.common.internal

import android.net.Uri

/**
 * Stores the images the map engine reads as PNG files in the SDK's images directory. The directory
 * is emptied the first time it is used, so files of earlier runs do not pile up.
 */
internal class ImageRepository(appFilesProvider: AppFilesProvider) {
    val filesDirectory = lazy(ImagesDirectoryResolver(appFilesProvider))

    /**
     * Writes [bytes] to the file for [cacheFileName], replacing an earlier one.
     *
     * @return The URI of the written file.
     */
    fun cacheImage(cacheFileName: String, bytes: ByteArray): Uri {
        val file = filesDirectory.value.resolve("$cacheFileName.png")
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }
}
