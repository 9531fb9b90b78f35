package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.navigationtiling.createTileIdentifierSetHandle
import com.obsatro.sdk.location.GeoBias

/**
 * Adapter that creates a Tile Identifier Set handle from [bias] GeoBias.
 */
internal class GeoBiasTileSetLambda(
    private val bias: GeoBias,
) : () -> Long {
    /**
     * Each invoke creates a separate handle from the stored bias.
     */
    override fun invoke(): Long = createTileIdentifierSetHandle(bias)
}
