/*
 * Binds the shared native handle lifecycle to native code and adds restriction, terrain and
 * extended POI tile fetches. canHandle accepts only http or https URIs that match one of three
 * request kinds. Every fetch first checks that reset has created a native instance, then passes
 * the handle and tile coordinates across JNI. Restriction-aware fetches also pass the native
 * handle of a NativeTravelModeProfileBuilder, so that builder must still be open.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import android.net.Uri
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.uri.isHttpOrHttps
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isMapDisplayV2TileRequest
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isPoiExtendedTileRequest
import com.obsatro.sdk.map.display.dataprovider.offline.bindings.common.isTerrainTileRequest

/**
 * JNI binding to specific offline data provider implementation.
 */
internal class DefaultTileNativeOfflineDataProvider : BaseTileNativeOfflineDataProvider() {

    /**
     * Both conditions must hold, so a non-HTTP URI is rejected even if it matches a map display,
     * terrain or extended POI request.
     */
    override fun canHandle(uri: Uri): Boolean {
        return uri.isHttpOrHttps() &&
            (
                uri.isMapDisplayV2TileRequest() ||
                    uri.isTerrainTileRequest() ||
                    uri.isPoiExtendedTileRequest()
                )
    }

    override fun getRestrictionTile(
        level: Int,
        x: Int,
        y: Int,
        travelModeProfileBuilder: NativeTravelModeProfileBuilder
    ): ByteArray {
        check(isInitialized()) { "NativeMapDisplayOnboardDataProvider - There is no native instance!" }
        // Only the builder's raw handle crosses JNI, so the profile used is whatever setters were
        // applied to that builder before this call.
        return doGetRestrictionTile(nativeObjectHandle, level, x, y, travelModeProfileBuilder.nativeObjectHandle)
    }

    override fun getTile(
        level: Int,
        x: Int,
        y: Int,
        travelModeProfileBuilder: NativeTravelModeProfileBuilder
    ): ByteArray {
        check(isInitialized()) { "NativeMapDisplayOnboardDataProvider - There is no native instance!" }
        return doGetTileWithRestriction(nativeObjectHandle, level, x, y, travelModeProfileBuilder.nativeObjectHandle)
    }

    override fun getTerrainTile(
        level: Int,
        x: Int,
        y: Int
    ): ByteArray {
        check(isInitialized()) { "NativeMapDisplayOnboardDataProvider - There is no native instance!" }
        return doGetTerrainTile(nativeObjectHandle, level, x, y)
    }

    override fun getPoiExtendedTile(
        level: Int,
        x: Int,
        y: Int
    ): ByteArray {
        check(isInitialized()) { "NativeMapDisplayOnboardDataProvider - There is no native instance!" }
        return doGetPoiExtendedTile(nativeObjectHandle, level, x, y)
    }

    override external fun createInstance(ndsStoreAccessHandle: Long): Long
    override external fun destroyInstance(nativeObjectHandle: Long)
    override external fun doGetTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int): ByteArray

    external fun doIsNavigationalDataAvailable(nativeObjectHandle: Long): Boolean
    external fun doIsOverviewDataAvailable(nativeObjectHandle: Long): Boolean
    external fun doGetRestrictionTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int, travelModeProfileBuilder: Long): ByteArray
    external fun doGetTileWithRestriction(nativeObjectHandle: Long, level: Int, x: Int, y: Int, travelModeProfileBuilder: Long): ByteArray
    external fun doGetTerrainTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int): ByteArray
    external fun doGetPoiExtendedTile(nativeObjectHandle: Long, level: Int, x: Int, y: Int): ByteArray

    companion object {
        init {
            // The companion is initialized together with this class, so the library is loaded
            // before any external method of this class can run.
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
