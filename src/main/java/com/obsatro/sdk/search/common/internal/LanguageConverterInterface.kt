package com.obsatro.sdk.search.common.internal

import java.util.Locale

/**
 * Converts a locale to the language tag the search service accepts.
 */
internal interface LanguageConverterInterface {
    /**
     * Gives the language tag for [locale], or null when no supported language matches it.
     */
    fun convert(locale: Locale): String?
}
