/*
 * Ignores the byte count and returns a copy of the bytes written to the stream so far.
 */
package com.obsatro.sdk.common.fileloader.internal

import java.io.ByteArrayOutputStream

internal class ToByteArrayFunction(
    private val stream: ByteArrayOutputStream
) : (Long) -> ByteArray {

    override fun invoke(input: Long): ByteArray {
        return stream.toByteArray()
    }
}
