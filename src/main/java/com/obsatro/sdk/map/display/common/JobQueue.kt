/*
 * Runs submitted suspend blocks one at a time, in submission order. submit creates each job lazily
 * and sends it to an unbounded channel. A consumer coroutine launched at construction takes the
 * jobs in order and waits for each to finish before the next. close stops the consumer and cancels
 * unfinished jobs.
 */
package com.obsatro.sdk.map.display.common

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class JobQueue(
    queueName: String = "JobQueue",
    dispatcher: CoroutineDispatcher = DispatchersConfig.main,
) : AutoCloseable {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so the consumer and later jobs
     * keep running.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob()) + CoroutineName(name = queueName)
    private val queue = Channel<Job>(capacity = Channel.UNLIMITED)

    private var count = 0
    private var closed = false

    init {
        scope.launch {
            queue.consumeEach { job ->
                job.join()
                Logger.v(TAG) {
                    count -= 1
                    "Job queue size (after execution) = $count."
                }
            }
        }
    }

    override fun close() {
        // Set first so that failures raised by the cancellation below are logged verbosely instead
        // of rethrown.
        closed = true
        queue.close()
        scope.cancel()
    }

    fun submit(block: suspend CoroutineScope.() -> Unit): Job {
        val job = scope.launch(start = CoroutineStart.LAZY) {
            runCatching {
                block()
            }.onFailure { throwable ->
                if (!closed) {
                    Logger.e(TAG, throwable) { "Error in job queue" }
                    throw throwable
                } else {
                    Logger.v(TAG, throwable) { "Ignoring error from closed job queue" }
                }
            }
        }
        Logger.v(TAG) {
            count += 1
            "Job queue size (new submission) = $count."
        }
        queue.trySend(element = job)
        return job
    }

    private companion object {
        private val TAG = JobQueue::class
    }
}
