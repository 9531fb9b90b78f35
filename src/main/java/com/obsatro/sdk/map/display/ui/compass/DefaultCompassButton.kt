/*
 * Shows a compass icon centred on a background and shows or hides itself from the visibility
 * policy and the current rotation. Styled attributes, when given, pick the icon and the starting
 * policy. A click is passed on to every registered listener. Setting visibilityPolicy or rotation
 * re-runs updateVisibility, so the shown state always reflects whichever of the two changed last.
 */
package com.obsatro.sdk.map.display.ui.compass

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.UiComponentClickListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The compass button laid out over the map. It turns with the map, set through its rotation, and
 * follows its [visibilityPolicy].
 */
public class DefaultCompassButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), CompassButton {

    /**
     * Being a set, the same listener added twice is kept once. Iteration walks a snapshot, so a
     * listener may remove itself inside onClick.
     */
    private val clickListeners = CopyOnWriteArraySet<UiComponentClickListener>()
    private val iconView = ImageView(context)

    override var visibilityPolicy: CompassButton.VisibilityPolicy = CompassButton.VisibilityPolicy.InvisibleWhenNorthUp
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
            // Reuses the current margin parameters or starts from wrap-content ones. Assigning
            // them back to layoutParams makes the parent lay the view out again.
            val params = (layoutParams as? MarginLayoutParams)
                ?: MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(value.left, value.top, value.right, value.bottom)
            layoutParams = params
        }

    init {
        var icon = R.drawable.ic_sdk_tt_compass
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CompassButton, defStyleAttr, 0)
            icon = typedArray.getResourceId(R.styleable.CompassButton_icon, icon)
            // The current policy's value is the default, so a layout without the attribute keeps
            // InvisibleWhenNorthUp.
            visibilityPolicy = CompassButton.VisibilityPolicy.fromValue(
                typedArray.getInt(R.styleable.CompassButton_compassButton_visibilityPolicy, visibilityPolicy.value),
            )
            typedArray.recycle()
        }
        setBackgroundResource(R.drawable.compass_background_drawable)
        iconView.setImageResource(icon)
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { clickListeners.forEach { listener -> listener.onClick() } }
        updateVisibility()
    }

    /**
     * Any rotation set through this setter re-runs the north-up check.
     */
    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        updateVisibility()
    }

    override fun addCompassButtonClickListener(listener: UiComponentClickListener) {
        clickListeners.add(listener)
    }

    override fun removeCompassButtonClickListener(listener: UiComponentClickListener) {
        clickListeners.remove(listener)
    }

    private fun updateVisibility() {
        // Only exact whole turns count as north up. 720f and -360f leave 0f or -0f, both equal to
        // 0f, while 0.01f or 359.9f keep the button shown.
        val northUp = rotation % FULL_TURN == 0f
        // InvisibleWhenNorthUp and any other policy value fall through to the rotation test.
        visibility = when (visibilityPolicy) {
            CompassButton.VisibilityPolicy.Visible -> VISIBLE
            CompassButton.VisibilityPolicy.Invisible -> GONE
            else -> if (northUp) GONE else VISIBLE
        }
    }

    private companion object {
        const val FULL_TURN = 360f
    }
}
