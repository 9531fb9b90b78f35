/*
 * Keeps every marker by id together with its engine builder, plus the engine marker while it sits
 * on the layer. Hiding detaches the engine marker but keeps the builder, so showing can rebuild it
 * from the same builder. The fading and shrinking settings are written into each builder. Changing
 * any of them detaches every marker, updates its builder, and re-adds only those that were shown.
 * findMarkerId maps a clicked primitive back to its id by comparing native pointers.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import com.obsatro.sdk.maps.display.engine.Layer
import com.obsatro.sdk.maps.display.engine.MarkerBuilderList
import com.obsatro.sdk.maps.display.engine.Primitive

internal class LayerMarkerClient(layerProvider: LayerProvider) : MarkerClient {

    /**
     * Hidden entries hold a null engine marker but keep their builder, so show can re-add them.
     */
    private val markers = mutableMapOf<MarkerId, MarkerData>()

    /**
     * Requested from the provider on first access, then reused.
     */
    private val layer: Layer by lazy { layerProvider.provideLayer() }

    // Only markers that are not yet on the layer get added to it
    private fun addToLayer(markerData: MarkerData): MarkerData = if (markerData.marker == null) {
        markerData.copy(
            marker = layer.addMarker(markerData.builder),
        )
    } else {
        markerData
    }

    override fun hide(id: MarkerId) {
        // Throws IllegalArgumentException for an unknown id. Hiding an already hidden marker
        // leaves the entry as it was.
        markers[id] = requireNotNull(markers[id]).let { markerData ->
            removeFromLayer(markerData)
        }
    }

    override fun show(id: MarkerId) {
        markers[id] = requireNotNull(markers[id]).let { markerData ->
            addToLayer(markerData)
        }
    }

    override fun remove(id: MarkerId) {
        // Throws for an unknown id. The entry leaves the map before its engine marker is detached.
        requireNotNull(markers.remove(id)).also { markerData ->
            removeFromLayer(markerData)
        }
    }

    override fun add(marker: Marker) {
        // A disabled feature gets disabledRange in place of its configured range.
        val builder = MarkerBuilderFactory.build(
            marker,
            if (fadingEnabled) fadingRange else disabledRange,
            if (shrinkingEnabled) shrinkingRange else disabledRange,
        )
        val markerData = MarkerData(null, builder)
        // Invisible markers are stored with only their builder and reach the layer later through
        // show.
        if (!marker.isVisible) {
            markers[marker.id] = markerData
            return
        }
        markers[marker.id] = addToLayer(markerData)
    }

    override fun removeAll() {
        // The detached copies are discarded because the map is cleared right after.
        markers.values.forEach(::removeFromLayer)

        markers.clear()
    }

    override fun addAll(markers: List<Marker>) {
        // Hidden markers go through add one by one, which stores only their builders.
        markers
            .filter { !it.isVisible }
            .forEach { add(it) }

        markers
            .filter { it.isVisible }
            .let { visible ->
                val fadingRange = if (fadingEnabled) fadingRange else disabledRange
                val shrinkingRange = if (shrinkingEnabled) shrinkingRange else disabledRange
                // Visible markers are built into one list so the layer adds them in a single call.
                val builders = MarkerBuilderList().apply {
                    visible.forEach { add(MarkerBuilderFactory.build(it, fadingRange, shrinkingRange)) }
                }

                // This pairs the returned markers with builders and with visible markers by
                // position, so it relies on the order being kept. zip stops at the shortest list:
                // if 3 builders yield 2 markers, the third marker gets no entry.
                layer
                    .addMarkers(builders)
                    .zip(builders) { a, b -> Pair(a, b) }
                    .zip(visible) { a, b -> Triple(a.first, a.second, b) }
                    .forEach { markerData ->
                        this.markers[markerData.third.id] = MarkerData(markerData.first, markerData.second)
                    }
            }
    }

    /**
     * Linear scan over all entries, returning the first id whose engine marker's native pointer
     * equals rawId. Hidden entries never match, and the result is null if nothing does.
     */
    override fun findMarkerId(rawId: PrimitiveId): MarkerId? = markers.firstNotNullOfOrNull {
        val markerData = it.value
        if (markerData.marker?.let { marker -> PrimitiveId(Primitive.getCPtr(marker)) } == rawId) {
            it.key
        } else {
            null
        }
    }

    private fun removeFromLayer(markerData: MarkerData): MarkerData {
        // Click listeners are cleared before the marker leaves the layer.
        markerData.marker?.let { marker ->
            marker.setClickListener(null)
            marker.setLongClickListener(null)
            layer.removeMarker(marker)
            return markerData.copy(
                marker = null,
            )
        }

        return markerData
    }

    /**
     * Every entry is detached and its builder gets the current ranges. Only entries that had an
     * engine marker are re-added, so hidden markers stay hidden. For example, fadingEnabled =
     * false sets both fading ends to Int.MAX_VALUE.
     */
    private fun refreshMarkers() {
        markers
            .entries
            .map {
                val (id, markerData) = it.toPair()
                val detached = removeFromLayer(markerData)
                val builder = detached.builder
                val fadingRange = if (fadingEnabled) fadingRange else disabledRange
                val shrinkingRange = if (shrinkingEnabled) shrinkingRange else disabledRange
                // The builder is changed in place, so the copies below share it.
                builder.setDistanceFadingRange(fadingRange.first, fadingRange.last)
                builder.setDistanceShrinkingRange(shrinkingRange.first, shrinkingRange.last)
                id to if (markerData.marker != null) addToLayer(detached.copy(builder = builder)) else detached.copy(builder = builder)
            }
            .toMap()
            .also {
                // The map is replaced only after mapping finishes, because it is still being
                // iterated inside map.
                markers.clear()
                markers.putAll(it)
            }
    }

    /**
     * Each of these four setters rebuilds every marker. Setting all four causes four full
     * refreshes.
     */
    override var fadingEnabled: Boolean = true
        set(value) {
            field = value
            refreshMarkers()
        }

    override var fadingRange: IntRange = 500..1000
        set(value) {
            field = value
            refreshMarkers()
        }

    override var shrinkingEnabled: Boolean = true
        set(value) {
            field = value
            refreshMarkers()
        }

    override var shrinkingRange: IntRange = 500..1000
        set(value) {
            field = value
            refreshMarkers()
        }

    private companion object {
        val disabledRange = Int.MAX_VALUE..Int.MAX_VALUE
    }
}
