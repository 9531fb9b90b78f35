/*
 * Wires the compass, zoom buttons, current-location button and scale bar to the map. Button clicks
 * drive camera animations, while map listeners registered inside a callback flow keep the buttons
 * in step with the camera, the location and the tracking mode. Each zoom change is sent into that
 * flow, and only the latest emission is collected on the main dispatcher to recompute the scale
 * distance and the location button's recentering state. The scale bar is shown on each zoom change
 * and hidden five seconds after the last one. close tears down the timer, the click listeners, the
 * map listeners and the coroutine scope, and does this once.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.MainThreadCallbackExecutor
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.plus
import com.obsatro.sdk.map.display.common.screen.toAndroidModel
import com.obsatro.sdk.map.display.common.screen.toDomainModel
import com.obsatro.sdk.map.display.map.asyncCoordinateForPoint
import com.obsatro.sdk.map.display.map.asyncPointForCoordinate
import com.obsatro.sdk.map.display.ui.UiComponentClickListener
import com.obsatro.sdk.map.display.ui.UiComponentsView
import com.obsatro.sdk.map.display.ui.compass.DefaultCompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.map.display.ui.currentlocation.DefaultCurrentLocationButton
import com.obsatro.sdk.map.display.ui.scale.DefaultScaleView
import com.obsatro.sdk.map.display.ui.zoom.DefaultZoomControlsView
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Controls the default UI components of the map: compass, zoom controls, current location button and scale view.
 */
