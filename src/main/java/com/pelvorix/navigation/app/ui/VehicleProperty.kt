/*
 * A compound row view that inflates vehicle_property_item into itself and shows a description, an
 * optional limit line and a value in three TextViews. Each String property writes straight to its
 * TextView, and its getter reads the view text back, so the views rather than the backing fields
 * hold the state. The constructors read android:text, android:summary and textValue from XML,
 * inflate the layout and bind the views, then push the attribute values through the setters.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvorix.navigation.app.R

class VehicleProperty : LinearLayout {

    private lateinit var textViewDescription: TextView
    private lateinit var textViewLimit: TextView
    private lateinit var textViewValue: TextView

    var text: String = ""
        get() {
            field = textViewDescription.text.toString()
            return field
        }
        set(value) {
            field = value
            textViewDescription.text = value
            // Setting text hides the limit line, so summary has to be set after text to stay
            // visible; the constructor keeps that order.
            textViewLimit.visibility = View.GONE
            invalidate()
            requestLayout()
        }

    var summary: String = ""
        get() {
            field = textViewLimit.text.toString()
            return field
        }
        set(value) {
            // An empty summary only hides the limit line and leaves its previous text in the view.
            if (value.isNotEmpty()) {
                field = value
                textViewLimit.visibility = View.VISIBLE
                textViewLimit.text = value
            } else {
                textViewLimit.visibility = View.GONE
            }
            invalidate()
        }

    var textValue: String = ""
        get() {
            field = textViewValue.text.toString()
            return field
        }
        set(value) {
            field = value
            textViewValue.text = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var summary: String? = ""
        var text: String? = ""
        var textValue: String? = ""

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VehicleProperty, 0, 0)
        try {
            text = typedArray.getString(R.styleable.VehicleProperty_android_text)
            summary = typedArray.getString(R.styleable.VehicleProperty_android_summary)
            textValue = typedArray.getString(R.styleable.VehicleProperty_textValue)
        } finally {
            typedArray.recycle()
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.vehicle_property_item, this)

        // The views are bound before any setter runs, since every getter and setter touches a
        // lateinit view and would throw if called earlier.
        textViewDescription = this.findViewById(R.id.tvDescription)
        textViewLimit = this.findViewById(R.id.tvLimit)
        textViewValue = this.findViewById(R.id.tvValue)
        text?.let {
            this.text = it
        }
        summary?.let {
            this.summary = it
        }
        textValue?.let {
            this.textValue = it
        }
    }

    /**
     * Click listeners go to the value view only, so taps elsewhere in the row do not reach them.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        textViewValue.setOnClickListener(l)
    }
}
