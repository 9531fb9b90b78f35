package com.obsatro.sdk.map.display.map.domain

import com.obsatro.sdk.map.display.common.screen.SurfaceSize

/**
 * Drives the map engine through the life of the surface it draws on.
 */
internal interface MapLifecycleClient : AutoCloseable {
    /**
     * The map view became visible; the engine may run.
     */
    fun start()

    /**
     * The map view is no longer visible; the engine pauses.
     */
    fun stop()

    fun surfaceCreated()

    fun surfaceChanged(size: SurfaceSize)

    /**
     * Draws one frame on the current surface.
     */
    fun draw()
}
