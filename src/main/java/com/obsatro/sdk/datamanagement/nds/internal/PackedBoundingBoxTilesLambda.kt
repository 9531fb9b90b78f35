package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createPackedTileIdentifiers
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Adapter that creates a Packed Tile Identifier Set from [box] and [level].
 */
internal class PackedBoundingBoxTilesLambda(
    private val box: GeoBoundingBox,
    private val level: Int,
) : () -> IntArray {
    /**
     * Nothing native is created at construction; every invoke builds a fresh packed set.
     */
    override fun invoke(): IntArray = createPackedTileIdentifiers(box, level)
}
