/*
 * Matches a scheduled map operation whose task equals the given task by equals, for use as a
 * filter or search predicate.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.ScheduledMapOperation

internal class MatchesTaskPredicate(private val task: MapOperationTask) :
    (ScheduledMapOperation) -> Boolean {
    override fun invoke(operation: ScheduledMapOperation): Boolean = operation.task == task
}
