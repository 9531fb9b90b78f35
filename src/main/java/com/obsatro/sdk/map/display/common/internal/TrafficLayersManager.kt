/*
 * Keeps traffic layer visibility and incident click handling in step with the map style. On
 * construction it registers for StyleChanged events and installs show or hide layer transformers
 * on the style controller. Each style change rebuilds the rendered-feature handler for the
 * incident layers. Subscriptions are held so that close, which must run on the main thread, can
 * release them together.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.style.domain.StyleChanged
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.traffic.domain.TrafficIncidentGestureEvent

internal class TrafficLayersManager(
    private val styleService: StyleLoadingController,
    private val renderedFeatureService: RenderedFeatureService,
    val trafficIncidentGestureEventChannel: EventPublisher<TrafficIncidentGestureEvent>,
    styleEventChannel: EventMessenger<StyleEvent>,
    val trafficIncidentIncidentParser: CopyrightsDefaults,
    trafficLayersFinder: CopyrightsConfig,
) : AutoCloseable {

    /**
     * Per-style subscriptions, closed and refilled on each style change; they are also held inside
     * subscriptions so close releases them.
     */
    private val styleSubscriptions: CompositeAutoCloseable
    private val subscriptions: CompositeAutoCloseable = CompositeAutoCloseable()
    private val layersCallback =
        TrafficRenderedFeatureListener(this)

    private var layersSubscription: AutoCloseable? = null

    private var incidentsSubscription: AutoCloseable? = null

    internal var trafficLayersEnabled = false

    internal var trafficLayersHidden = false

    init {
        // Created before the style listener is registered, so onStyleChanged always finds it
        // initialized.
        styleSubscriptions = CompositeAutoCloseable()
        subscriptions.add(styleSubscriptions)
        val styleListener = EventListener<StyleChanged> { event ->
            onStyleChanged(event)
        }
        styleEventChannel.register(StyleChanged::class.java, styleListener)
        subscriptions.add(StyleListenerSubscription(styleEventChannel, styleListener))
        observeTrafficLayers()
        observeStyle()
    }

    // Re-registers the rendered feature handler for the layers of the new style.
    internal fun onStyleChanged(event: StyleChanged) {
        val style = event.style
        // Drops the previous style's handler before adding one for the new style's layers.
        styleSubscriptions.close()
        styleSubscriptions.add(
            renderedFeatureService.addLayersHandler(
                style.findLayers(IncidentsLayerFilter.instance).map {
                    // distinct keeps a name shared by several layers from being passed twice.
                    it.name
                }.distinct(), layersCallback,
            ),
        )
    }

    internal fun observeIncidents() {
        incidentsSubscription?.close()
        incidentsSubscription =
            styleService.addShowLayersTransformer(IncidentsObserver(this))
    }

    internal fun observeTrafficLayers() {
        layersSubscription?.close()
        // Layers are shown only when enabled and not hidden; otherwise a hide transformer is
        // installed, replacing the previous one.
        layersSubscription = if (trafficLayersEnabled && !trafficLayersHidden) {
            styleService.addShowLayersTransformer(VisibleLayersObserver(this))
        } else {
            styleService.addHideLayersTransformer(VisibleLayersFinder(this))
        }
    }

    override fun close() {
        // Throws unless called on the main thread.
        MainThreadChecker.assertMainThread()
        subscriptions.close()
        layersSubscription?.close()
        incidentsSubscription?.close()
    }

    internal fun observeStyle() {
        // Shares incidentsSubscription with observeIncidents, so whichever runs last replaces the
        // other's transformer.
        incidentsSubscription?.close()
        incidentsSubscription = styleService.addHideLayersTransformer(StyleObserver(this))
    }
}
