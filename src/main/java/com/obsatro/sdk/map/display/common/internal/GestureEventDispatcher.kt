package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/* Passes gesture events to the handlers that accept them. */
internal class GestureEventDispatcher(
    cameraService: CameraService,
    mapService: MapDisplayClientFacade,
    interceptorCount: Int,
    scale: Float,
) : AutoCloseable {
    val gestureHandler = InertiaHandler(cameraService, ScaledFloat(scale))

    /**
     * Set only by close(); dispatch throws once it is true.
     */
    var closed : Boolean = false

    /* An ordered sequence of handlers for a given gesture*/
    val handlers =
        lazy(InterceptorsLazyInitializer(cameraService, mapService, this, scale, interceptorCount))

    val layerProvider = lazy(CollectedLayerProvider(this))

    internal suspend fun dispatch(event: GestureEvent): Unit {
        // Every handler that accepts the event handles it, in list order.
        // It is possible that no handler will accept an event.
        check(!closed) { "Instance has been closed." }
        // All handlers are asked before any handles the event, so handling cannot change which
        // ones accept it.
        handlers.value.filter { handler ->
            handler.accepts(event)
        }.forEach { it.handle(event) }
    }

    /**
     * Repeated calls are no-ops. Only the inertia handler is closed here, not the lazily built
     * handlers.
     */
    override fun close() {
        if (closed) return
        gestureHandler.close()
        closed = true
    }
}
