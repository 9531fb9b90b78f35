package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createTileIdentifierSetHandle
import com.obsatro.sdk.location.GeoPoint

/**
 * Adapter that creates a Tile Identifier Set handle from [tiles] set.
 */
internal class TileIdentifierSetLambda(
    private val tiles: List<GeoPoint>,
) : () -> Long {
    /**
     * The native handle is created on each invoke, not at construction.
     */
    override fun invoke(): Long = createTileIdentifierSetHandle(tiles)
}
