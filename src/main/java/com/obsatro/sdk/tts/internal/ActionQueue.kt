package com.obsatro.sdk.tts.internal

import com.obsatro.sdk.common.Cancellable
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * ActionQueue is used to store and process messages in the queue in FIFO order, plus,
 * new messages with higher priority will be processed first
 */
internal class ActionQueue {
    /**
     * 11 is only the initial capacity. Polling returns the task ActionComparator ranks first.
     */
    private val queue = PriorityBlockingQueue<TtsTask>(11, ActionComparator())
    private var currentAction: TtsTask? = null
    private val lock = ReentrantLock()

    /**
     * Enqueues the [newAction] to the ActionQueue. If the new action has a higher priority than
     * the current action, the current action will be canceled.
     *
     * @param newAction The new action to enqueue.
     * @return A [Cancellable] instance that can be used to cancel the enqueued action.
     */
    fun enqueue(newAction: TtsTask): Cancellable {
        lock.withLock {
            queue.add(newAction)

            // A numerically smaller priority preempts the running task. Cancelling it ends
            // playback, and its completion callback then starts the next task.
            val currentPriority = currentAction?.config?.priority
            if (currentPriority != null &&
                newAction.config.priority < currentPriority
            ) {
                currentAction?.cancel()
            }
            // Dispatches the new task only if nothing is running; otherwise it waits in the queue.
            processNext()
            return Cancellable { cancelAction(newAction) }
        }
    }

    /**
     * Processes the next action in the queue.
     */
    private fun processNext() {
        lock.withLock {
            if (currentAction == null) {
                val task = queue.poll()
                currentAction = task
                // The callback clears currentAction before polling again, so tasks run one at a
                // time. The lock is reentrant, so a callback on the same thread can take it again.
                task?.dispatch {
                    lock.withLock {
                        if (this.currentAction === task) {
                            this.currentAction = null
                            processNext()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the ActionQueue.
     *
     * @param cancelCurrent Whether to cancel the current action.
     */
    fun clear(cancelCurrent: Boolean) {
        lock.withLock {
            if (cancelCurrent) {
                val current = currentAction
                currentAction = null
                current?.cancel()
            }
            // Each pending task is cancelled before removal, so none is left without its cancel
            // call.
            queue.forEach { it.cancel() }
            queue.clear()
        }
    }

    /**
     * Cancels an action.
     *
     * @param action The [TtsTask] to cancel.
     */
    private fun cancelAction(action: TtsTask) {
        queue.remove(action)
        action.cancel()
    }
}
