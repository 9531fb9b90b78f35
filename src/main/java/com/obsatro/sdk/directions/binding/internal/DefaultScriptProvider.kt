/*
 * Fills in a writing script for a locale that has none, using a fixed table keyed by full language
 * tag, and logs each step at INFO level. getScript is the only entry point and reads just the
 * immutable companion table, so calls share no mutable state and need no particular order.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.Locale

/**
 * Provides default scripts for locales. If the given locale already has a script set, the same locale instance is
 * returned. Otherwise the default script is looked up by the locale's language tag; if no entry is found, the
 * given locale instance is returned.
 */
internal class DefaultScriptProvider {
    /**
     * A script is added only on an exact tag match: Locale("ru", "RU") gives the tag "ru-RU",
     * which maps to "CYRL" and yields ru-Cyrl-RU, while Locale("ar", "EG") gives "ar-EG", which is
     * absent, so the input comes back unchanged.
     */
    fun getScript(locale: Locale): Locale {
        val script = locale.script
        // An empty script string means none is set, and a locale that already names a script is
        // returned as is.
        if (script.isNotEmpty()) return locale

        // The tag carries the language, the region and any variant or extensions, so a locale with
        // such extras will not match the table's plain keys.
        val languageRegionTag = locale.toLanguageTag()

        // The level check skips building the message string when INFO logging is off.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "Language tag for locale $locale is $languageRegionTag",
                null,
            )
        }

        // The also block only logs the script it finds and passes it through unchanged; a miss
        // leaves defaultScript null and logs nothing.
        val defaultScript = localeDefaultScriptMap[languageRegionTag]?.also {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Default script for locale $locale is $it",
                    null,
                )
            }
        }

        // The result is rebuilt from the same tag, so it keeps the language and region and only
        // gains the script.
        return defaultScript?.let { ds ->
            Locale.Builder()
                .setLanguageTag(languageRegionTag)
                .setScript(ds)
                .build()
        } ?: locale
    }

    private companion object {
        const val TAG = "DefaultScriptProvider"

        /**
         * Keys are full language tags, mostly a language plus a region, and "ar" is the only bare
         * language. mapOf keeps the last value for a repeated key, and each repeated key here
         * carries the same script.
         */
        val localeDefaultScriptMap =
            mapOf(
                "en-GB" to "LATN",
                "de-DE" to "LATN",
                "en-US" to "LATN",
                "fr-FR" to "LATN",
                "es-ES" to "LATN",
                "it-IT" to "LATN",
                "nl-NL" to "LATN",
                "nl-BE" to "LATN",
                "da-DK" to "LATN",
                "is-IS" to "LATN",
                "sv-SE" to "LATN",
                "fi-FI" to "LATN",
                "pt-PT" to "LATN",
                "no-NO" to "LATN",
                "pl-PL" to "LATN",
                "cs-CZ" to "LATN",
                "tr-TR" to "LATN",
                "hu-HU" to "LATN",
                "et-EE" to "LATN",
                "lv-LV" to "LATN",
                "lt-LT" to "LATN",
                "ca-ES" to "LATN",
                "sk-SK" to "LATN",
                "pt-BR" to "LATN",
                "af-ZA" to "LATN",
                "en-ZA" to "LATN",
                "es-419" to "LATN",
                "ru-RU" to "CYRL",
                "el-GR" to "GREK",
                "zh-CN" to "HANS",
                "zh-TW" to "HANT",
                "hr-HR" to "LATN",
                "bg-BG" to "CYRL",
                "sl-SI" to "LATN",
                "fr-CA" to "LATN",
                "en-CA" to "LATN",
                "ar" to "ARAB",
                "es-MX" to "LATN",
                "en-AU" to "LATN",
                "en-NZ" to "LATN",
                "en-IE" to "LATN",
                "sq-AL" to "LATN",
                "sr-RS" to "LATN",
                "th-TH" to "THAI",
                "id-ID" to "LATN",
                "he-IL" to "HEBR",
                "ro-RO" to "LATN",
                "fa-IR" to "ARAB",
                "ja-JP" to "JPAN",
                "ko-KR" to "HANG",
                "uk-UA" to "CYRL",
                "vi-VN" to "LATN",
                "en-IN" to "LATN",
                "ms-MY" to "LATN",
                "sr-RS" to "LATN",
                "es-AR" to "LATN",
                "es-CL" to "LATN",
                "ca-AD" to "LATN",
                "zh-CN" to "HANS",
                "zh-TW" to "HANT",
                "zh-HK" to "HANT",
                "ar-BH" to "ARAB",
                "ar-KW" to "ARAB",
                "ar-QA" to "ARAB",
                "ar-SA" to "ARAB",
                "ar-AE" to "ARAB",
                "ar-OM" to "ARAB",
                "ar-YE" to "ARAB",
                "bs-BA" to "LATN",
            )
    }
}
