package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.polyline.domain.Polyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineClicked
import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.polyline.domain.PolylineId

/**
 * Manages polylines on a map.
 *
 * @property polylineClient The client for creating and managing polylines.
 * @property geoJsonPolylineClient The client for creating and managing GeoJSON polylines.
 * @property imageService The service for working with images.
 * @param renderedFeatureService The service for working with rendered features.
 * @param eventPublisher The event publisher for handling GeoJSON updates.
 * @param polylineEnricher The enricher for polyline features.
 */
internal class PolylineManager(
    polylineEnricher: PolylineFeatureMapper,
    val polylineClient: PolylineClient,
    val geoJsonPolylineClient: GeoJsonPolylineClient,
    val imageService: ImageManager,
    renderedFeatureService: RenderedFeatureService,
    eventPublisher: EventMessenger<PolylineClicked>,
) : AutoCloseable {

    private var closed = false

    val polylines = mutableListOf<Polyline>()

    private val subscriptions = CompositeAutoCloseable()

    val geoJsonListener = PolylineGeoJsonListener(this, eventPublisher)

    /**
     * Initializes the PolylineManager, subscribing to rendered feature events
     * for both static polylines and GeoJSON polylines. It also enriches rendered features with polyline data.
     */
    init {
        val deduplicator = FeatureDeduplicator(this)
        // The outline and shape layers share one handler instance.
        subscriptions.add(
            renderedFeatureService.addLayersHandler(
                names = listOf("polyline-shape-outline", "polyline-shape"),
                listener = deduplicator,
            ),
        )

        subscriptions.add(
            renderedFeatureService.addLayerHandler(
                "geojson-polyline",
                geoJsonListener,
            ),
        )

        // Every subscription is collected here so close() releases all of them together.
        subscriptions.add(renderedFeatureService.addEnricher(polylineEnricher))
    }

    /**
     * Finds a previously added polyline based on its ID.
     *
     * @param id The ID of the polyline to find.
     * @return The found Polyline object, or null if not found.
     */
    fun findPolyline(id: PolylineId): Polyline? {
        // After close this throws rather than returning null.
        ensureOpen()
        // Linear search that returns the first polyline with a matching id, or null when none
        // matches.
        return polylines.find { it.id == id }
    }

    /**
     * Releases all resources associated with this PolylineManager instance.
     * Once closed, the instance cannot be used.
     */
    override fun close() {
        // The thread check runs before the closed check, so it also applies to repeated close()
        // calls.
        MainThreadChecker.assertMainThread()

        if (closed) {
            return
        }

        polylines.clear()

        polylineClient.clear()
        geoJsonPolylineClient.clear()

        // closed is set only after everything is released, so if a clear throws, closed stays
        // false and a later close() repeats the work.
        subscriptions.close()
        closed = true
    }

    /**
     * Every public method except close() calls this, so use after close throws
     * IllegalStateException.
     */
    fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }
}
