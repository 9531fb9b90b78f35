/*
 * Holds polygon overlays by id next to the two clients that serve them, and records whether the
 * instance has been closed. Closing empties the map once; later calls do nothing, and
 * checkNotClosed then throws IllegalStateException.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polygon.InnerPolygonOptions
import com.obsatro.sdk.map.display.polygon.domain.InnerPolygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlay
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayId
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayClient

internal class PolygonOverlayManager(
    val polygonOverlayClient: PolygonOverlayClient,
    val geoJsonPolygonOverlayClient: GeoJsonPolygonOverlayClient,
) : AutoCloseable {

    val polygons = mutableMapOf<PolygonOverlayId, PolygonOverlay>()
    private var closed = false

    /**
     * Closes the [PolygonOverlayManager] instance.
     *
     * Calling it again has no effect.
     */
    override fun close() {
        if (closed) return
        polygons.clear()
        closed = true
    }

    fun checkNotClosed() =
        check(!closed) {
            "Instance has been closed."
        }

    companion object {

        /**
         * Recurses through nested options, so each level becomes an InnerPolygon wrapping the
         * next, ending where innerPolygonOptions is null.
         */
        fun InnerPolygonOptions.toInnerPolygon(): InnerPolygon =
            InnerPolygon(
                coordinates = coordinates,
                fillColor = fillColor,
                innerPolygonOptions?.toInnerPolygon(),
            )
    }
}
