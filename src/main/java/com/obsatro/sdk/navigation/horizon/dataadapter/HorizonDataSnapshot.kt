/*
 * Wraps the resolved objects that an adapter's provide call returns.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

internal data class HorizonDataSnapshot(
    val objects: List<ResolvedDataObject>,
)
