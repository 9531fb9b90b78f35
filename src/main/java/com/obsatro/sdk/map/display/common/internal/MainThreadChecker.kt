package com.obsatro.sdk.map.display.common.internal

import android.os.Looper

/**
 * Guards the map calls that must run on the main thread.
 */
internal object MainThreadChecker {
    /**
     * Throws IllegalStateException when called from any thread other than the main thread.
     */
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "This method must be called on the main thread, but was called on ${Thread.currentThread().name}."
        }
    }
}
