/*
 * Wraps a SwigSource so reads come back as Kotlin ByteArrays, converting and then deleting each
 * native-side vector, while isExhausted and close forward directly.
 */
package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

class Source(private val swigSource: SwigSource) : AutoCloseable {
    @Throws(IOException::class)
    fun read(): ByteArray {
        val vector = swigSource.read()
        val result = Utils.convertSwigByteVectorToArray(vector)
        vector.delete()
        return result
    }
    @Throws(IOException::class)
    fun isExhausted() = swigSource.isExhausted()

    @Throws(Exception::class)
    override fun close() {
        swigSource.close()
    }
}
