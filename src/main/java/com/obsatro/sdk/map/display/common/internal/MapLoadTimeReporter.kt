package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.map.display.camera.InitialCameraOptions
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics

/**
 * Manages the initialization and reporting of map load time metrics.
 */
internal class MapLoadTimeReporter(
    private val owner: MapDisplayClientFacade,
    private val cameraOptions: InitialCameraOptions,
    private val styleService: StyleLoadingController,
) {
    /**
     * Initializes the map and initiates style loading once the map is ready.
     * After the map initialization is complete and the style is loading, it publishes the total map load time.
     */
    suspend fun report() {
        // The start time is taken before initialization, so the published value covers map
        // initialization plus style initialization when that runs.
        val start = SystemClockTimeProvider().elapsedRealtime()
        owner.mapInitializationClient.initialize(cameraOptions)
        // Style initialization runs only when the map reports itself initialized; otherwise the
        // measured time covers map initialization alone.
        if (owner.mapInitializationClient.isInitialized()) {
            styleService.initialize()
        }

        val elapsedRealtime = SystemClockTimeProvider().elapsedRealtime()
        val mapInitializationTime = elapsedRealtime - start
        owner.eventMessenger.publish(MapLoadedEventMetrics.MapInitializationTime(mapInitializationTime))
    }
}
