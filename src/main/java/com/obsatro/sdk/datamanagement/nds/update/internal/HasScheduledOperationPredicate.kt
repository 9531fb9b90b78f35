/*
 * Matches map entries whose composite region has the given operation scheduled, and only for those
 * calls updateCurrentMapOperation, whose result then decides the match.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.ScheduledMapOperation
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionInternal

internal class HasScheduledOperationPredicate(
    private val operation: ScheduledMapOperation,
) : (Map.Entry<*, CompositeRegionInternal>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, CompositeRegionInternal>) =
        entry.value.scheduledOperations.contains(operation) &&
            entry.value.updateCurrentMapOperation()
}
