/*
 * Callable that, when invoked, tells every listener of the notifier that the given task has
 * completed.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskNotifier

internal class TaskCompletedNotification(
    private val notifier: MapOperationTaskNotifier,
    private val task: MapOperationTask,
) : () -> Unit {
    override fun invoke() {
        notifier.listeners.forEach { it.onCompleted(task) }
    }
}