internal class UiComponentsController(
    uiComponentsView: UiComponentsView,
    val tomTomMap: TomTomMap,
    private val mainThreadExecutor: MainThreadCallbackExecutor,
) : AutoCloseable {
    /**
     * Collects the map listener handles registered when the event flow starts, so close can remove
     * them all at once.
     */
    private val subscriptions = CompositeAutoCloseable()
    /**
     * Runs flow collection on the immediate main dispatcher, so view updates happen on the UI
     * thread; it is cancelled in close.
     */
    private val scope =
        CoroutineScope(context = DispatchersConfig.main.immediate + CoroutineName("DefaultUiComponentsController"))

    private val compassButton = uiComponentsView.findViewById<DefaultCompassButton>(R.id.compass_view)
    private val currentLocationButton =
        uiComponentsView.findViewById<DefaultCurrentLocationButton>(R.id.current_location_button)
    private val scaleView = uiComponentsView.findViewById<DefaultScaleView>(R.id.scale_view)

    private val compassClickListener = UiComponentClickListener { resetRotation() }
    private val locationClickListener = UiComponentClickListener { centerOnCurrentLocation() }

    /**
     * Kept as a single instance so the pending hide can be cancelled and posted again by identity
     * each time the zoom changes.
     */
    private val hideScaleAction = Runnable { hideScale() }

    /**
     * Last zoom the scale was updated for; a camera change with a different value counts as a zoom
     * change.
     */
    private var zoom: Double = tomTomMap.cameraPosition.zoom
    private var rotation: Double = tomTomMap.cameraPosition.rotation
    private var trackingMode: CameraTrackingMode = tomTomMap.cameraTrackingMode

    /**
     * Cold flow: the map listeners are only registered once collection starts in init. awaitClose
     * only keeps the flow open, and the listeners are removed through subscriptions.
     */
    private val events: Flow<Unit> = callbackFlow {
        val mapChangeListeners = tomTomMap.addChangeListeners(
            onTrackingModeChanged = { newTrackingMode ->
                trackingMode = newTrackingMode
                currentLocationButton.setMode(newTrackingMode)
            },
            onLocationChanged = { newLocation ->
                currentLocationButton.setLocation(newLocation)
            },
            onCameraChanged = { newCameraPosition ->
                compassButton.rotation = -newCameraPosition.rotation.toFloat()
            },
        )
        subscriptions.add(mapChangeListeners)

        // Runs on every camera change; rotation is always recorded, but the scale work below runs
        // only when the zoom differs from the last seen value.
        val compassChangeListener = tomTomMap.addCameraChangeListener { newCameraPosition ->
            mainThreadExecutor.runLaterCancellable(0) {
                currentLocationButton.setRotation(newCameraPosition.rotation)
            }
            rotation = newCameraPosition.rotation

            // Exact double comparison: a pan or rotation at the same zoom returns here, leaving
            // the scale and its hide timer untouched.
            if (newCameraPosition.zoom == zoom) return@addCameraChangeListener
            scaleView.show()

            // trySend does not suspend; with collectLatest downstream, a new emission cancels an
            // update still waiting on screen conversions.
            trySend(Unit)

            // Cancelling before posting means only the latest zoom change counts, so zooms at 0 s
            // and 3 s hide the scale at 8 s.
            mainThreadExecutor.cancel(hideScaleAction)
            mainThreadExecutor.postDelayed(hideScaleAction, hideDelay)

            zoom = newCameraPosition.zoom
        }
        subscriptions.add(compassChangeListener)
        awaitClose {}
    }

    init {
        val zoomControlsView: DefaultZoomControlsView = uiComponentsView.findViewById(R.id.zoom_controls_view)
        compassButton.addCompassButtonClickListener(compassClickListener)
        zoomControlsView.setOnZoomInButtonClickListener(ZoomInClickListener(this))
        zoomControlsView.setOnZoomOutButtonClickListener(ZoomOutClickListener(this))
        currentLocationButton.addCurrentLocationButtonClickListener(locationClickListener)
        // Hides the scale five seconds after construction, even if the zoom never changes.
        mainThreadExecutor.postDelayed(hideScaleAction, hideDelay)
        // Starting collection is what registers the map listeners inside the event flow.
        scope.launch {
            events
                .collectLatest {
                    // Reads the camera again, since the emitted Unit carries no data.
                    val cameraPosition = tomTomMap.cameraPosition
                    updateScaleView(cameraPosition)
                    updateCurrentLocationButton(cameraPosition)
                }
        }
    }

    /**
     * Makes close idempotent: a second call returns before touching listeners or the scope.
     */
    private var closed: Boolean = false

    private fun resetRotation() {
        tomTomMap.animateCamera(CameraOptions(rotation = 0.0))
    }

    private fun centerOnCurrentLocation() {
        tomTomMap.animateCamera(CameraOptions(position = tomTomMap.currentLocation?.position))
    }

    private fun hideScale() {
        scaleView.hide()
    }

    override fun close() {
        if (closed) return
        mainThreadExecutor.cancel(hideScaleAction)
        compassButton.removeCompassButtonClickListener(compassClickListener)
        currentLocationButton.removeCurrentLocationButtonClickListener(locationClickListener)
        // Removes the map and camera listeners before the scope that collects the flow is
        // cancelled.
        this.subscriptions.close()
        this.scope.cancel()
        this.closed = true
    }

    companion object {
        /**
         * Upper bound of accepted scale distances, one thousand kilometres; a larger value leaves
         * the scale unchanged.
         */
        val maxScaleDistance: Distance = Distance.meters(1E06)
        val minScaleDistance: Distance = Distance.meters(0.0)
        val hideDelay: Duration = 5.toDuration(DurationUnit.SECONDS)
        /**
         * Offset 100 pixels to the right of the camera centre; computeScaleDistance divides by
         * this x.
         */
        val scaleReferencePoint: Point = Point(x = 100, y = 0)
    }

    /**
     * Measures the distance between the camera position and a point [scaleReferencePoint] away from it on screen,
     * scaled to the width of the scale view.
     */
    private suspend fun computeScaleDistance(position: CameraPosition): Distance {
        // Maps the camera centre to a screen point, shifts it right by the reference offset, then
        // maps it back to a coordinate.
        val scaleEndPoint = tomTomMap.asyncPointForCoordinate(position.position).value().toDomainModel()
            .plus(scaleReferencePoint)
        val scaleEndCoordinate = tomTomMap.asyncCoordinateForPoint(scaleEndPoint.toAndroidModel()).value()
        // Ground distance over 100 px, scaled to the view width: if 100 px spans 250 m and the
        // scale view is 200 px wide, the result is 250 × 200 / 100 = 500 m.
        return Distance.meters(
            position.position.distanceTo(scaleEndCoordinate).inMeters() * scaleView.width /
                scaleReferencePoint.x,
        )
    }

    private suspend fun updateScaleView(position: CameraPosition) {
        // Recording the zoom here makes the next camera change compare against the zoom this
        // update used.
        zoom = position.zoom

        // If either screen conversion throws, the exception is caught and the scale is hidden
        // instead of the collector ending.
        val scaleDistance = runCatching { computeScaleDistance(position) }
        when {
            scaleDistance.isFailure -> scaleView.hide()
            scaleDistance.isSuccess -> {
                val newDistance = scaleDistance.getOrThrow()
                // An out-of-range distance keeps the previous scale value, yet the scale is still
                // shown below.
                if (newDistance in minScaleDistance..maxScaleDistance) {
                    scaleView.changeScale(newDistance)
                }

                scaleView.show()
            }
        }
    }

    private suspend fun updateCurrentLocationButton(position: CameraPosition) {
        // Only the InvisibleWhenRecentered policy needs screen positions, so other policies skip
        // the conversions.
        if (currentLocationButton.visibilityPolicy != CurrentLocationButton.VisibilityPolicy.InvisibleWhenRecentered) {
            return
        }

        // With no known location, or while the camera is tracking, there is nothing to compare, so
        // these cases return early.
        val currentLocation = this@UiComponentsController.tomTomMap.currentLocation ?: return
        if (this@UiComponentsController.tomTomMap.cameraTrackingMode != CameraTrackingMode.none) {
            return
        }

        // Passes the camera centre and the current location as screen points, leaving it to the
        // button to decide whether the map is recentred.
        currentLocationButton.onLocationChanged(
            this@UiComponentsController.tomTomMap.asyncPointForCoordinate(position.position).value().toDomainModel(),
            this@UiComponentsController.tomTomMap.asyncPointForCoordinate(currentLocation.position).value()
                .toDomainModel(),
        )
    }
}
