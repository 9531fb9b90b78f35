/*
 * Callable that, when invoked, passes one progress step of an operation, given as done and total
 * counts, to every listener of the notifier.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskNotifier

internal class OperationProgressNotification(
    private val notifier: MapOperationTaskNotifier,
    private val task: MapOperationTask,
    private val operation: MapOperation,
    private val done: Int,
    private val total: Int,
) : () -> Unit {
    /**
     * Both counts are passed on without range checks.
     */
    override fun invoke() {
        notifier.listeners.forEach { it.onProgress(task, operation, done, total) }
    }
}
