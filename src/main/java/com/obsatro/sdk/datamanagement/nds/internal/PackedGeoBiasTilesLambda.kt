package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createPackedTileIdentifiers
import com.obsatro.sdk.location.GeoBias

/**
 * Adapter that creates a Packed Tile Identifier Set from [bias] and [level].
 */
internal class PackedGeoBiasTilesLambda(
    private val bias: GeoBias,
    private val level: Int,
) : () -> IntArray {
    /**
     * Creation is deferred until invoke and repeated on each call.
     */
    override fun invoke(): IntArray = createPackedTileIdentifiers(bias, level)
}
