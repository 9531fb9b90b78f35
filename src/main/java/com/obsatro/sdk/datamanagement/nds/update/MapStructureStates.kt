/*
 * Holds three maps of state: region graph node states, region graph node install info, and shared
 * data states. Merging copies entries in from another instance, and clear() empties all three maps
 * together. The getters return the backing mutable maps themselves, so changes made through them
 * change this object.
 */
package com.obsatro.sdk.datamanagement.nds.update

internal data class MapStructureStates(
    private val regionGraphNodeStatesMutable: MutableMap<RegionGraphNodeId, RegionGraphNodeState>,
    private val regionGraphNodeInstallInfoMutable:
        MutableMap<RegionGraphNodeId, RegionGraphNodeInstallInfo?>,
    private val sharedDataStatesMutable: MutableMap<SharedDataId, SharedDataState>
) {
    /**
     * Returns the same map instance held in the constructor, not a snapshot, so callers see later
     * merges and clears.
     */
    val regionGraphNodeStates get() = regionGraphNodeStatesMutable
    val regionGraphNodeInstallInfo get() = regionGraphNodeInstallInfoMutable
    val sharedDataStates get() = sharedDataStatesMutable

    fun clear() {
        regionGraphNodeStatesMutable.clear()
        regionGraphNodeInstallInfoMutable.clear()
        sharedDataStatesMutable.clear()
    }

    /**
     * Uses putAll on each map. Entries with matching keys are overwritten, including with null
     * install info, and keys missing from the argument stay. Example: {A=x} merged with {A=y, B=z}
     * gives {A=y, B=z}.
     */
    fun updateMapStructureStates(mapStructureStates: MapStructureStates) {
        regionGraphNodeStatesMutable.putAll(mapStructureStates.regionGraphNodeStates)
        regionGraphNodeInstallInfoMutable.putAll(mapStructureStates.regionGraphNodeInstallInfo)
        sharedDataStatesMutable.putAll(mapStructureStates.sharedDataStates)
    }
}
