/*
 * Maps a requested Locale to the closest locale the JVM reports as available and returns its
 * language tag, or null when no available locale shares its language.
 */
package com.obsatro.sdk.search.common.internal

import java.util.Locale

internal object LanguageConverter : LanguageConverterInterface {

    private val supportedLocales: List<Locale> by lazy { Locale.getAvailableLocales().asList().sortedBy { it.language } }

    override fun convert(locale: Locale): String? {
        // Tries an exact tag, then the same language and country, then the same language alone.
        // Ties go to list order, because the sort by language is stable.
        val supportedLocale = supportedLocales.find { supported ->
            supported.toLanguageTag() == locale.toLanguageTag()
        } ?: supportedLocales.find { supported ->
            supported.language == locale.language &&
                supported.country == locale.country
        } ?: supportedLocales.find { supported ->
            supported.language == locale.language
        }

        return supportedLocale?.toLanguageTag()
    }
}
