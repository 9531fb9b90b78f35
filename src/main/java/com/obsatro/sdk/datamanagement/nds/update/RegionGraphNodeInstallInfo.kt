package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.quantity.Memory

/**
 * Installation details of a [RegionGraphNode].
 *
 * @property uniqueInstalledSize The installed size used only by this node, not shared with others.
 */
public data class RegionGraphNodeInstallInfo(
    public val uniqueInstalledSize: Memory,
)
