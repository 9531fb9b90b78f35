/*
 * Adapts the map display client facade to the MapController API and requires every public call to
 * run on the main thread. Setters forward straight to the facade or to its map control client. The
 * coordinate and visible-region queries each come in two forms. The callback forms launch a
 * coroutine in a scope owned by this class and return a Cancellable for that one job. The direct
 * forms block the caller with runBlocking until the suspend helper returns. Closing cancels the
 * scope, so callback queries still running are cancelled and queries launched after close never
 * run their body.
 */
package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.MapDisplayClientFacade
import com.obsatro.sdk.map.display.common.screen.AntialiasingMethod
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking

internal class DefaultMapController(internal val mapService: MapDisplayClientFacade) :
    MapController,
    AutoCloseable {

    /**
     * No Job is supplied, so CoroutineScope adds one; it parents every launched query and is the
     * job that close cancels.
     */
    private val scope = CoroutineScope(DispatchersConfig.main.immediate) + CoroutineName("DefaultMapController")

    /**
     * Read from the client on each access rather than cached.
     */
    override val isPremium: Boolean get() = mapService.mapControlClient.isPremium

    override fun getVisibleRegion(callback: VisibleRegionCallback): Cancellable {
        MainThreadChecker.assertMainThread()
        val job = scope.launch {
            visibleRegionJob(callback)
        }
        // Cancelling this handle stops only this job and leaves other queries in the scope
        // running.
        return Cancellable { job.cancel() }
    }

    override fun getVisibleRegion(): Result<VisibleRegion, RegionCalculationFailure> {
        MainThreadChecker.assertMainThread()
        // Blocks the main thread until visibleRegionResult completes. It does not use the
        // controller scope, so close does not cancel it.
        return runBlocking { visibleRegionResult() }
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        scope.cancel()
    }

    override fun coordinateForPoint(point: Point): Result<GeoPoint, PointConversionFailure> {
        MainThreadChecker.assertMainThread()
        return runBlocking { coordinateForPointResult(point) }
    }

    override fun coordinateForPoint(
        point: Point,
        callback: PointConversionCallback,
    ): Cancellable {
        MainThreadChecker.assertMainThread()
        val job = scope.launch {
            coordinateForPointJob(point, callback)
        }
        return Cancellable { job.cancel() }
    }

    override fun setDataProviders(customDataProviders: List<DataProvider>) {
        MainThreadChecker.assertMainThread()
        mapService.mapControlClient.setDataProviders(customDataProviders)
    }

    override fun setLanguage(language: Locale) {
        MainThreadChecker.assertMainThread()
        mapService.mapControlClient.setLanguage(language)
    }

    override fun addSceneReadyListener(listener: SceneReadyListener) {
        MainThreadChecker.assertMainThread()
        mapService.mapControlClient.addSceneReadyListener(listener)
    }

    override fun removeSceneReadyListener(listener: SceneReadyListener) {
        MainThreadChecker.assertMainThread()
        mapService.mapControlClient.removeSceneReadyListener(listener)
    }

    override fun setAntialiasingMethod(method: AntialiasingMethod) {
        MainThreadChecker.assertMainThread()
        mapService.mapControlClient.setAntialiasingMethod(method)
    }

    override fun setPadding(padding: Padding) {
        MainThreadChecker.assertMainThread()
        mapService.setPadding(padding)
    }

    override fun setFrameRate(frameRate: Int) {
        // Checked before the thread assertion, so a frame rate of 0 throws
        // IllegalArgumentException even when called from the wrong thread.
        require(frameRate >= 1) { "frameRate must be >= 1" }
        MainThreadChecker.assertMainThread()
        mapService.setFrameRate(frameRate)
    }

    override fun pointForCoordinate(
        coordinate: GeoPoint,
        callback: CoordinateConversionCallback,
    ): Cancellable {
        MainThreadChecker.assertMainThread()
        val job = scope.launch {
            pointForCoordinateJob(coordinate, callback)
        }
        return Cancellable { job.cancel() }
    }

    override fun pointForCoordinate(coordinate: GeoPoint): Point {
        MainThreadChecker.assertMainThread()
        return runBlocking { pointForCoordinateResult(coordinate) }
    }
}
