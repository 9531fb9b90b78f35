package com.obsatro.sdk.map.display.polygon

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.map.display.common.internal.PolygonOverlayManager
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayId

/**
 * An overlay drawn on the map, covering everything but its inner polygon.
 */
public class PolygonOverlay internal constructor(
    id: PolygonOverlayId,
    @Suppress("UNUSED_PARAMETER") controller: PolygonOverlayManager,
) {
    private val overlayId: PolygonOverlayId = id

    public val id: UniqueId get() = overlayId.value
}
