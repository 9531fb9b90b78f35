package com.pelvorix.navigation.app.fragment

import android.text.InputFilter
import android.text.Spanned
import timber.log.Timber

/**
 * An input filter that can be used to restrict a numerical input by entering min, max and maximum decimal places.
 */
class DoubleInputFilter(
    private val min: Double,
    private val max: Double,
    private val digitsBeforePoint: Int,
    private val digitsAfterPoint: Int
) : InputFilter {

    /**
     * Checks the text as it would read after the edit. With digitsBeforePoint 3 and
     * digitsAfterPoint 2, "12,5" is accepted and "12.345" is rejected.
     */
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // NOTE: Returning null tell the system to accept the new input as is.
        // Return empty string to drop the new input.
        // Return custom char sequence to modify the input.
        var enteredValue = "${dest.subSequence(0, dstart)}${source}${dest.subSequence(dend, dest.length)}"
        // An empty field counts as 0, which always passes, as the range is checked from 0.
        if (enteredValue.isEmpty()) enteredValue = "0"
        // A lone minus sign, alone or followed by the separator, starts a negative value.
        if ((enteredValue == "-" || enteredValue == "-." || enteredValue == "-,") && (min < 0 || max < 0)) return null
        // Returning the replaced text undoes the edit, so rejected input leaves the field
        // unchanged.
        val previousValue = dest.subSequence(dstart, dend).toString()
        try {
            // A comma is accepted as the decimal separator.
            val doubleValue = enteredValue.replace(',', '.').let { if (it == ".") "0" else it }.toDouble()
            // A value typed digit by digit passes below a minimum above 0 (1 on the way to 12),
            // so the range is checked from 0.
            if (isInRange(minOf(min, max, 0.0), maxOf(min, max, 0.0), doubleValue)) {
                // Without a decimal point all digits are before the point
                val commaChar = enteredValue.replace(',', '.').indexOf('.')
                    .let { if (it < 0) enteredValue.length else it }
                // A leading minus sign counts as a digit before the point.
                if (commaChar > digitsBeforePoint ||  // Digits before decimal point
                    enteredValue.length - commaChar - 1 > digitsAfterPoint
                ) {  // Digits after decimal point
                    return previousValue
                }
                return null
            }
        } catch (e: NumberFormatException) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            return previousValue
        }
        return previousValue
    }

    /**
     * The bounds may be given in either order.
     */
    private fun isInRange(bound1: Double, bound2: Double, value: Double): Boolean {
        return if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1
    }

}
