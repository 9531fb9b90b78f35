/*
 * Builds a tree of CompositeRegionInternal nodes from a RegionGraph and keeps that tree in step
 * with leaf state notifications and scheduled map operations. applyRegionGraphResult finds the
 * leaves that sit under more than one branch and prunes branches made only of such leaves. It then
 * builds the tree with sequential ids, indexes every node by id and every leaf by its graph node
 * id, and reapplies the cached scheduled operations. applyRegionStates writes leaf states and
 * recomputes ancestor states level by level, while the operation methods add, progress and
 * complete entries of scheduledMapOperationCache and report regions whose state changed.
 * createScheduledOperations turns user install and uninstall requests on composite regions into
 * per-leaf MapOperations. applyRegionGraphResult only adds to the indexes; clearCaches is what
 * empties them and restarts ids.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.update.CompletedMapOperation
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationType
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.RegionGraph
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNode
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeState
import com.obsatro.sdk.datamanagement.nds.update.ScheduledMapOperation
import com.obsatro.sdk.datamanagement.nds.update.UpdateInfo
import com.obsatro.sdk.datamanagement.nds.update.UpdateState
import com.obsatro.sdk.datamanagement.nds.update.internal.HasScheduledOperationPredicate
import com.obsatro.sdk.datamanagement.nds.update.internal.MatchesTaskPredicate
import com.obsatro.sdk.logging.logger.Logger

/**
 * Maps [RegionGraph] to [CompositeRegionGraph].
 */
@Suppress("TooManyFunctions")
internal class RegionGraphToCompositeRegionMapper {

    /**
     * The current tree, replaced on a successful applyRegionGraphResult and emptied by
     * clearCaches; findNearestParentCompositeRegionsByRegionGraphNodeId reads its roots only to
     * return early when there are none.
     */
    private var compositeRegionInternalGraph: CompositeRegionInternalGraph =
        CompositeRegionInternalGraph()

    /**
     * Keeping composite regions indexed by their ids.
     */
    private val idToCompositeRegion: MutableMap<CompositeRegionId, CompositeRegionInternal> =
        LinkedHashMap()

    /**
     * Keeping leaf composite regions indexed by their corresponding leaf [node ids][RegionGraphNodeId],
     * to support conversion between user operations and NDS operations.
     * See [createScheduledOperations].
     * Note: This is a one to many map, as a leaf region graph node id can be represented as a
     * leaf composite region at multiple places in the composite region graph.
     */
    private val leafRegionGraphNodeIdToCompositeRegions:
        MutableMap<RegionGraphNodeId, MutableSet<CompositeRegionInternal>> = LinkedHashMap()

    /**
     * Shared leaves refers to those leaves in [RegionGraphNode] that exists in more than one branch.
     * Example: RegionGraph [root1 -> [a, b], root2 -> [c, a]]
     * Shared leaves: a
     */
    private var sharedLeaves: Set<RegionGraphNodeId> = emptySet()

    /**
     * Pre-incremented by getNextUniqueId, so starting at -1 makes the first id "0".
     */
    private var uniqueId: Int = -1

    /**
     * Keeping the currently scheduled map operations, so that they can be reapplied
     * to a rebuilt composite region graph and matched with progress and completion callbacks.
     */
    private val scheduledMapOperationCache: MutableList<ScheduledMapOperation> =
        mutableListOf()

    /**
     * Applies the given state to the composite region.
     * Returns null if the state did not change.
     */
    private fun applyRegionState(
        compositeRegionInternal: CompositeRegionInternal,
        state: RegionGraphNodeState,
    ): CompositeRegionInternal? {
        // A leaf whose four state fields all match its previous state yields null, so it is
        // neither reported nor used to start upward propagation.
        val prev = compositeRegionInternal.state
        return if (
            prev != null &&
            prev.installState == state.installState &&
            prev.updateState == state.updateState &&
            prev.updateInfo == state.updateInfo &&
            prev.dataCreationTimestamp == state.dataCreationTimestamp
        ) {
            null
        } else {
            // currentOperation and lastCompletedOperation are carried over from the previous
            // state; they are computed from the region's scheduled operations only when the region
            // had no state yet.
            compositeRegionInternal.state = CompositeRegionState(
                installState = state.installState,
                updateState = state.updateState,
                updateInfo = state.updateInfo,
                currentOperation = prev?.currentOperation
                    ?: compositeRegionInternal.calculateCurrentMapOperation(),
                lastCompletedOperation = prev?.lastCompletedOperation
                    ?: compositeRegionInternal.calculateLastCompletedMapOperation(),
                dataCreationTimestamp = state.dataCreationTimestamp,
            )
            compositeRegionInternal
        }
    }

