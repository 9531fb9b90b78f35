package com.obsatro.sdk.datamanagement.nds.update.compositeregion

/**
 * Holds the states of the regions in the NDS store.
 *
 * @property stateMap A map of region IDs to their respective states.
 */
public class CompositeRegionStatesData(
    val stateMap: Map<CompositeRegionId, CompositeRegionState> = emptyMap(),
) {
    /**
     * Returns a copy of the current [CompositeRegionStatesData].
     */
    internal fun copy(): CompositeRegionStatesData {
        // toMap builds a new map. The copy therefore does not share its backing map with this
        // instance.
        return CompositeRegionStatesData(
            stateMap = stateMap.toMap(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeRegionStatesData) return false
        // Equality depends only on the map's contents, meaning the same keys with equal states.
        return stateMap == other.stateMap
    }

    override fun hashCode(): Int = stateMap.hashCode()

    override fun toString(): String = "CompositeRegionStatesData(stateMap=$stateMap)"
}
