/*
 * Adapts a LogSink to a (tag, message, exception) function type, handing every call as is to
 * sink.i.
 */
package com.obsatro.sdk.logging.logger.internal

import com.obsatro.sdk.logging.common.LogSink

internal class InfoLogFunction(
    private val sink: LogSink,
) : (String, String, Throwable?) -> Unit {
    override fun invoke(
        tag: String,
        message: String,
        exception: Throwable?,
    ) {
        sink.i(tag, message, exception)
    }
}
