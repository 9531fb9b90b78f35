/*
 * Presents a floating action button built from an inflated layout that holds a background view, an
 * icon and a small update dot. Attributes supply the icon and its tint, and they are applied after
 * the children are found because the property setters write to the lateinit icon view. The class
 * is open for subclassing, and at runtime the icon can be rotated or replaced with a drawable.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

open class ButtonFab : ConstraintLayout {
    private lateinit var iconImage: ImageView
    private lateinit var updateDot: ImageView
    private lateinit var background: View
    private var listener: OnClickListener? = null

    /**
     * WHITE is skipped, so assigning it never clears an earlier colour filter.
     */
    var iconTint = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                iconImage.setColorFilter(value)
            }
            invalidate()
        }

    /**
     * A drawable resource id; -1, or an id that gives no drawable, leaves the icon as it is.
     */
    var iconImageId = Color.WHITE
        set(value) {
            field = value
            setIconImage(value)
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var iconResource = -1
        var textColor = Color.WHITE
        context.obtainStyledAttributes(attrs, R.styleable.ButtonFab, 0, 0).apply {
            try {
                iconResource = getResourceId(R.styleable.ButtonFab_iconImage, -1)
                // Only the default colour of the state list is kept; without the attribute the
                // tint stays WHITE and no filter is set.
                textColor = getColorStateList(R.styleable.ButtonFab_iconTint)?.defaultColor ?: Color.WHITE
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_fab,this)
        iconImage = findViewById(R.id.button_fab_icon)
        updateDot = findViewById(R.id.updateDot)
        background = findViewById(R.id.button_fab_background)
        iconImageId = iconResource
        iconTint = textColor
    }

    /**
     * Rotates only the icon view, in degrees, and not the whole button.
     */
    fun setIconRotation(rot: Float) {
        iconImage.let {
            it.setRotation(rot)
            invalidate()
            requestLayout()
        }
    }

    fun setIconImage(imageResource: Int) {
        if (imageResource != -1) {
            AppCompatResources.getDrawable(context, imageResource)?.let {
                iconImage.setImageDrawable(it)
            }
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconImage.setImageDrawable(drawable)
    }

    fun showUpdateDot(visible: Boolean){
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        updateDot.visibility = if (visible) VISIBLE else GONE
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
        super.setOnClickListener(listener)
    }
}
