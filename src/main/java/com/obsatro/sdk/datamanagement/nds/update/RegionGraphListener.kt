package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.Result

/**
 * Receives region graph and region state changes.
 */
public interface RegionGraphListener {

    /**
     * Will be called whenever a new region graph structure is available.
     *
     * @param regionGraphResult Either a region graph or a [MapUpdateError] in case the region graph could not be obtained.
     * @param mapRegionStates The map of region graph node states.
     */
    public fun onRegionGraphChanged(
        regionGraphResult: Result<RegionGraph, MapUpdateError>,
        mapRegionStates: Map<RegionGraphNodeId, RegionGraphNodeState>,
    )

    /**
     * Will be called whenever there is a change in the region graph node states.
     *
     * @param mapRegionStates Map of region graph node states.
     */
    public fun onMapRegionStatesChanged(
        mapRegionStates: Map<RegionGraphNodeId, RegionGraphNodeState>,
    )
}
