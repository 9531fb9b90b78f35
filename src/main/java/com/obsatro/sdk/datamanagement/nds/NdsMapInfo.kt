package com.obsatro.sdk.datamanagement.nds

/**
 * The data class that contains a collection of NDS product groups.
 */
public data class NdsMapInfo(val productGroups: List<NdsProductGroup>)
