package com.obsatro.sdk.datamanagement.nds

/**
 * Data class storing information about the list of NDS products.
 */
public data class NdsProductGroup(
    val id: Long,
    val products: Set<NdsProduct>,
)
