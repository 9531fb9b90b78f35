package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createPackedTileIdentifiers
import com.obsatro.sdk.location.GeoPoint

/**
 * Adapter that creates a Packed Tile Identifier Set from [tiles] identifiers and [level].
 */
internal class PackedTileIdentifiersLambda(
    private val tiles: List<GeoPoint>,
    private val level: Int,
) : () -> IntArray {
    /**
     * The packed set is built only when invoked, and again on every call.
     */
    override fun invoke(): IntArray = createPackedTileIdentifiers(tiles, level)
}
