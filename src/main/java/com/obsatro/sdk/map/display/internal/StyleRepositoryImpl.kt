/*
 * Access to the style JSON map is synchronized on the instance, while current is a volatile field
 * set without the lock. close takes the lock and clears both.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.StyleId
import com.obsatro.sdk.map.display.style.domain.StyleRepository
import kotlinx.serialization.json.JsonObject

/**
 * Keeps the style shown and the parsed JSON of every style loaded and not unloaded yet.
 */
internal class StyleRepositoryImpl : StyleRepository, AutoCloseable {
    /**
     * Keyed by style id, so putting the same id again replaces its JSON.
     */
    private val styles = mutableMapOf<StyleId, JsonObject>()

    @Volatile
    override var current: CompoundStyle? = null
        private set

    override fun saveCurrent(style: CompoundStyle) {
        current = style
    }

    override fun clearCurrent() {
        current = null
    }

    @Synchronized
    fun putStyle(id: StyleId, json: JsonObject) {
        styles[id] = json
    }

    @Synchronized
    fun removeStyle(id: StyleId) {
        styles.remove(id)
    }

    @Synchronized
    fun findStyle(id: StyleId): JsonObject? = styles[id]

    @Synchronized
    override fun close() {
        styles.clear()
        current = null
    }
}
