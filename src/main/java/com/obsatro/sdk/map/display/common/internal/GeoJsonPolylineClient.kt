/*
 * Keeps every polyline by id and draws the visible ones as line features in the GeoJSON source
 * each polyline names, using the polyline id's value as the feature id. A set of hidden ids marks
 * polylines that are stored but not drawn. Show and hide move ids between these states and touch
 * the source only on a real change. Every drawing call rebuilds the feature from the stored
 * polyline through content, so the latest stored version is the one that gets drawn.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.geojson.geometry.LineString
import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.geojson.toJsonString
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.polyline.domain.Polyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.polyline.domain.PolylineId

/**
 * Draws polylines as line features of their GeoJSON source; the style of the source decides how
 * they look.
 */
internal class GeoJsonPolylineClient(private val service: GeoJsonService) : PolylineClient {

    /**
     * Holds hidden polylines too, so show can redraw them and update can keep their latest
     * version.
     */
    private val polylines = mutableMapOf<PolylineId, Polyline>()
    /**
     * Always a subset of the keys of polylines.
     */
    private val hiddenPolylineIds = mutableSetOf<PolylineId>()

    override fun add(polyline: Polyline) {
        polylines[polyline.id] = polyline
        if (polyline.isVisible) {
            // requireNotNull throws IllegalArgumentException when the polyline has no GeoJSON
            // source id.
            service.getSource(requireNotNull(polyline.geoJsonSourceId))
                .addFeature(GeoJsonFeatureId(polyline.id.value), content(polyline))
        } else {
            hiddenPolylineIds.add(polyline.id)
        }
    }

    override fun update(polyline: Polyline) {
        // The new version is stored even for a hidden polyline. No source holds that polyline's
        // feature, so nothing is redrawn now, but a later show draws this version.
        polylines[polyline.id] = polyline
        val featureId = GeoJsonFeatureId(polyline.id.value)
        service.getSourceContain(featureId)?.updateFeatures(featureId, content(polyline))
    }

    override fun remove(polyline: Polyline) {
        // Only the id of the given polyline is used, so passing an older copy removes the current
        // one.
        polylines.remove(polyline.id)
        hiddenPolylineIds.remove(polyline.id)
        val featureId = GeoJsonFeatureId(polyline.id.value)
        service.getSourceContain(featureId)?.removeFeature(featureId)
    }

    override fun show(id: PolylineId) {
        val polyline = polylines[id] ?: return
        // remove returns true only for a hidden id, so a visible polyline is not added twice.
        if (hiddenPolylineIds.remove(id)) {
            service.getSource(requireNotNull(polyline.geoJsonSourceId))
                .addFeature(GeoJsonFeatureId(id.value), content(polyline))
        }
    }

    override fun hide(id: PolylineId) {
        // Unknown ids are ignored, and hiding a polyline that is already hidden does nothing.
        if (id in polylines && hiddenPolylineIds.add(id)) {
            val featureId = GeoJsonFeatureId(id.value)
            service.getSourceContain(featureId)?.removeFeature(featureId)
        }
    }

    override fun clear() {
        // The values are copied first because remove changes polylines, and removing while
        // iterating the live collection would throw ConcurrentModificationException.
        polylines.values.toList().forEach(::remove)
    }

    /**
     * A linear scan over the known ids; the result is null when no id's inner value equals the one
     * given.
     */
    override fun findPolylineId(id: PrimitiveId): PolylineId? =
        polylines.keys.firstOrNull { it.value.value == id.value }

    /**
     * Each coordinate becomes a GeoJSON position of a LineString, and the feature is serialised to
     * a JSON string.
     */
    private fun content(polyline: Polyline): GeoJsonFeatureContent =
        GeoJsonFeatureContent(
            Feature(
                geometry = LineString(polyline.coordinates.map { GeoJsonPosition(it) }),
                properties = polyline.featureProperties,
            ).toJsonString(),
        )
}
