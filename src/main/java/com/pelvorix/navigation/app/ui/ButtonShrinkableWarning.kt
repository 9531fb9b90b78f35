/*
 * Builds a warning banner from an inflated layout holding an icon, a text and a close icon; the
 * banner can collapse to a fixed button width and expand back to the full parent width. The init
 * block reads the icon and tint attributes and inflates the layout. It then moves any XML
 * background onto the inner background view, and only after that applies the attributes through
 * the property setters, because those setters touch the child views. Tapping the close icon
 * shrinks the banner and tapping the banner itself expands it again.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes

import com.pelvorix.navigation.app.R

class ButtonShrinkableWarning @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private lateinit var iconImage: ImageView
    private lateinit var warningText: TextView
    private lateinit var closeImage: ImageView
    private lateinit var backgroundView: View

    /**
     * Color.WHITE counts as no tint: setting it stores the value but leaves any color filter
     * already on both icons unchanged.
     */
    var iconTint: Int = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                iconImage.setColorFilter(value)
                closeImage.setColorFilter(value)
            }
            invalidate()
        }

    /**
     * As with iconTint, white leaves the text's current color untouched.
     */
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                warningText.setTextColor(value)
            }
            invalidate()
        }

    /**
     * -1 means no icon; setIconImage ignores it, so the current image stays.
     */
    var iconImageId: Int = -1
        set(value) {
            field = value
            setIconImage(value)
            invalidate()
        }

    init {
        var iconImageParameter = -1
        var iconTintParameter = Color.WHITE

        context.withStyledAttributes(attrs, R.styleable.ButtonFabWarning) {
            iconImageParameter = getResourceId(R.styleable.ButtonFabWarning_iconImage, -1)
            var iconTintList = getColorStateList(R.styleable.ButtonFabWarning_iconTint)
            iconTintParameter = iconTintList?.defaultColor ?: Color.WHITE
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_fab_warning, this)

        backgroundView = findViewById(R.id.button_fab_warning_background)
        // A background given in XML has already been set on this layout by the superclass
        // constructor. It is moved onto the inner background view and cleared here, so only one
        // view draws it.
        background?.let {
            super.setBackground(null)
            backgroundView.background = it
        }

        iconImage = findViewById(R.id.button_fab_warning_icon)

        warningText = findViewById(R.id.button_fab_warning_text)

        closeImage = findViewById(R.id.button_fab_warning_close)

        // the views must exist before the attribute values are applied
        iconImageId = iconImageParameter
        iconTint = iconTintParameter

        closeImage.setOnClickListener {
            shrink()
        }

        setOnClickListener {
            unshrink()
        }
    }

    /**
     * Replaces the close icon's default shrink handler. After this call the banner no longer
     * shrinks on close unless the given listener calls shrink itself.
     */
    fun setOnClose(listener: OnClickListener) {
        closeImage.setOnClickListener(listener)
    }

    fun setWarningText(text: String) {
        warningText.text = text
    }

    @JvmOverloads
    fun setWarningText(@StringRes text: Int) {
        warningText.setText(text)
    }

    /**
     * The superclass constructor can call this before backgroundView is assigned, so until then
     * the drawable goes to this view itself; after that every background lands on the inner view.
     */
    override fun setBackground(background: Drawable?) {
        if (!::backgroundView.isInitialized) {
            super.setBackground(background)
            return
        }
        backgroundView.background = background
    }

    @JvmOverloads
    fun setIconImage(@DrawableRes drawable: Int) {
        // An id of -1, or a resource that resolves to null, keeps the current image.
        if (drawable != -1) {
            AppCompatResources.getDrawable(context, drawable)?.let {
                iconImage.setImageDrawable(it)
            }
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconImage.setImageDrawable(drawable)
    }

    private var listener: OnClickListener? = null
    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
        super.setOnClickListener(listener)
    }

    /**
     * Needs existing layout params, so the view must already sit in a parent. Assigning the same
     * params object back makes the view request a new layout, which changing the width alone would
     * not.
     */
    fun shrink() {
        val newWidth = resources.getDimensionPixelSize(R.dimen.PTV_FabButton_Size_Width)
        layoutParams.also { it.width = newWidth; layoutParams = it }
    }

    fun unshrink() {
        val newWidth = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.also { it.width = newWidth; layoutParams = it }
    }
}