    /**
     * Aggregates an inner region's state from its children, so it needs non-null children and a
     * state on every child; getCompositeRegionParentsForChangesPropagations only selects parents
     * whose children all have states.
     */
    private fun calculateCompositeRegionState(compositeRegion: CompositeRegionInternal): CompositeRegionState {
        val children = compositeRegion.children!!
        val childrenStates = children.map { it.state!! }
        val prev = compositeRegion.state
        return CompositeRegionState(
            installState = calculateInstallState(children),
            updateState = calculateUpdateState(childrenStates),
            updateInfo = calculateTotalDownloadSizeInBytes(
                updatableRegionGraphNodes = compositeRegion.updatableRegionGraphNodes,
                childrenStates = childrenStates,
            ),
            currentOperation = if (prev != null) {
                prev.currentOperation
            } else {
                compositeRegion.calculateCurrentMapOperation()
            },
            lastCompletedOperation = if (prev != null) {
                prev.lastCompletedOperation
            } else {
                compositeRegion.calculateLastCompletedMapOperation()
            },
            dataCreationTimestamp = calculateDataCreationTimestamp(children),
        )
    }

    /**
     * The earliest data creation timestamp of the children, if any.
     */
    private fun calculateDataCreationTimestamp(children: List<CompositeRegionInternal>): Long? =
        children.mapNotNull { it.state?.dataCreationTimestamp }.minOrNull()

    /**
     * Checks run in order: any Inconsistent child wins, then all CompletelyInstalled, then
     * NotInstalled ignoring shared leaf children. For children [a shared and installed, b not
     * installed] the result is NotInstalled, because a counts as installed through another branch.
     * If every child is a shared leaf and not all are installed, the filtered list is empty and
     * all() gives NotInstalled.
     */
    private fun calculateInstallState(children: List<CompositeRegionInternal>): InstallState {
        if (children.any { it.state?.installState == InstallState.Inconsistent }) {
            return InstallState.Inconsistent
        }
        if (children.all { it.state?.installState == InstallState.CompletelyInstalled }) {
            return InstallState.CompletelyInstalled
        }
        val childrenForProcessing = children.filter { !(it.isLeaf() && isSharedLeaf(it.leafRegionGraphNodeId)) }
        if (childrenForProcessing.all { it.state?.installState == InstallState.NotInstalled }) {
            return InstallState.NotInstalled
        }
        return InstallState.PartiallyInstalled
    }

    private fun calculateTotalDownloadSizeInBytes(
        updatableRegionGraphNodes: Set<RegionGraphNodeId>,
        childrenStates: List<CompositeRegionState>,
    ): UpdateInfo? {
        // Returns unknown (null) as soon as any child lacks update info without being up to date,
        // since the total would be incomplete.
        if (childrenStates.any { it.updateInfo == null && it.updateState != UpdateState.UpToDate }) {
            return null
        }
        // Sums each updatable leaf once by node id, read from its first composite leaf, so a
        // shared leaf is counted once. For leaf sizes 10 and none the result is UpdateInfo(10); a
        // total of zero becomes null.
        return updatableRegionGraphNodes
            .fold(Memory.ZERO) { acc, id ->
                acc + (toCompositeRegion(id).state?.updateInfo?.totalDownloadSize ?: Memory.ZERO)
            }
            .let { if (it > Memory.ZERO) UpdateInfo(totalDownloadSize = it) else null }
    }

    /**
     * Any child with updates available makes the parent UpdatesAvailable. All children up to date
     * gives UpToDate. Any other mix, including children with a null update state, leaves the state
     * unknown.
     */
    private fun calculateUpdateState(childrenStates: List<CompositeRegionState>) = when {
        childrenStates.any { it.updateState == UpdateState.UpdatesAvailable } ->
            UpdateState.UpdatesAvailable

        childrenStates.all { it.updateState == UpdateState.UpToDate } ->
            UpdateState.UpToDate

        else -> null
    }

    /**
     * A node is installable only if every composite leaf for it is not up to date, has no manual
     * InstallAndUpdate of any node scheduled, and its parent has no manual InstallAndUpdate for
     * this exact node. A missing parent counts as no operation.
     */
    private fun canBeInstalled(nodeId: RegionGraphNodeId): Boolean {
        val leaves = leafRegionGraphNodeIdToCompositeRegions[nodeId]!!
        return leaves.all {
            !it.isUpToDate() && (
                it.hasNoneScheduleOperation(
                    mapOperationType = MapOperationType.InstallAndUpdate,
                    mapOperationTaskType = MapOperationTask.Type.ManualOperation,
                ) &&
                    it.parentHasNoneScheduleOperation(
                        mapOperation = MapOperation(
                            nodeId = nodeId,
                            type = MapOperationType.InstallAndUpdate,
                        ),
                        mapOperationTaskType = MapOperationTask.Type.ManualOperation,
                    )
                )
        }
    }

