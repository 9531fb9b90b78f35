package com.obsatro.sdk.map.display.camera.domain

import android.graphics.Bitmap
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraPosition
import kotlin.time.Duration

/**
 * Reads and changes the camera of the map engine.
 */
internal interface CameraClient : AutoCloseable {
    /**
     * The largest zoom level the engine accepts.
     */
    val maxZoom: Double

    /**
     * The smallest zoom level the engine accepts.
     */
    val minZoom: Double

    /**
     * Whether the camera still has to be moved to the initial camera options, which is the case
     * while it has not been moved since [initialize].
     */
    val shouldMoveCameraToInitialCameraLocation: Boolean

    /**
     * Prepares the engine camera; called once before the first camera update.
     */
    fun initialize()

    fun registerOnCameraListener(listener: CameraListener)

    fun unregisterOnCameraListener(listener: CameraListener)

    /**
     * The current camera position.
     */
    fun currentPosition(): CameraPosition

    /**
     * Applies [options], animated over [duration] when it is not `null`.
     */
    fun updateCamera(options: CameraOptions, duration: Duration?)

    /**
     * Drops the camera updates that have not been applied yet, including running animations.
     */
    fun cancelPendingCameraUpdates()

    /**
     * Shifts the followed point from the screen centre by at most [paddingRadius] percent of the
     * screen.
     */
    fun setCameraOffset(paddingRadius: Double)

    /**
     * Puts the followed point back at the screen centre.
     */
    fun restoreDefaultCameraOffset()

    /**
     * A picture of the map as last drawn, or `null` when there is none.
     */
    fun snapshot(): Bitmap?
}
