/*
 * Wraps two polygon clients in mutable lists, so editing a list becomes add and remove calls on
 * that client. Construction also registers one shared click handler for both polygon layers, plus
 * the enricher, with the rendered feature service, and collects these registrations in one
 * composite closeable. close empties the wrapped lists, which removes each listed polygon from its
 * client, then closes the registrations and sets closed. A second close returns early, and
 * checkNotClosed throws once closed is set.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.polygon.domain.Polygon
import com.obsatro.sdk.map.display.polygon.domain.PolygonClicked
import com.obsatro.sdk.map.display.polygon.domain.PolygonClient

/**
 * Keeps the polygons of the map. A polygon put into [polygons] is drawn by [primaryIds] and one
 * put into [geoJsonPolygons] by [secondaryIds]; taking it out of the list takes it off the map.
 * [allPolygons] lists both kinds.
 */
internal class PolygonController2(
    polygonEnricher: PolygonFeatureEnricher,
    val primaryIds: PolygonClient,
    val imageManager: ImageManager,
    val secondaryIds: GeoJsonPolygonClient,
    renderedFeatureService: RenderedFeatureService,
    eventMessenger: EventMessenger<PolygonClicked>,
) : AutoCloseable {

    private var closed = false
    private val subscriptions = CompositeAutoCloseable()

    /**
     * A plain list: changes to it reach no client, and nothing here keeps it in step with the two
     * wrapped lists.
     */
    val allPolygons = mutableListOf<Polygon>()

    val polygons: MutableList<Polygon> = ClientPolygons(primaryIds)

    /**
     * The GeoJSON client is used as a PolygonClient, so its polygons go through the same add and
     * remove calls.
     */
    val geoJsonPolygons: MutableList<Polygon> = ClientPolygons(secondaryIds)

    init {
        // One handler serves both layers, so taps on either kind of polygon reach the same
        // messenger.
        val clickHandler = PolygonClickHandler(this, eventMessenger)
        subscriptions.add(renderedFeatureService.addLayerHandler(POLYGON_LAYER, clickHandler))
        subscriptions.add(renderedFeatureService.addLayerHandler(GEOJSON_POLYGON_LAYER, clickHandler))
        subscriptions.add(renderedFeatureService.addEnricher(polygonEnricher))
    }

    fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    override fun close() {
        if (closed) return
        allPolygons.clear()
        // Clearing through the wrapped lists removes each polygon from its client.
        polygons.clear()
        geoJsonPolygons.clear()
        subscriptions.close()
        // Set last, so checkNotClosed still passes during the clean-up above.
        closed = true
    }

    /**
     * A list of polygons whose additions and removals are passed on to [client].
     */
    private class ClientPolygons(private val client: PolygonClient) : AbstractMutableList<Polygon>() {
        private val items = mutableListOf<Polygon>()

        override val size: Int get() = items.size

        override fun get(index: Int): Polygon = items[index]

        /**
         * The client is told first, so if client.add throws, the polygon is not stored.
         */
        override fun add(index: Int, element: Polygon) {
            client.add(element)
            items.add(index, element)
        }

        /**
         * The polygon leaves the local list before the client, the reverse of the order in add.
         */
        override fun removeAt(index: Int): Polygon = items.removeAt(index).also { client.remove(it) }

        /**
         * Replacing A at index 0 with B removes A from the client, adds B and returns A.
         */
        override fun set(index: Int, element: Polygon): Polygon {
            val previous = items.set(index, element)
            client.remove(previous)
            client.add(element)
            return previous
        }
    }

    private companion object {
        /**
         * Layer names under which the click handler is registered.
         */
        const val POLYGON_LAYER = "polygon-shape"
        const val GEOJSON_POLYGON_LAYER = "geojson-polygon"
    }
}
