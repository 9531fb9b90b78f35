package com.obsatro.sdk.common

/**
 * Monotonic clock readings.
 */
object SystemClock {
    /**
     * @return The time since boot in nanoseconds, including time spent in sleep.
     */
    fun elapsedRealtimeNanos(): Long = android.os.SystemClock.elapsedRealtimeNanos()
}
