package com.obsatro.sdk.common

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

/**
 * Runs callbacks on the main thread.
 */
class MainThreadCallbackExecutor {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs [action] at once when called on the main thread, otherwise posts it to the main
     * thread.
     */
    fun runOrPost(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post(action)
        }
    }

    /**
     * Posts [action] to run on the main thread after [delayMillis] milliseconds.
     *
     * @return A [Cancellable] that removes the action if it has not run yet.
     */
    fun runLaterCancellable(delayMillis: Long, action: () -> Unit): Cancellable {
        val runnable = Runnable { action() }
        handler.postDelayed(runnable, delayMillis)
        return Cancellable { handler.removeCallbacks(runnable) }
    }

    /**
     * Posts [runnable] to run on the main thread after [delay].
     */
    fun postDelayed(runnable: Runnable, delay: Duration) {
        handler.postDelayed(runnable, delay.inWholeMilliseconds)
    }

    /**
     * Removes the pending posts of [runnable].
     */
    fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
