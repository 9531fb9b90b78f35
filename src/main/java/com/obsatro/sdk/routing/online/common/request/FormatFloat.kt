/*
 * Formats a Double as a fixed-point string with a '.' decimal point, then strips trailing zeros.
 */
package com.obsatro.sdk.routing.online.common.request

import java.util.Locale

internal const val DEFAULT_FLOATING_POINT_PRECISION = 6

internal fun formatFloat(value: Double, precision: Int = DEFAULT_FLOATING_POINT_PRECISION): String {
    require(precision >= 0) { "Precision must be non-negative, but is $precision" }
    return "%.${precision}f".format(Locale.US, value).let { result ->
        // Drops trailing zeros and a trailing decimal point.
        if ('.' in result) {
            result.trimEnd('0').trimEnd('.')
        } else {
            result
        }
    }
}
