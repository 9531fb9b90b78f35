package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.datamanagement.nds.update.CompletedMapOperation
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.UpdateInfo
import com.obsatro.sdk.datamanagement.nds.update.UpdateState

/**
 * Represents the state of a region.
 *
 * @property installState The install state of the region.
 * @property updateState The update state of the region.
 * @property updateInfo Contains extra information about the update state if it exists.
 * @property currentOperation Contains information about currently in progress operation, if it exists.
 * @property lastCompletedOperation Contains information about the last completed operation, if it exists.
 * @property dataCreationTimestamp Timestamp defining the data's creation time.
 */
public class CompositeRegionState(
    val installState: InstallState,
    val updateState: UpdateState? = null,
    val updateInfo: UpdateInfo? = null,
    val currentOperation: CurrentCompositeRegionOperation? = null,
    val lastCompletedOperation: CompletedMapOperation? = null,
    val dataCreationTimestamp: Long? = null,
) {
    /**
     * Two states are equal only when all six properties match. A property added to the class must
     * also be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeRegionState) return false
        return installState == other.installState &&
            updateState == other.updateState &&
            updateInfo == other.updateInfo &&
            currentOperation == other.currentOperation &&
            lastCompletedOperation == other.lastCompletedOperation &&
            dataCreationTimestamp == other.dataCreationTimestamp
    }

    /**
     * This uses the usual 31-multiplier combination over the same six properties that equals
     * compares. A null property adds 0.
     */
    override fun hashCode(): Int {
        var result = installState.hashCode()
        // A non-null updateState adds 1 to its own hash. So a value whose hashCode is 0 still
        // differs from null at this step. Equal objects get the same offset, so the equals
        // contract still holds.
        result = 31 * result + (updateState?.let { it.hashCode() + 1 } ?: 0)
        result = 31 * result + (updateInfo?.hashCode() ?: 0)
        result = 31 * result + (currentOperation?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedOperation?.hashCode() ?: 0)
        result = 31 * result + (dataCreationTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CompositeRegionState(installState=$installState, updateState=$updateState, updateInfo=$updateInfo, " +
            "currentOperation=$currentOperation, lastCompletedOperation=$lastCompletedOperation, " +
            "dataCreationTimestamp=$dataCreationTimestamp)"
}