    /**
     * The leafRegionGraphNodeId can only be uninstalled, if none of its leaf composite regions
     * is getting uninstalled already, and for each of them the following condition is met:
     *
     * A. Either the leaf belongs to the family of a region to be uninstalled, or its parent is getting uninstalled
     *
     * OR
     *
     * B. Parent is not getting installed/updated AND all "exclusive" children (children's that live in another branch too
     * are "shared") of the parent are already uninstalled.
     */
    private fun canBeUninstalled(
        nodeId: RegionGraphNodeId,
        compositeRegionsToBeUninstalled: List<CompositeRegionInternal>,
    ): Boolean {
        // The !! requires nodeId to be a leaf known in the index; for shared leaves every
        // occurrence must qualify.
        val leaves = leafRegionGraphNodeIdToCompositeRegions[nodeId]!!
        return leaves.all { leaf ->
            val parent = leaf.parent
            // The second alternative in the disjunction needs a parent, so a leaf with no parent
            // is uninstallable only through the family or parent-uninstall checks.
            leaf.isGettingUninstalled().not() && (
                leaf.belongsToFamilyOfAny(compositeRegionsToBeUninstalled) ||
                    parent?.isGettingUninstalled() == true ||
                    parent != null && !parent.isGettingInstalled() && parent.hasAllNonSharedRegionUninstalled()
                )
        }
    }

    /**
     * True when each updatable leaf under the region is either shared or not installed at its
     * first composite leaf.
     */
    private fun CompositeRegionInternal.hasAllNonSharedRegionUninstalled() =
        this.updatableRegionGraphNodes.all { isSharedLeaf(it) || toCompositeRegion(it).isNotInstalled() }

    /**
     * Creates install operations for those updatable leaves of the given regions that can be installed.
     */
    private fun createNdsInstallOperations(
        compositeRegions: List<CompositeRegionInternal>,
    ): List<MapOperation> =
        compositeRegions
            .flatMap { compositeRegion ->
                getUpdatableRegionGraphNodeIds(compositeRegion.id)
                    .filter { canBeInstalled(it) }
            }
            .distinct()
            .map { nodeId ->
                MapOperation(
                    type = MapOperationType.InstallAndUpdate,
                    nodeId = nodeId,
                )
            }

    /**
     * The same node can come from several requested regions, so distinct() keeps one operation per
     * node.
     */
    private fun createNdsUninstallOperations(
        compositeRegions: List<CompositeRegionInternal>,
        nodesTobeInstalled: List<RegionGraphNodeId>,
    ): List<MapOperation> =
        compositeRegions
            .flatMap { compositeRegion ->
                getUpdatableRegionGraphNodeIds(compositeRegion.id)
                    .filter {
                        // A node that the same request also installs is never uninstalled, so
                        // install wins on overlap; the whole requested list is passed so family
                        // membership is checked against all of it.
                        !nodesTobeInstalled.contains(it) &&
                            canBeUninstalled(
                                nodeId = it,
                                compositeRegionsToBeUninstalled = compositeRegions,
                            )
                    }
            }
            .distinct()
            .map {
                MapOperation(
                    type = MapOperationType.Uninstall,
                    nodeId = it,
                )
            }

    /**
     * Collects the distinct direct parents of the given regions, in encounter order, as the next
     * level for upward propagation.
     */
    private fun getCompositeRegionParentsForChangesPropagations(
        compositeRegions: Set<CompositeRegionInternal>,
    ): Set<CompositeRegionInternal> =
        compositeRegions.fold(LinkedHashSet()) { parents, current ->
            val parent = current.parent
            // A parent already collected through a sibling is not checked again.
            if (parent != null && parent !in parents) {
                /**
                 * It is crucial to trigger nearest parent state recalculation only,
                 * if all of their siblings were already calculated.
                 * This is because the operation is recursive,
                 * so by early calculating a state before accessing the children's state,
                 * some of the children's state will be not set, and it will result in
                 * a botched state for parents.
                 */
                if ((parent.children ?: emptyList()).all { it.state != null }) {
                    parents.add(parent)
                }
            }
            parents
        }

    /**
     * toCompositeRegionInternal takes the id before building children, so ids follow pre-order: a
     * root gets "0" and its first child "1".
     */
    private fun getNextUniqueId() = CompositeRegionId((++uniqueId).toString())

