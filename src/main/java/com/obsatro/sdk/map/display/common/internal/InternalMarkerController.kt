/*
 * Turns public marker options into domain markers held in markerService.markers. Markers from
 * GeoJSON options are drawn by markerService.geoJsonMarkerClient, all others by
 * markerService.markerClient. Public Marker handles are built fresh from a marker id and
 * markerService each time one is returned. Marker events from markerEventChannel reach the
 * listener sets through a single eventListener, registered in init and unregistered in close. The
 * fading and shrinking settings are read and written directly on markerClient.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.marker.MarkerController
import com.obsatro.sdk.map.display.marker.MarkerLongClickListener
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.marker.MarkerSelectionListener
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import java.util.concurrent.CopyOnWriteArraySet
import com.obsatro.sdk.map.display.marker.domain.Marker as DomainMarker

/**
 * Adds and removes markers through [markerService] and tells the listeners about marker clicks,
 * long clicks and selection changes. Every call must come from the main thread; after [close]
 * they throw, except listener removal.
 */
internal class InternalMarkerController(
    private val markerService: MarkerManager,
    private val markerEventChannel: EventMessenger<MarkerEvent>,
) : MarkerController, AutoCloseable {

    /**
     * Set once by close and never cleared.
     */
    private var closed = false
    /**
     * CopyOnWriteArraySet ignores a listener added twice and iterates over a snapshot, so a
     * listener may remove itself during its own callback.
     */
    private val clickListeners = CopyOnWriteArraySet<MarkerClickListener>()
    private val longClickListeners = CopyOnWriteArraySet<MarkerLongClickListener>()
    private val selectionListeners = CopyOnWriteArraySet<MarkerSelectionListener>()

    /**
     * Each event builds a new handle for every listener it reaches. Click events carry the marker,
     * while selection events carry only its id.
     */
    private val eventListener = EventListener<MarkerEvent> { event ->
        when (event) {
            is MarkerClickedEvent -> clickListeners.forEach { it.onMarkerClicked(handle(event.marker.id)) }
            is MarkerLongClickEvent -> longClickListeners.forEach { it.onMarkerLongClicked(handle(event.marker.id)) }
            is MarkerSelectedEvent -> selectionListeners.forEach { it.onMarkerSelectedStateChanged(handle(event.markerId), true) }
            is MarkerDeselectedEvent -> selectionListeners.forEach { it.onMarkerSelectedStateChanged(handle(event.markerId), false) }
        }
    }

    /**
     * This block must come after eventListener, because initializers run in declaration order.
     */
    init {
        markerEventChannel.register(eventListener)
    }

    override fun addMarker(options: GeoJsonMarkerOptions): Marker {
        ensureOpen()
        // The visibility from options replaces whatever the converter produced, and the marker
        // goes to the GeoJSON client rather than to markerClient.
        val marker = GeoJsonMarkerConverter.toMarker(options).copy(isVisible = options.isVisible)
        markerService.markers.add(marker)
        markerService.geoJsonMarkerClient.add(marker)
        return handle(marker.id)
    }

    override fun addMarker(options: MarkerOptions): Marker {
        ensureOpen()
        // markerService.addMarker builds the domain marker, which this controller then records and
        // draws.
        val marker = markerService.addMarker(options)
        markerService.markers.add(marker)
        markerService.markerClient.add(marker)
        return handle(marker.id)
    }

    override fun addMarkers(options: List<MarkerOptions>): List<Marker> {
        ensureOpen()
        // All markers are built first, then stored and drawn as one batch through addAll.
        val markers = options.map { markerService.addMarker(it) }
        markerService.markers.addAll(markers)
        markerService.markerClient.addAll(markers)
        return markers.map { handle(it.id) }
    }

    override fun addMarkerClickListener(listener: MarkerClickListener) {
        ensureOpen()
        clickListeners.add(listener)
    }

    override fun addMarkerLongClickListener(listener: MarkerLongClickListener) {
        ensureOpen()
        longClickListeners.add(listener)
    }

    override fun addMarkerSelectionListener(listener: MarkerSelectionListener) {
        ensureOpen()
        selectionListeners.add(listener)
    }

    override fun removeMarkerClickListener(listener: MarkerClickListener) {
        // A closed controller ignores listener removal instead of throwing, and the main thread
        // check applies only while the controller is open.
        if (closed) return
        MainThreadChecker.assertMainThread()
        clickListeners.remove(listener)
    }

    override fun removeMarkerLongClickListener(listener: MarkerLongClickListener) {
        if (closed) return
        MainThreadChecker.assertMainThread()
        longClickListeners.remove(listener)
    }

    override fun removeMarkerSelectionListener(listener: MarkerSelectionListener) {
        if (closed) return
        MainThreadChecker.assertMainThread()
        selectionListeners.remove(listener)
    }

    /**
     * `null` while fading is off; setting `null` turns it off.
     */
    override var markersFadingRange: IntRange?
        get() {
            ensureOpen()
            // takeIf gives the stored range only while fading is on.
            return markerService.markerClient.run { fadingRange.takeIf { fadingEnabled } }
        }
        set(value) {
            ensureOpen()
            markerService.markerClient.run {
                // The range is set before the flag, and null leaves the old range stored. Setting
                // 10..15 and then null makes the getter return null; setting
                // isMarkersFadingEnabled to true afterwards brings 10..15 back.
                if (value != null) fadingRange = value
                fadingEnabled = value != null
            }
        }

    /**
     * `null` while shrinking is off; setting `null` turns it off.
     */
    override var markersShrinkingRange: IntRange?
        get() {
            ensureOpen()
            return markerService.markerClient.run { shrinkingRange.takeIf { shrinkingEnabled } }
        }
        set(value) {
            ensureOpen()
            markerService.markerClient.run {
                // As with fading, null keeps the old shrinking range and only switches the flag
                // off.
                if (value != null) shrinkingRange = value
                shrinkingEnabled = value != null
            }
        }

    override var isMarkersFadingEnabled: Boolean
        get() {
            ensureOpen()
            return markerService.markerClient.fadingEnabled
        }
        set(value) {
            ensureOpen()
            markerService.markerClient.fadingEnabled = value
        }

    override var isMarkersShrinkingEnabled: Boolean
        get() {
            ensureOpen()
            return markerService.markerClient.shrinkingEnabled
        }
        set(value) {
            ensureOpen()
            markerService.markerClient.shrinkingEnabled = value
        }

    override fun removeMarkers(tag: String?) {
        ensureOpen()
        // filter copies the matches into a new list, so removeMarker never runs while markers
        // itself is being iterated.
        markerService.markers
            .filter { tag == null || it.tag == tag }
            .forEach { markerService.removeMarker(it.id) }
    }

    override fun zoomToMarkers(markers: List<Marker>, padding: Int) {
        ensureOpen()
        // mapNotNull drops handles whose ids markerService no longer finds, so removed markers are
        // skipped.
        zoomTo(markers.mapNotNull { markerService.findMarker(MarkerId(it.id)) }, padding)
    }

    override fun zoomToMarkers(tag: String, padding: Int) {
        ensureOpen()
        zoomTo(markerService.markers.filter { it.tag == tag }, padding)
    }

    override fun zoomToMarkers(padding: Int) {
        ensureOpen()
        zoomTo(markerService.markers.toList(), padding)
    }

    override fun close() {
        // This check comes before the closed flag, so even a repeated close off the main thread
        // throws.
        MainThreadChecker.assertMainThread()
        if (closed) return
        // Unregistering first stops new events before the listener sets are emptied.
        markerEventChannel.unregister(eventListener)
        clickListeners.clear()
        longClickListeners.clear()
        selectionListeners.clear()
        closed = true
    }

    private fun zoomTo(markers: List<DomainMarker>, padding: Int) {
        markerService.checkNotClosed()
        // A fresh ArrayList copy of the markers is passed on.
        markerService.fitCameraToMarkers(ArrayList(markers), padding)
    }

    /**
     * Nothing is cached, so each call gives a new handle for the same id.
     */
    private fun handle(id: MarkerId): Marker = Marker(id.value, markerService)

    private fun ensureOpen() {
        // The closed check comes before the main thread check, so a closed controller throws the
        // closed message on any thread.
        check(!closed) { "Instance has been closed." }
        MainThreadChecker.assertMainThread()
    }
}
