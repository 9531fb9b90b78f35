/*
 * Callable that, when invoked, reports one finished operation of a task, with its error or null,
 * to every listener of the notifier.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskNotifier
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError

internal class OperationCompletedNotification(
    private val notifier: MapOperationTaskNotifier,
    private val task: MapOperationTask,
    private val operation: MapOperation,
    private val error: MapUpdateError?,
) : () -> Unit {
    /**
     * The listeners are read when invoke runs, not at construction.
     */
    override fun invoke() {
        notifier.listeners.forEach { it.onOperationCompleted(task, operation, error) }
    }
}
