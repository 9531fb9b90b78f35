/*
 * Implements SystemTimeProvider by passing each call straight to System.currentTimeMillis or
 * Android's SystemClock, with no caching or offset.
 */
package com.obsatro.sdk.common.time

import android.os.SystemClock

/**
 * [SystemTimeProvider] that reads the system clocks.
 */
class SystemClockTimeProvider : SystemTimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun elapsedRealtimeNanos(): Long = SystemClock.elapsedRealtimeNanos()
}
