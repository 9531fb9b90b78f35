/*
 * Shows a panel comparing an alternative route: a time difference, a length difference and a
 * button bar with a countdown. show makes the panel visible and starts the countdown, handing over
 * the function to run automatically. hide clears the positive button's progress animation and
 * hides the panel. Negative differences are drawn in a green color and all others in the theme's
 * text color.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.manager.LocalizationManager

class DialogBetterRoute @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private lateinit var buttonBar: ButtonBarWithProgress
    private lateinit var timeView: TextView
    private lateinit var lengthView: TextView

    init {
        //inflate layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.dialog_better_route, this)

        //Get TextViews
        timeView = findViewById(R.id.text_time)
        lengthView = findViewById(R.id.text_dist)

        //get buttonbar
        buttonBar = findViewById(R.id.buttonbar)
    }

    /**
     * The countdown runs backwards for the given duration, and the button bar receives
     * autoClickFunction.
     */
    fun show(duration: Long, autoClickFunction: () -> Unit) {
        this.visibility = VISIBLE
        buttonBar.startCountdown(duration, backwards = true, autoClickFunction)
    }

    /**
     * Clearing is skipped when the positive button has no progress view.
     */
    fun hide() {
        buttonBar.buttonPositive.progressView?.clearAnimation()
        this.visibility = GONE
    }

    fun setPositiveOnClickListener(listener: OnClickListener?) {
        buttonBar.setPositiveOnClickListener(listener)
    }

    fun setNegativeOnClickListener(listener: OnClickListener?) {
        buttonBar.setNegativeOnClickListener(listener)
    }

    /**
     * Example: a timeDiff of -300 is formatted by the localization manager and shown in the green
     * gain color. Zero or any positive value uses the theme text color, which falls back to 0 when
     * the attribute cannot be resolved.
     */
    fun setTime(timeDiff: Long) {
        val formattedTime = PTVApplication.appInstance().localizationManager
            .getTimeSpanInMinutesAndHoursWithUnit(timeDiff)

        val gainColor = ContextCompat.getColor(context, R.color.button_progress_green_background_light)
        val materialColor = MaterialColors.getColor(context, android.R.attr.textColor, 0)

        if (timeDiff < 0) {
            timeView.setTextColor(gainColor)
        } else {
            timeView.setTextColor(materialColor)
        }

        timeView.setText(formattedTime)
    }

    /**
     * The difference is formatted in the small unit without digits and joined as "<distance>
     * <unit>"; its sign picks the color, as in setTime.
     */
    fun setLength(lengthDiff: Long) {
        val formattedDistance = PTVApplication.appInstance().localizationManager.getFormattedDistance(
            lengthDiff.toDouble(),
            LocalizationManager.UnitClass.SMALL_UNIT_NO_DIGIT, false
        )

        val distanceWithUnit = "${formattedDistance.distance} ${formattedDistance.unit}"
        val gainColor = ContextCompat.getColor(context, R.color.button_progress_green_background_light)
        val materialColor = MaterialColors.getColor(context, android.R.attr.textColor, 0)

        if (lengthDiff < 0) {
            lengthView.setTextColor(gainColor)
        } else {
            lengthView.setTextColor(materialColor)
        }

        lengthView.setText(distanceWithUnit)
    }
}
