/*
 * Turns a polygon overlay into one feature of the GeoJSON source the overlay names, with the
 * content built by GeoJsonPolygonFeatureContentFactory from its holes and properties, and removes
 * that feature again. The client keeps no state of its own. The overlay's id value serves as both
 * the feature id and the polygon id, which is how hide finds the feature without remembering where
 * it was added.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.polygon.domain.GeoJsonPolygonFeatureContentFactory
import com.obsatro.sdk.map.display.polygon.domain.PolygonId
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlay
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayClient

/**
 * Draws polygon overlays as features of their GeoJSON source: one polygon whose rings are the
 * holes of the overlay.
 */
internal class GeoJsonPolygonOverlayClient(private val service: GeoJsonService) : PolygonOverlayClient {

    override fun add(polygonOverlay: PolygonOverlay) {
        // An overlay without properties gets an empty Properties object.
        val content = GeoJsonPolygonFeatureContentFactory.create(
            polygonOverlay.holes,
            polygonOverlay.properties ?: Properties(),
            PolygonId(polygonOverlay.id.value),
        )
        // requireNotNull throws IllegalArgumentException when the overlay has no GeoJSON source
        // id.
        service
            .getSource(requireNotNull(polygonOverlay.geoJsonSourceId))
            .addFeature(GeoJsonFeatureId(polygonOverlay.id.value), content)
    }

    override fun hide(polygonOverlay: PolygonOverlay) {
        val featureId = GeoJsonFeatureId(polygonOverlay.id.value)
        // Only the overlay's id is used; when getSourceContain gives null, nothing is removed.
        service.getSourceContain(featureId)?.removeFeature(featureId)
    }
}
