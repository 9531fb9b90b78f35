/*
 * Applies a style to the engine in a fixed order: raw style first, then each style layer's
 * visibility, then the scene observer, which releases callers waiting in awaitStyle. Only after
 * that is the previous style unloaded. Once closed, changeStyle, showLayer and hideLayer all fail
 * with IllegalStateException. Show and hide requests for layers the current style does not know
 * become LayerNotFound events instead of reaching the engine.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.style.domain.LayerNotFound
import com.obsatro.sdk.map.display.style.domain.Style
import com.obsatro.sdk.map.display.style.domain.StyleClient
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.style.domain.StyleLoader
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Gives styles to the engine map and shows and hides their layers. The style shown before is
 * unloaded from the style loader once the new one is given.
 */
internal class DefaultStyleClient(
    private val map: Map,
    private val styleLoader: StyleLoader,
    private val mapSceneObserver: MapSceneObserver,
    private val styleEventPublisher: EventPublisher<StyleEvent>,
    private val isApiTracingEnabled: Boolean,
) : StyleClient {
    /**
     * The style last applied; it is compared by id, so applying the same style again does not
     * unload it.
     */
    private var currentStyle: Style? = null
    private var closed = false

    override suspend fun changeStyle(style: Style): Either<LoadingStyleFailure, Unit> {
        check(!closed) { "Instance has been closed." }
        trace("changeStyle(${style.id.value})")
        // Reading rawStyle may throw; the failure is returned as an InternalFailure with its
        // message, and the map is left untouched.
        val rawStyle = runCatching { style.rawStyle }.getOrElse {
            return Either.left(LoadingStyleFailure.InternalFailure(it.message))
        }
        map.style = rawStyle
        style.layers.forEach { map.setLayerVisible(it.name, it.isVisible) }
        mapSceneObserver.onStyleApplied()
        // Unloading happens only after the new style is set, and is skipped when the id is
        // unchanged: switching from style A to A again keeps A loaded.
        currentStyle?.takeIf { it.id != style.id }?.let { styleLoader.unloadStyle(it) }
        currentStyle = style
        return Either.right(Unit)
    }

    override fun showLayer(layer: Layer) = setVisible(layer, true)

    override fun hideLayer(layer: Layer) = setVisible(layer, false)

    private fun setVisible(layer: Layer, visible: Boolean) {
        check(!closed) { "Instance has been closed." }
        trace("setLayerVisible(${layer.name}, $visible)")
        // LayerNotFound is reported only when a style is set and neither the id lookup nor a name
        // match finds the layer. With no current style the second test gives null, not true, so
        // the call goes on to the engine.
        if (currentStyle?.findLayer(layer.id) == null && currentStyle?.layers?.none { it.name == layer.name } == true) {
            styleEventPublisher.publish(LayerNotFound(layer.name))
            return
        }
        map.setLayerVisible(layer.name, visible)
    }

    private fun trace(message: String) {
        // Both the tracing flag and the logger's debug level must be on; otherwise the message,
        // already built by the caller, is discarded.
        if (isApiTracingEnabled && Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, message, null)
        }
    }

    override fun close() {
        // Only sets the flag; the current style is not unloaded here.
        closed = true
    }

    private companion object {
        val TAG = DefaultStyleClient::class
    }
}
