/*
 * Registers with the native store when constructed and keeps the returned id. fetchAreas forwards
 * requests under that id, and close unregisters it.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.sdk.datamanagement.datastore.Areas
import com.obsatro.sdk.datamanagement.datastore.OnDemandDataFetcher

internal class NdsLiveStoreOnDemandDataFetcher(val owner: NativeNdsLiveStoreAccess) : OnDemandDataFetcher {
    val id: Long = owner.registerOnDemandDataFetcher()

    override fun close() {
        owner.unregisterOnDemandDataFetcher(id)
    }
    override fun fetchAreas(areas: Areas) {
        owner.fetchAreasOnDemand(id, areas)
    }
}
