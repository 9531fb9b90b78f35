package com.obsatro.sdk.map.display.mapdatastore.common

import android.net.Uri

/**
 * Element responsible for caching maps data locally and / or fetch data from a remote server
 */
public interface MapDataStoreAccess {
    /**
     * Verifies if the store uses gRPC for communication.
     */
    public fun usesGrpc(): Boolean

    /**
     * Register interest in asset resource.
     * @param uri resource uri
     * @param listener callback to handle the response
     * @return resource handler that should be closed if not interested in the resource anymore
     */
    public fun registerInterestInAsset(uri: Uri, listener: ResourceRequestListener): AutoCloseable

    /**
     * Register interest in tile resource.
     * @param uri resource uri
     * @param listener callback to handle the response
     * @return resource handler that should be closed if not interested in the resource anymore
     */
    public fun registerInterestInTile(uri: Uri, listener: ResourceRequestListener): AutoCloseable
}
