/*
 * Drives map start-up: camera client initialization with an optional move to the configured
 * initial camera, then loading of the initial style with retries. Both steps are suspend functions
 * run in the caller's coroutine, while scope only hosts cameraReady, which listens for
 * CameraSteady from construction on. close cancels that scope once and later calls do nothing.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.event.awaitEvent
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.camera.InitialCameraOptions
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.camera.domain.CameraSteady
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.map.domain.InitialStyleLoading
import com.obsatro.sdk.map.display.map.domain.InitialStyleLoadingRetrying
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.StandardStyles
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlin.math.pow

internal class MapInitializer(
    val mapOptions: MapOptions,
    val mapService: MapDisplayClientFacade,
    val styleService: StyleLoadingController,
    private val cameraService: CameraService,
    val mapEventPublisher: EventPublisher<MapEvent>,
    private val cameraEventChannel: EventChannel<CameraEvent>,
    val telemetryMetricsPublisher: EventMessenger<MapDisplayTelemetryMetrics>
) : AutoCloseable {

    val scope = CoroutineScope(DispatchersConfig.main) + CoroutineName("MapInitializer")
    /**
     * Started UNDISPATCHED so the wait runs in the constructing thread up to its first suspension
     * and begins at construction, not when initializeCamera reaches await. After close it is
     * cancelled, so await throws CancellationException.
     */
    private val cameraReady =
        scope.async(start = CoroutineStart.UNDISPATCHED) { cameraEventChannel.awaitEvent(CameraSteady) }
    val timeProvider = SystemClockTimeProvider()
    /**
     * Baseline subtracted from timeProvider.elapsedRealtime() in the elapsed-time log lines. It
     * stays 0 unless assigned from outside.
     */
    var startTimeMillis = 0L

    var closed: Boolean = false
        private set

    /**
     * Falls back to StandardStyles.BROWSING when mapOptions.mapStyle is null.
     */
    val initialStyle: StyleDescriptor = mapOptions.mapStyle ?: StandardStyles.BROWSING

    override fun close() {
        if (closed) return

        scope.cancel()

        closed = true
    }

    /**
     * Without cameraOptions it returns right after client initialization. Otherwise it waits for
     * the first CameraSteady and, if the client asks for the move, applies the options and waits
     * for the camera to settle again.
     */
    suspend fun initializeCamera() {
        log(LogLevel.VERBOSE) { "Initializing camera service" }

        cameraService.cameraClient.initialize()

        log(LogLevel.VERBOSE) {
            "Camera service initialized in ${timeProvider.elapsedRealtime() - startTimeMillis}"
        }

        mapOptions.cameraOptions ?: return

        log(LogLevel.VERBOSE) { "Awaiting initial CameraSteady" }

        cameraReady.await()
        log(LogLevel.VERBOSE) { "Setting initial camera options" }
        if (cameraService.cameraClient.shouldMoveCameraToInitialCameraLocation) {
            cameraService.applyCameraOptions(mapOptions.cameraOptions, null)

            log(LogLevel.VERBOSE) { "Initial camera options set, awaiting CameraSteady" }
            // A fresh wait, separate from cameraReady, which already completed on an earlier
            // CameraSteady; this one catches the event after the move.
            cameraEventChannel.awaitEvent(CameraSteady)

            log(LogLevel.VERBOSE) {
                "CameraSteady received in ${timeProvider.elapsedRealtime() - startTimeMillis} ms. Proceed with initialization"
            }
        }
    }

    /**
     * Publishes InitialStyleLoading before every attempt and InitialStyleLoadingRetrying with the
     * failure message and attempt index after each Left. It has no attempt limit and returns only
     * once loadStyle gives a non-Left result.
     */
    suspend fun loadInitialStyle() {
        var aid = 0

        log(LogLevel.VERBOSE) { "Loading initial style[$aid]: ${initialStyle.uri}" }
        mapEventPublisher.publish(InitialStyleLoading)

        var either = styleService.loadStyle(initialStyle)
        while (either is Either.Left) {
            val failure: LoadingStyleFailure = either.leftValue
            mapEventPublisher.publish(InitialStyleLoadingRetrying(failure.message, aid))
            // Exponential backoff capped at 10 seconds
            val delayLength = (2.0.pow(aid) * 10).toLong().coerceAtMost(10000)
            log(LogLevel.DEBUG) {
                "Loading initial style($initialStyle) failed due to $failure.\n" +
                    "Going to retry after ${delayLength}ms"
            }
            delay(delayLength)
            aid++

            log(LogLevel.VERBOSE) { "Loading initial style[$aid]: ${initialStyle.uri}" }
            mapEventPublisher.publish(InitialStyleLoading)

            either = styleService.loadStyle(initialStyle)
        }
    }

    companion object {
        /**
         * Class tag passed to Logger with every line that log writes.
         */
        val logClass = MapInitializer::class
        val defaultCameraOptions = InitialCameraOptions(GeoPoint(0.0, 0.0), 0.0)

        // The message is only built when the level is loggable
        private inline fun log(level: LogLevel, message: () -> String) {
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(logClass, level, message(), null)
            }
        }
    }
}
