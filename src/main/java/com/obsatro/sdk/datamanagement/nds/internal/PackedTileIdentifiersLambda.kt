package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createPackedTileIdentifiers

/**
 * Adapter that creates a Packed Tile Identifier Set from [tiles] identifiers and [level].
 */
internal class PackedTileIdentifiersLambda(
    private val tiles: List<List<Int>>,
    private val level: Int,
) : () -> Long {
    /**
     * The packed set is built only when invoked, and again on every call.
     */
    override fun invoke(): Long = createPackedTileIdentifiers(tiles, level)
}
