/*
 * Keeps cached zoom, tilt and field of view for a map camera and tells registered
 * CameraChangedListener instances when zoom or tilt moves. The controller subscribes itself to the
 * map on construction and in replaceMap, and unsubscribes in close. In routes preview mode it
 * picks the portrait or landscape view configuration from the stored device orientation and, if
 * enabled, zooms the map to the routes.
 */
package com.obsatro.sdk.map.display.visualization.routing.camera

import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation
import kotlin.math.abs
import kotlin.math.floor

internal class DefaultCameraController(
    private var map: TomTomMap,
    configuration: CameraConfiguration,
) : CameraController, CameraChangeListener, AutoCloseable {

    override var configuration: CameraConfiguration = configuration

    override var currentZoom: Double = map.cameraPosition.zoom

    override var currentTilt: Double = map.cameraPosition.tilt

    override var currentFieldOfView: Double = map.cameraPosition.fieldOfView

    /**
     * Listeners are notified in the order they were added; a listener added twice is called twice,
     * and one remove drops only one entry.
     */
    private val listeners = ArrayList<CameraChangedListener>()

    /**
     * Stays portrait until setDeviceOrientation is called, so routes preview starts with
     * portraitConfiguration.
     */
    private var deviceOrientation: DeviceOrientation = DeviceOrientation.PORTRAIT

    /**
     * From here on the map calls onCameraChange until close or replaceMap removes this
     * subscription.
     */
    init {
        currentZoom = map.cameraPosition.zoom
        currentTilt = map.cameraPosition.tilt
        currentFieldOfView = map.cameraPosition.fieldOfView
        map.addCameraChangeListener(this)
    }

    override fun update(configuration: CameraConfiguration) {
        this.configuration = configuration
    }

    override fun setDeviceOrientation(orientation: DeviceOrientation) {
        this.deviceOrientation = orientation
    }

    override fun applyCameraUpdateIfNeeded(
        mode: MapCameraMode,
    ) {
        when (mode) {
            MapCameraMode.ROUTES_PREVIEW -> {
                val cameraViewConfiguration = when (deviceOrientation) {
                    DeviceOrientation.PORTRAIT -> {
                        configuration.portraitConfiguration
                    }

                    DeviceOrientation.LANDSCAPE -> {
                        configuration.landscapeConfiguration
                    }
                }
                val zoomToRoutesConfiguration = cameraViewConfiguration.zoomToRoutesConfiguration
                val zoomToRoutesEnabled = zoomToRoutesConfiguration.enabled
                if (zoomToRoutesEnabled) {
                    val padding = zoomToRoutesConfiguration.paddingInPixels
                    // toInt keeps values up to Int.MAX_VALUE unchanged, so the default of 100u
                    // becomes 100.
                    map.zoomToRoutes(padding.toInt())
                }
                // Cached values are refreshed even when zooming is disabled, but listeners are not
                // called here; they are called only from onCameraChange.
                currentZoom = map.cameraPosition.zoom
                currentTilt = map.cameraPosition.tilt
                currentFieldOfView = map.cameraPosition.fieldOfView
            }

            else -> {
                // No action needed for other modes
            }
        }
    }

    override fun addCameraChangedListener(
        listener: CameraChangedListener,
    ) {
        listeners.add(listener)
    }

    override fun removeCameraChangedListener(
        listener: CameraChangedListener,
    ) {
        listeners.remove(listener)
    }

    override fun onCameraChange() {
        // Zoom and tilt are cut to two decimals, so a zoom of 12.3456 becomes 12.34.
        val floorFactor = 100.0
        val cameraPositionZoom =
            floor(map.cameraPosition.zoom * floorFactor) / floorFactor
        val cameraPositionTilt =
            floor(map.cameraPosition.tilt * floorFactor) / floorFactor
        var stateChanged = false
        // A cached 12.34 moves to a new 12.36, but 12.345 cuts to 12.34 and counts as no change.
        if (abs(currentZoom - cameraPositionZoom) > 0.01) {
            currentZoom = cameraPositionZoom
            stateChanged = true
        }
        if (abs(currentTilt - cameraPositionTilt) > 0.01) {
            currentTilt = cameraPositionTilt
            stateChanged = true
        }
        // Field of view is refreshed on every callback, but a change to it alone never notifies
        // listeners.
        currentFieldOfView = map.cameraPosition.fieldOfView
        if (stateChanged) {
            listeners.forEach { it.onCameraChanged(currentZoom, currentTilt, currentFieldOfView) }
        }
    }

    /**
     * Cached values keep the old map's numbers until the next camera change or routes preview.
     */
    fun replaceMap(map: TomTomMap) {
        this.map.removeCameraChangeListener(this)
        this.map = map
        map.addCameraChangeListener(this)
    }

    /**
     * Only the map subscription ends; listeners and configuration are kept.
     */
    override fun close() {
        map.removeCameraChangeListener(this)
    }
}