    /**
     * A non-shared node is cancelable when its composite leaf has a scheduled operation. A shared
     * node is cancelable only if all its composite leaves have one and no leaf's parent outside
     * the canceled regions' families also holds an operation for it. Operations still wanted by
     * another branch therefore stay.
     */
    private fun getRegionGraphNodeIdsToBeCanceled(
        compositeRegions: List<CompositeRegionInternal>,
    ): List<RegionGraphNodeId> =
        compositeRegions
            .flatMap { getUpdatableRegionGraphNodeIds(it.id) }
            .distinct()
            .filter { nodeId ->
                if (!isSharedLeaf(nodeId)) {
                    toCompositeRegion(nodeId).hasScheduledOperation
                } else {
                    leafRegionGraphNodeIdToCompositeRegions[nodeId]!!
                        .let { leaves ->
                            leaves.all { it.hasScheduledOperation } &&
                                leaves
                                    .none {
                                        val parentRegion = it.parent!!
                                        parentRegion.scheduledOperations.any {
                                            it.operation.nodeId == nodeId
                                        } && !parentRegion.belongsToFamilyOfAny(compositeRegions)
                                    }
                        }
                }
            }

    /**
     * Unknown ids give an empty set, so callers silently skip them.
     */
    private fun getUpdatableRegionGraphNodeIds(compositeRegionId: CompositeRegionId) =
        idToCompositeRegion[compositeRegionId]?.updatableRegionGraphNodes ?: emptySet()

    /**
     * True when no scheduled operation on the region matches both the operation type and the task
     * type.
     */
    private fun CompositeRegionInternal.hasNoneScheduleOperation(
        mapOperationType: MapOperationType,
        mapOperationTaskType: MapOperationTask.Type,
    ) = scheduledOperations.none {
        it.operation.type == mapOperationType &&
            it.task.type == mapOperationTaskType
    }

    /**
     * A region without a parent counts as having no such operation.
     */
    private fun CompositeRegionInternal.parentHasNoneScheduleOperation(
        mapOperation: MapOperation,
        mapOperationTaskType: MapOperationTask.Type,
    ) = parent?.scheduledOperations?.none {
        it.operation == mapOperation &&
            it.task.type == mapOperationTaskType
    } ?: true

    private fun isSharedLeaf(regionGraphNodeId: RegionGraphNodeId) =
        sharedLeaves.contains(regionGraphNodeId)

    /**
     * Recomputes the parents of the given regions, then recurses with those parents as input,
     * climbing one level per call until no parent qualifies. Maps are merged with +, so a region
     * reached at a later level keeps its later state. Changed leaves themselves are not part of
     * the result.
     */
    private fun propagateStateChangesWithoutCurrentMapOperation(
        compositeRegions: Set<CompositeRegionInternal>,
    ): Map<CompositeRegionId, CompositeRegionState> {
        val updatedRegions = mutableMapOf<CompositeRegionId, CompositeRegionState>()
        val regionParents = getCompositeRegionParentsForChangesPropagations(compositeRegions)
        regionParents.forEach { region ->
            val oldState = region.state
            val newState = calculateCompositeRegionState(region)

            // Only changed states are reported, but every recomputed state is stored below.
            if (oldState != newState) {
                updatedRegions[region.id] = newState
            }

            region.state = newState
        }
        return if (regionParents.isNotEmpty()) {
            updatedRegions + propagateStateChangesWithoutCurrentMapOperation(regionParents)
        } else {
            updatedRegions
        }
    }

    /**
     * A non-leaf node whose leaves are all shared is dropped, because each of those leaves also
     * appears in another branch. For root1 -> [a, b] and root2 -> [a], root2 is removed and root1
     * is kept. If every branch holding a shared leaf is made only of shared leaves, all of them
     * go, and that leaf gets no composite region.
     */
    private fun removeRedundantBranches(regionGraphNode: RegionGraphNode): RegionGraphNode? {
        if (!regionGraphNode.isLeaf && regionGraphNode.allLeaves().distinct().all { isSharedLeaf(it.id) }) {
            return null
        }
        return RegionGraphNode.createRegionGraphNode(
            id = regionGraphNode.id,
            name = regionGraphNode.name,
            children = regionGraphNode.children?.mapNotNull(::removeRedundantBranches),
        )
    }

    private fun resetUniqueId() {
        uniqueId = -1
    }

    /**
     * Uses the first composite leaf for the node id; the set keeps insertion order, so this is the
     * earliest built occurrence. An unknown id throws.
     */
    private fun toCompositeRegion(regionGraphNodeId: RegionGraphNodeId): CompositeRegionInternal =
        leafRegionGraphNodeIdToCompositeRegions[regionGraphNodeId]!!.first()

