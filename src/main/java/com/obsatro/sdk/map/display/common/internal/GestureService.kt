/*
 * Listens to raw gesture events on a coroutine that starts when the object is constructed. It
 * turns single, long and double clicks into map gesture events carrying both the screen point and
 * the map coordinate, then publishes them. Coordinates come from mapService.mapConversionsClient.
 * When a conversion fails, a warning is logged and the event is dropped. Other gesture types are
 * ignored. Calling close cancels the coroutine, and later calls do nothing.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.gesture.domain.DoubleClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.InteractionClient
import com.obsatro.sdk.map.display.gesture.domain.LongClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.SingleClickGestureEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * An internal API for a service that defines behaviors for various user interactions—such as `singleClick`, `doubleClick`, and `longClick`—along with any associated responses.
 */
internal class GestureService(
    val interactionClient: InteractionClient,
    private val gestureEventChannel: EventChannel<GestureEvent>,
    private val mapService: MapDisplayClientFacade,
    private val mapGestureEventPublisher: EventPublisher<MapGestureEvent>,
) : AutoCloseable {
    /**
     * Callers can read this, but only close sets it, and once true it stays true.
     */
    var closed = false
        private set
    private val scope: CoroutineScope

    init {
        // The scope is built on DispatchersConfig.main, so collection and conversion run on that
        // dispatcher; the name labels the coroutine.
        scope = CoroutineScope(DispatchersConfig.main + CoroutineName("GestureService"))
        scope.launch {
            // collect handles events one at a time, so a slow conversion holds back the events
            // after it until the scope is cancelled.
            gestureEventChannel.events.collect { gestureEvent ->
                convertClickEvent(gestureEvent)?.let { mapGestureEventPublisher.publish(it) }
            }
        }
    }

    /**
     * Returns null both for non-click events and for failed conversions, and the caller publishes
     * nothing for null.
     */
    private suspend fun convertClickEvent(gestureEvent: GestureEvent): MapGestureEvent? =
        when (gestureEvent) {
            is SingleClickGestureEvent -> {
                val point = gestureEvent.point
                // Right carries the map coordinate for the point; Left means the point could not
                // be converted.
                when (val either = mapService.mapConversionsClient.coordinateForPoint(point)) {
                    is Either.Right -> MapSingleClickGestureEvent(
                        point = point,
                        coordinate = either.rightValue,
                    )

                    is Either.Left -> {
                        // Checking isLoggable first means the message string is only built when
                        // WARN output is enabled.
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                kClass,
                                LogLevel.WARN,
                                "Failed to obtain singleClick coordinates for screen point $point",
                                null,
                            )
                        }
                        // The click is dropped, so subscribers never see a click without a
                        // coordinate.
                        null
                    }
                }
            }

            is LongClickGestureEvent -> {
                val point = gestureEvent.point
                // This uses the same conversion as single click but wraps the result in
                // LongClickMapGestureEvent.
                when (val either = mapService.mapConversionsClient.coordinateForPoint(point)) {
                    is Either.Right -> LongClickMapGestureEvent(
                        point = point,
                        coordinate = either.rightValue,
                    )

                    is Either.Left -> {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                kClass,
                                LogLevel.WARN,
                                "Failed to obtain longClick coordinates for screen point $point",
                                null,
                            )
                        }
                        null
                    }
                }
            }

            is DoubleClickGestureEvent -> {
                val point = gestureEvent.point
                // This uses the same conversion again, and the result becomes
                // MapDoubleClickGestureEvent.
                when (val either = mapService.mapConversionsClient.coordinateForPoint(point)) {
                    is Either.Right -> MapDoubleClickGestureEvent(
                        point = point,
                        coordinate = either.rightValue,
                    )

                    is Either.Left -> {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                kClass,
                                LogLevel.WARN,
                                "Failed to obtain doubleClick coordinates for screen point $point",
                                null,
                            )
                        }
                        null
                    }
                }
            }

            else -> null
        }

    override fun close() {
        if (closed) {
            return
        }
        // Cancelling stops the collector, and the scope cannot be restarted, so a closed instance
        // stops publishing for good.
        scope.cancel()
        closed = true
    }

    companion object {
        /**
         * This is passed as the class argument on every warning the service logs.
         */
        private val kClass = GestureService::class
    }
}
