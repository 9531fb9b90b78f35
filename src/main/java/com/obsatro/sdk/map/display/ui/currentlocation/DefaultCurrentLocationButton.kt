package com.obsatro.sdk.map.display.ui.currentlocation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.UiComponentClickListener
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.hypot

/**
 * The current location button laid out over the map. Under the
 * [CurrentLocationButton.VisibilityPolicy.InvisibleWhenRecentered] policy it is shown only while a
 * location is known, the camera does not track it and the map is not centred on it.
 */
public class DefaultCurrentLocationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), CurrentLocationButton {

    private val clickListeners = CopyOnWriteArraySet<UiComponentClickListener>()
    private val iconView = ImageView(context)
    private var trackingMode: CameraTrackingMode = CameraTrackingMode.none
    private var location: GeoLocation? = null
    private var isRecentered = false

    override var visibilityPolicy: CurrentLocationButton.VisibilityPolicy =
        CurrentLocationButton.VisibilityPolicy.InvisibleWhenRecentered
        set(value) {
            field = value
            updateVisibility()
        }

    override val isVisible: Boolean
        get() = visibility == VISIBLE

    override var margin: Margin
        get() {
            val params = layoutParams as? MarginLayoutParams
            return Margin(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
        }
        set(value) {
            val params = (layoutParams as? MarginLayoutParams)
                ?: MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(value.left, value.top, value.right, value.bottom)
            layoutParams = params
        }

    init {
        var icon = R.drawable.mapui_ic_current_location
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CurrentLocationButton, defStyleAttr, 0)
            icon = typedArray.getResourceId(R.styleable.CurrentLocationButton_android_src, icon)
            visibilityPolicy = CurrentLocationButton.VisibilityPolicy.fromValue(
                typedArray.getInt(
                    R.styleable.CurrentLocationButton_currentLocationButton_visibilityPolicy,
                    visibilityPolicy.value,
                ),
            )
            typedArray.recycle()
        }
        setBackgroundResource(R.drawable.current_location_background_drawable)
        iconView.setImageResource(icon)
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { clickListeners.forEach { listener -> listener.onClick() } }
        updateVisibility()
    }

    override fun addCurrentLocationButtonClickListener(listener: UiComponentClickListener) {
        clickListeners.add(listener)
    }

    override fun removeCurrentLocationButtonClickListener(listener: UiComponentClickListener) {
        clickListeners.remove(listener)
    }

    /**
     * The camera now follows as [mode] says; while it tracks, the map counts as centred.
     */
    internal fun setMode(mode: CameraTrackingMode) {
        trackingMode = mode
        updateVisibility()
    }

    internal fun setLocation(location: GeoLocation?) {
        this.location = location
        updateVisibility()
    }

    /**
     * Turns the icon against the map's [rotation] in degrees, so it keeps pointing up on screen.
     */
    internal fun setRotation(rotation: Double) {
        iconView.rotation = -rotation.toFloat()
    }

    /**
     * The camera centre is at [cameraPoint] and the current location at [locationPoint] on the
     * screen; the map counts as centred while they lie within [RECENTER_TOLERANCE_PX] pixels.
     */
    internal fun onLocationChanged(cameraPoint: Point, locationPoint: Point) {
        isRecentered = hypot(
            (cameraPoint.x - locationPoint.x).toDouble(),
            (cameraPoint.y - locationPoint.y).toDouble(),
        ) <= RECENTER_TOLERANCE_PX
        updateVisibility()
    }

    private fun updateVisibility() {
        visibility = when (visibilityPolicy) {
            CurrentLocationButton.VisibilityPolicy.Visible -> VISIBLE
            CurrentLocationButton.VisibilityPolicy.Invisible -> GONE
            else -> if (location == null || trackingMode != CameraTrackingMode.none || isRecentered) GONE else VISIBLE
        }
    }

    private companion object {
        const val RECENTER_TOLERANCE_PX = 10.0
    }
}
