/*
 * Adapts an okio source to the SwigSource read interface, handing out the body in chunks of at
 * most 4096 bytes, each byte copied into a SwigByteVector as a sign-extended Short. Read errors go
 * through MiddlewareExceptionHandler, and an IOException it throws is remembered and rethrown by
 * every later read or isExhausted call.
 */
package com.obsatro.sdk.common.httpframework.bindings

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.IOException
import kotlin.reflect.KClass

@ExperimentalHttpApi
class BufferedSource(
    private val source: okio.BufferedSource,
    private val call: Call,
    private val okHttpCall: okhttp3.Call,
) : SwigSource(SwigByteVector()) {
    /**
     * Set only by handleError; once non-null, this source stays failed.
     */
    private var thrownException: IOException? = null

    override fun read(): SwigByteVector? {
        thrownException?.let { throw it }
        val bytes = SwigByteVector(false)
        try {
            val byteArray = ByteArray(READ_BUFFER_SIZE)
            val readSize = source.read(byteArray)
            bytes.reserve(readSize.toLong())
            repeat(readSize) {
                bytes.add(byteArray[it].toShort())
            }
        } catch (e: IOException) {
            // If the handler returns without throwing, the still empty vector is returned.
            handleError(e)
        }
        return bytes
    }

    override fun isExhausted(): Boolean {
        thrownException?.let { throw it }
        return try {
            source.exhausted()
        } catch (e: IOException) {
            handleError(e)
            true
        }
    }

    override fun close() {
        try {
            source.close()
        } catch (e: Exception) {
            // Close failures are only logged, never rethrown.
            Logger.d(TAG) { "Exception closing BufferedSource: $e" }
        }
    }

    private fun handleError(e: IOException) {
        try {
            MiddlewareExceptionHandler.handleException(e, call, okHttpCall)
        } catch (e: IOException) {
            thrownException = e
            throw e
        }
    }

    companion object {
        private val TAG = BufferedSource::class

        private const val READ_BUFFER_SIZE = 4096
    }
}
