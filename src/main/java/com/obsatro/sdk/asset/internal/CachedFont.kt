package com.obsatro.sdk.asset.internal

/**
 * The font data along with the corresponding font name of the selected font.
 */
internal data class CachedFont<T>(
    val fontName: String,
    val fontResource: T,
)
