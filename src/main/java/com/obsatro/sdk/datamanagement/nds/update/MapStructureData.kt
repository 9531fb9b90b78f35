package com.obsatro.sdk.datamanagement.nds.update

/**
 * The map structure together with the states of its regions and shared data.
 */
internal data class MapStructureData(
    val mapStructure: MapStructure,
    val mapStructureStates: MapStructureStates,
)
