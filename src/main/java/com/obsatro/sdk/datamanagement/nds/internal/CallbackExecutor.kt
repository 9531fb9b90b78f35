package com.obsatro.sdk.datamanagement.nds.internal

import java.util.concurrent.Semaphore
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.concurrent.withLock

/**
 * Simple callback executor that runs all callbacks on a worker thread, but guarantees
 * to keep the order in which the callbacks were submitted.
 */
internal class CallbackExecutor : AutoCloseable {
    val lock = ReentrantLock()
    val signal = Semaphore(0)
    val pending = ArrayDeque<() -> Unit>()
    /**
     * Started during construction, after lock, signal and pending are initialised, because the
     * loop reads them.
     */
    private val worker = thread(
        start = true,
        block = CallbackLoop(this),
    )
    var stopped = false

    /**
     * Adds a callback to be executed by this executor.
     *
     * @param callback The callback to be executed.
     */
    fun submit(callback: () -> Unit) {
        lock.withLock {
            // Submitting after shutdown throws IllegalStateException.
            check(!stopped) { "CallbackExecutor - Already stopped!" }

            pending.add(callback)
            // Released under the lock, so each permit matches exactly one queued callback.
            signal.release()
        }
    }

    /**
     * Shuts down this executor, allowing all queued entries to finish.
     */
    override fun close() {
        shutdown()
    }

    fun shutdown() {
        lock.withLock {
            // Repeated shutdown does nothing; only the first call wakes and joins the worker.
            if (stopped) {
                return
            }
            stopped = true
        }

        // Make sure the worker completes its job.
        signal.release()
        // Blocks until every queued callback has run, so this must not be called from a callback
        // or the worker would wait on itself.
        worker.join()
    }
}
