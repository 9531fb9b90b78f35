/*
 * Turns camera option requests into absolute engine camera properties and passes engine camera
 * events on to registered listeners. updateCamera marks the client as moved, tells listeners what
 * kind of change it is, and writes the camera that target computes from the current one. Listeners
 * get engine events only after initialize. After close, both initialize and updateCamera throw.
 * target works out the zoom first, then the center from position, bounds, drag delta and zoom
 * anchor in that order, so each later source overrides the earlier ones.
 */
package com.obsatro.sdk.map.display.internal

import android.graphics.Bitmap
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.camera.domain.CameraChange
import com.obsatro.sdk.map.display.camera.domain.CameraClient
import com.obsatro.sdk.map.display.camera.domain.CameraListener
import com.obsatro.sdk.map.display.camera.domain.CameraSteady
import com.obsatro.sdk.map.display.camera.domain.InitialCameraSteady
import com.obsatro.sdk.maps.display.engine.CameraProperties
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Map
import com.obsatro.sdk.maps.display.engine.Point
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration

/**
 * Moves the engine camera. Options are applied relative to the current camera: null properties
 * keep their value, gesture options pan, scale, tilt and anchor as the gesture asks.
 */
internal class CameraClientImpl(
    private val map: Map,
    private val mapSceneObserver: MapSceneObserver,
) : CameraClient {
    /**
     * A copy-on-write set lets a listener unregister from inside a callback without disturbing the
     * loop, and adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<CameraListener>()
    private var initialized = false
    private var moved = false
    private var initialSteadyReported = false
    private var closed = false

    private val engineListener = object : com.obsatro.sdk.maps.display.engine.CameraListener() {
        override fun onCameraChanged() {
            listeners.forEach { it.onCameraUpdated(CameraChange) }
        }

        override fun onCameraSteady() {
            // The first steady event is reported as InitialCameraSteady and then as a plain
            // CameraSteady, so listeners waiting only for CameraSteady still get one. Later steady
            // events are reported once. The flag is never reset, not even by close.
            val event = if (initialSteadyReported) CameraSteady else InitialCameraSteady
            initialSteadyReported = true
            listeners.forEach { it.onCameraUpdated(event) }
            if (event == InitialCameraSteady) listeners.forEach { it.onCameraUpdated(CameraSteady) }
        }
    }

    override val maxZoom: Double get() = map.maxZoom

    override val minZoom: Double get() = map.minZoom

    override val shouldMoveCameraToInitialCameraLocation: Boolean get() = !moved

    override fun initialize() {
        check(!closed) { "Instance has been closed." }
        if (initialized) return
        initialized = true
        map.addCameraListener(engineListener)
    }

    override fun registerOnCameraListener(listener: CameraListener) {
        listeners.add(listener)
    }

    override fun unregisterOnCameraListener(listener: CameraListener) {
        listeners.remove(listener)
    }

    override fun currentPosition(): CameraPosition = map.camera.let {
        CameraPosition(
            position = GeoPoint(it.latitude, it.longitude),
            zoom = it.zoom,
            tilt = it.tilt,
            rotation = it.rotation,
            fieldOfView = it.fieldOfView,
        )
    }

    override fun updateCamera(options: CameraOptions, duration: Duration?) {
        check(!closed) { "Instance has been closed." }
        moved = true
        // True for gesture options or when a duration is given, false for an immediate
        // programmatic move.
        listeners.forEach { it.onCameraUpdateRequested(options.isGesture || duration != null) }
        map.camera = target(map.camera, options)
    }

    override fun cancelPendingCameraUpdates() {
        map.cancelCameraAnimations()
    }

    override fun setCameraOffset(paddingRadius: Double) {
        map.cameraOffset = paddingRadius
    }

    override fun restoreDefaultCameraOffset() {
        map.cameraOffset = 0.0
    }

    /**
     * The engine draws nothing here, so there is no picture of the map.
     */
    override fun snapshot(): Bitmap? = null

    override fun close() {
        if (closed) return
        map.removeCameraListener(engineListener)
        listeners.clear()
        closed = true
    }

    private fun target(current: CameraProperties, options: CameraOptions): CameraProperties {
        // In relative mode, options.zoom is a scale factor: 2.0 adds one zoom level, 0.5 takes one
        // away and 1.0 keeps the zoom.
        val relativeZoom = options.isGesture || options.animateZoom
        var zoom = when {
            options.zoom == null -> current.zoom
            relativeZoom -> current.zoom + log2(options.zoom)
            else -> options.zoom
        }
        var center = options.position?.let { Coordinate(it.latitude, it.longitude) }
            ?: Coordinate(current.latitude, current.longitude)
        options.bounds?.let { bounds ->
            center = Coordinate(bounds.center.latitude, bounds.center.longitude)
            // Bounds replace the center with their middle and, only when no zoom is given, choose
            // the zoom at which the box fits.
            if (options.zoom == null) zoom = zoomToFit(bounds.topLeft, bounds.bottomRight, options.boundsPadding ?: 0)
        }
        options.moveBy?.let { delta ->
            val viewport = map.viewport
            val centerX = (viewport.topLeft.x + viewport.bottomRight.x) / 2
            val centerY = (viewport.topLeft.y + viewport.bottomRight.y) / 2
            // The new center is the world point under the viewport center, shifted against the
            // drag. A delta of 100 px to the right picks the point 100 px left of center. A point
            // off the map leaves the center unchanged.
            map.toWorldCoordinate(Point((centerX - delta.x).toInt(), (centerY - delta.y).toInt()))
                .takeIf { it.isValid }?.let { center = it }
        }
        options.anchor?.takeIf { options.zoom != null }?.let { anchor ->
            val anchored = map.toWorldCoordinate(Point(anchor.x, anchor.y))
            if (anchored.isValid) {
                // Moves the center toward the anchor so the anchored point stays about where it
                // was on screen. Zooming in one level gives 1 - 2^-1 = 0.5, so the center moves
                // halfway toward it. Zooming out one level gives 1 - 2 = -1, so it moves the same
                // distance away. This uses the unclamped zoom.
                val fraction = 1.0 - Math.pow(2.0, current.zoom - zoom)
                center = Coordinate(
                    center.latitude + (anchored.latitude - center.latitude) * fraction,
                    center.longitude + (anchored.longitude - center.longitude) * fraction,
                )
            }
        }
        // Shove adds to the tilt before clamping to 0..90 degrees: a tilt of 80 plus a shove of 20
        // gives 100, which is stored as 90.
        val tilt = (options.tilt ?: current.tilt) + (options.shove ?: 0.0)
        return CameraProperties(
            center.latitude,
            center.longitude,
            zoom.coerceIn(map.minZoom, map.maxZoom),
            tilt.coerceIn(MIN_TILT, MAX_TILT),
            options.rotation ?: current.rotation,
            options.fieldOfView ?: current.fieldOfView,
        )
    }

    /**
     * The zoom at which the box between the two corners fits the viewport less [padding] pixels on
     * every side.
     */
    private fun zoomToFit(topLeft: GeoPoint, bottomRight: GeoPoint, padding: Int): Double {
        val viewport = map.viewport
        val width = max(1, viewport.bottomRight.x - viewport.topLeft.x - 2 * padding)
        val height = max(1, viewport.bottomRight.y - viewport.topLeft.y - 2 * padding)
        // Adding 360 before taking the remainder keeps a box across the antimeridian positive:
        // from 170 to -170 gives (-340 + 360) % 360 = 20 degrees.
        val longitudeSpan = ((bottomRight.longitude - topLeft.longitude) + 360.0) % 360.0
        val xSpan = max(longitudeSpan / 360.0, MIN_SPAN)
        val ySpan = max(kotlin.math.abs(mercatorY(bottomRight.latitude) - mercatorY(topLeft.latitude)), MIN_SPAN)
        // At zoom z the world is 256 * 2^z pixels wide, so z = log2(viewport / (256 * share)). For
        // example, 1024 px and a 90 degree span give log2(1024 / 64) = 4. Taking the smaller axis
        // makes both axes fit, and the caller clamps the result.
        return min(log2(width / (TILE_SIZE * xSpan)), log2(height / (TILE_SIZE * ySpan)))
    }

    private fun mercatorY(latitude: Double): Double {
        val radians = Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        // Normalised Mercator y is 0 at the northern limit, 1 at the southern limit and 0.5 at the
        // equator, where ln(0 + 1) = 0.
        return (1.0 - ln(kotlin.math.tan(radians) + 1.0 / cos(radians)) / PI) / 2.0
    }

    private companion object {
        const val TILE_SIZE = 256.0
        const val MIN_SPAN = 1e-9
        const val MAX_LATITUDE = 85.05112878
        const val MIN_TILT = 0.0
        const val MAX_TILT = 90.0
    }
}
