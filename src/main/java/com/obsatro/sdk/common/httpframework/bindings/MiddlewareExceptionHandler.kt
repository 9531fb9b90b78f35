package com.obsatro.sdk.common.httpframework.bindings

import com.obsatro.sdk.logging.logger.Logger
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Decides how a failure of the OkHttp network middleware reaches the native HTTP framework.
 */
internal object MiddlewareExceptionHandler {
    private val TAG = MiddlewareExceptionHandler::class

    /**
     * Returns normally when the call was canceled, since the failure is then expected. Otherwise
     * throws: a [RecoverableNetworkException] for failures worth a retry (timeouts, unreachable or
     * lost connections), or [e] itself.
     */
    @Throws(IOException::class)
    fun handleException(e: IOException, call: Call, okHttpCall: okhttp3.Call) {
        if (call.isCanceled() || okHttpCall.isCanceled()) {
            Logger.d(TAG) { "Call canceled: ${e.message}" }
            return
        }
        when (e) {
            is InterruptedIOException,
            is UnknownHostException,
            is ConnectException,
            is SocketException,
            -> throw RecoverableNetworkException(e.message, e)
            else -> throw e
        }
    }
}
