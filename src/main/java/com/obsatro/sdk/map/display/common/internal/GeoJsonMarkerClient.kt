/*
 * Keeps every marker it is given in a map by id and draws the visible ones as GeoJSON point
 * features in the source each marker names. A separate set of hidden ids marks markers that are
 * known but have no feature drawn. Show and hide move ids in and out of that set, and they add or
 * remove the feature only when the state really changes. Each feature uses the marker id's value
 * as its feature id, so removal can find the source holding it from the id alone.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.geojson.geometry.Point
import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.geojson.toJsonString
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.marker.domain.MarkerId

/**
 * Draws markers as point features of their GeoJSON source. The style of the source draws them, so
 * fading and shrinking are only kept, not applied.
 */
internal class GeoJsonMarkerClient(private val service: GeoJsonService) : MarkerClient {

    /**
     * Holds every marker known to the client, hidden ones too, so show can draw a hidden marker
     * again.
     */
    private val markers = mutableMapOf<MarkerId, Marker>()
    /**
     * Always a subset of the keys of markers; an id here has no feature drawn by this client.
     */
    private val hiddenMarkerIds = mutableSetOf<MarkerId>()

    override var fadingEnabled: Boolean = false
    override var fadingRange: IntRange = IntRange.EMPTY
    override var shrinkingEnabled: Boolean = false
    override var shrinkingRange: IntRange = IntRange.EMPTY

    override fun add(marker: Marker) {
        markers[marker.id] = marker
        if (marker.isVisible) {
            addFeature(marker)
        } else {
            hiddenMarkerIds.add(marker.id)
        }
    }

    override fun addAll(markers: List<Marker>) {
        markers.forEach(::add)
    }

    override fun remove(id: MarkerId) {
        // An unknown id stops here, so the hidden set and the sources are left untouched.
        markers.remove(id) ?: return
        hiddenMarkerIds.remove(id)
        // This runs after the map entry is gone, which works because removeFeature needs only the
        // id.
        removeFeature(id)
    }

    override fun removeAll() {
        // The keys are copied first because remove changes markers, and removing while iterating
        // the live key set would throw ConcurrentModificationException.
        markers.keys.toList().forEach(::remove)
    }

    override fun show(id: MarkerId) {
        val marker = markers[id] ?: return
        // remove returns true only for a hidden id, so showing a visible marker does not add its
        // feature twice.
        if (hiddenMarkerIds.remove(id)) addFeature(marker)
    }

    override fun hide(id: MarkerId) {
        // add returns true only for an id that was not hidden yet, so a second hide removes
        // nothing more; ids not in markers are ignored.
        if (id in markers && hiddenMarkerIds.add(id)) removeFeature(id)
    }

    override fun findMarkerId(rawId: PrimitiveId): MarkerId? =
        markers.keys.firstOrNull { it.value.value == rawId.value }

    private fun addFeature(marker: Marker) {
        val feature = Feature(
            geometry = Point(GeoJsonPosition(marker.coordinate)),
            properties = marker.geoJsonFeatureProperties,
        )
        // requireNotNull throws IllegalArgumentException for a marker without a GeoJSON source id.
        service
            .getSource(requireNotNull(marker.geoJsonSourceId))
            .addFeature(GeoJsonFeatureId(marker.id.value), GeoJsonFeatureContent(feature.toJsonString()))
    }

    private fun removeFeature(id: MarkerId) {
        val featureId = GeoJsonFeatureId(id.value)
        // When getSourceContain gives null, nothing is removed.
        service.getSourceContain(featureId)?.removeFeature(featureId)
    }
}
