package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.logging.logger.Logger
import kotlin.concurrent.withLock

/**
 * Worker loop that executes callbacks, preserving FIFO order.
 */
internal class CallbackLoop(
    private val executor: CallbackExecutor,
) : () -> Unit {
    override fun invoke() {
        while (true) {
            // There is one permit per submitted callback, plus one from shutdown to wake an idle
            // loop.
            executor.signal.acquire()
            val next = executor.lock.withLock {
                // The loop exits only when stopped and drained, so callbacks queued before
                // shutdown still run.
                if (executor.stopped && executor.pending.isEmpty()) {
                    return
                }
                executor.pending.removeFirst()
            }
            // Runs outside the lock, so a callback can submit more work without blocking.
            try {
                next()
            } catch (e: Exception) {
                // A callback that throws does not end the loop; later callbacks still run.
                Logger.e(CallbackLoop::class, e) { "Callback failed" }
            }
        }
    }
}
