/*
 * Adds and clears polygon overlays. Every overlay is kept in the service's id-keyed map and drawn
 * through one of two service clients: the plain client for overlays built from options, or the
 * GeoJSON client for overlays tied to a source id. The returned PolygonOverlay handles carry only
 * the id and the service.
 */
package com.obsatro.sdk.map.display.common.internal

import android.graphics.Color
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.polygon.GeoJsonPolygonOverlayOptions
import com.obsatro.sdk.map.display.polygon.PolygonOverlay
import com.obsatro.sdk.map.display.polygon.PolygonOverlayController
import com.obsatro.sdk.map.display.polygon.PolygonOverlayOptions
import com.obsatro.sdk.map.display.polygon.domain.InnerPolygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayId

internal class DefaultPolygonOverlayController(
    private val service: PolygonOverlayManager
) : PolygonOverlayController, AutoCloseable {
    private var closed: Boolean = false

    override fun addPolygonOverlay(options: PolygonOverlayOptions): PolygonOverlay {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        service.checkNotClosed()
        val id = PolygonOverlayId()
        // The inner polygon is converted from the options by an extension brought into scope with
        // with(PolygonOverlayManager).
        val polygonOverlay = com.obsatro.sdk.map.display.polygon.domain.PolygonOverlay(
            id = id,
            outerColor = options.outerColor,
            polygon = with(PolygonOverlayManager) { options.innerPolygonOptions.toInnerPolygon() }
        )
        service.polygonOverlayClient.add(polygonOverlay)
        service.polygons[polygonOverlay.id] = polygonOverlay

        return PolygonOverlay(
            id = polygonOverlay.id,
            controller = service,
        )
    }

    override fun addPolygonOverlay(options: GeoJsonPolygonOverlayOptions): PolygonOverlay {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        service.checkNotClosed()
        val id = PolygonOverlayId()
        // The colours and the empty inner coordinate list are fixed here; only the properties, the
        // source id and the holes come from the options.
        val polygonOverlay = com.obsatro.sdk.map.display.polygon.domain.PolygonOverlay(
            id = id,
            outerColor = Color.BLUE,
            polygon = InnerPolygon(
                coordinates = emptyList(),
                fillColor = Color.BLUE,
            ),
            properties = options.properties,
            geoJsonSourceId = GeoJsonSourceId(options.sourceId),
            holes = options.holes
        )
        service.polygons[polygonOverlay.id] = polygonOverlay
        service.geoJsonPolygonOverlayClient.add(polygonOverlay)

        return PolygonOverlay(
            id = polygonOverlay.id,
            controller = service,
        )
    }

    /**
     * Each overlay is hidden through the client that matches its kind, chosen by whether it has a
     * GeoJSON source id. The map is cleared only after the loop, so the iteration never sees its
     * own changes.
     */
    override fun removePolygonOverlays() {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        service.checkNotClosed()

        // Remove all polygon overlays
        service.polygons.forEach { (_, polygonOverlay) ->
            if (polygonOverlay.geoJsonSourceId != null) {
                service.geoJsonPolygonOverlayClient
            } else {
                service.polygonOverlayClient
            }.hide(polygonOverlay = polygonOverlay)
        }

        // Clear internal bookkeeping
        service.polygons.clear()
    }

    /**
     * Close only sets the flag; it holds no registrations and leaves existing overlays in place.
     */
    override fun close() {
        MainThreadChecker.assertMainThread()
        if (closed) {
            return
        }
        closed = true
    }

    private fun checkNotClosed() {
        check(closed.not()) { "Instance has been closed." }
    }
}
