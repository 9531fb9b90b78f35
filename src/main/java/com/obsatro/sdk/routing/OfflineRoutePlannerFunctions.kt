package com.obsatro.sdk.routing

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner.MapAccessType
import com.obsatro.sdk.traffic.Traffic

/**
 * Creates a RoutePlanner for use when offline.
 *
 * @param ndsStore the store to use for offline access to map data.
 * @param traffic [Traffic] object used by the planner.
 */
public fun RoutePlanner(ndsStore: NdsStore, traffic: Traffic): RoutePlanner =
    OfflineRoutePlanner.create(ndsStore, traffic)

/**
 * Creates a RoutePlanner for use when offline.
 *
 * @param store the store to use for offline access to map data.
 * @param mapAccessType the way map data is accessed.
 * @param traffic optional [Traffic] object used by the planner.
 */
public fun RoutePlanner(store: StoreAccessProvider, mapAccessType: MapAccessType, traffic: Traffic? = null): RoutePlanner =
    OfflineRoutePlanner.create(store, traffic, mapAccessType)

/**
 * Creates a RoutePlanner for use when offline, without traffic.
 *
 * @param ndsStore the store to use for offline access to map data.
 */
public fun RoutePlanner(ndsStore: NdsStore): RoutePlanner =
    OfflineRoutePlanner.create(ndsStore)
