package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.quantity.Memory

/**
 * State of map data shared by several [RegionGraphNode]s.
 *
 * @property installedSize The installed size of the shared data.
 */
public data class SharedDataState(
    public val installedSize: Memory,
)
