package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.cloud.Messages
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class GzipHelper {
    /**
     * Compresses the passed data using the gZIP algorithm.
     *
     * @param content the data that should be compressed
     * @return byte array of compressed data
     */
    fun gzip(content: Messages): ByteArray {
        val bos = ByteArrayOutputStream()
        // Closing the stream writes the gzip trailer, so bos must be read only after this block.
        GZIPOutputStream(bos).buffered().use {
            it.write(content.toByteArray())
        }
        return bos.toByteArray()
    }

    /**
     * Unzips the provided data using GZIP algorithm.
     *
     * @param data the data that should be decompressed
     * @return byte array of decompressed data
     */
    fun unGzip(data: ByteArray) = GZIPInputStream(ByteArrayInputStream(data)).readBytes()
}
