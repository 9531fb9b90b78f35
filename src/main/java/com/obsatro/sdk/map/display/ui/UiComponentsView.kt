/*
 * Overlays map controls and marker balloons on the map; the layout is inflated at construction and
 * each child is looked up by id on first use. setMap binds the controls through a
 * UiComponentsController and registers this view for camera and marker-selection events, and
 * onDestroy undoes both. Selecting a marker asks the adapter for a balloon view, tracks it by
 * marker id and places it in a container that is cleared first. Each camera change repositions
 * every tracked balloon so it sits centered above the marker's pin. Deselecting a marker removes
 * its balloon.
 */
package com.obsatro.sdk.map.display.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obsatro.sdk.common.MainThreadCallbackExecutor
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.common.internal.UiComponentsController
import com.obsatro.sdk.map.display.common.internal.OneShotLayoutListener
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.common.screen.toDomainModel
import com.obsatro.sdk.map.display.marker.BalloonViewAdapter
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerSelectionListener
import com.obsatro.sdk.map.display.marker.TextBalloonViewAdapter
import com.obsatro.sdk.map.display.ui.compass.CompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.map.display.ui.logo.LogoView
import com.obsatro.sdk.map.display.ui.scale.ScaleView
import com.obsatro.sdk.map.display.ui.zoom.ZoomControlsView

internal class UiComponentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), UiComponents, CameraChangeListener, MarkerSelectionListener {

    internal var tomtomMap: TomTomMap? = null
    private var mapBinding: UiComponentsController? = null

    override var markerBalloonViewAdapter: BalloonViewAdapter = TextBalloonViewAdapter(context)

    /**
     * Entries are keyed by marker id, so reselecting the same marker replaces its entry. An entry
     * stays until that marker is deselected.
     */
    private val balloonHolders = mutableMapOf<UniqueId, BalloonHolder>()
    data class BalloonHolder(
        val view: View,
        val marker: Marker,
    )

    /**
     * The lookup is deferred because findViewById only finds the child after the init block has
     * inflated the layout.
     */
    private val compassButtonLazy: Lazy<CompassButton> = lazy { findViewById(R.id.compass_view) }
    override val compassButton: CompassButton get() = compassButtonLazy.value

    private val zoomControlsViewLazy: Lazy<ZoomControlsView> = lazy { findViewById(R.id.zoom_controls_view) }
    override val zoomControlsView: ZoomControlsView get() = zoomControlsViewLazy.value

    private val currentLocationButtonLazy: Lazy<CurrentLocationButton> =
        lazy { findViewById(R.id.current_location_button) }
    override val currentLocationButton: CurrentLocationButton
        get() = currentLocationButtonLazy.value

    private val scaleViewLazy: Lazy<ScaleView> = lazy { findViewById(R.id.scale_view) }
    override val scaleView: ScaleView get() = scaleViewLazy.value

    private val logoViewLazy: Lazy<LogoView> = lazy { findViewById(R.id.logo_view) }
    override val logoView: LogoView get() = logoViewLazy.value

    private val balloonsViewContainerLazy: Lazy<ViewGroup> = lazy { findViewById(R.id.marker_balloon_layer) }
    override val balloonsViewContainer: ViewGroup get() = balloonsViewContainerLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_components_view, this)
    }

    /**
     * Each balloon is centered horizontally with its bottom edge on the computed point. For
     * example, a point of (200, 150) and a 100x40 balloon give x=150 and y=110.
     */
    override fun onCameraChange() {
        balloonHolders.forEach {
            val position = computeBalloonPosition(it.value.marker)
            it.value.view?.let { balloonView ->
                balloonView.x = position.x - balloonView.width / 2
                balloonView.y = position.y - balloonView.height
            }
        }
    }

    override fun onMarkerSelectedStateChanged(marker: Marker, isSelected: Boolean) {
        // GeoJSON markers never get a balloon.
        if (marker.isGeoJson) return
        if (!isSelected) {
            removeBalloonView(marker.id)
            return
        }
        // Beyond the event flag, the marker's own selected state must also be true before a
        // balloon is created.
        if (marker.isSelected) {
            val balloonView = markerBalloonViewAdapter.onCreateBalloonView(marker)
            balloonHolders[marker.id] = BalloonHolder(balloonView, marker)
            // The container is cleared first, so only the newest balloon is shown.
            balloonsViewContainer.removeAllViews()
            balloonsViewContainer.addView(balloonView)
            showBalloon(balloonView, marker)
        }
    }

    fun setMap(tomtomMap: TomTomMap) {
        this.tomtomMap = tomtomMap
        mapBinding = UiComponentsController(this, tomtomMap, MainThreadCallbackExecutor())

        this.tomtomMap?.addCameraChangeListener(this)
        this.tomtomMap?.addMarkerSelectionListener(this)
    }

    /**
     * If setMap was never called, the null-safe calls skip the controller and listener steps, and
     * only the container is cleared.
     */
    fun onDestroy() {
        balloonsViewContainer.removeAllViews()
        mapBinding?.close()
        tomtomMap?.removeCameraChangeListener(this)
        tomtomMap?.removeMarkerSelectionListener(this)
    }

    private fun removeBalloonView(id: UniqueId) {
        // An unknown id removes no view, and the map removal that follows is then a no-op.
        balloonHolders[id]?.let { balloonsViewContainer.removeView(it.view) }
        balloonHolders.remove(id)
    }

    private fun showBalloon(view: View, marker: Marker) {
        val position = computeBalloonPosition(marker)
        // Before its first layout the view has zero width or height, so it cannot be centered yet.
        if (view.height > 0 && view.width > 0) {
            view.x = position.x - view.width / 2
            view.y = position.y - view.height
        } else {
            // The view has no size yet, so position it once it has been laid out.
            view.viewTreeObserver.addOnGlobalLayoutListener(
                OneShotLayoutListener({ setBalloonPosition(view, position) }, view),
            )
        }
    }

    /**
     * Uses the position captured when showBalloon ran; a later camera change moves the balloon
     * again through onCameraChange.
     */
    private fun setBalloonPosition(view: View?, position: PointF) {
        view?.let {
            it.x = position.x - it.width / 2
            it.y = position.y - it.height
        }
    }

    /**
     * Falls back to (0, 0) when there is no map or no screen point for the coordinate. The pin
     * height is subtracted from y so the balloon sits above the pin: a marker at (200, 300) with a
     * 50-pixel-tall pin gives (200, 250).
     */
    private fun computeBalloonPosition(marker: Marker): PointF {
        val markerPosition = tomtomMap?.pointForCoordinate(marker.coordinate)?.toDomainModel() ?:
            Point(0, 0)

        return PointF(
            x = (markerPosition.x.toFloat()),
            y = (markerPosition.y.toFloat() - marker.pinImageDescriptor.size.height),
            )
    }
}
