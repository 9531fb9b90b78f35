package com.obsatro.sdk.map.display.visualization.navigation.camera.application

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraTrackingMode

/**
 * The map is a var so replaceMap can swap it. The saved configurations outlive the swap and are
 * not reapplied to the new map here.
 */
internal class LegacyCameraOperatorConfigurationManager(
    private var tomtomMap: TomTomMap,
    private val configurations: LegacyCameraOperatorConfiguration = LegacyCameraOperatorConfiguration(),
) {
    /**
     * A flag that is false when a "none" tracking mode is saved.
     */
    val cameraManagementEnabled: Boolean get() = configurations.cameraManagementEnabled

    /**
     * Returns the saved tracking mode matching the type of the one provided
     * or the provided tracking mode in case could not find a persisted type.
     */
    fun getCameraTrackingMode(trackingMode: CameraTrackingMode) =
        configurations.getSavedTrackingMode(trackingMode) ?: trackingMode

    /**
     * Replaces the current map instance.
     */
    fun replaceMap(map: TomTomMap) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Replacing current map.", null)
        }
        tomtomMap = map
    }

    /**
     * Updates the persisted tracking mode configuration and the tracking mode on the
     * map instance if the mode types match.
     */
    fun updateCameraTrackingMode(trackingMode: CameraTrackingMode) {
        configurations.updateTrackingMode(trackingMode)
        // The mode is saved first, whatever mode the map is in. It is pushed to the map only when
        // the map's current mode has the exact same class. Otherwise the map keeps its mode and
        // only the stored entry changes.
        if (tomtomMap.cameraTrackingMode::class == trackingMode::class) {
            tomtomMap.setCameraTrackingMode(trackingMode)
        }
    }

    companion object {
        private val TAG = LegacyCameraOperatorConfigurationManager::class
    }
}
