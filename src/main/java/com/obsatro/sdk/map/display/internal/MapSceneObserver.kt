package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.Map
import kotlinx.coroutines.CompletableDeferred

/**
 * Follows whether the engine map has a style to draw, which camera and style calls wait for.
 */
internal class MapSceneObserver(private val map: Map) {
    private val styleApplied = CompletableDeferred<Unit>()

    /**
     * Whether a style has been given to the map.
     */
    val hasStyle: Boolean
        get() = map.style != null

    /**
     * Notes that the map has been given a style.
     */
    fun onStyleApplied() {
        styleApplied.complete(Unit)
    }

    /**
     * Suspends until the map has been given its first style.
     */
    suspend fun awaitStyle() {
        if (!hasStyle) styleApplied.await()
    }
}
