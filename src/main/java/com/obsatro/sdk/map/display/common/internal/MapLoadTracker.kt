package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.android.LiveDataEvent
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Measures how long the map took to show, from construction until the scene is first ready, and
 * posts it once as a map loaded telemetry event. The measured time is also given in
 * [mapLoadedTime].
 */
internal class MapLoadTracker(
    telemetryMetrics: Flow<MapDisplayTelemetryMetrics.MapLoadMetrics>,
    sceneReady: Flow<Boolean>,
    private val fcdArchiveRegistrar: FcdArchiveRegistrar,
    val isDaichiRenderer: Boolean,
    computationalDispatcher: CoroutineDispatcher,
) : AutoCloseable {

    val clock = SystemClockTimeProvider()

    /**
     * When tracking started, on the since-boot clock.
     */
    val startTime: Long = clock.elapsedRealtime()

    /**
     * The time from start until the map was ready, in milliseconds, once known.
     */
    val loadDuration: LiveDataEvent<Long?> = LiveDataEvent()

    val mapLoadedTime: LiveDataEvent<Long?> get() = loadDuration

    private val scope = CoroutineScope(computationalDispatcher + CoroutineName("MapLoadTracker"))

    init {
        val metrics = telemetryMetrics.filterIsInstance<MapLoadedEventMetrics>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            combine(
                metrics.filterIsInstance<MapLoadedEventMetrics.MapViewReady>(),
                metrics.filterIsInstance<MapLoadedEventMetrics.MapInitializationTime>(),
                metrics.filterIsInstance<MapLoadedEventMetrics.StyleLoadTime>(),
                // The scene readiness is only observed on the main thread.
                sceneReady.flowOn(DispatchersConfig.main).filter { it }.map { clock.elapsedRealtime() },
            ) { mapViewReady, initializationTime, styleLoadTime, readyTime ->
                MapLoadedEventFactory(this@MapLoadTracker)
                    .create(Triple(initializationTime, styleLoadTime, readyTime), mapViewReady)
            }
                .take(1)
                .collect(MapLoadedEventCollector(this@MapLoadTracker))
        }
    }

    override fun close() {
        scope.cancel()
    }
}
