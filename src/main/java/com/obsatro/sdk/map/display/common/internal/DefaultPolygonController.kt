/*
 * Lets callers add polygons, remove them by tag and listen for clicks, while the polygon lists
 * themselves live in the shared service. Each add builds a domain polygon with a fresh id and puts
 * it in allPolygons. It also goes into either the plain list or the GeoJSON list, depending on its
 * source id, and the caller gets back a Polygon handle bound to the service. Click events from the
 * messenger are passed on to the listener set. Each entry point asserts the main thread, and all
 * except listener removal and close fail once closed.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.polygon.GeoJsonPolygonOptions
import com.obsatro.sdk.map.display.polygon.Polygon
import com.obsatro.sdk.map.display.polygon.PolygonClickListener
import com.obsatro.sdk.map.display.polygon.PolygonController
import com.obsatro.sdk.map.display.polygon.PolygonOptions
import com.obsatro.sdk.map.display.polygon.domain.PolygonClicked
import com.obsatro.sdk.map.display.polygon.domain.PolygonId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class DefaultPolygonController(
    private val service: PolygonController2,
    private val eventMessenger: EventMessenger<PolygonClicked>
) : PolygonController,
    AutoCloseable,
    EventListener<PolygonClicked> {
    private val clickListeners = mutableSetOf<PolygonClickListener>()
    private var closed: Boolean = false

    /**
     * Registering in init means click events arrive from construction until close unregisters the
     * controller.
     */
    init {
        eventMessenger.register(this)
    }

    /**
     * Both this controller and the service are checked before anything is created, so a closed
     * service fails before an id or image exists.
     */
    override fun addPolygon(options: PolygonOptions): Polygon {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        service.checkNotClosed()
        val id = PolygonId()
        // An image is loaded only when one is given, and it is stored under the new id's value
        // plus _polygon so each polygon gets its own file name.
        val imageDescriptor = options.image?.let {
            service.imageManager.loadImage(
                fileName = "${id.value}_polygon",
                image = it
            )
        }
        val polygon = com.obsatro.sdk.map.display.polygon.domain.Polygon(
            id = id,
            isClickable = options.isClickable,
            coordinates = options.coordinates,
            outlineColor = options.outlineColor,
            outlineWidth = options.outlineWidth,
            fillColor = options.fillColor,
            image = imageDescriptor,
            isImageOverlay = options.isImageOverlay,
            tag = options.tag
        )
        // allPolygons holds every polygon so that tag removal can search a single list, while the
        // second add keeps the plain and GeoJSON lists split by source id.
        service.allPolygons.add(polygon)
        if (polygon.geoJsonSourceId == null) {
            service.polygons.add(polygon)
        } else {
            service.geoJsonPolygons.add(polygon)
        }

        return Polygon(
            id = polygon.id,
            controller = service
        )
    }

    override fun addPolygon(options: GeoJsonPolygonOptions): Polygon {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        service.checkNotClosed()
        // The properties must decode to a JSON object, or decoding throws. The layer marker is
        // merged in and written back into the caller's options, so {"name":"a"} becomes
        // {"name":"a","geojson-click-listener-layer":"geojson-polygon"}.
        val properties = Json.decodeFromString(JsonObject.serializer(), options.properties.json).toMutableMap().apply {
            put("geojson-click-listener-layer", JsonPrimitive("geojson-polygon"))
        }
        options.properties = Properties(
            JsonObject(properties).toString()
        )
        // A source id is always set here, so this polygon always lands in geoJsonPolygons below.
        val polygon = com.obsatro.sdk.map.display.polygon.domain.Polygon(
            id = PolygonId(),
            coordinates = options.coordinates,
            geoJsonSourceId = GeoJsonSourceId(options.sourceId),
            geoJsonFeatureProperties = options.properties
        )

        service.allPolygons.add(polygon)
        if (polygon.geoJsonSourceId == null) {
            service.polygons.add(polygon)
        } else {
            service.geoJsonPolygons.add(polygon)
        }

        return Polygon(
            id = polygon.id,
            controller = service
        )
    }

    override fun addPolygonClickListener(listener: PolygonClickListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        clickListeners.addOrThrow(listener)
    }

    override fun removePolygons(tag: String?) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        val predicate = PolygonTagPredicate(tag)
        service.checkNotClosed()
        // Matches are copied into a new list first, so removing them from allPolygons inside the
        // loop does not disturb the iteration.
        val polygonsToRemove = service.allPolygons.filter(predicate)
        for (polygon in polygonsToRemove) {
            service.checkNotClosed()
            service.allPolygons.remove(polygon)
            if (polygon.geoJsonSourceId == null) {
                service.polygons.remove(polygon)
            } else {
                service.geoJsonPolygons.remove(polygon)
            }
        }
    }

    /**
     * Unlike the other calls, this is a silent no-op after close rather than an error.
     */
    override fun removePolygonClickListener(listener: PolygonClickListener) {
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        clickListeners.remove(listener)
    }

    override fun onEvent(event: PolygonClicked) {
        val polygonClicked = event
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        // Iterates over a snapshot, so a listener can remove itself or other listeners during the
        // callback.
        clickListeners.toList().forEach {
            val polygon = Polygon(
                id = polygonClicked.polygon.id,
                controller = service
            )
            it.onPolygonClicked(polygon)
        }
    }

    /**
     * Repeat calls return early. After the first call, the controller receives no more click
     * events and has no listeners.
     */
    override fun close() {
        MainThreadChecker.assertMainThread()
        if (closed) {
            return
        }
        eventMessenger.unregister(this)
        clickListeners.clear()
        closed = true
    }

    private fun checkNotClosed() {
        check(closed.not()) { "Instance has been closed." }
    }
}
