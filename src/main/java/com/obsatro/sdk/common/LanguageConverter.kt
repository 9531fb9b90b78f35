package com.obsatro.sdk.common

import java.util.Locale

/**
 * Converts language codes between formats.
 */
object LanguageConverter {
    /**
     * Builds a BCP 47 language tag from an ISO language code and an optional ISO country code,
     * for example "en" and "GB" give "en-GB". An empty [isoCountryCode] gives the language alone.
     *
     * A part that is not well formed is left out of the tag.
     *
     * @return The language tag, or "und" when [isoLanguageCode] is empty.
     */
    fun bcp47LanguageTag(isoLanguageCode: String, isoCountryCode: String): String =
        Locale(isoLanguageCode, isoCountryCode).toLanguageTag()
}
