package com.obsatro.sdk.logging.common

/**
 * Destination of log entries: one function per [LogLevel]. Tag and message arrive on a single
 * line; the throwable is null when the entry has none.
 */
public interface LogSink {
    public fun v(tag: String, message: String, throwable: Throwable?)

    public fun d(tag: String, message: String, throwable: Throwable?)

    public fun i(tag: String, message: String, throwable: Throwable?)

    public fun w(tag: String, message: String, throwable: Throwable?)

    public fun e(tag: String, message: String, throwable: Throwable?)

    /**
     * Writes a [LogLevel.CRITICAL] entry.
     */
    public fun wtf(tag: String, message: String, throwable: Throwable?)
}
