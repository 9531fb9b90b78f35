/*
 * Resolves string, plural and formatted resources against a Context reconfigured for a requested
 * locale. Resources for defaultLocale are built once, at construction; any other locale gets fresh
 * Resources on every call.
 */
package com.obsatro.sdk.common.android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.obsatro.sdk.common.LocaleProvider
import java.util.Locale

/**
 * Provides access to string resources localized for a given [Locale].
 */
public class ResourcesProvider(
    private val context: Context,
    private val defaultLocale: Locale = LocaleProvider.preferredLocale()
) {
    private val defaultResources: Resources = createLocalizedResources(context, defaultLocale)

    /**
     * The default here is Locale.getDefault(), not defaultLocale, so when the two differ every
     * call without a locale builds new Resources.
     */
    public fun getString(
        resId: Int,
        locale: Locale = Locale.getDefault()
    ): String = getLocalizedResources(context, locale).getString(resId)

    /**
     * quantity is also the only format argument, so "%d files" with 3 yields "3 files".
     */
    public fun getPluralString(
        resId: Int,
        quantity: Int,
        locale: Locale = Locale.getDefault()
    ): String = getLocalizedResources(context, locale).getQuantityString(resId, quantity, quantity)

    /**
     * String.format uses the JVM default locale for number formatting, not the locale argument.
     */
    public fun getFormattedString(
        formatResId: Int,
        args: Array<Any?>,
        locale: Locale = Locale.getDefault()
    ): String = getString(formatResId, locale).format(*args)

    private fun getLocalizedResources(context: Context, locale: Locale = Locale.getDefault()): Resources =
        if (defaultLocale != locale) {
            createLocalizedResources(context, locale)
        } else {
            defaultResources
        }

    private fun createLocalizedResources(context: Context, locale: Locale): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }
}
