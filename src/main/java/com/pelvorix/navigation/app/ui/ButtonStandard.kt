/*
 * Builds a button whose layout is chosen by a type attribute: standard, ghost, flat or progress.
 * Each layout supplies the same container, row, icon, text and spacer ids, and the progress layout
 * also supplies a progress bar. Init reads all attributes first, inflates the chosen layout and
 * binds the children, then applies icon, tint, text and text size through the setters. Whenever
 * the icon or the text changes, adaptSpaceAndPadding recomputes the spacer visibility and
 * horizontal padding from which of the two is present.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes

import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils

class ButtonStandard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private lateinit var container: ConstraintLayout
    private lateinit var layoutView: LinearLayout
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView
    private lateinit var spaceView: Space

    /**
     * Contains the type given to the button as a ButtonType enum value
     */
    private var type: ButtonType = ButtonType.STANDARD

    /**
     * Non-null only for the PROGRESS type; on other types, setting progress just stores the value.
     */
    var progressView: ProgressBar? = null
    var progress: Int = 0
        set(value) {
            field = value
            progressView?.progress = value
            invalidate()
        }

    private var text: String = ""

    /**
     * White counts as no tint and leaves both the icon filter and the text color as they are; any
     * other color is applied to both.
     */
    var iconTint: Int = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                imageView.setColorFilter(value)
                textView.setTextColor(value)
            }
            invalidate()
        }

    /**
     * The value is in pixels, and -1 leaves the text view's own size. Init never leaves it at -1,
     * because it falls back to DEFAULT_TEXT_SIZE.
     */
    var textSize: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
            invalidate()
        }

    var iconImageId: Int = -1
        set(value) {
            field = value
            setIconImage(value)
            invalidate()
        }

    init {
        var iconImage = -1
        var textParameter: String? = null
        var textSizeParameter = -1
        var iconTintParameter = Color.WHITE
        var progressParameter = 0
        var progressDrawable: Drawable? = null

        context.withStyledAttributes(attrs, R.styleable.ButtonStandard) {
            iconImage = getResourceId(R.styleable.ButtonStandard_iconImage, -1)
            textParameter = getString(R.styleable.ButtonStandard_text)
            textSizeParameter = getDimensionPixelSize(R.styleable.ButtonStandard_textSize, -1)
            var iconTintList = getColorStateList(R.styleable.ButtonStandard_iconTint)
            iconTintParameter = iconTintList?.defaultColor ?: Color.WHITE
            // The type is read before inflation because it selects the layout; an integer that
            // matches no ButtonType makes fromInt throw.
            type = ButtonType.fromInt(getInt(R.styleable.ButtonStandard_type, 0))

            progressParameter = getInteger(R.styleable.ButtonStandard_progress, 0)
            progressDrawable = getDrawable(R.styleable.ButtonStandard_progressDrawable)
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        when (type) {
            ButtonType.STANDARD -> {
                inflater.inflate(R.layout.button_standard, this)
            }

            ButtonType.GHOST -> {
                inflater.inflate(R.layout.button_ghost, this)
            }

            ButtonType.FLAT -> {
                inflater.inflate(R.layout.button_flat, this)
            }

            ButtonType.PROGRESS -> {
                inflater.inflate(R.layout.button_progress, this)
            }
        }

        container = findViewById(R.id.button_container)
        layoutView = findViewById(R.id.layout_button)
        imageView = findViewById(R.id.button_icon)
        textView = findViewById(R.id.button_text)
        spaceView = findViewById(R.id.button_space)

        //create progressview before changing props!
        if (type == ButtonType.PROGRESS) {
            progressView = findViewById(R.id.progress_view)
            progressView?.progress = progressParameter
            progressView?.setProgressDrawable(progressDrawable)
        }

        //set props
        iconImageId = iconImage
        iconTint = iconTintParameter
        // Runs after iconImageId, so the final spacer and padding reflect both icon and text. A
        // missing text attribute leaves the text that the layout itself defines.
        textParameter?.let { setText(it) }

        if (textSizeParameter == -1) {
            textSize = DEFAULT_TEXT_SIZE
        } else {
            textSize = textSizeParameter
        }
    }

    /**
     * Applied to the inner container instead of this wrapper.
     */
    override fun setBackgroundResource(resid: Int) {
        container.setBackgroundResource(resid)
    }

    fun setText(value: String) {
        text = value
        textView.text = value
        adaptSpaceAndPadding()
        invalidate()
    }

    /**
     * Reads back from the text view, so text set directly on that view is also seen, and resyncs
     * the cached field.
     */
    fun getText(): String {
        text = textView.text.toString()
        return text
    }

    /**
     * Forwarded so that the inner container also reflects the enabled state, not only this
     * wrapper.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        container.isEnabled = enabled
    }

    /**
     * The spacer shows only when both icon and text are present, and padding depends only on
     * whether there is text. Example: with an icon and the text "Go", the spacer is visible and
     * both sides get Utils.getPx2dp(16) of padding. With an icon and empty text, the spacer is
     * hidden and all padding is removed.
     */
    private fun adaptSpaceAndPadding() {
        if (imageView.drawable != null) {
            if (getText().isNotEmpty()) {
                //both
                spaceView.visibility = View.VISIBLE
                layoutView.setPadding(Utils.getPx2dp(16), 0, Utils.getPx2dp(16), 0)
            } else {
                //Only icon
                spaceView.visibility = View.GONE
                layoutView.setPadding(0, 0, 0, 0)
            }
        } else {
            if (getText().isNotEmpty()) {
                //Only text
                spaceView.visibility = View.GONE
                layoutView.setPadding(Utils.getPx2dp(16), 0, Utils.getPx2dp(16), 0)
            } else {
                //no text and no icon
                spaceView.visibility = View.GONE
                layoutView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * A resource that resolves to null keeps the old drawable, just as -1 does; in every case the
     * spacing is recomputed.
     */
    private fun setIconImage(@DrawableRes drawable: Int) {
        if (drawable != -1) {
            AppCompatResources.getDrawable(context, drawable)?.let {
                imageView.setImageDrawable(it)
            }
        }
        adaptSpaceAndPadding()
    }

    private var listener: OnClickListener? = null

    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
        super.setOnClickListener(listener)
    }

    enum class ButtonType(val value: Int) {
        STANDARD(0),
        GHOST(1),
        FLAT(2),
        PROGRESS(3);

        companion object {
            /**
             * Example: 2 gives FLAT, and the attribute default 0 gives STANDARD. Any other number
             * throws NoSuchElementException because first finds no match.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    companion object {
        /**
         * Pixel size passed to the textSize setter when the attribute is absent.
         */
        val DEFAULT_TEXT_SIZE = Utils.getDp2px(18)
    }
}
