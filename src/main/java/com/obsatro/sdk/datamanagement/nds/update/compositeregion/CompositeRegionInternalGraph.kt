package com.obsatro.sdk.datamanagement.nds.update.compositeregion

/**
 * The graph of [CompositeRegionInternal]s, the internal counterpart of [CompositeRegionGraph].
 *
 * @property roots The top-level regions.
 */
internal data class CompositeRegionInternalGraph(
    val roots: Set<CompositeRegionInternal> = setOf(),
) {
    /**
     * Converts the graph to its public form, region by region.
     */
    fun toCompositeRegionGraph(): CompositeRegionGraph =
        CompositeRegionGraph(roots.map { it.toCompositeRegion() }.toSet())
}
