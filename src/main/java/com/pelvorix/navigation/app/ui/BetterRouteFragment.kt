/*
 * Shows a dialog with a time difference and a length difference, both passed through the arguments
 * Bundle, and runs a countdown on its button bar. Each way the dialog closes (the negative button,
 * the positive button or the countdown running out) puts its own boolean key into answerBundle
 * before calling dismiss, so the reader of that bundle can tell them apart. Build it with
 * newInstance, because onCreateView starts the countdown and fills in the values only when
 * arguments exist.
 */
package com.pelvorix.navigation.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.dialog.PtvDialog
import com.pelvorix.navigation.app.manager.LocalizationManager
import kotlin.math.abs

class BetterRouteFragment : PtvDialog() {

    private lateinit var timeView: TextView
    private lateinit var lengthView: TextView
    private lateinit var buttonBar: ButtonBarWithProgress

    companion object {
        private const val ARG_TIME_DIFF = "time_diff"
        private const val ARG_LENGTH_DIFF = "length_diff"
        private const val ARG_TIMEOUT = "timeout"

        /**
         * Stores all three values as Longs under private keys. onCreateView reads them back with
         * getLong, which gives 0 for any key that is missing.
         */
        fun newInstance(timeDiff: Long, lengthDiff: Long, timeout: Long): BetterRouteFragment {
            return BetterRouteFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TIME_DIFF, timeDiff)
                    putLong(ARG_LENGTH_DIFF, lengthDiff)
                    putLong(ARG_TIMEOUT, timeout)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_better_route, container, false)

        // Initialize views
        timeView = view.findViewById(R.id.text_time)
        lengthView = view.findViewById(R.id.text_dist)
        buttonBar = view.findViewById(R.id.buttonbar)

        // Only the key differs between the two buttons and the timeout, so each outcome is
        // recorded under its own name.
        buttonBar.buttonNegative.setOnClickListener {
            answerBundle.putBoolean("CANCEL_BUTTON", true)
            dismiss()
        }

        buttonBar.buttonPositive.setOnClickListener {
            answerBundle.putBoolean("OK_BUTTON", true)
            dismiss()
        }

        // Get arguments
        arguments?.let {
            val timeDiff = it.getLong(ARG_TIME_DIFF)
            val lengthDiff = it.getLong(ARG_LENGTH_DIFF)
            val timeout = it.getLong(ARG_TIMEOUT)

            // Passes false as the backwards flag. The lambda runs when the countdown ends and
            // records TIMEOUT before dismissing.
            buttonBar.startCountdown(timeout, false) {
                answerBundle.putBoolean("TIMEOUT", true)
                dismiss()
            }

            setTime(timeDiff)
            setLength(lengthDiff)
        }

        return view
    }

    private fun setTime(timeDiff: Long) {
        val timeText = mainViewModel.localizationManager.getTimeSpanInMinutesAndHoursWithUnit(timeDiff)

        val highlightColor = ContextCompat.getColor(requireContext(), R.color.button_progress_green_background_light)
        val normalColor = MaterialColors.getColor(requireContext(), android.R.attr.textColor, 0)

        // Only a negative difference gets the highlight colour. Zero and positive values get the
        // theme text colour, or 0 if android.R.attr.textColor does not resolve.
        if (timeDiff < 0) {
            timeView.setTextColor(highlightColor)
        } else {
            timeView.setTextColor(normalColor)
        }

        this.timeView.text = timeText
    }

    private fun setLength(lengthDiff: Long) {
        // The sign is taken off before formatting and added back as a leading minus. For example,
        // -1500 formats 1500.0 and gets "-" in front, while 1500 formats the same number with no
        // prefix.
        val diff = lengthDiff < 0
        val distAbsValue = abs(lengthDiff)
        val formattedDistance = mainViewModel.localizationManager
            .getFormattedDistance(distAbsValue.toDouble(), LocalizationManager.UnitClass.SMALL_UNIT_NO_DIGIT, false)
        val distanceString =
            (if (diff) "-" else "") + "${formattedDistance.distance} ${formattedDistance.unit}"

        val highlightColor = ContextCompat.getColor(requireContext(), R.color.button_progress_green_background_light)
        val normalColor = MaterialColors.getColor(requireContext(), android.R.attr.textColor, 0)

        if (lengthDiff < 0) {
            lengthView.setTextColor(highlightColor)
        } else {
            lengthView.setTextColor(normalColor)
        }

        this.lengthView.text = distanceString
    }
}
