/*
 * Drives the map camera's tracking mode from a navigation state, either by delegating to
 * LegacyCameraController or by choosing a mode from the portrait or landscape part of
 * CameraConfiguration. The legacy path is used from construction and again after
 * configureLegacyControllerAndUpdateIfNeeded; setCameraManagementEnabled(true) switches to the
 * configuration path. As a camera change listener, it disables management when the map's tracking
 * mode no longer matches the last mode this class set. After close, every other public method
 * throws IllegalStateException.
 */
package com.obsatro.sdk.map.display.visualization.navigation.camera

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig
import com.obsatro.sdk.map.display.visualization.navigation.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation

/**
 * Controls the camera behavior on a map, adapting the camera to a given tracking mode.
 *
 * @property tomTomMap The map where the camera is being controlled.
 * @property cameraConfiguration The configuration settings for the camera.
 */
internal class CameraController(
    private var tomTomMap: TomTomMap,
    private var cameraConfiguration: CameraConfiguration,
    private val legacyCameraController: LegacyCameraController = LegacyCameraController(tomTomMap),
) : CameraChangeListener, AutoCloseable {

    private var closed: Boolean = false
    /**
     * The mode this controller last pushed to the map, or null before any push; onCameraChange
     * compares it with the map's current mode to tell its own changes from outside ones.
     */
    private var lastTrackingMode: CameraTrackingMode? = null
    private var deviceOrientation = DeviceOrientation.PORTRAIT
    /**
     * Cleared when an outside mode change is detected; while false, updateCameraConfiguration
     * stores the configuration without applying it.
     */
    var isCameraManagementEnabled: Boolean = true
        private set
    /**
     * Read only by the configuration path; while IDLE, applyCameraTrackingMode sets nothing and
     * onCameraChange never disables management.
     */
    private var navigationTrackingMode: NavigationCameraTrackingMode = NavigationCameraTrackingMode.IDLE

    private var useLegacyController: Boolean = true

    /**
     * The legacy controller must not be activated yet, because its activate throws if it already
     * is.
     */
    init {
        tomTomMap.addCameraChangeListener(this)
        legacyCameraController.activate()
    }

    fun adaptCamera(mode: NavigationCameraTrackingMode) {
        checkNotClosed()
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Adapt camera to: $mode use legacy mode: $useLegacyController",
                null,
            )
        }
        if (useLegacyController) {
            legacyCameraController.adaptCamera(mode)
        } else {
            // Storing the mode first lets the apply step inside setCameraManagementEnabled use it;
            // that call also re-enables management if an outside change had disabled it.
            navigationTrackingMode = mode
            setCameraManagementEnabled(true)
        }
    }

    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    override fun close() {
        // Repeated calls do nothing; the legacy controller's close deactivates it first if it is
        // still activated.
        if (!closed) {
            tomTomMap.removeCameraChangeListener(this)
            legacyCameraController.close()
            closed = true
        }
    }

    fun configureLegacyControllerAndUpdateIfNeeded(mode: CameraTrackingMode) {
        checkNotClosed()
        // navigationTrackingMode is kept, so re-enabling management later applies the last
        // requested state again.
        useLegacyController = true
        legacyCameraController.updateCameraTrackingMode(mode)
    }

    fun deactivateLegacyCameraController() {
        checkNotClosed()
        // Throws if the legacy controller is not activated; afterwards its set methods return
        // early, since they need it activated.
        legacyCameraController.deactivate()
    }

    override fun onCameraChange() {
        // Example: apply sets the route-navigation mode and records it; if the map later reports a
        // different mode during NAVIGATION, management stays off until adaptCamera or
        // setCameraManagementEnabled(true).
        checkNotClosed()
        // Camera tracking mode was changed by someone other than this controller
        if (
            !useLegacyController &&
            tomTomMap.cameraTrackingMode != lastTrackingMode &&
            navigationTrackingMode != NavigationCameraTrackingMode.IDLE
        ) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Camera tracking mode changed to: ${tomTomMap.cameraTrackingMode}",
                    null,
                )
            }
            setCameraManagementEnabled(false)
        }
    }

    fun replaceMap(tomTomMap: TomTomMap) {
        checkNotClosed()
        // Unregistering from the old map first stops it calling onCameraChange on this controller.
        this.tomTomMap.removeCameraChangeListener(this)
        this.tomTomMap = tomTomMap
        tomTomMap.addCameraChangeListener(this)
        legacyCameraController.replaceMap(tomTomMap)
    }

    fun setCameraManagementEnabled(enabled: Boolean) {
        checkNotClosed()
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Setting camera management enabled: $enabled",
                null,
            )
        }
        isCameraManagementEnabled = enabled
        // Disabling only clears the flag; it neither changes the camera nor returns control to the
        // legacy path.
        if (enabled) {
            useLegacyController = false
            applyCameraTrackingMode()
        }
    }

    fun setDeviceOrientation(orientation: DeviceOrientation) {
        checkNotClosed()
        // The mode is applied again only when the orientation actually changes.
        if (this.deviceOrientation != orientation) {
            this.deviceOrientation = orientation
            applyCameraTrackingMode()
        }
    }

    fun updateCameraConfiguration(configuration: CameraConfiguration) {
        checkNotClosed()
        // The stored configuration is used by the next apply even when it is skipped here.
        this.cameraConfiguration = configuration
        if (!isCameraManagementEnabled) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Camera management is disabled. Skipping camera configuration.",
                    null,
                )
            }
            return
        }
        applyCameraTrackingMode()
    }

    private fun applyCameraTrackingMode() {
        val config =
            if (deviceOrientation == DeviceOrientation.PORTRAIT) {
                cameraConfiguration.portraitConfiguration
            } else {
                cameraConfiguration.landscapeConfiguration
            }
        when (navigationTrackingMode) {
            // Each branch records the mode before the map call, so a change notification raised
            // during that call matches lastTrackingMode; a disabled entry leaves both the map and
            // lastTrackingMode unchanged.
            NavigationCameraTrackingMode.ARRIVAL -> if (config.arrivalConfiguration.enabled) {
                lastTrackingMode = config.arrivalConfiguration.cameraTrackingMode
                tomTomMap.setCameraTrackingMode(config.arrivalConfiguration.cameraTrackingMode)
            }
            NavigationCameraTrackingMode.NAVIGATION -> if (config.onRouteNavigation.enabled) {
                lastTrackingMode = config.onRouteNavigation.cameraTrackingMode
                tomTomMap.setCameraTrackingMode(config.onRouteNavigation.cameraTrackingMode)
            }
            NavigationCameraTrackingMode.FREE_DRIVING -> if (config.offRouteNavigation.enabled) {
                lastTrackingMode = config.offRouteNavigation.cameraTrackingMode
                tomTomMap.setCameraTrackingMode(config.offRouteNavigation.cameraTrackingMode)
            }
            // Lane-level mode ignores the configuration and always uses defaultFollowDirection.
            NavigationCameraTrackingMode.LANE_LEVEL -> {
                lastTrackingMode = defaultFollowDirection
                tomTomMap.setCameraTrackingMode(defaultFollowDirection)
            }
            NavigationCameraTrackingMode.WAYPOINT_ARRIVAL -> {
                // Waypoint arrival reuses the arrival tracking mode but is gated by
                // enabledAtWaypoints instead of enabled.
                if (config.arrivalConfiguration.enabledAtWaypoints) {
                    lastTrackingMode = config.arrivalConfiguration.cameraTrackingMode
                    tomTomMap.setCameraTrackingMode(config.arrivalConfiguration.cameraTrackingMode)
                }
            }
            NavigationCameraTrackingMode.IDLE -> {
                /* Do Nothing */
            }
        }
    }

    internal companion object {
        val TAG = CameraController::class
        /**
         * Holds the same value as the legacy controller's lane-level constant, so both paths set
         * an equal mode for LANE_LEVEL.
         */
        val defaultFollowDirection = CameraTrackingMode.FollowDirection(
            FollowCameraOperatorConfig(defaultTilt = 90.0),
        )
    }
}
