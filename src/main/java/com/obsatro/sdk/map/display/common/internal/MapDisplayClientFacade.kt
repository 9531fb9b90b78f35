/*
 * Puts the map control and conversion clients behind one object, delegating their calls and
 * keeping a local copy of the view state. The frame-rate and padding setters first update
 * viewState and then forward the stored value, so viewState mirrors the last values sent. The
 * facade also owns a single-thread dispatcher. Its executor shutdown is registered in closeables,
 * so close() stops that thread.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient
import com.obsatro.sdk.map.display.style.domain.MapInitializationClient
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal class MapDisplayClientFacade(
    val mapControlClient: MapControlClient,
    val mapConversionsClient: MapConversionsClient,
    val mapInitializationClient: MapInitializationClient,
    val eventMessenger: EventMessenger<MapDisplayTelemetryMetrics>,
) : MapControlClient by mapControlClient, MapConversionsClient by mapConversionsClient {
    /**
     * Initial state: not initialized, 60 frames per second, zero padding.
     */
    var viewState: MapViewState = MapViewState(
        initializationState = InitializationState.NOT_INITIALIZED,
        frameRate = DEFAULT_FRAME_RATE,
        padding = Padding(0),
    )

    val coordinateConverter: VisibleRegionResolver =
        VisibleRegionResolver(mapConversionsClient)

    private val closeables = CompositeAutoCloseable()
    /**
     * With a single thread, coroutines on this dispatcher run one at a time.
     */
    val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().apply {
        closeables.add(this::shutdown)
    }.asCoroutineDispatcher()

    /**
     * Only the registered closeables are closed; the wrapped clients are not closed here.
     */
    override fun close() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "close", null)
        }
        closeables.close()
    }

    override fun setFrameRate(frameRate: Int) {
        // copy() keeps the other fields; for example, setFrameRate(30) changes only frameRate and
        // leaves padding as it was.
        viewState = viewState.copy(frameRate = frameRate)
        mapControlClient.setFrameRate(viewState.frameRate)
    }

    override fun setPadding(padding: Padding) {
        viewState = viewState.copy(padding = padding)
        mapControlClient.setPadding(viewState.padding)
    }

    companion object {
        val TAG = MapDisplayClientFacade::class
        private const val DEFAULT_FRAME_RATE = 60
    }
}
