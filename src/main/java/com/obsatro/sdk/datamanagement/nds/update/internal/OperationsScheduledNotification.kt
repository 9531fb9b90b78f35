/*
 * Callable that, when invoked, tells every listener of the notifier which operations were
 * scheduled for a task.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskNotifier

internal class OperationsScheduledNotification(
    private val notifier: MapOperationTaskNotifier,
    private val task: MapOperationTask,
    private val scheduledOperations: List<MapOperation>,
) : () -> Unit {
    /**
     * The same list instance goes to each listener.
     */
    override fun invoke() {
        notifier.listeners.forEach { it.onScheduled(task, scheduledOperations) }
    }
}
