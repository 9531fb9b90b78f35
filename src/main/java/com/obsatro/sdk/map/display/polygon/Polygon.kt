/*
 * Public handle for a drawn polygon that exposes only its identifier, taken from the internal
 * PolygonId.
 */
package com.obsatro.sdk.map.display.polygon

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.map.display.common.internal.PolygonController2
import com.obsatro.sdk.map.display.polygon.domain.PolygonId

/**
 * A polygon drawn on the map.
 */
public class Polygon internal constructor(
    id: PolygonId,
    @Suppress("UNUSED_PARAMETER") controller: PolygonController2,
) {
    private val polygonId: PolygonId = id

    /**
     * Unwrapped from the stored PolygonId on each read.
     */
    public val id: UniqueId get() = polygonId.value
}
