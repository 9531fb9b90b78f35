package com.obsatro.sdk.common.time

/**
 * Source of the current time, so that code reading the clock can be given another one.
 */
interface SystemTimeProvider {
    /**
     * @return The wall-clock time in milliseconds since the Unix epoch.
     */
    fun currentTimeMillis(): Long

    /**
     * @return The monotonic time since boot in milliseconds, including time spent in sleep.
     */
    fun elapsedRealtime(): Long

    /**
     * @return The monotonic time since boot in nanoseconds, including time spent in sleep.
     */
    fun elapsedRealtimeNanos(): Long
}
