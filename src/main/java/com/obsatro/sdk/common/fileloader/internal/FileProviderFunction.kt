/*
 * Ignores the loaded byte count and always returns the file given at construction.
 */
package com.obsatro.sdk.common.fileloader.internal

import java.io.File

internal class FileProviderFunction(
    private val file: File
) : (Long) -> File {

    override fun invoke(input: Long): File {
        return file
    }
}
