/*
 * Exposes the map metrics API by forwarding listener registration to the collector held by a
 * MapLoadedTimeScope. Every add or remove call checks, in order, this controller's own closed
 * flag, that it runs on the main thread, and that the scope is not closed. Only then does the call
 * reach the collector, and any failed check throws. Closing only sets the local flag and leaves
 * the scope and its collector untouched.
 */
package com.obsatro.sdk.map.display.telemetry

import com.obsatro.sdk.common.android.LiveDataEvent
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.MapLoadedTimeScope

internal class DefaultMapMetricsController(
    private val mapMetricsService: MapLoadedTimeScope,
) : MapMetricsController, AutoCloseable {

    private var closed: Boolean = false

    /**
     * This is read from the scope once, at construction, and the same object is returned
     * afterwards.
     */
    override val mapLoadedTime: LiveDataEvent<Long?> = mapMetricsService.mapLoadedTime

    private fun checkNotClosed() {
        check(!closed) {
            "Instance has been closed."
        }
    }

    override fun removeTileGapUpdatedListener(listener: TileGapsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        check(!mapMetricsService.closed) {
            "Instance has been closed."
        }
        MainThreadChecker.assertMainThread()
        mapMetricsService.metricsCollector.removeTileGapUpdatedListener(listener)
    }

    override fun addOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        check(!mapMetricsService.closed) {
            "Instance has been closed."
        }
        MainThreadChecker.assertMainThread()
        mapMetricsService.metricsCollector.addOnMapFpsUpdatedListener(listener)
    }

    override fun addTileGapUpdatedListener(listener: TileGapsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        check(!mapMetricsService.closed) {
            "Instance has been closed."
        }
        MainThreadChecker.assertMainThread()
        mapMetricsService.metricsCollector.addTileGapUpdatedListener(listener)
    }

    override fun removeOnMapFpsUpdatedListener(listener: MapFpsUpdatedListener) {
        checkNotClosed()
        MainThreadChecker.assertMainThread()
        check(!mapMetricsService.closed) {
            "Instance has been closed."
        }
        MainThreadChecker.assertMainThread()
        mapMetricsService.metricsCollector.removeOnMapFpsUpdatedListener(listener)
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        // Repeated calls return without change, but each call still asserts the main thread first.
        if (closed) return

        closed = true
    }
}
