package com.obsatro.sdk.datamanagement.nds.update

/**
 * State of a region graph node.
 *
 * @property installState The installation state of the region corresponding the graph node.
 * @property updateState The current update download state of the region corresponding the graph node.
 * @property updateInfo The update / version information of the region corresponding the graph node.
 * @property currentOperation The operation currently being executed on the graph node.
 * @property lastCompletedOperation Information about the last operation executed on the graph node..
 * @property dataCreationTimestamp The timestamp indicating when the corresponding map region was created on the backend.
 */
public class RegionGraphNodeState(
    public val installState: InstallState,
    public val updateState: UpdateState? = null,
    public val updateInfo: UpdateInfo? = null,
    public val currentOperation: CurrentMapOperation? = null,
    public val lastCompletedOperation: CompletedMapOperation? = null,
    public val dataCreationTimestamp: Long? = null,
) {

    /**
     * All six fields take part, and a null field equals only another null. Any field added later
     * must be added here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionGraphNodeState) return false
        if (installState != other.installState) return false
        if (updateState != other.updateState) return false
        if (updateInfo != other.updateInfo) return false
        if (currentOperation != other.currentOperation) return false
        if (lastCompletedOperation != other.lastCompletedOperation) return false
        return dataCreationTimestamp == other.dataCreationTimestamp
    }

    override fun hashCode(): Int {
        var result = installState.hashCode()
        // A non-null updateState with hash h adds h + 1, so one whose hash is 0 still differs from
        // null, which adds 0.
        result = 31 * result + (updateState?.let { it.hashCode() + 1 } ?: 0)
        result = 31 * result + (updateInfo?.hashCode() ?: 0)
        result = 31 * result + (currentOperation?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedOperation?.hashCode() ?: 0)
        // The Long hash folds the high and low 32 bits, so two timestamps can collide. equals
        // still tells them apart.
        result = 31 * result + (dataCreationTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RegionGraphNodeState(installState=$installState, updateState=$updateState, updateInfo=$updateInfo, " +
            "currentOperation=$currentOperation, lastCompletedOperation=$lastCompletedOperation, " +
            "dataCreationTimestamp=$dataCreationTimestamp)"
}
