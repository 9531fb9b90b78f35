package com.obsatro.sdk.map.display.visualization.routing.camera

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation

/**
 * The interface for the Camera Controller module.
 */
@ExperimentalRoutingStateApi
public interface CameraController {

    /**
     * Updates the camera configuration with the new one.
     *
     * @param configuration The new [CameraConfiguration] to be set.
     */
    public fun update(configuration: CameraConfiguration)

    /**
     * The current camera configuration.
     */
    public var configuration: CameraConfiguration

    /**
     * Updates the current device orientation.
     *
     * @param orientation The current [DeviceOrientation].
     */
    public fun setDeviceOrientation(orientation: DeviceOrientation)

    /**
     * The current camera zoom level.
     */
    public var currentZoom: Double

    /**
     * The current camera tilt level.
     */
    public var currentTilt: Double

    /**
     * The current camera field of view level.
     */
    public var currentFieldOfView: Double

    /**
     * Applies the visual camera update if needed.
     *
     * @param mode The [MapCameraMode] of the current map.
     */
    public fun applyCameraUpdateIfNeeded(
        mode: MapCameraMode,
    )

    /**
     * Adds a listener to the camera movements events.
     */
    public fun addCameraChangedListener(
        listener: CameraChangedListener,
    )

    /**
     * Removes a listener from the camera movements events.
     */
    public fun removeCameraChangedListener(
        listener: CameraChangedListener,
    )
}
