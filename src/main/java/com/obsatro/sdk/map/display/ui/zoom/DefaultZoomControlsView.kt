/*
 * A ConstraintLayout that inflates a layout holding the plus and minus ImageButtons and exposes
 * them through ZoomControlsView. Each icon's resource id is kept in a backing field. The icon
 * setters update both that field and the button image, so the getters and the saved state return
 * the last id set. At construction, XML attributes can replace the default icons. The icons, the
 * visibility and the superclass state are saved to and restored from one Bundle.
 */
package com.obsatro.sdk.map.display.ui.zoom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import com.obsatro.sdk.map.display.common.R

@Suppress("LongParameterList")
internal class DefaultZoomControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ZoomControlsView {

    private val zoomInButton: ImageButton
    private val zoomOutButton: ImageButton

    /**
     * Backing ids let the getters return a resource id without querying the button's drawable.
     */
    private var zoomInIconRes: Int
    private var zoomOutIconRes: Int

    @get:DrawableRes
    override var zoomInIcon: Int
        get() = zoomInIconRes
        set(@DrawableRes value) {
            zoomInIconRes = value
            zoomInButton.setImageResource(value)
        }

    @get:DrawableRes
    override var zoomOutIcon: Int
        get() = zoomOutIconRes
        set(@DrawableRes value) {
            zoomOutIconRes = value
            zoomOutButton.setImageResource(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.zoom_controls, this)
        zoomInButton = findViewById(R.id.plus_button)
        zoomOutButton = findViewById(R.id.minus_button)

        // These are assigned to the backing fields directly, so the button images are not touched
        // here; only the attribute branch below goes through the setters.
        zoomInIconRes = R.drawable.mapui_ic_zoom_plus
        zoomOutIconRes = R.drawable.mapui_ic_zoom_minus

        if (attrs != null) {
            // Sorts the shared attribute array in place, as obtainStyledAttributes expects sorted ids.
            val attributes = zoomControlsAttrs.apply { sort() }
            // Values are looked up by each id's position in the sorted array, because the sort
            // changes declaration order.
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    attributes
                )
            // Going through the setter applies the image to the button as well as storing the id.
            zoomInIcon = typedArray.getResourceId(
                attributes.indexOf(zoomInIconAttr),
                R.drawable.mapui_ic_zoom_plus
            )
            zoomOutIcon = typedArray.getResourceId(
                attributes.indexOf(zoomOutIconAttr),
                R.drawable.mapui_ic_zoom_minus
            )
            typedArray.recycle()
        }
    }

    /**
     * True only for VISIBLE, so INVISIBLE reads as false. Setting false uses GONE, which removes
     * the view from layout.
     */
    override var isVisible: Boolean
        get() = visibility == VISIBLE
        set(value) {
            visibility = if (value) VISIBLE else GONE
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable fails this cast.
        val bundle = state as Bundle
        // The raw visibility int is restored, so INVISIBLE survives even though isVisible cannot
        // set it.
        visibility = bundle.getInt(ZOOM_CONTROLS_ENABLED_KEY)
        // The setters reapply the saved images to the buttons.
        zoomInIcon = bundle.getInt(ZOOM_IN_ICON__KEY)
        zoomOutIcon = bundle.getInt(ZOOM_OUT_ICON_KEY)
        // The superclass state was nested in the bundle and is unwrapped before being passed on.
        super.onRestoreInstanceState(
            BundleCompat.getParcelable(bundle, SAVED_INSTANCE_KEY, Parcelable::class.java)
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putInt(ZOOM_IN_ICON__KEY, zoomInIconRes)
        bundle.putInt(ZOOM_OUT_ICON_KEY, zoomOutIconRes)
        bundle.putParcelable(SAVED_INSTANCE_KEY, super.onSaveInstanceState())
        bundle.putInt(ZOOM_CONTROLS_ENABLED_KEY, visibility)
        return bundle
    }


    fun setOnZoomInButtonClickListener(onClickListener: () -> Unit) {
        // Replaces any earlier listener on the button.
        zoomInButton.setOnClickListener { onClickListener.invoke() }
    }

    fun setOnZoomOutButtonClickListener(onClickListener: () -> Unit) {
        zoomOutButton.setOnClickListener { onClickListener.invoke() }
    }

    private companion object {

        val zoomInIconAttr = R.styleable.ZoomControlsView[R.styleable.ZoomControlsView_zoom_controls_zoomInIcon]
        val zoomOutIconAttr = R.styleable.ZoomControlsView[
            R.styleable.ZoomControlsView_zoom_controls_zoomOutIcon,
        ]

        /**
         * Shared by all instances and sorted in place on first use with attrs.
         */
        val zoomControlsAttrs = intArrayOf(
            zoomInIconAttr,
            zoomOutIconAttr
        )
        /**
         * Bundle keys used by the save and restore methods, which must stay in step.
         */
        const val ZOOM_CONTROLS_ENABLED_KEY = "ZOOM_CONTROLS_ENABLED"
        const val ZOOM_OUT_ICON_KEY = "ZOOM_OUT_ICON"
        const val ZOOM_IN_ICON__KEY = "ZOOM_IN_ICON"
        const val SAVED_INSTANCE_KEY = "SAVED_INSTANCE"
    }
}
