package com.obsatro.sdk.datamanagement.nds.update

/**
 * The map structure is the data entity containing the hierarchic structure of the map regions as well as the shared data information.
 */
data class MapStructure(
    /**
     * The region graph is the data entity containing the hierarchic structure of the map regions.
     */
    val regionGraph: RegionGraph,

    /**
     * Map of [SharedDataId] to [RegionGraphNodeId].
     * Including all the [RegionGraphNode] ids that require the [SharedDataId].
     */
    val sharedDataIdToNodeIdsMap: Map<SharedDataId, Set<RegionGraphNodeId>>,
)
