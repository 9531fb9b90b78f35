/*
 * Stores polygons as features in GeoJSON sources. Adding a polygon records its built feature
 * content per polygon id, and that record guards add and remove against duplicates. Hiding removes
 * the feature from whichever source currently contains it and keeps a closure that re-adds it;
 * showing runs that closure once. featureContents, hiddenPolygonIds and showActions are cleared
 * together on remove and clear. Because the show closure reads featureContents when it runs, a
 * polygon must still be recorded at that time.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.polygon.domain.GeoJsonPolygonFeatureContentFactory
import com.obsatro.sdk.map.display.polygon.domain.Polygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonId
import com.obsatro.sdk.map.display.polygon.infrastructure.isCounterClockWiseAndNotEmpty

internal class GeoJsonPolygonClient(private val service: GeoJsonService) : PolygonClient {
    private val featureContents = mutableMapOf<PolygonId, GeoJsonFeatureContent>()
    private val hiddenPolygonIds = mutableListOf<PolygonId>()
    private val showActions = mutableMapOf<PolygonId, () -> Unit>()

    override fun add(polygon: Polygon) {
        // Adding an id that is already recorded does nothing, so a second add with different
        // geometry is ignored.
        if (featureContents.containsKey(polygon.id)) return
        // A null or empty coordinate list fails here with IllegalArgumentException, before
        // anything reaches a source.
        val coordinates = requireNotNull(polygon.coordinates)
        require(coordinates.isNotEmpty()) {
            "Polygon coordinates are empty."
        }
        // Clockwise rings are reversed; anything still not counter-clockwise is rejected.
        val orderedCoordinates = if (coordinates.isCounterClockWiseAndNotEmpty()) {
            coordinates
        } else {
            coordinates.reversed().also {
                require(it.isCounterClockWiseAndNotEmpty()) {
                    "Wrong order of polygon coordinates."
                }
            }
        }
        val featureContent = GeoJsonPolygonFeatureContentFactory.create(
            listOf(orderedCoordinates),
            polygon.geoJsonFeatureProperties ?: Properties(),
            polygon.id,
        )
        service
            .getSource(requireNotNull(polygon.geoJsonSourceId))
            .addFeature(GeoJsonFeatureId(polygon.id.value), featureContent)
        // The content is recorded only after the source accepted the feature, so a failing source
        // call leaves no record behind.
        featureContents[polygon.id] = featureContent
    }

    override fun hide(id: PolygonId) {
        // Hiding twice does nothing. If no source contains the feature, the polygon is not marked
        // hidden, so a later show also does nothing.
        if (hiddenPolygonIds.contains(id)) return
        val geoJsonFeatureId = GeoJsonFeatureId(id.value)
        service.getSourceContain(geoJsonFeatureId)?.let {
            it.removeFeature(geoJsonFeatureId)
            val source = it
            showActions[id] = { source.addFeature(geoJsonFeatureId, requireNotNull(featureContents[id])) }
            hiddenPolygonIds.add(id)
        }
    }

    override fun show(id: PolygonId) {
        if (!hiddenPolygonIds.contains(id)) return
        showActions[id]?.let {
            it()
            showActions.remove(id)
            hiddenPolygonIds.remove(id)
        }
    }

    override fun remove(polygon: Polygon) {
        // Unlike hide and clear, this removal uses the polygon's own source id rather than
        // searching for the source that contains the feature.
        if (!featureContents.containsKey(polygon.id)) return
        service
            .getSource(requireNotNull(polygon.geoJsonSourceId))
            .removeFeature(GeoJsonFeatureId(polygon.id.value))
        featureContents.remove(polygon.id)
        hiddenPolygonIds.remove(polygon.id)
        showActions.remove(polygon.id)
    }

    override fun clear() {
        // Without Polygon objects there is no source id, so each feature is removed from whichever
        // source currently holds it; features found in no source are skipped.
        featureContents.keys.forEach {
            service
                .getSourceContain(GeoJsonFeatureId(it.value))
                ?.removeFeature(GeoJsonFeatureId(it.value))
        }
        featureContents.clear()
        hiddenPolygonIds.clear()
        showActions.clear()
    }

    /**
     * Matches an added polygon when its inner id value equals the primitive id's value; returns
     * null when no added polygon matches.
     */
    override fun findPolygonId(id: PrimitiveId): PolygonId? = featureContents.keys.firstOrNull {
        it.value.value == id.value
    }
}
