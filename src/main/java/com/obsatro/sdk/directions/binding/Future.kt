package com.obsatro.sdk.directions.binding

/**
 * A result of the native routing engine that becomes available later. It owns a native handle,
 * which [close] releases.
 */
public interface Future<out T> : AutoCloseable {

    /**
     * The state of a [Future] after waiting for it.
     */
    public enum class Status {
        /**
         * The result is available.
         */
        READY,

        /**
         * The wait ended before the result was available.
         */
        TIMEOUT,

        /**
         * The computation was cancelled.
         */
        CANCELLED,
    }

    /**
     * Suspends until the result is available and returns it.
     */
    public suspend fun get(): T

    /**
     * Blocks until the result is available or the computation is cancelled.
     */
    public fun wait(): Status

    /**
     * Blocks for at most [milliseconds] until the result is available or the computation is
     * cancelled.
     */
    public fun waitFor(milliseconds: Long): Status

    /**
     * Cancels the computation.
     */
    public fun cancel()

    /**
     * Whether the future still refers to a computation.
     */
    public fun isValid(): Boolean
}
