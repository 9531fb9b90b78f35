/*
 * A settings row that inflates an icon, a title, a summary and a SwitchCompat into itself and
 * relays the switch's check changes to an OnCheckChangedListener, passing this row as the source.
 * The constructor reads icon, tint, text, summary and text size from XML attributes and applies
 * them through the property setters, which push each value to its view. The getters for isChecked,
 * text and summary read back from the views, so the views hold the current state. For the int
 * properties, -1 means not set and leaves the view as inflated.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils

class Switch : LinearLayout, CompoundButton.OnCheckedChangeListener {
    var listener: OnCheckChangedListener? = null
    private var imageView: ImageView
    private var textViewTitle: TextView
    private var textViewSummary: TextView
    private var switchView: SwitchCompat
    private var mainLayout: ConstraintLayout

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var textFromAttrs: String? = null
        var summaryFromAttrs: String? = null
        var iconFromAttrs: Int = -1
        var color: Int = -1
        var textSizeFromAttrs: Int = -1
        // extract xml attributes from R.styleable.Switch (icon, size, text, summary, icon tint)
        context.obtainStyledAttributes(attrs, R.styleable.Switch, 0, 0).apply {
            try {
                iconFromAttrs = getResourceId(R.styleable.Switch_android_icon, -1)
                color = getColorStateList(R.styleable.Switch_iconTint)?.defaultColor ?: -1
                textFromAttrs = getString(R.styleable.Switch_android_text)
                // A missing summary becomes an empty string, so the summary setter always runs and
                // sets the summary view to empty text.
                summaryFromAttrs = getString(R.styleable.Switch_android_summary) ?: ""
                textSizeFromAttrs = getDimensionPixelSize(R.styleable.Switch_android_textSize, -1)
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                recycle()
            }
        }
        // inflate xml layout and initialize views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.switch_item, this)
        imageView = view.findViewById(R.id.switch_icon)
        textViewTitle = view.findViewById(R.id.switch_text)
        textViewSummary = view.findViewById(R.id.switch_description)
        switchView = view.findViewById(R.id.switch_temp)
        mainLayout = view.findViewById(R.id.settings_item_layout)
        // Title and summary wrap over several lines instead of being cut to one.
        textViewTitle.isSingleLine = false
        textViewSummary.isSingleLine = false
        // set class attributes, the setters update the views
        iconImageId = iconFromAttrs
        if(color != -1) {
            iconTint = color
        }
        textFromAttrs?.let {
            text = it
        }
        summaryFromAttrs?.let {
            summary = it
        }
        // Without a textSize attribute the title uses DEFAULT_TEXT_SIZE, the pixel value
        // Utils.getDp2px returns for 18.
        textSize = if(textSizeFromAttrs == -1) {
            DEFAULT_TEXT_SIZE
        } else {
            textSizeFromAttrs
        }
        // From here on every check change of the inner switch, by the user or through isChecked,
        // reaches onCheckedChanged.
        switchView.setOnCheckedChangeListener(this)
    }

    /**
     * The enabled state goes to the layout, both texts and the switch so they render and react as
     * disabled; the icon is left as is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mainLayout.isEnabled = enabled
        textViewTitle.isEnabled = enabled
        textViewSummary.isEnabled = enabled
        switchView.isEnabled = enabled
    }

    var iconImageId: Int = -1
        set(iconImageId) {
            field = iconImageId

            setIconImage(iconImageId)
            invalidate()
        }

    var isChecked: Boolean = false
        get() {
            field = switchView.isChecked
            return field
        }
        set(isChecked) {
            field = isChecked

            // Setting the inner switch fires onCheckedChanged when the state actually changes, so
            // the listener also hears programmatic changes.
            switchView.isChecked = isChecked
            invalidate()
        }

    var text: String = ""
        get() {
            field = textViewTitle.text.toString()
            return field
        }
        set(text) {
            field = text

            textViewTitle.text = text
            invalidate()
        }

    var summary: String = ""
        get() {
            field = textViewSummary.text.toString()
            return field
        }
        set(summary) {
            field = summary

            textViewSummary.text = summary
            invalidate()
        }

    var textSize: Int = -1
        set(textSize) {
            field = textSize

            if(textSize != -1) {
                // The size is in pixels, matching getDimensionPixelSize; only the title is
                // resized, and the summary keeps its layout size.
                textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            invalidate()
        }

    var iconTint: Int = -1
        set(iconTint) {
            field = iconTint

            if (iconTint != -1) {
                imageView.setColorFilter(iconTint)
            }
            invalidate()
        }

    /**
     * A null drawable for the id leaves the inflated icon in place.
     */
    private fun setIconImage(iconImageId: Int) {
        if (iconImageId != -1) {
            val newImage = AppCompatResources.getDrawable(
                context, iconImageId
            )
            if (newImage != null) {
                imageView.setImageDrawable(newImage)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Forwards only when a listener is set; the inner CompoundButton is not passed on.
        listener?.onCheckChanged(this, isChecked)
    }

    fun setOnCheckChangedListener(listener: OnCheckChangedListener) {
        this.listener = listener
    }

    companion object {
        val DEFAULT_TEXT_SIZE = Utils.getDp2px(18)
    }

}
