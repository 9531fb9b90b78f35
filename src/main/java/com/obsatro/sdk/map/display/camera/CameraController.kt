package com.obsatro.sdk.map.display.camera

import com.obsatro.sdk.common.Cancellable
import kotlin.time.Duration

/**
 * Controls the map camera. All calls must be made on the main thread.
 */
public interface CameraController {
    /**
     * The current camera position.
     */
    public val cameraPosition: CameraPosition

    /**
     * How the camera currently follows the location or the route.
     */
    public val cameraTrackingMode: CameraTrackingMode

    /**
     * The largest zoom level the camera accepts.
     */
    public val maxZoom: Double

    /**
     * The smallest zoom level the camera accepts.
     */
    public val minZoom: Double

    /**
     * Changes how the camera follows the location or the route.
     */
    public fun setCameraTrackingMode(mode: CameraTrackingMode)

    /**
     * Moves the camera to [options] at once.
     */
    public fun moveCamera(options: CameraOptions)

    /**
     * Animates the camera to [options] over [duration], or the engine's default duration when
     * `null`.
     *
     * @return A handle that cancels the animation.
     */
    public fun animateCamera(options: CameraOptions, duration: Duration? = null): Cancellable

    /**
     * Animates the camera to [options] and tells [actionCallback] how the animation ended.
     *
     * @return A handle that cancels the animation.
     */
    public fun animateCamera(
        options: CameraOptions,
        actionCallback: AnimateCameraCallback,
        duration: Duration? = null,
    ): Cancellable

    public fun addCameraChangeListener(listener: CameraChangeListener)

    public fun removeCameraChangeListener(listener: CameraChangeListener)

    public fun addCameraSteadyListener(listener: CameraSteadyListener)

    public fun removeCameraSteadyListener(listener: CameraSteadyListener)

    public fun addCameraPropertiesChangeListener(listener: CameraPropertiesChangeListener)

    public fun removeCameraPropertiesChangeListener(listener: CameraPropertiesChangeListener)

    public fun addCameraPropertiesSteadyListener(listener: CameraPropertiesSteadyListener)

    public fun removeCameraPropertiesSteadyListener(listener: CameraPropertiesSteadyListener)
}
