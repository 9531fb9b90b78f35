package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createTileIdentifierSetHandle
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Adapter that creates a Tile Identifier Set handle from [box] GeoBoundingBox.
 */
internal class BoundingBoxTileSetLambda(
    private val box: GeoBoundingBox,
) : () -> Long {
    /**
     * The handle is built lazily, once per invoke, from the stored bounding box.
     */
    override fun invoke(): Long = createTileIdentifierSetHandle(box)
}
