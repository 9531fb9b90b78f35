/*
 * Ignores the byte count and decodes the buffered bytes as UTF-8, replacing malformed sequences.
 */
package com.obsatro.sdk.common.fileloader.internal

import java.io.ByteArrayOutputStream

internal class ToStringFunction(
    private val output: ByteArrayOutputStream
) : (Long) -> String {

    override fun invoke(input: Long): String {
        return output.toByteArray().decodeToString()
    }
}
