package com.obsatro.sdk.common

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the thread of the given [looper], the main thread by default. Native callbacks
 * use it to hand their results over to that thread.
 */
class TaskHandler(looper: Looper = Looper.getMainLooper()) {
    private val handler = Handler(looper)

    /**
     * Queues [task] to run on the handler's thread.
     *
     * @return `true` if the task was queued; `false` if the looper is exiting.
     */
    fun post(task: Runnable): Boolean = handler.post(task)
}
