/*
 * Loads Android Typeface objects from the application's assets for the generic FontCache. A failed
 * load is logged at ERROR level and returned as null instead of being thrown.
 */
package com.obsatro.sdk.asset.internal

import android.content.Context
import android.graphics.Typeface
import com.obsatro.sdk.asset.internal.font.FontCache
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Provides font loading functionality on Android platform via [Typeface] class.
 */
internal class AndroidFontCache(private val applicationContext: Context) : FontCache<Typeface>() {
    /**
     * fontName is an asset path; createFromAsset throws when the file is missing or unreadable,
     * and runCatching turns that into null.
     */
    override fun loadFont(fontName: String): Typeface? =
        runCatching { Typeface.createFromAsset(applicationContext.assets, fontName) }
            .onFailure { exception ->
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Failed to load font resource $fontName",
                        exception,
                    )
                }
            }
            .getOrNull()

    companion object {
        private val TAG = AndroidFontCache::class
    }
}
