/*
 * Wraps an elastic data provider as a map data store. Tile and asset requests go to the provider
 * with the listener adapted to the provider's callback types, and each request returns a closeable
 * that releases the provider's handle. One lock guards the closed flag, so a registration and
 * close never interleave, and requests made after close get a closeable that does nothing.
 */
package com.obsatro.sdk.map.display.mapdatastore.common

import android.net.Uri
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.AssetResourceHandle
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.ElasticDataProvider
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.ResourceHandle
import com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo.DefaultMapDataStoreInfo
import com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo.MapDataStoreInfo

internal class DefaultMapDataStore(
    private val elasticDataProvider: ElasticDataProvider,
) : MapDataStore {

    private val _info = DefaultMapDataStoreInfo(elasticDataProvider.telemetryNotifier)

    @ExperimentalMapDataStoreApi
    override val info: MapDataStoreInfo = _info

    private var isClosed = false
    private val lock = Any()

    override fun usesGrpc(): Boolean {
        val grpcConfiguration = elasticDataProvider.grpcConfiguration
        // gRPC counts as in use when either an address is set or the port is positive, e.g. a
        // blank address with port 8080 gives true.
        return grpcConfiguration.serverAddress.isNotBlank() || grpcConfiguration.serverPort > 0
    }

    override fun registerInterestInTile(
        uri: Uri,
        listener: ResourceRequestListener,
    ): AutoCloseable = synchronized(lock) {
        // After close, the provider is not touched, and the caller still gets a closeable it can
        // close without effect.
        if (isClosed) return AutoCloseable { /*no-op*/ }

        val resourceHandle: ResourceHandle? = elasticDataProvider.registerInterestInTile(
            url = uri.toString(),
            allowCaching = true,
            callback = listener.asInterestInTileCallback(),
        )

        AutoCloseable {
            // The provider may return no handle, in which case closing does nothing.
            resourceHandle?.close()
        }
    }

    override fun registerInterestInAsset(
        uri: Uri,
        listener: ResourceRequestListener,
    ): AutoCloseable = synchronized(lock) {
        if (isClosed) return AutoCloseable { /*no-op*/ }

        val assetResourceHandle: AssetResourceHandle? = elasticDataProvider.registerInterestInAsset(
            url = uri.toString(),
            callback = listener.asInterestInAssetCallback(),
        )

        AutoCloseable {
            assetResourceHandle?.close()
        }
    }

    override fun close() = synchronized(lock) {
        isClosed = true
        // Info is closed before the provider it was built from.
        _info.close()
        elasticDataProvider.close()
    }
}
