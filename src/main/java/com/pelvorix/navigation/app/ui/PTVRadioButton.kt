/*
 * A radio row inflated from radio_item, holding an icon, a title, a summary and an
 * AppCompatRadioButton, and configured from the RadioButton styleable attributes. The init block
 * reads the attributes first, then inflates and binds the child views, then pushes the values
 * through the property setters, which write straight into those views. The text properties read
 * back from their views, and isChecked reflects the inner radio button. Touches are reported to a
 * RadioButtonClickedListener with a groupId, which a group uses to pick the checked row.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils

class PTVRadioButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    // Text
    var text: String = ""

        get() {
            // The getter refreshes the backing field from the view, so text set directly on the
            // TextView is what callers read.
            field = textViewTitle.text.toString()
            return field
        }

        set(value) {
            field = value
            textViewTitle.text = value
            invalidate()
        }

    // Summary text
    var summary: String = ""

        get() {
            field = textViewSummary.text.toString()
            return field
        }

        set(value) {
            field = value
            textViewSummary.text = value
            invalidate()
        }

    // Icon tint
    var iconTint = -1
        set(value) {
            field = value
            // -1 means no tint, so an opaque white color, whose ARGB int is also -1, is skipped as
            // well.
            if (value != -1) {
                imageView.setColorFilter(value)
            }
            invalidate() // Force refresh
        }

    // Text size
    var textSize = -1
        set(value) {
            field = value
            // Sizes are raw pixels, and -1 leaves the view's current size unchanged.
            if (value != -1) textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            invalidate() // Force refresh
        }


    // Image
    var iconImageId: Int = -1
        set(value) {
            field = value
            setIconImage(value)
            invalidate() // Force refresh
        }

    private fun setIconImage(value: Int) {
        if (value != -1) {
            // -1, or an id that yields no drawable, leaves the current image in place.
            val img = AppCompatResources.getDrawable(context, value)
            if (img != null)  imageView.setImageDrawable(img)
        }
    }

    // Checked status
    var isChecked: Boolean = false

        get() = radioButton.isChecked

        set(value) {
            field = value
            radioButton.isChecked = value
            invalidate()
        }

    /* Get components */
    private lateinit var imageView: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSummary: TextView
    lateinit var radioButton: AppCompatRadioButton

    /* Constructor */
    init {

        // -1 marks an attribute as absent, so the setters below can skip it.
        var imageValue = -1
        var textSizeValue = -1
        var iconTintValue = -1
        var textTitle: String? = null
        var textSummary: String? = null

        context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioButton,
            0,
            0
        ).apply {
            try {
                imageValue =
                    getResourceId(R.styleable.RadioButton_android_icon, -1)

                val iconTintList =
                    getColorStateList(R.styleable.RadioButton_iconTint)
                // Only the state list's default color is used as the tint.
                if (iconTintList != null) iconTintValue =
                    iconTintList.defaultColor

                textTitle = getString(R.styleable.RadioButton_android_title)

                textSummary = getString(R.styleable.RadioButton_android_summary)

                textSizeValue =
                    getDimensionPixelSize(R.styleable.RadioButton_android_textSize, -1)

            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.radio_item, this)

        // The setters below touch these lateinit views, so every property assignment must stay
        // after this binding.
        imageView = findViewById(R.id.radio_icon)!!
        textViewTitle = findViewById(R.id.radio_text)!!
        textViewSummary = findViewById(R.id.radio_summary)!!
        radioButton = findViewById(R.id.radio_button)!!

        iconImageId = imageValue
        if (iconTintValue != -1) iconTint = iconTintValue
        textTitle?.let { text = it }
        textSummary?.let { summary = it }
        if (textSizeValue != -1) {
            textSize = textSizeValue

        } else {
            // Without an android:textSize attribute, Switch.DEFAULT_TEXT_SIZE is applied as a
            // pixel size.
            textSize = Switch.DEFAULT_TEXT_SIZE
        }

        // Lets the title and summary wrap onto several lines.
        textViewTitle.setSingleLine(false)
        textViewSummary.setSingleLine(false)

    }

    private var listener: RadioButtonClickedListener? = null
    var groupId: Int = -1

    /**
     * The id is passed back to the listener on every touch, and PTVRadioGroup supplies the child's
     * index here.
     */
    fun setCheckChangedListener(listener: RadioButtonClickedListener, id: Int) {
        this.listener = listener
        this.groupId = id
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false means this view does not take the rest of the gesture, so the listener
        // is called for the touch that starts it rather than for each move or release.
        listener?.onClicked(groupId)
        return false
    }

    companion object {
        val DEFAULT_TEXT_SIZE = Utils.getDp2px(18)
    }
}