    /**
     * Builds the subtree depth first. A leaf's updatable set is its own id, and an inner node's
     * set is all leaf ids below it. Parent links are set once the node exists, and each leaf is
     * registered under its graph node id, so a shared id collects several composite leaves.
     */
    private fun toCompositeRegionInternal(regionGraphNode: RegionGraphNode): CompositeRegionInternal =
        CompositeRegionInternal.createCompositeRegionInternal(
            id = getNextUniqueId(),
            name = regionGraphNode.name,
            children = regionGraphNode.children
                ?.map { child -> toCompositeRegionInternal(child) },
            updatableRegionGraphNodes = if (regionGraphNode.isLeaf) {
                setOf(regionGraphNode.id)
            } else {
                regionGraphNode.allLeaves().map { it.id }.toSet()
            },
        ).also { node ->
            node.children?.forEach { it.parent = node }
            // Entries are added without removing older ones; only clearCaches empties this map.
            idToCompositeRegion[node.id] = node
            if (node.isLeaf()) {
                leafRegionGraphNodeIdToCompositeRegions
                    .getOrPut(regionGraphNode.id) { mutableSetOf() }
                    .add(node)
            }
        }

    /**
     * Roots are converted in order, continuing the id counter from any earlier build.
     */
    private fun toCompositeRegionInternalGraph(
        regionGraph: RegionGraph,
    ): CompositeRegionInternalGraph =
        CompositeRegionInternalGraph(
            roots = regionGraph.roots
                .map(::toCompositeRegionInternal)
                .toSet(),
        )

    /**
     * Gathers the node ids of the batch's non-shared operations; a shared-leaf operation reaches
     * an ancestor only under certain conditions, and one of them is covering one of these ids.
     */
    private fun updateCompositeRegionsScheduledMapOperations(
        scheduledMapOperations: List<ScheduledMapOperation>,
    ): Set<CompositeRegionId> {
        val nonSharedLeaves = scheduledMapOperations
            .filter { !isSharedLeaf(it.operation.nodeId) }
            .map { it.operation.nodeId }
        // Returns the union of region ids changed by each operation, in first-seen order.
        return scheduledMapOperations.fold(LinkedHashSet()) { compositeRegionIds, operation ->
            compositeRegionIds.addAll(
                updateCompositeRegionsScheduledMapOperations(
                    compositeLeafRegions = leafRegionGraphNodeIdToCompositeRegions[operation.operation.nodeId],
                    scheduledMapOperation = operation,
                    nonSharedLeaves = nonSharedLeaves,
                ),
            )
            compositeRegionIds
        }
    }

    private fun updateCompositeRegionsScheduledMapOperations(
        compositeLeafRegions: Set<CompositeRegionInternal>?,
        scheduledMapOperation: ScheduledMapOperation,
        nonSharedLeaves: List<RegionGraphNodeId>,
    ): Set<CompositeRegionId> {
        val changedRegions = mutableSetOf<CompositeRegionId>()

        // A node id with no composite leaves changes nothing. Each leaf always receives the
        // operation, but its id is recorded only when some ancestor also takes it, so a parentless
        // leaf is not reported.
        compositeLeafRegions?.forEach { compositeLeafRegion ->
            compositeLeafRegion.addScheduledOperation(scheduledMapOperation)

            var parent: CompositeRegionInternal? = compositeLeafRegion.parent
            while (parent != null) {
                // An operation on a non-shared node is added to every ancestor.
                if (!isSharedLeaf(scheduledMapOperation.operation.nodeId)) {
                    parent.addScheduledOperation(scheduledMapOperation)
                    changedRegions.add(parent.id)
                    changedRegions.add(compositeLeafRegion.id)
                } else {
                    // A shared-leaf operation reaches an ancestor only if that ancestor has manual
                    // operations, is at least partly installed, or covers a non-shared node
                    // scheduled in the same batch. This keeps uninvolved branches from showing the
                    // operation.
                    val isCompletelyOrPartiallyInstalled = parent.state?.installState
                        ?.let { it == InstallState.CompletelyInstalled || it == InstallState.PartiallyInstalled }
                        ?: false

                    if (parent.hasScheduledManualOperations || isCompletelyOrPartiallyInstalled ||
                        parent.updatableRegionGraphNodes.any { nonSharedLeaves.contains(it) }
                    ) {
                        parent.addScheduledOperation(scheduledMapOperation)
                        changedRegions.add(parent.id)
                        changedRegions.add(compositeLeafRegion.id)
                    }
                }
                // The walk continues past ancestors that were skipped, so a higher ancestor can
                // still qualify.
                parent = parent.parent
            }
        }

        return changedRegions
    }

