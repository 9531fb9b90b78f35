/*
 * Keeps click listeners per layer key in caller-owned maps and routes a map click to the listeners
 * of the first clicked feature that has any. The object holds no state of its own. The add and
 * remove functions maintain the map that notifyClick later reads.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

internal object RenderedFeatureService2 {
    fun addClickListener(
        clickListeners: MutableMap<String, ListenerList>,
        layer: String,
        listener: FeatureClickListener,
    ) {
        // The first registration for a layer creates its list, and adding the same listener twice
        // registers it twice.
        clickListeners
            .getOrPut(layer) { ListenerList(CopyOnWriteArrayList<FeatureClickListener>()) }
            .listeners.add(listener)
    }

    fun removeClickListener(
        clickListeners: MutableMap<String, ListenerList>,
        layer: String,
        listener: FeatureClickListener,
    ) {
        // Removing from a layer with no entry throws IllegalStateException, including a layer
        // whose last listener was already removed.
        val listenerList =
            clickListeners[layer]
                ?.listeners
                ?: throw IllegalStateException("no listener is registered for $layer")
        listenerList -= listener
        if (listenerList.isEmpty()) clickListeners -= layer
    }

    fun notifyClick(
        listeners: Map<String, ListenerList>,
        point: Point,
        geoPoint: GeoPoint,
        features: List<RenderedFeature>,
    ): Boolean {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "RenderedFeatureService",
                LogLevel.VERBOSE,
                "notifying click on at $geoPoint on $features",
                null,
            )
        }
        // Features are tried in order. A feature whose properties JSON holds
        // geojson-click-listener-layer is keyed by that value instead of its layer name. For
        // example, with listeners only under pins, a first feature on layer roads is skipped and a
        // second feature tagged pins wins. Malformed properties JSON makes JSONObject throw.
        val firstFeatureForListener =
            features.firstNotNullOfOrNull { feature ->
                val key =
                    feature.feature.properties
                        ?.json
                        ?.let(::JSONObject)
                        ?.let { json ->
                            when {
                                json.has("geojson-click-listener-layer") ->
                                    json.getString(
                                        "geojson-click-listener-layer",
                                    )
                                else -> null
                            }
                        } ?: feature.layerName
                val props = listeners[key]
                props?.let { ListenerList(it.listeners) to feature }
            } ?: return false

        val handlers = firstFeatureForListener
            .first
            .listeners
        // False when the matching entry holds an empty list; each handler receives the winning
        // feature plus the full feature list.
        val notified = handlers.isNotEmpty()
        handlers
            .forEach { it.onFeatureClick(point, geoPoint, firstFeatureForListener.second, features) }
        return notified
    }
}
