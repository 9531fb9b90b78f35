package com.obsatro.sdk.datamanagement.nds.update

/**
 * Identifier of map data that is shared by several [RegionGraphNode]s.
 */
@JvmInline
public value class SharedDataId(public val value: String)