    /**
     * Computes the cancelable node ids, then removes every scheduled operation on other nodes from
     * each requested region and its non-leaf descendants. Those regions keep only the operations
     * being canceled. Leaf regions are left unchanged.
     */
    fun applyRegionGraphNodeIdsThatCanBeCanceled(
        compositeRegionsToBeCanceled: List<CompositeRegionInternal>,
    ): List<RegionGraphNodeId> {
        val regionGraphNodeIdsWithScheduledOperationsAtTopLevel =
            getRegionGraphNodeIdsToBeCanceled(compositeRegionsToBeCanceled)

        compositeRegionsToBeCanceled.forEach { rootRegion ->
            val allChildren = rootRegion.allChildren()
                .filter { !it.isLeaf() }
            (allChildren + rootRegion)
                .forEach { region ->
                    val badOperations = region.scheduledOperations
                        .filter {
                            it.operation.nodeId !in regionGraphNodeIdsWithScheduledOperationsAtTopLevel
                        }
                    region.removeScheduledOperations(badOperations)
                }
        }

        return regionGraphNodeIdsWithScheduledOperationsAtTopLevel
    }

    /**
     * On failure, sharedLeaves is reset from an empty graph and the error is returned, with the
     * existing tree and indexes kept as they are.
     */
    fun applyRegionGraphResult(
        regionGraphResult: Result<RegionGraph, MapUpdateError>,
    ): Result<CompositeRegionGraph, MapUpdateError> {
        val regionGraph = when (regionGraphResult) {
            is Result.Success -> regionGraphResult.value()
            is Result.Failure -> RegionGraph(emptyList())
        }

        // Shared leaves must be known before pruning, because removeRedundantBranches and later
        // lookups consult them.
        sharedLeaves = regionGraph.findSharedLeaves()
        return when (regionGraphResult) {
            is Result.Success -> {
                val nonRedundantRegionGraph = RegionGraph(
                    roots = regionGraph.roots
                        .mapNotNull(::removeRedundantBranches),
                )
                // Cached operations are reapplied to the new tree so pending work stays visible
                // after a rebuild; the returned changed ids are not needed here.
                compositeRegionInternalGraph = toCompositeRegionInternalGraph(nonRedundantRegionGraph)
                updateCompositeRegionsScheduledMapOperations(scheduledMapOperationCache)
                Result.success(compositeRegionInternalGraph.toCompositeRegionGraph())
            }

            is Result.Failure -> Result.failure(regionGraphResult.failure())
        }
    }

    /**
     * Each notified node updates all its composite leaves, and unknown ids are logged and skipped.
     * Only leaves whose state actually changed seed the upward recomputation, whose ancestor
     * states are returned.
     */
    fun applyRegionStates(
        mapRegionStates: Map<RegionGraphNodeId, RegionGraphNodeState>,
    ): Map<CompositeRegionId, CompositeRegionState> {
        val updatedLeaves = mutableSetOf<CompositeRegionInternal>()
        mapRegionStates.forEach { (regionId, newState) ->
            val region = leafRegionGraphNodeIdToCompositeRegions[regionId]
            if (region != null) {
                region.forEach {
                    val updatedLeaf = applyRegionState(it, newState)
                    if (updatedLeaf != null) {
                        updatedLeaves.add(updatedLeaf)
                    }
                }
            } else {
                Logger.w(TAG) {
                    "Received region state notification of non-existing region graph node: " +
                        "$regionId:[$newState]"
                }
            }
        }
        return propagateStateChangesWithoutCurrentMapOperation(updatedLeaves)
    }

    /**
     * Sets the progress of the matching scheduled operation and returns the states
     * of the composite regions accepted by [HasScheduledOperationPredicate].
     */
    fun applyRegionStatesWithProgressedOperation(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        progress: Int,
    ): Map<CompositeRegionId, CompositeRegionState> {
        // The cached operation is matched by equal task and equal operation; the first match is
        // used.
        val progressedScheduledMapOperation =
            scheduledMapOperationCache.firstOrNull {
                it.task == mapOperationTask &&
                    it.operation == operation
            }

        if (progressedScheduledMapOperation == null) {
            Logger.e(TAG) {
                "Scheduled operation not found for task: $mapOperationTask and operation: $operation"
            }
            return emptyMap()
        }

        // No state is recomputed here. Regions holding the operation, as selected by
        // HasScheduledOperationPredicate, are returned with their current states, and regions
        // without a state are left out.
        progressedScheduledMapOperation.progress.set(progress)

        return idToCompositeRegion.asSequence()
            .filter(HasScheduledOperationPredicate(progressedScheduledMapOperation))
            .fold(mutableMapOf()) { updatedRegions, (_, region) ->
                region.state?.also { updatedRegions[region.id] = it }
                updatedRegions
            }
    }

