/*
 * Caches loaded fonts per FontOption and falls back to the default option when a font cannot be
 * loaded. getFont looks up the option's current font name and reuses the cached resource only
 * while that name still matches. Otherwise it calls the subclass's loadFont and stores a
 * successful result.
 */
package com.obsatro.sdk.asset.internal.font

import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.asset.internal.CachedFont

import java.util.concurrent.ConcurrentHashMap

internal abstract class FontCache<FontResource> {

    private val cachedFonts: ConcurrentHashMap<FontOption, CachedFont<FontResource>> = ConcurrentHashMap()

    /**
     * Return the requested font resource. If it could not be retrieved we try to return the
     * default font.
     */
    fun getFont(fontOption: FontOption): FontResource? {
        val fontName: String = FontProvider.getFontName(fontOption)
        val cached: CachedFont<FontResource>? = cachedFonts[fontOption]

        val font: FontResource? = if (cached?.fontName == fontName) {
            cached.fontResource
        } else {
            val font: FontResource? = loadFont(fontName = fontName)
            if (font != null) {
                cachedFonts[fontOption] = CachedFont(fontName, font)
            }
            font
        }
        // Failed loads are not cached, so they are retried; recursion stops because Default never
        // falls back again.
        return if (font == null && fontOption != FontOption.Default) {
            getFont(FontOption.Default)
        } else {
            font
        }
    }

    /**
     * Load the given font resource.
     */
    abstract fun loadFont(fontName: String): FontResource?
}
