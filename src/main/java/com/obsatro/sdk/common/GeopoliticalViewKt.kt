package com.obsatro.sdk.common

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.Locale

/**
 * Converts a country code in ISO-3166-1 alfa-3 format to the geopolitical view to be passed to the online service.
 * @param countryCode The country code in ISO-3166-1 alfa-3 format.
 * @return The geopolitical view to be passed to the online service that corresponds to
 * the given [countryCode], or `null` if the default view should be applied.
 */
fun iso3CountryToOnlineGeoPoliticalView(countryCode: String?): GeopoliticalView? {
    // A null code returns without logging a warning.
    if (countryCode == null) return null

    // Locale.ROOT keeps case folding independent of the device locale, so "arg" and "Arg" both map
    // to Argentina.
    return when (countryCode.uppercase(Locale.ROOT)) {
        "ARG" -> GeopoliticalView.Argentina
        "CHN" -> GeopoliticalView.China
        "IND" -> GeopoliticalView.India
        "ISR" -> GeopoliticalView.Israel
        "MAR" -> GeopoliticalView.Morocco
        "PAK" -> GeopoliticalView.Pakistan
        "RUS" -> GeopoliticalView.Russia
        "TUR" -> GeopoliticalView.Turkey
        else -> {
            // Checking the level first skips building the message when WARN is off.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    GeopoliticalView.TAG,
                    LogLevel.WARN,
                    "Unsupported geopolitical view: $countryCode, the default online view is used instead.",
                    null
                )
            }
            // Unknown codes, including empty or two-letter ones like "AR", return null. This never
            // returns Unified.
            return null
        }
    }
}
