/*
 * Each call returns the "images" folder inside the SDK files directory, after deleting it with all
 * its contents and creating it again empty.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.android.getSdkFilesDir
import java.io.File

internal class ImagesDirectoryResolver(private val infrastructure: AppFilesProvider) : () -> File {
    override fun invoke(): File =
        infrastructure.applicationContext.getSdkFilesDir().resolve("images").also { imagesDir ->
            imagesDir.deleteRecursively()
            imagesDir.mkdirs()
        }
}
