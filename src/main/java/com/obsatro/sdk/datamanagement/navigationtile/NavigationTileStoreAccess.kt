/*
 * Defines the backend contract the tile store forwards to. It is a StoreAccess that can also be
 * closed and can answer data-availability queries, with internal operations for clearing or
 * expiring corridors, creating fetchers, and receiving position and route updates.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.sdk.datamanagement.datastore.DataAvailabilityChecker
import com.obsatro.sdk.datamanagement.datastore.OnDemandDataFetcher
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoPoint

/**
 * Navigation tile specific implementation of [StoreAccess].
 */
abstract class NavigationTileStoreAccess : StoreAccess(), AutoCloseable, DataAvailabilityChecker {
    abstract val handleId: Long

    internal abstract fun clearArea(corridor: GeoCorridor)

    internal abstract fun markAreaExpired(corridor: GeoCorridor)

    internal abstract fun createOnDemandDataFetcher(): OnDemandDataFetcher

    internal abstract fun setPosition(position: GeoPoint)

    internal abstract fun setPolyline(polyline: List<GeoPoint>)
}
