package com.obsatro.sdk.map.display.common.internal

import android.graphics.Bitmap
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.domain.CameraClient
import com.obsatro.sdk.map.display.camera.domain.CameraOperatorClient
import kotlin.time.Duration

/**
 * Moves the map camera through the camera client and keeps the tracking mode selected on the
 * camera operator. Every call throws IllegalStateException after [close].
 */
internal class CameraService(
    val cameraClient: CameraClient,
    val trackingController: CameraOperatorClient,
) : AutoCloseable {

    private var closed = false

    /**
     * The tracking mode last selected; the camera starts without tracking.
     */
    var cameraTrackingMode: CameraTrackingMode = CameraTrackingMode.none

    fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }

    fun currentPosition(): CameraPosition {
        ensureOpen()
        return cameraClient.currentPosition()
    }

    /**
     * Applies [options] at once.
     */
    fun moveCamera(options: CameraOptions) {
        ensureOpen()
        cameraClient.updateCamera(options, null)
    }

    /**
     * Animates the camera to [options] over [duration], or applies them at once when it is null.
     */
    fun animateCamera(options: CameraOptions, duration: Duration?) {
        ensureOpen()
        cameraClient.updateCamera(options, duration)
    }

    /**
     * Applies [options] over [animationDuration]; the form used by gesture handlers.
     */
    fun updateCamera(options: CameraOptions, animationDuration: Duration?) {
        animateCamera(options, animationDuration)
    }

    fun applyCameraOptions(options: CameraOptions, duration: Duration?) {
        animateCamera(options, duration)
    }

    /**
     * Stops the running camera animation.
     */
    fun cancelAnimation() {
        ensureOpen()
        cameraClient.cancelPendingCameraUpdates()
    }

    /**
     * Drops the animations queued behind the running one, together with it.
     */
    fun cancelEnqueuedReplayAnimations() {
        cancelAnimation()
    }

    /**
     * Shifts the followed point as the current follow mode's configuration asks; modes without a
     * padding radius leave the offset as it is.
     */
    fun applyCameraOffset() {
        ensureOpen()
        val paddingRadius = when (val mode = cameraTrackingMode) {
            is CameraTrackingMode.FollowNorthUp -> mode.config.maximumPaddingRadius
            is CameraTrackingMode.FollowDirection -> mode.config.maximumPaddingRadius
            is CameraTrackingMode.FollowRouteDirection -> mode.config.maximumPaddingRadius
            is CameraTrackingMode.FollowRouteNorthUp -> mode.config.maximumPaddingRadius
            else -> null
        }
        paddingRadius?.let { cameraClient.setCameraOffset(it) }
    }

    /**
     * A picture of the map as last drawn, or null when there is none.
     */
    fun provide(): Bitmap? {
        ensureOpen()
        return cameraClient.snapshot()
    }

    override fun close() {
        closed = true
    }

    companion object {
        val logClass = CameraService::class
    }
}
