/*
 * Surface calls go straight to the engine's surface adapter, and draw also counts frames into
 * drawCount, which the report loop started by start reads on a computation dispatcher. The redraw
 * delegate is installed at construction and removed in close, which also cancels the coroutine
 * scope. stop cancels only the report job and leaves the scope usable, so start may follow stop
 * until close.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.common.screen.SurfaceSize
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.map.domain.MapFrameEvent
import com.obsatro.sdk.map.display.map.domain.MapLifecycleClient
import com.obsatro.sdk.map.display.map.domain.SurfaceCreated
import com.obsatro.sdk.map.display.telemetry.MapMetricEvent
import com.obsatro.sdk.maps.display.engine.MapHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Drives the engine surface: its creation and size, the frames drawn on it and the redraws the
 * engine asks for. While started, the number of frames drawn is reported every second.
 */
internal class MapLifecycleClientImpl(
    private val mapHolder: MapHolder,
    val mapFrameEventPublisher: EventPublisher<MapFrameEvent>,
    private val mapEventPublisher: EventPublisher<MapEvent>,
    val mapMetricsEventPublisher: EventPublisher<MapMetricEvent>,
) : MapLifecycleClient {
    /**
     * Frames drawn since the last fps report.
     */
    @Volatile
    var drawCount: Int = 0

    /**
     * Owned by this client, so close can cancel every job it launched at once.
     */
    private val scope = CoroutineScope(DispatchersConfig.computation + CoroutineName("MapLifecycleClient"))
    private var fpsJob: Job? = null
    private var closed = false

    init {
        // Registered at construction, so engine redraw requests reach this client even before
        // start is called.
        mapHolder.surfaceAdapter.setDelegate(MapRedrawDelegate(this))
    }

    override fun start() {
        check(!closed) { "Instance has been closed." }
        // A second start while the loop is running does nothing, so at most one loop reports at a
        // time.
        if (fpsJob?.isActive == true) return
        fpsJob = scope.launch { MapFpsReportLoop(this@MapLifecycleClientImpl).reportFps(this) }
    }

    override fun stop() {
        fpsJob?.cancel()
        fpsJob = null
    }

    override fun surfaceCreated() {
        mapHolder.surfaceAdapter.onSurfaceCreated()
        mapEventPublisher.publish(SurfaceCreated)
    }

    override fun surfaceChanged(size: SurfaceSize) {
        mapHolder.surfaceAdapter.onSurfaceChanged(size.width, size.height)
    }

    override fun draw() {
        mapHolder.surfaceAdapter.draw()
        // Counted after the engine draw returns, so a draw that throws is not counted.
        drawCount++
    }

    override fun close() {
        // Repeated close calls return early. After close, start throws, while stop and the surface
        // calls do not check the flag.
        if (closed) return
        mapHolder.surfaceAdapter.setDelegate(null)
        scope.cancel()
        closed = true
    }
}
