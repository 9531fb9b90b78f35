package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.datamanagement.nds.update.MapOperationType

/**
 * Class representing the current operation on a composite region.
 *
 * @property currentOperationType The type of the current operation.
 * @property overallProgress The overall progress of operation, ranging from 0 to 100.
 */
public class CurrentCompositeRegionOperation(
    val currentOperationType: MapOperationType,
    val overallProgress: Int? = null,
) {
    /**
     * Equality compares the operation type and the progress. A null progress equals only another
     * null progress.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentCompositeRegionOperation) return false
        return currentOperationType == other.currentOperationType &&
            overallProgress == other.overallProgress
    }

    /**
     * This hashes the same two properties that equals compares. A null overallProgress contributes
     * 0, so equal operations always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = currentOperationType.hashCode()
        result = 31 * result + (overallProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CurrentCompositeRegionOperation(currentOperationType=$currentOperationType, overallProgress=$overallProgress)"

    private companion object {
        private const val MIN_PROGRESS_VALUE = 0L
        private const val MAX_PROGRESS_VALUE = 100L
    }
}
