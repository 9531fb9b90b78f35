package com.obsatro.sdk.common

import android.content.res.Resources
import java.util.Locale

/**
 * Provides the locale the user prefers.
 */
object LocaleProvider {
    /**
     * @return The first locale of the system's locale list, or the JVM default locale if the list
     * is empty.
     */
    fun preferredLocale(): Locale {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
