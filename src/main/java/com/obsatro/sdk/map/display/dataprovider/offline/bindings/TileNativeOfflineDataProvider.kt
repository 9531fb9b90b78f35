package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import android.net.Uri

/**
 * Gives map tiles out of the map stored on the device, through a native provider bound to a store
 * access handle.
 */
internal interface TileNativeOfflineDataProvider : AutoCloseable {
    /**
     * Binds the provider to the store access [ndsStoreAccessHandle]; zero leaves it unbound.
     */
    fun reset(ndsStoreAccessHandle: Long = 0L)

    /**
     * Whether the provider is bound to a store and can give tiles.
     */
    fun isInitialized(): Boolean

    /**
     * Whether the provider gives the tiles requested with [uri].
     */
    fun canHandle(uri: Uri): Boolean

    fun getTile(level: Int, x: Int, y: Int): ByteArray

    /**
     * The tile with the restrictions that apply to the travel mode of [travelModeProfileBuilder].
     */
    fun getTile(level: Int, x: Int, y: Int, travelModeProfileBuilder: NativeTravelModeProfileBuilder): ByteArray

    /**
     * The restriction tile for the travel mode of [travelModeProfileBuilder].
     */
    fun getRestrictionTile(level: Int, x: Int, y: Int, travelModeProfileBuilder: NativeTravelModeProfileBuilder): ByteArray

    fun getTerrainTile(level: Int, x: Int, y: Int): ByteArray

    fun getPoiExtendedTile(level: Int, x: Int, y: Int): ByteArray
}
