/*
 * Binds the shared native handle lifecycle to a separate native implementation that serves hill
 * shade tiles through the base getTile. canHandle accepts only http or https hill shade requests.
 * Every restriction, terrain or extended POI fetch throws UnsupportedOperationException, so
 * callers must route those kinds elsewhere.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import android.net.Uri
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.uri.isHttpOrHttps
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isHillShadeTileRequest

/**
 * JNI binding to implementation of offline data provider for Dem tiles
 */
internal class DefaultTileNativeOfflineDtmDataProvider : BaseTileNativeOfflineDataProvider() {

    override fun canHandle(uri: Uri): Boolean {
        return uri.isHttpOrHttps() && uri.isHillShadeTileRequest()
    }

    override fun getRestrictionTile(
        level: Int,
        x: Int,
        y: Int,
        travelModeProfileBuilder: NativeTravelModeProfileBuilder
    ): ByteArray {
        // This throws even when the native instance exists; only the plain getTile path reaches
        // native code.
        throw UnsupportedOperationException("Restriction tile is not supported by DtmDataProvider")
    }

    override fun getTile(
        level: Int,
        x: Int,
        y: Int,
        travelModeProfileBuilder: NativeTravelModeProfileBuilder
    ): ByteArray {
        throw UnsupportedOperationException("Tile with restriction is not supported by DtmDataProvider")
    }

    override fun getTerrainTile(
        level: Int,
        x: Int,
        y: Int
    ): ByteArray {
        throw UnsupportedOperationException("Terrain tile is not supported by DtmDataProvider")
    }

    override fun getPoiExtendedTile(level: Int, x: Int, y: Int): ByteArray {
        throw UnsupportedOperationException("POI Extended tile is not supported by DtmDataProvider")
    }

    override external fun createInstance(ndsStoreAccessHandle: Long): Long

    override external fun destroyInstance(nativeObjectHandle: Long)

    override external fun doGetTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int): ByteArray

    companion object {
        init {
            // This loads the same library as the other bindings, when this class is first
            // initialized and before any of its external calls.
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
