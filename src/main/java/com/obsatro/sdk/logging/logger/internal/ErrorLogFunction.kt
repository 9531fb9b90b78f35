/*
 * Wraps a LogSink as a function of tag, message and optional exception, forwarding each call to
 * sink.e.
 */
package com.obsatro.sdk.logging.logger.internal

import com.obsatro.sdk.logging.common.LogSink

internal class ErrorLogFunction(
    private val sink: LogSink,
) : (String, String, Throwable?) -> Unit {
    override fun invoke(
        tag: String,
        message: String,
        exception: Throwable?,
    ) {
        sink.e(tag, message, exception)
    }
}
