package com.pelvorix.navigation.app.fragment

import android.text.InputFilter
import android.text.Spanned
import timber.log.Timber

class IntInputFilter(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Text as it would read after the edit, e.g. dest "12" plus "3" inserted at 1 gives "132".
        var result = "" + dest.subSequence(0, dstart) + source + dest.subSequence(dend, dest.length)

        // Clearing the field counts as 0, which is always accepted, as the range is checked from 0.
        if (result.isEmpty()) {
            result = "0"
        }

        val oldVal = dest.subSequence(dstart, dend).toString()
        return try {
            val input = Integer.parseInt(result)
            // A value typed digit by digit passes below a minimum above 0 (1 on the way to 12),
            // so the range is checked from 0.
            if (isInRange(minOf(min, max, 0), maxOf(min, max, 0), input)) {
                null // 'null' means accept input
            } else oldVal
        } catch (e: NumberFormatException) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            oldVal
        }
    }

    private fun isInRange(bound1: Int, bound2: Int, value: Int): Boolean {
        // Bounds are inclusive and may be given in either order.
        return if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1
    }
}
