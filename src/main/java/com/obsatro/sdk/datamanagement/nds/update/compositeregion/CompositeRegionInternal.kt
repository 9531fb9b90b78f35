/*
 * Models one node of a tree of composite regions: its children, the region graph nodes it updates,
 * a parent link that can be set only once, a state snapshot, and the map operations scheduled on
 * it. Scheduled operations sit in a private list guarded by a lock, and readers get copies. The
 * calculate methods derive the current operation, its overall progress and the last completed
 * outcome from each operation's completed, progress and error values. The update methods store a
 * new state copy only when that value changed, and return whether it did.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.datamanagement.nds.update.CompletedMapOperation
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationType
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId
import com.obsatro.sdk.datamanagement.nds.update.ScheduledMapOperation
import com.obsatro.sdk.datamanagement.nds.update.UpdateInfo
import com.obsatro.sdk.datamanagement.nds.update.UpdateState

/**
 * A null children list marks a leaf (see isLeaf); an empty list does not.
 */
internal data class CompositeRegionInternal(
    val id: CompositeRegionId,
    val name: String,
    val children: List<CompositeRegionInternal>?,
    val updatableRegionGraphNodes: Set<RegionGraphNodeId>
) {
    companion object {
        /**
         * Progress counted for a completed operation when averaging in
         * calculateCurrentMapOperation.
         */
        private const val MAX_PROGRESS_VALUE = 100

        fun createCompositeRegionInternal(
            id: CompositeRegionId,
            name: String,
            children: List<CompositeRegionInternal>? = null,
            updatableRegionGraphNodes: Set<RegionGraphNodeId>
        ): CompositeRegionInternal = CompositeRegionInternal(
            id = id,
            name = name,
            children = children,
            updatableRegionGraphNodes = updatableRegionGraphNodes
        )
    }

    private var parentRegion: CompositeRegionInternal? = null

    var parent: CompositeRegionInternal?
        get() = parentRegion
        set(value) {
            // The check is on the stored value, so once a non-null parent is set, any later
            // assignment throws, even one of the same region or of null.
            if (parentRegion != null) {
                throw IllegalStateException("Parent can be assigned just once")
            }
            parentRegion = value
        }

    private val lock: Any = Object()

    private val scheduledOperationsMutable: MutableList<ScheduledMapOperation> = mutableListOf()
    val scheduledOperations: List<ScheduledMapOperation>
        get() = synchronized(lock) {
            // The copy is taken under the lock, so callers can iterate it while other threads add
            // or remove operations.
            scheduledOperationsMutable.toList()
        }

    @get:Synchronized
    @set:Synchronized
    var state: CompositeRegionState? = null

    fun toCompositeRegion(): CompositeRegion {
        val childRegions: List<CompositeRegion>? = children?.map { it.toCompositeRegion() }
        return CompositeRegion.createCompositeRegion(id, name, childRegions)
    }

    private fun allChildrenImpl(
        children: List<CompositeRegionInternal>?,
        allChildren: List<CompositeRegionInternal>
    ): List<CompositeRegionInternal> {
        var i = children
        var all = allChildren
        // Walks the tree level by level: each pass appends the current level, then moves on to all
        // of its children. Example: children [A, B] where A has [C] gives [A, B, C]. The region
        // itself is never included.
        while (!i.isNullOrEmpty()) {
            val childrenOfI: List<List<CompositeRegionInternal>> = i.mapNotNull { it.children }
            val firstDepthChildren: List<CompositeRegionInternal> = childrenOfI.flatten()
            all = all.plus(i)
            i = firstDepthChildren
        }
        return all
    }

    val leafRegionGraphNodeId: RegionGraphNodeId
        get() {
            // Kotlin assert runs only with JVM assertions enabled. Without them, a non-leaf
            // returns whichever node the set yields first, and an empty set makes first() throw
            // NoSuchElementException.
            assert(isLeaf())
            assert(updatableRegionGraphNodes.size == 1)
            return updatableRegionGraphNodes.first()
        }

    internal fun isLeaf() = children == null

    fun allChildren() = allChildrenImpl(children = children, allChildren = emptyList())

    internal fun isUpToDate(): Boolean = state?.updateState == UpdateState.UpToDate

    internal val hasScheduledManualOperations: Boolean
        get() = scheduledOperations.any { it.task.type == MapOperationTask.Type.ManualOperation }

    internal val hasScheduledOperation: Boolean
        get() = scheduledOperations.isNotEmpty()

    val hasCurrentOperation: Boolean
        get() = state?.currentOperation != null

    fun isNotInstalled(): Boolean = state?.installState == InstallState.NotInstalled

    fun isGettingInstalled() =
        scheduledOperations.any { it.operation.type == MapOperationType.InstallAndUpdate }

    fun isGettingUninstalled() =
        scheduledOperations.any { it.operation.type == MapOperationType.Uninstall }

    /**
     * True when any listed region has the same id as this one or lies on this region's parent
     * chain.
     */
    fun belongsToFamilyOfAny(compositeRegions: List<CompositeRegionInternal>): Boolean =
        compositeRegions.any { it.id == id || it.isAncestorOf(this) }

    private fun isAncestorOf(compositeRegion: CompositeRegionInternal?): Boolean =
        compositeRegion?.run {
            // Inside run, this is the argument. Each call climbs one step up the argument's parent
            // chain until it meets this region by equals, or false when it reaches null.
            parent == this@CompositeRegionInternal || this@CompositeRegionInternal.isAncestorOf(parent)
        }
            ?: false

    /**
     * Adds passed map operation to list of scheduled operations if there isn't such operation.
     * Operations with same task and same operation are considered same map operations.
     */
    fun addScheduledOperation(scheduledMapOperation: ScheduledMapOperation): Boolean {
        // The check and the insert both happen under the lock, so concurrent callers cannot add
        // the same task and operation pair twice.
        synchronized(lock) {
            if (scheduledOperationsMutable.any {
                    it.task ==
                        scheduledMapOperation.task &&
                        it.operation == scheduledMapOperation.operation
                }
            ) return false

            // At most one manual operation is kept: a new one replaces any earlier ones.
            if (scheduledMapOperation.task.type == MapOperationTask.Type.ManualOperation)
                scheduledOperationsMutable.removeIf { it.task.type == MapOperationTask.Type.ManualOperation }

            return scheduledOperationsMutable.add(scheduledMapOperation)
        }
    }

    fun removeScheduledOperations(scheduledMapOperations: List<ScheduledMapOperation>): Boolean =
        synchronized(lock) {
            scheduledOperationsMutable.removeAll(scheduledMapOperations)
        }

    fun calculateCurrentMapOperation(): CurrentCompositeRegionOperation? {
        // Returns null when nothing is scheduled or every operation has completed.
        if (
            scheduledOperations.isEmpty() ||
            scheduledOperations.any { it.completed.get().not() }.not()
        ) return null

        val currentOperations: List<ScheduledMapOperation> =
            scheduledOperations.filter { it.progress.get() != null || it.completed.get() }
        val currentOperationsReducedProgress: Int? = if (currentOperations.isEmpty()) {
            null
        } else {
            // The sum is divided by all scheduled operations, not only the started ones, using
            // integer division. Example: three scheduled, one completed, one at 50 and one with no
            // progress gives (100 + 50 + 0) / 3 = 50.
            currentOperations.sumOf {
                if (it.completed.get()) {
                    MAX_PROGRESS_VALUE
                } else {
                    it.progress.get() ?: 0
                }
            } / scheduledOperations.size
        }

        // With nothing started, the type comes from the current operation already in state;
        // otherwise it comes from the last started operation. If neither gives a type, the first
        // incomplete operation's type is used.
        val currentOperationType: MapOperationType = if (currentOperationsReducedProgress == null) {
            state?.currentOperation?.currentOperationType
        } else {
            currentOperations.last().operation.type
        }
            ?: scheduledOperations.first { it.completed.get().not() }.let { it.operation.type }
        return CurrentCompositeRegionOperation(
            currentOperationType = currentOperationType,
            overallProgress = currentOperationsReducedProgress
        )
    }

    /**
     * Wrap [last] + error into [CompletedMapOperation] object in case that all operations have completed.
     * Return the last [CompletedMapOperation] of the current state if an operation hasn't completed yet
     * or if [scheduledOperations] list is empty.
     */
    fun calculateLastCompletedMapOperation(): CompletedMapOperation? {
        if (scheduledOperations.isEmpty()) return state?.lastCompletedOperation

        if (scheduledOperations.any { it.completed.get().not() })
            return state?.lastCompletedOperation

        // The first failure in list order wins over any later successes. With no failures, the
        // result takes the last operation's type.
        val firstFailed = scheduledOperations.firstOrNull { it.error.get() != null }
        return if (firstFailed != null) {
            CompletedMapOperation(
                operationType = firstFailed.operation.type,
                error = firstFailed.error.get()
            )
        } else {
            CompletedMapOperation(
                operationType = scheduledOperations.last().operation.type,
                error = null
            )
        }
    }

    fun updateLastCompletedMapOperation(): Boolean {
        // Computed before the clear below, because on an emptied list this would return the stored
        // value instead of the new outcome.
        val newLastCompletedMapOperation: CompletedMapOperation? =
            calculateLastCompletedMapOperation()
        synchronized(lock) {
            // Once every operation has completed, the list is emptied, so later calls see no
            // scheduled operations.
            if (scheduledOperationsMutable.all { it.completed.get() }) scheduledOperationsMutable.clear()
        }
        val curState = state
        // With a null state nothing is stored, yet true can still be returned when the computed
        // value is non-null.
        return if (curState?.lastCompletedOperation == newLastCompletedMapOperation) {
            false
        } else {
            state = curState?.run { copyState(this, lastCompletedOperation = newLastCompletedMapOperation) }
            true
        }
    }

    fun updateCurrentMapOperation(): Boolean {
        val newCurrentOperation = calculateCurrentMapOperation()
        val curState = state
        return if (curState?.currentOperation == newCurrentOperation) {
            false
        } else {
            state = curState?.run { copyState(this, currentOperation = newCurrentOperation) }
            true
        }
    }

    /**
     * Rebuilds the state with only the named fields overridden; every other field keeps its
     * current value.
     */
    private fun copyState(
        state: CompositeRegionState,
        installState: InstallState = state.installState,
        updateState: UpdateState? = state.updateState,
        updateInfo: UpdateInfo? = state.updateInfo,
        currentOperation: CurrentCompositeRegionOperation? = state.currentOperation,
        lastCompletedOperation: CompletedMapOperation? = state.lastCompletedOperation,
        dataCreationTimestamp: Long? = state.dataCreationTimestamp
    ) = CompositeRegionState(
        installState = installState,
        updateState = updateState,
        updateInfo = updateInfo,
        currentOperation = currentOperation,
        lastCompletedOperation = lastCompletedOperation,
        dataCreationTimestamp = dataCreationTimestamp
    )

    // The name takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompositeRegionInternal) {
            return false
        }
        // Comparing children lists recurses through the whole subtree, while parent, state and
        // scheduled operations are ignored.
        return id == other.id &&
            children == other.children &&
            updatableRegionGraphNodes == other.updatableRegionGraphNodes
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (children?.hashCode() ?: 0)
        result = result * 31 + updatableRegionGraphNodes.hashCode()
        return result
    }

    override fun toString(): String = name
}