    /**
     * Marks the matching scheduled operation as completed and returns the states of the
     * composite regions whose current or last completed operation has changed.
     */
    fun applyRegionStatesWithCompletedOperation(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        error: MapUpdateError?,
    ): Map<CompositeRegionId, CompositeRegionState> {
        // Matched the same way as progress, by equal task and operation.
        val scheduledMapOperation =
            scheduledMapOperationCache.firstOrNull {
                it.task == mapOperationTask &&
                    it.operation == operation
            }

        if (scheduledMapOperation == null) {
            Logger.e(TAG) {
                "Scheduled operation not found for task: $mapOperationTask and operation: $operation"
            }
            return emptyMap()
        }

        // The operation is marked completed with its error, which may be null, before the regions
        // re-derive their current and last completed operations from it.
        scheduledMapOperation.completed.set(true)
        scheduledMapOperation.error.set(error)

        val idToCompositeRegionState = mutableMapOf<CompositeRegionId, CompositeRegionState>()
        // Only regions holding this operation are re-evaluated, and only those whose current or
        // last completed operation changed are reported.
        idToCompositeRegion.values.forEach { compositeRegion ->
            if (compositeRegion.scheduledOperations.contains(scheduledMapOperation)) {
                val isCurrentOperationUpdated = compositeRegion.updateCurrentMapOperation()
                val isLastCompletedUpdated = compositeRegion.updateLastCompletedMapOperation()

                if (isCurrentOperationUpdated || isLastCompletedUpdated) {
                    compositeRegion.state?.also { idToCompositeRegionState[compositeRegion.id] = it }
                }
            }
        }
        return idToCompositeRegionState
    }

    /**
     * Schedules the given operations and returns the states of the composite regions
     * whose current or last completed operation has changed.
     */
    fun applyRegionStatesWithNewOperations(
        task: MapOperationTask,
        operations: List<MapOperation>,
    ): Map<CompositeRegionId, CompositeRegionState> {
        // Each operation is wrapped with the task so that progress and completion can later match
        // it by both.
        val allScheduledMapOperations = operations.map {
            ScheduledMapOperation(
                task = task,
                operation = it,
            )
        }

        // Keeping track of pending scheduled operations of shared leaves, to apply them along with the new ones.
        val pendingSharedLeaves =
            scheduledMapOperationCache.filter {
                // Uncompleted shared-leaf operations are reapplied with the new batch, because
                // whether they reach an ancestor depends on the non-shared nodes scheduled
                // alongside them.
                isSharedLeaf(it.operation.nodeId) && !it.completed.get()
            }

        // New operations enter the cache before the tree is updated, so progress and completion
        // callbacks and later rebuilds can find them.
        scheduledMapOperationCache.addAll(allScheduledMapOperations)

        val changedRegionGraphNodeIds = updateCompositeRegionsScheduledMapOperations(
            pendingSharedLeaves + allScheduledMapOperations,
        )

        val result = mutableMapOf<CompositeRegionId, CompositeRegionState>()
        for (changedRegionGraphNodeId in changedRegionGraphNodeIds) {
            val changedRegion = idToCompositeRegion[changedRegionGraphNodeId]
            if (changedRegion == null) {
                Logger.w(TAG) {
                    "Composite region not found for id: $changedRegionGraphNodeId"
                }
                // A missing region ends the loop with an empty map, dropping states collected so
                // far.
                return emptyMap()
            }
            val isCurrentOperationUpdated = changedRegion.updateCurrentMapOperation()
            val isLastCompletedUpdated = changedRegion.updateLastCompletedMapOperation()

            if (isCurrentOperationUpdated || isLastCompletedUpdated) {
                changedRegion.state?.also { result[changedRegion.id] = it }
            }
        }
        return result
    }

    /**
     * An empty set gives true.
     */
    fun areValidIds(compositeRegionIds: Set<CompositeRegionId>) =
        compositeRegionIds.all(idToCompositeRegion::containsKey)

    /**
     * Resets the tree, indexes, shared leaves and id counter, but keeps
     * scheduledMapOperationCache, so scheduled operations survive a rebuild.
     */
    fun clearCaches() {
        compositeRegionInternalGraph = CompositeRegionInternalGraph(emptySet())
        idToCompositeRegion.clear()
        leafRegionGraphNodeIdToCompositeRegions.clear()
        sharedLeaves = emptySet()
        resetUniqueId()
    }

    /**
     * Empties only the operation cache, leaving operations already attached to regions in place.
     */
    fun clearScheduledOperationCache() {
        scheduledMapOperationCache.clear()
    }

    /**
     * Builds, without storing, a state per region with no current operation and a Canceled
     * completion of the current operation's type. Each region must have a state and a current
     * operation, or the !! throws.
     */
    fun createFakeCancelNotification(
        compositeRegions: List<CompositeRegionInternal>,
    ): Map<CompositeRegionId, CompositeRegionState> =
        compositeRegions.associateBy(
            keySelector = { compositeRegion -> compositeRegion.id },
            valueTransform = { compositeRegion ->
                CompositeRegionState(
                    installState = compositeRegion.state!!.installState,
                    updateState = compositeRegion.state!!.updateState,
                    updateInfo = compositeRegion.state!!.updateInfo,
                    currentOperation = null,
                    lastCompletedOperation = compositeRegion.state!!.currentOperation!!.let {
                        CompletedMapOperation(
                            operationType = it.currentOperationType,
                            error = MapUpdateError.Canceled(),
                        )
                    },
                    dataCreationTimestamp = compositeRegion.state!!.dataCreationTimestamp,
                )
            },
        )

