/*
 * Wraps an inflated row holding a positive and a negative ButtonStandard. Their text, icons and
 * text size come from XML attributes at construction, and the setters below can change them later.
 * Each setter stores the value and pushes it straight to the matching button, so the cached fields
 * and the buttons stay in step.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvorix.navigation.app.R

class ButtonBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var buttonPositive: ButtonStandard
    lateinit var buttonNegative: ButtonStandard
    private var iconPositiveImageId: Int = -1
    private var iconNegativeImageId: Int = -1
    /**
     * Assigning a value other than -1 copies it to both buttons, so this setter must not run
     * before the buttons are found. The -1 initializer writes the backing field directly and does
     * not call the setter.
     */
    var textSize: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                buttonPositive.textSize = value
                buttonNegative.textSize = field
            }
            invalidate()
        }
    private var textPositive: String? = null
    private var textNegative: String? = null

    init {
        // Missing attributes fall back to -1 or null here. The finally block recycles the array
        // even if a read throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonBar,0,0)
        val dimensionPixelSize: Int

        // styleable indices of R.styleable.ButtonBar
        try {
            iconPositiveImageId = typedArray.getResourceId(R.styleable.ButtonBar_iconPositive, -1)
            iconNegativeImageId = typedArray.getResourceId(R.styleable.ButtonBar_iconNegative, -1)
            textPositive = typedArray.getString(R.styleable.ButtonBar_textPositive)
            textNegative = typedArray.getString(R.styleable.ButtonBar_textNegative)
            dimensionPixelSize = typedArray.getDimensionPixelSize(R.styleable.ButtonBar_android_textSize, -1)
        } finally {
            typedArray.recycle()
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_row, this)
        buttonPositive = findViewById(R.id.buttonbar_ok)
        buttonNegative = findViewById(R.id.buttonbar_cancel)
        // A missing text attribute becomes an empty label rather than null.
        buttonPositive.setText(textPositive ?: "")
        buttonNegative.setText(textNegative ?: "")
        buttonPositive.iconImageId = iconPositiveImageId
        buttonNegative.iconImageId = iconNegativeImageId
        // This assignment goes through the setter, so it has to come after findViewById. With no
        // android:textSize in XML, both buttons get ButtonStandard.DEFAULT_TEXT_SIZE. Otherwise
        // they get the pixel size that was read.
        if (dimensionPixelSize == -1){
            textSize = ButtonStandard.DEFAULT_TEXT_SIZE
        } else {
            textSize = dimensionPixelSize
        }
    }


    constructor(context: Context): this(context, null)

    /**
     * Each text and icon setter redraws and requests layout, because a new label or icon can
     * change the button's size.
     */
    fun setTextPositive(text:String) {
        textPositive = text
        buttonPositive.setText(text)
        invalidate()
        requestLayout()
    }
    fun setTextNegative(text:String) {
        textNegative = text
        buttonNegative.setText(text)
        invalidate()
        requestLayout()
    }
    fun setIconPositive(iconId:Int) {
        iconPositiveImageId = iconId
        buttonPositive.iconImageId = iconId
        invalidate()
        requestLayout()
    }
    fun setPositiveEnabled(enable: Boolean) {
        buttonPositive.isEnabled = enable
    }
    fun setIconNegative(iconId:Int) {
        iconNegativeImageId = iconId
        buttonNegative.iconImageId = iconId
        invalidate()
        requestLayout()
    }

    fun setPositiveOnClickListener(listener: View.OnClickListener) {
        buttonPositive.setOnClickListener(listener)
    }
    fun setNegativeOnClickListener(listener: View.OnClickListener) {
        buttonNegative.setOnClickListener(listener)
    }

}
