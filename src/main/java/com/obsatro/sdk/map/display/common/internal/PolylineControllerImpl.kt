/*
 * Adds and removes polylines on a PolylineManager and relays polyline click events to registered
 * listeners. Both add overloads build a domain polyline, store it in the manager's polylines
 * collection, pass it to the plain or GeoJSON client, and return a public Polyline that refers
 * back to the manager by id. The instance registers with the event messenger when it is
 * constructed. Once closed, it unregisters, drops its listeners and rejects further use.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.polyline.GeoJsonPolylineOptions
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.polyline.PolylineClickListener
import com.obsatro.sdk.map.display.polyline.PolylineController
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import com.obsatro.sdk.map.display.polyline.domain.PolylineClicked
import com.obsatro.sdk.map.display.polyline.domain.PolylineId
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import com.obsatro.sdk.map.display.polyline.domain.Polyline as DomainPolyline

internal class PolylineControllerImpl(
    private val polylineService: PolylineManager,
    private val eventChannel: EventMessenger<PolylineClicked>,
) : PolylineController,
    EventListener<PolylineClicked>,
    AutoCloseable {

    /**
     * Set only by close; while it is true most public methods throw IllegalStateException, but
     * removePolylineClickListener returns instead.
     */
    private var closed = false
    /**
     * A set, so one listener object is held at most once; close clears it.
     */
    private val clickListeners: MutableSet<PolylineClickListener> = mutableSetOf()

    /**
     * Registering here means click events can reach onEvent as soon as construction ends, until
     * close unregisters.
     */
    init {
        eventChannel.register(listener = this)
    }

    override fun addPolyline(options: PolylineOptions): Polyline {
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        polylineService.ensureOpen()

        // Created first because the pattern key below is built from its value; removePolylines
        // unloads by the same key format, so the two must stay identical.
        val polylineId = PolylineId()
        // The pattern image is registered under a key derived from the polyline id.
        val patternImageDescriptor = options.patternImage?.let { patternImage ->
            polylineService.imageService.loadImage("${polylineId.value}_pattern", patternImage)
        }
        val polyline = DomainPolyline(
            id = polylineId,
            isClickable = options.isClickable,
            coordinates = options.coordinates,
            lineColor = options.lineColor,
            lineWidths = options.lineWidths,
            outlineColor = options.lineOutlineColor,
            outlineWidths = options.lineOutlineWidths,
            startCapType = options.lineStartCapType,
            endCapType = options.lineEndCapType,
            tag = options.tag,
            patternImageDescriptor = patternImageDescriptor,
        )
        // Stored in the manager's list before the client gets it; the client is picked by whether
        // a GeoJSON source id is present.
        polylineService.polylines.add(polyline)
        (if (polyline.geoJsonSourceId == null) polylineService.polylineClient else polylineService.geoJsonPolylineClient)
            .add(polyline)
        return Polyline(polyline.id.value, polylineService)
    }

    /**
     * Follows the same flow as the other overload, but without styling or a pattern image; the
     * feature properties first gain a click-listener layer key.
     */
    override fun addPolyline(options: GeoJsonPolylineOptions): Polyline {
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
        polylineService.ensureOpen()

        val propertiesJsonObject = Json.decodeFromString<JsonObject>(options.properties.json)
        val properties = buildJsonObject {
            propertiesJsonObject.forEach { (key, value) ->
                put(key, value)
            }
            // Put after the copied entries, so any caller value under this key is replaced with
            // "geojson-polyline".
            put("geojson-click-listener-layer", JsonPrimitive("geojson-polyline"))
        }

        val optionsWithProperties = GeoJsonPolylineOptions(
            options.sourceId,
            Properties(json = properties.toString()),
            options.coordinates,
            options.isClickable,
            options.tag,
        )

        // geoJsonSourceId is always non-null here, so this polyline goes to geoJsonPolylineClient.
        val polyline = DomainPolyline(
            id = PolylineId(),
            isClickable = optionsWithProperties.isClickable,
            coordinates = optionsWithProperties.coordinates,
            tag = optionsWithProperties.tag,
            patternImageDescriptor = null,
            geoJsonSourceId = GeoJsonSourceId(optionsWithProperties.sourceId),
            featureProperties = optionsWithProperties.properties,
        )
        polylineService.polylines.add(polyline)
        (if (polyline.geoJsonSourceId == null) polylineService.polylineClient else polylineService.geoJsonPolylineClient)
            .add(polyline)
        return Polyline(polyline.id.value, polylineService)
    }

    override fun addPolylines(options: List<GeoJsonPolylineOptions>): List<Polyline> {
        TODO("Not yet implemented - to be done in NAV-165329")
    }

    override fun removePolylines(tag: String?) {
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()

        val predicate = TagPredicate(tag)
        polylineService.ensureOpen()
        // The loop walks the list returned by filter, so removing from polylines inside it leaves
        // the iteration intact; ensureOpen is checked again before each polyline.
        polylineService.polylines.filter(predicate).forEach { polyline ->
            polylineService.ensureOpen()
            // Unloads by the key addPolyline uses for pattern images, before the polyline leaves
            // the list and its client.
            polylineService.imageService.unloadImage("${polyline.id.value}_pattern")
            polylineService.polylines.remove(polyline)
            (if (polyline.geoJsonSourceId == null) polylineService.polylineClient else polylineService.geoJsonPolylineClient)
                .remove(polyline)
        }
    }

    override fun removePolylines(polylineIds: List<UniqueId>) {
        TODO("Not yet implemented - to be done in NAV-165329")
    }

    override fun addPolylineClickListener(listener: PolylineClickListener) {
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()

        clickListeners.addOrThrow(listener)
    }

    override fun removePolylineClickListener(listener: PolylineClickListener) {
        // Returns quietly after close instead of throwing, since close has already cleared every
        // listener.
        if (closed) return
        MainThreadChecker.assertMainThread()

        clickListeners.remove(listener)
    }

    /**
     * Receives clicks from the event messenger; each listener gets its own new Polyline wrapper
     * for the clicked id.
     */
    override fun onEvent(event: PolylineClicked) {
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()

        // Iterates a copy, so a listener that adds or removes listeners during its callback does
        // not disturb this loop.
        clickListeners.toList().forEach { listener ->
            val polyline = Polyline(event.polyline.id.value, polylineService)
            listener.onPolylineClicked(polyline)
        }
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        // Repeated calls do nothing, but the main-thread assertion still runs first.
        if (closed) return
        eventChannel.unregister(listener = this)
        clickListeners.clear()
        closed = true
    }
}
