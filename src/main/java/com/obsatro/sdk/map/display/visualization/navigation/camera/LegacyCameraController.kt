package com.obsatro.sdk.map.display.visualization.navigation.camera

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig
import com.obsatro.sdk.map.display.visualization.navigation.camera.application.LegacyCameraOperatorConfigurationManager

/**
 * Class responsible for controlling the camera in a map view.
 *
 * This class enables adaptive camera behavior based on navigation status, providing methods
 * for configuring camera tracking modes to reflect various navigation states.
 *
 * @property tomtomMap The [TomTomMap] instance to which the camera is applied.
 */
internal class LegacyCameraController(
    private var tomtomMap: TomTomMap,
    private val legacyCameraOperatorConfigurationManager: LegacyCameraOperatorConfigurationManager =
        LegacyCameraOperatorConfigurationManager(tomtomMap),
) {

    /**
     * activate and deactivate toggle this flag. close deactivates if needed and then latches
     * closed, after which every checked method throws.
     */
    var activated: Boolean = false
        private set
    private var closed = false

    /**
     * Ensures that this instance has not been closed.
     *
     * @throws IllegalStateException if the instance has been closed.
     */
    fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    /**
     * Activates the camera controlling component.
     *
     * @throws IllegalStateException if the component is already activated.
     */
    fun activate() {
        checkNotClosed()
        // Activation is not idempotent, so a second activate without a deactivate throws.
        check(!activated) { "Unable to activate! The component is already activated." }

        activated = true
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "The component is activated.", null)
        }
    }

    /**
     * Adapts the camera based on the specified [NavigationCameraTrackingMode].
     *
     * @param trackingMode The new navigation tracking mode to apply.
     */
    fun adaptCamera(trackingMode: NavigationCameraTrackingMode) {
        // This method skips the closed check itself. Every non-IDLE branch reaches a setter that
        // performs it, so only IDLE passes silently when closed.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Adapting the camera to the tracking mode: $trackingMode.",
                null,
            )
        }
        when (trackingMode) {
            NavigationCameraTrackingMode.NAVIGATION -> setNavigationCameraMode()
            NavigationCameraTrackingMode.LANE_LEVEL -> setLaneLevelNavigationCameraMode()
            NavigationCameraTrackingMode.ARRIVAL -> setArrivalCameraMode()
            NavigationCameraTrackingMode.FREE_DRIVING -> setFreeDrivingCameraMode()
            // Legacy mode makes no difference between waypoint and final arrival.
            NavigationCameraTrackingMode.WAYPOINT_ARRIVAL -> setArrivalCameraMode()
            NavigationCameraTrackingMode.IDLE -> { /* Do Nothing */ }
        }
    }

    /**
     * Both the manager's flag and activation are required. Otherwise every setter returns without
     * touching the map.
     */
    private fun isCameraControlEnabled(): Boolean =
        legacyCameraOperatorConfigurationManager.cameraManagementEnabled &&
            activated

    /**
     * Closes the camera controller.
     */
    fun close() {
        if (!closed) {
            // deactivate throws when not activated, hence the guard. It also checks closed, so it
            // must run before closed is set.
            if (activated) {
                deactivate()
            }
            closed = true
        }
    }

    /**
     * Deactivates the camera controlling component.
     *
     * @throws IllegalStateException if the component is not activated.
     */
    fun deactivate() {
        checkNotClosed()
        check(activated) { "Unable to deactivate! The component is not activated." }

        activated = false
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "The component is deactivated.", null)
        }
    }

    /**
     * Replaces the current map instance associated with this object with a new one.
     *
     * @param map The new [TomTomMap] instance to replace the current one.
     */
    fun replaceMap(map: TomTomMap) {
        // Logging comes before the closed check, so a call on a closed instance is still logged
        // before it throws.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Replacing the current map $tomtomMap with a new map $map.",
                null,
            )
        }
        checkNotClosed()
        this.tomtomMap = map
        // The manager also needs the new map, since its tracking modes are applied to this map.
        legacyCameraOperatorConfigurationManager.replaceMap(map)
    }

    /**
     * Sets the camera to arrival mode.
     */
    fun setArrivalCameraMode() {
        checkNotClosed()
        if (!isCameraControlEnabled()) {
            return
        }
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "setting arrival camera mode.", null)
        }
        // The mode is resolved through the configuration manager starting from followNorthUp, not
        // set directly.
        tomtomMap.setCameraTrackingMode(
            legacyCameraOperatorConfigurationManager
                .getCameraTrackingMode(CameraTrackingMode.followNorthUp),
        )
    }

    /**
     * Sets the camera to free driving mode.
     */
    fun setFreeDrivingCameraMode() {
        checkNotClosed()
        if (!isCameraControlEnabled()) {
            return
        }
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "setting free driving camera mode.", null)
        }
        tomtomMap.setCameraTrackingMode(
            legacyCameraOperatorConfigurationManager
                .getCameraTrackingMode(CameraTrackingMode.followDirection),
        )
    }

    /**
     * Sets the camera for lane-level navigation mode.
     */
    fun setLaneLevelNavigationCameraMode() {
        checkNotClosed()
        if (!isCameraControlEnabled()) {
            return
        }
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "setting lane level navigation camera mode.",
                null,
            )
        }
        // Lane-level bypasses the configuration manager and always uses pitch 90.0.
        tomtomMap.setCameraTrackingMode(defaultFollowDirection)
    }

    /**
     * Sets the camera for standard navigation mode.
     */
    fun setNavigationCameraMode() {
        checkNotClosed()
        if (!isCameraControlEnabled()) {
            return
        }
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "setting navigation camera mode.", null)
        }
        tomtomMap.setCameraTrackingMode(
            legacyCameraOperatorConfigurationManager
                .getCameraTrackingMode(CameraTrackingMode.followRouteDirection),
        )
    }

    /**
     * Updates the current camera tracking mode.
     *
     * @param trackingMode The new [CameraTrackingMode] to set.
     */
    fun updateCameraTrackingMode(trackingMode: CameraTrackingMode) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Updating the camera tracking mode to: $trackingMode.",
                null,
            )
        }
        checkNotClosed()
        // This only updates the manager and does not move the camera. It needs no activation.
        legacyCameraOperatorConfigurationManager.updateCameraTrackingMode(trackingMode)
    }

    companion object {
        private val TAG = LegacyCameraController::class
        /**
         * This holds the same values as CameraController.defaultFollowDirection.
         */
        private val defaultFollowDirection =
            CameraTrackingMode.FollowDirection(
                FollowCameraOperatorConfig(defaultTilt = 90.0),
            )
    }
}
