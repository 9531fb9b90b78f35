/*
 * Shows an icon, a text label and a progress bar inside a ConstraintLayout inflated from a layout
 * resource. The constructor reads the icon, tint and progress from XML attributes and looks up the
 * child views. Only then does it apply those values through the property setters, because the
 * setters write to the lateinit children. The colour setters treat WHITE as "leave unchanged".
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

class ButtonCenterMap : ConstraintLayout {
    private lateinit var iconImage: ImageView
    private lateinit var textView: TextView
    private var listener: OnClickListener? = null
    var progressView: ProgressBar? = null

    /**
     * A filter is applied only for non-white colours, so assigning WHITE after another tint keeps
     * the earlier filter on the icon.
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
     * The value is forwarded to the progress bar only when the layout supplied one; otherwise just
     * the field changes.
     */
    var progress = 0
        set(value) {
            field = value
            progressView?.setProgress(value)
            invalidate()
        }

    var textColor = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                textView.setTextColor(value)
            }
            invalidate()
        }

    /**
     * Holds a drawable resource id despite the colour default; the setter loads it through
     * setIconImage, which ignores -1.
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
        var progressValue = 0
        context.obtainStyledAttributes(attrs, R.styleable.ButtonCenterMap, 0, 0).apply {
            try {
                iconResource = getResourceId(R.styleable.ButtonCenterMap_android_icon, -1)
                // The default colour of the tintColor attribute tints the icon, not the text; a
                // missing attribute yields WHITE, which applies no filter.
                textColor = getColorStateList(R.styleable.ButtonCenterMap_tintColor)?.defaultColor ?: Color.WHITE
                progressValue = getInteger(R.styleable.ButtonCenterMap_progress, 0)
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.center_map,this)
        iconImage = findViewById(R.id.center_map_icon)
        textView = findViewById(R.id.center_map_text)
        iconImageId = iconResource
        iconTint = textColor
        progressView = findViewById(R.id.center_map_progress)
        // The attribute value is written to the bar directly, so the progress property stays 0
        // until it is assigned.
        progressView?.setProgress(progressValue)
    }

    fun setText(text: String) {
        textView.setText(text)
    }

    fun setIconImage(imageResource: Int) {
        if (imageResource != -1) {
            // A resource that yields no drawable leaves the current image in place.
            AppCompatResources.getDrawable(context, imageResource)?.let {
                iconImage.setImageDrawable(it)
            }
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconImage.setImageDrawable(drawable)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
        super.setOnClickListener(listener)
    }
}
