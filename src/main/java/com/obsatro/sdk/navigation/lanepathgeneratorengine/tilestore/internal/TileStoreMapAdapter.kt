/*
 * Exposes a NavigationTileStore as a MapAdapter. Both properties read the store's storeAccess each
 * time, and the native handle is that access's factoryHandleId.
 */
package com.obsatro.sdk.navigation.lanepathgeneratorengine.tilestore.internal

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.navigation.lanepathgenerator.common.MapAdapter

internal class TileStoreMapAdapter(private val navigationTileStore: NavigationTileStore) :
    MapAdapter {

    override val nativeMapAccessHandle: Long
        get() = navigationTileStore.storeAccess.factoryHandleId

    override val storeAccess: StoreAccess
        get() = navigationTileStore.storeAccess
}
