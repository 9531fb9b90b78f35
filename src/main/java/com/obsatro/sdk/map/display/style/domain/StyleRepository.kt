package com.obsatro.sdk.map.display.style.domain

/**
 * Keeps the style the map shows.
 */
internal interface StyleRepository {
    /**
     * The style shown, or `null` before the first style is loaded.
     */
    val current: CompoundStyle?

    fun saveCurrent(style: CompoundStyle)

    fun clearCurrent()
}
