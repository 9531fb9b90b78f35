/*
 * Holds two process-wide Long timestamps for TPEG and route traffic updates. Both start at zero,
 * and every get or set of either one runs under a lock.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal object HorizonTrafficUpdateTimestampMilliseconds {
    /**
     * A single lock guards both fields, so access to one waits while the other is being read or
     * written.
     */
    private val lock = ReentrantLock()

    var lastTpegTrafficUpdate: Long = 0
        get() {
            lock.withLock {
                return field
            }
        }
        set(value) {
            lock.withLock {
                field = value
            }
        }
    var lastRouteTrafficUpdate: Long = 0
        get() {
            lock.withLock {
                return field
            }
        }
        set(value) {
            lock.withLock {
                field = value
            }
        }
}
