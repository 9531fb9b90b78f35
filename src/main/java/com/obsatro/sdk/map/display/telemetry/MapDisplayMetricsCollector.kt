/*
 * Collects map display metrics and fans them out to listeners. It registers itself with an event
 * messenger and turns each incoming FPS or tile-gap event into a call on every registered listener
 * of that kind. It also builds two trackers that read load and style-reload metrics from the same
 * telemetry channel and share one FcdArchiveRegistrar. When isDaichiRenderer is true, an internal
 * FPS listener also posts frame-time samples to Telemetry. Listeners must be added and removed on
 * the main thread and before close, and close shuts both trackers and unregisters from the
 * messenger.
 */
package com.obsatro.sdk.map.display.telemetry

import com.obsatro.sdk.common.android.LiveDataEvent
import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.event.asFlow
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.common.internal.FcdArchiveRegistrar
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.MapLoadTracker
import com.obsatro.sdk.map.display.common.internal.StyleLoadedMetricsCollector2
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.map.display.telemetry.domain.Fps
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.TileGaps
import com.obsatro.sdk.telemetry.FrameTimeSampleEvent
import com.obsatro.sdk.telemetry.Telemetry

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterIsInstance

@Suppress("TooManyFunctions")
internal class MapDisplayMetricsCollector(
    telemetryMetricsChannel: EventChannel<MapDisplayTelemetryMetrics>,
    mapControlClient: MapControlClient,
    isDaichiRenderer: Boolean,
    computationalDispatcher: CoroutineDispatcher = DispatchersConfig.computation,
    private val mapMetricsListenerMessenger: EventMessenger<MapMetricEvent>,
) : AutoCloseable, EventListener<MapMetricEvent> {
    private var closed: Boolean = false
    /**
     * Notify loops run over a snapshot of these copy-on-write lists, so a listener that adds or
     * removes listeners during a callback does not disturb the current loop. Adding the same
     * listener twice makes it get called twice, and remove drops only one occurrence.
     */
    private val mapFpsUpdatedListeners = CopyOnWriteArrayList<MapFpsUpdatedListener>()
    private val tileGapsUpdatedListener = CopyOnWriteArrayList<TileGapsUpdatedListener>()
    private val telemetryFrameTimeUpdatedListener =
        object : MapFpsUpdatedListener {
            override fun onMapFpsUpdated(fps: Fps) {
                // Non-positive rates are skipped, which avoids dividing by zero. Integer division
                // gives 1000 / 60 = 16 ms for 60 fps and 1000 / 3 = 333 ms for 3 fps.
                if (fps.value > 0) {
                    val frameTimeMillis = MILLISECONDS_IN_ONE_SECOND / fps.value
                    Telemetry.post(FrameTimeSampleEvent(frameTimeMillis))
                }
            }
        }

    val mapLoadedTime: LiveDataEvent<Long?>

    private val telemetryClient: FcdArchiveRegistrar = FcdArchiveRegistrar()

    private val mapLoadedMetricsCollector: MapLoadTracker =
        MapLoadTracker(
            telemetryMetrics =
                telemetryMetricsChannel.asFlow()
                    .filterIsInstance<MapDisplayTelemetryMetrics.MapLoadMetrics>(),
            sceneReady = mapControlClient.sceneReadyFlow(),
            fcdArchiveRegistrar = telemetryClient,
            isDaichiRenderer = isDaichiRenderer,
            computationalDispatcher = computationalDispatcher,
        )

    private val styleLoadedMetricsCollector: StyleLoadedMetricsCollector2 =
        StyleLoadedMetricsCollector2(
            styleLoadedEventMetricsFlow =
                telemetryMetricsChannel.asFlow()
                    .filterIsInstance<MapDisplayTelemetryMetrics.StyleReloadMetrics>(),
            telemetryClient = telemetryClient,
            computationDispatcher = computationalDispatcher,
        )

    /**
     * This block runs after every property initializer above, so the listener lists and both
     * trackers exist before it adds a listener or reads mapLoadedTime. With isDaichiRenderer true,
     * construction must happen on the main thread, because addOnMapFpsUpdatedListener asserts it.
     */
    init {
        mapMetricsListenerMessenger.register(this)

        if (isDaichiRenderer) {
            addOnMapFpsUpdatedListener(telemetryFrameTimeUpdatedListener)
        }
        mapLoadedTime = mapLoadedMetricsCollector.mapLoadedTime
    }

    /**
     * An event arriving after close throws, and events of any other MapMetricEvent type are
     * ignored.
     */
    override fun onEvent(event: MapMetricEvent) {
        checkNotClosed()

        if (event is MapFpsUpdatedEvent) {
            notifyMapFpsUpdated(event.fps)
        } else if (event is TileGapsUpdatedEvent) {
            notifyTileGapsUpdated(event.tileGaps)
        }
    }

    override fun close() {
        // After the first call this returns early, so the trackers are not closed twice.
        // Registered listeners are not cleared.
        if (closed) return

        styleLoadedMetricsCollector.close()
        mapLoadedMetricsCollector.close()
        mapMetricsListenerMessenger.unregister(this)

        closed = true
    }

    fun removeTileGapUpdatedListener(listener: TileGapsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        tileGapsUpdatedListener.remove(listener)
    }

    fun addTileGapUpdatedListener(listener: TileGapsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        tileGapsUpdatedListener.add(listener)
    }

    fun removeOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        mapFpsUpdatedListeners.remove(listener)
    }

    fun addOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        mapFpsUpdatedListeners.add(listener)
    }

    /**
     * This does not check the closed flag, and it wraps the raw count in a new TileGaps for each
     * listener.
     */
    internal fun notifyTileGapsUpdated(tileGaps: Int) {
        for (listener in tileGapsUpdatedListener) {
            listener.onTileGapsUpdated(TileGaps(tileGaps))
        }
    }

    internal fun notifyMapFpsUpdated(fps: Int) {
        for (listener in mapFpsUpdatedListeners) {
            listener.onMapFpsUpdated(Fps(fps))
        }
    }

    private fun checkNotClosed() {
        check(!closed) {
            "Instance has been closed."
        }
    }

    companion object {
        private const val TAG = "MapDisplayMetricsCollector"
        private const val MILLISECONDS_IN_ONE_SECOND = 1000
    }
}
