/*
 * Builds a horizontal bar of three ButtonStandard children (positive, search and negative) by
 * inflating a layout into itself, then gives them text, icons and a text size taken from XML
 * attributes or from the setters. Each setter stores its value in a private field and forwards it
 * to the matching child, so the children must be looked up before any setter runs. The constructor
 * reads the attributes, inflates the layout, binds the children and applies textSize last, because
 * that is the only order in which the textSize setter can reach the lateinit buttons.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvorix.navigation.app.R

class ButtonBarWithSearch : LinearLayout {
    private var textPositive: String? = null
    private var textNegative: String? = null
    private var textSearch: String? = null
    /**
     * -1 is the fallback that getResourceId returns below when the icon attribute is missing.
     */
    private var iconPositiveImageId: Int = -1
    private var iconNegativeImageId: Int = -1
    private var iconSearchImageId: Int = -1
    lateinit var buttonPositive: ButtonStandard
    lateinit var buttonNegative: ButtonStandard
    lateinit var buttonSearch: ButtonStandard
    /**
     * The initializer writes the backing field without running the setter, so no child is touched
     * before the buttons exist; -1 is the unset marker, and assigning it leaves the children's
     * sizes as they are.
     */
    var textSize: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                buttonPositive.textSize = value
                buttonNegative.textSize = textSize
                buttonSearch.textSize = textSize
            }
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var textSizeSet: Int = -1
        // Only the positive and negative text and icons come from attributes; the search button
        // keeps null text and icon -1 until setTextSearch or setIconSearch is called. The
        // TypedArray is recycled in finally even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.ButtonBar, 0, 0).apply {
            try {
                iconPositiveImageId = getResourceId(R.styleable.ButtonBar_iconPositive, -1)
                iconNegativeImageId = getResourceId(R.styleable.ButtonBar_iconNegative, -1)
                textPositive = getString(R.styleable.ButtonBar_textPositive)
                textNegative = getString(R.styleable.ButtonBar_textNegative)
                // Pixel size, or -1 when android:textSize is absent; for example, no attribute
                // gives -1, and DEFAULT_TEXT_SIZE is chosen below.
                textSizeSet = getDimensionPixelSize(R.styleable.ButtonBar_android_textSize, -1)
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_row_tour_search,this)

        buttonPositive = findViewById(R.id.buttonbar_ok)
        buttonSearch = findViewById(R.id.buttonbar_search)
        buttonNegative = findViewById(R.id.buttonbar_cancel)
        buttonPositive.setText(textPositive ?: "")
        buttonNegative.setText(textNegative ?: "")
        buttonSearch.setText(textSearch ?: "")
        buttonPositive.iconImageId = iconPositiveImageId
        buttonNegative.iconImageId = iconNegativeImageId
        buttonSearch.iconImageId = iconSearchImageId

        // Assigning through the setter pushes the chosen size to all three buttons.
        if (textSizeSet == -1) {
            textSize = ButtonStandard.DEFAULT_TEXT_SIZE
        } else {
            textSize = textSizeSet
        }
    }

    /**
     * A change of text or icon can change a child's size, so each of these setters requests a new
     * layout as well as a redraw.
     */
    fun setTextPositive(text: String) {
        textPositive = text
        buttonPositive.setText(text)
        invalidate()
        requestLayout()
    }

    fun setTextNegative(text: String) {
        textNegative = text
        buttonNegative.setText(text)
        invalidate()
        requestLayout()
    }

    fun setTextSearch(text: String) {
        textSearch = text
        buttonSearch.setText(text)
        invalidate()
        requestLayout()
    }

    fun setIconPositive(iconResId: Int) {
        iconPositiveImageId = iconResId
        buttonPositive.iconImageId = iconResId
        invalidate()
        requestLayout()
    }

    fun setIconNegative(iconResId: Int) {
        iconNegativeImageId = iconResId
        buttonNegative.iconImageId = iconResId
        invalidate()
        requestLayout()
    }

    fun setIconSearch(iconResId: Int) {
        iconSearchImageId = iconResId
        buttonSearch.iconImageId = iconResId
        invalidate()
        requestLayout()
    }

    fun  setPositiveOnClickListener(listener: OnClickListener) {
        buttonPositive.setOnClickListener(listener)
    }

    fun setNegativeOnClickListener(listener: OnClickListener) {
        buttonNegative.setOnClickListener(listener)
    }

    fun setSearchOnClickListener(listener: OnClickListener) {
        buttonSearch.setOnClickListener(listener)
    }
}
