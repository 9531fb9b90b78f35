/*
 * Runs the map start-up sequence against a MapInitializer whose state it reads and writes. It
 * publishes MapInitializing, applies language, frame rate and padding, and reports load time on
 * the client's dispatcher using the chosen initial camera. It then applies the configured dark or
 * main variant, loads the initial style and publishes the style load time as telemetry. Finally it
 * initializes the camera, marks the view state initialized and publishes MapInitialized. Each step
 * is awaited in this order, so MapInitialized is published only after the style load and camera
 * setup have returned.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.InitialCameraOptions
import com.obsatro.sdk.map.display.map.domain.MapInitialized
import com.obsatro.sdk.map.display.map.domain.MapInitializing
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics

import java.util.Locale

import kotlinx.coroutines.withContext

internal class MapInitializationCoroutine(private val mapInitializer: MapInitializer) {
    suspend fun run() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                MapInitializer.logClass,
                LogLevel.VERBOSE,
                "startMapInitialization()",
                null,
            )
        }
        mapInitializer.run {
            mapEventPublisher.publish(MapInitializing)
            // Stored on the initializer so that the later debug logs measure total elapsed time
            // from this point.
            startTimeMillis = timeProvider.elapsedRealtime()

            val client = mapService
            applyBaseMapOptions(client)

            val cameraOptions = computeCameraOptions(mapOptions.cameraOptions)

            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    MapDisplayClientFacade.TAG,
                    LogLevel.VERBOSE,
                    "initialize()",
                    null,
                )
            }
            // The reporter runs on the map client's own dispatcher, and this coroutine resumes
            // only after report() returns.
            withContext(client.dispatcher) {
                MapLoadTimeReporter(client, cameraOptions, styleService).report()
            }

            // The dark or main variant is applied before loadInitialStyle is called.
            applyInitialDarkMode()

            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.VERBOSE,
                    "Starting initial style load $initialStyle",
                    null,
                )
            }
            // The style load time is the elapsed-realtime difference around loadInitialStyle. For
            // example, a start of 1000 and an end of 1350 publishes timeMs 350 with timestampMs
            // 1350.
            var styleLoadStart = timeProvider.elapsedRealtime()
            loadInitialStyle()

            timeProvider.elapsedRealtime().let { styleLoadEnd ->
                var styleLoadTime = styleLoadEnd - styleLoadStart
                telemetryMetricsPublisher.publish(
                    MapLoadedEventMetrics.StyleLoadTime(
                        timeMs = styleLoadTime,
                        timestampMs = styleLoadEnd,
                    ),
                )
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        MapInitializer.logClass,
                        LogLevel.VERBOSE,
                        "Initial style loaded in $styleLoadTime ms",
                        null,
                    )
                }
            }

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.DEBUG,
                    "Default style loaded and set after ${timeProvider.elapsedRealtime() - startTimeMillis} ms",
                    null,
                )
            }

            initializeCamera()

            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.VERBOSE,
                    "completeInitialization()",
                    null,
                )
            }
            client.run {
                // Copies the view state with only initializationState changed, so the frame rate
                // and other fields are kept.
                viewState = viewState.copy(initializationState = InitializationState.INITIALIZED)
            }
            mapEventPublisher.publish(MapInitialized)

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.DEBUG,
                    "Map initialized in ${timeProvider.elapsedRealtime() - startTimeMillis} ms",
                    null,
                )
            }
        }
    }

    /**
     * Sets the language from the device's default locale, re-applies the frame rate already held
     * in the view state, then applies the padding from the map options.
     */
    private suspend fun applyBaseMapOptions(client: MapDisplayClientFacade) {
        client.run {
            mapControlClient.setLanguage(Locale.getDefault())
            setFrameRate(viewState.frameRate)
            setPadding(mapInitializer.mapOptions.padding)
        }
    }

    /**
     * Falls back to the default world view when the options are null or have neither bounds nor
     * position. Otherwise it fills a missing zoom, tilt, rotation and field of view with 15, 0, 0
     * and 45. For example, bounds only with a null zoom gives an initial camera on those bounds at
     * zoom 15.
     */
    private fun computeCameraOptions(cameraOptions: CameraOptions?): InitialCameraOptions {
        return if (cameraOptions == null) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.DEBUG,
                    "No camera options in map options, use world/globe view instead.",
                    null,
                )
            }
            MapInitializer.defaultCameraOptions
        } else if (cameraOptions.bounds == null && cameraOptions.position == null) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    MapInitializer.logClass,
                    LogLevel.DEBUG,
                    "No initial camera position or bounds in map options, use world/globe view instead.",
                    null,
                )
            }
            MapInitializer.defaultCameraOptions
        } else {
            val zoomValue = cameraOptions.zoom ?: DEFAULT_ZOOM_VALUE
            val tiltValue = cameraOptions.tilt ?: DEFAULT_TILT_VALUE
            val rotationValue = cameraOptions.rotation ?: DEFAULT_ROTATION_VALUE
            val fovValue = cameraOptions.fieldOfView ?: DEFAULT_FOV_VALUE

            when {
                // This branch is reached only when bounds or position is non-null, so bounds!!
                // holds when position is null. When both are set, position wins.
                null == cameraOptions.position ->
                    InitialCameraOptions(
                        cameraOptions.bounds!!,
                        zoomValue,
                        tiltValue,
                        rotationValue,
                        fovValue,
                    )
                else ->
                    InitialCameraOptions(
                        cameraOptions.position!!,
                        zoomValue,
                        tiltValue,
                        rotationValue,
                        fovValue,
                    )
            }
        }
    }

    /**
     * Only DARK and MAIN change anything. Each checks that the service is open and stops if
     * darkMode already matches; otherwise it flips darkMode and re-applies the current style, but
     * only when that style has a dark variant.
     */
    private suspend fun MapInitializer.applyInitialDarkMode() {
        when (mapOptions.styleMode) {
            StyleMode.DARK -> {
                styleService.run {
                    ensureOpen()
                    // Because run is inline, this return leaves applyInitialDarkMode itself, so no
                    // style variant is re-applied.
                    if (darkMode) return
                    darkMode = true
                    styleRepository.current
                        ?.takeIf { style -> style.hasDarkVariant() }
                        ?.run { applyStyleVariant(this) }
                }
            }
            StyleMode.MAIN -> {
                styleService.run {
                    ensureOpen()
                    if (!darkMode) return
                    darkMode = false
                    styleRepository.current
                        ?.takeIf { style -> style.hasDarkVariant() }
                        ?.run { applyStyleVariant(this) }
                }
            }
            else -> {}
        }
    }

    /**
     * These defaults are used only by computeCameraOptions when a configured camera omits a value.
     */
    companion object {
        /**
         *@suppress
         */
        private const val DEFAULT_ZOOM_VALUE = 15.0

        /**
         *@suppress
         */
        private const val DEFAULT_TILT_VALUE = 0.0

        /**
         *@suppress
         */
        private const val DEFAULT_ROTATION_VALUE = 0.0

        /**
         *@suppress
         */
        private const val DEFAULT_FOV_VALUE = 45.0
    }
}