    /**
     * InstallAndUpdate requests are installs and every other type is treated as uninstall, while
     * unknown region ids are dropped. Installs are built first so uninstalls can skip their nodes.
     * For example, installing R1 over {a, b} and uninstalling R2 over {b, c} uninstalls at most c.
     */
    fun createScheduledOperations(
        userOperations: List<CompositeRegionOperation>,
    ): List<MapOperation> =
        userOperations.partition {
            it.operationType == MapOperationType.InstallAndUpdate
        }.let { (toBeInstalled, toBeUninstalled) ->
            val installsOperations = createNdsInstallOperations(
                compositeRegions = toBeInstalled.mapNotNull { idToCompositeRegion[it.id] },
            )
            val uninstallOperations = createNdsUninstallOperations(
                compositeRegions = toBeUninstalled.mapNotNull { idToCompositeRegion[it.id] },
                nodesTobeInstalled = installsOperations.map(MapOperation::nodeId),
            )
            installsOperations + uninstallOperations
        }

    /**
     * Finds the nearest parent composite regions that contain a [RegionGraphNode]
     * matching the specified [id] (if such exist),
     * else an empty set is returned.
     *
     * @param id the [RegionGraphNodeId] from which the parents to search for.
     * @return a set of nearest [CompositeRegion]'s that has a child with [RegionGraphNodeId] -> [id].
     */
    fun findNearestParentCompositeRegionsByRegionGraphNodeId(id: RegionGraphNodeId): Set<CompositeRegion> {
        // No tree means no parents to find.
        if (compositeRegionInternalGraph.roots.isEmpty()) {
            return emptySet()
        }

        // Takes the direct parent of every composite leaf for the id; leaves with no parent
        // contribute nothing, and an unknown id gives an empty set.
        return (leafRegionGraphNodeIdToCompositeRegions[id]?.mapNotNull { it.parent } ?: emptyList())
            .map(CompositeRegionInternal::toCompositeRegion)
            .toSet()
    }

    /**
     * Unknown ids throw; only regions with a scheduled or current operation are kept.
     */
    fun getCompositeRegionsThatCanBeCanceled(
        compositeRegionIds: List<CompositeRegionId>,
    ): List<CompositeRegionInternal> =
        compositeRegionIds
            .map { compositeRegionId -> idToCompositeRegion[compositeRegionId]!! }
            .filter { region ->
                region.hasScheduledOperation || region.hasCurrentOperation
            }

    /**
     * Union of the updatable leaf ids of the given regions; unknown ids add nothing.
     */
    fun getRegionGraphNodeIds(compositeRegionIds: Set<CompositeRegionId>): Set<RegionGraphNodeId> =
        compositeRegionIds.flatMap { getUpdatableRegionGraphNodeIds(it) }.toSet()

    /**
     * Unknown ids count as not a leaf.
     */
    fun isLeaf(id: CompositeRegionId): Boolean =
        idToCompositeRegion[id]?.isLeaf() ?: false

    /**
     * Region ids are resolved with !!, so unknown ids throw, and nodeId must be a known leaf.
     */
    fun isUninstallable(
        nodeId: RegionGraphNodeId,
        compositeRegionsToBeUninstalled: List<CompositeRegionId>,
    ) = canBeUninstalled(
        nodeId = nodeId,
        compositeRegionsToBeUninstalled = compositeRegionsToBeUninstalled
            .map { compositeRegionId -> idToCompositeRegion[compositeRegionId]!! },
    )

    /**
     * Removes the task's operations from the cache only, not from the regions that hold them.
     */
    fun onMapOperationTaskCompleted(
        task: MapOperationTask,
    ) {
        scheduledMapOperationCache.removeAll(MatchesTaskPredicate(task))
    }

    /**
     * A null state clears the region's state, so the next applyRegionState recomputes its current
     * and last completed operations; unknown ids are ignored.
     */
    fun updateCompositeRegionStates(
        mapRegionStates: Map<CompositeRegionId, CompositeRegionState?>,
    ) {
        mapRegionStates.forEach { (compositeRegionId, state) ->
            idToCompositeRegion[compositeRegionId]?.also {
                it.state = state
            }
        }
    }

    companion object {
        /**
         * The class reference serves as the Logger tag.
         */
        private val TAG = RegionGraphToCompositeRegionMapper::class
    }
}
