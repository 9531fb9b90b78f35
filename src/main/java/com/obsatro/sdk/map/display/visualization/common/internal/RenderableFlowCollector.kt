package com.obsatro.sdk.map.display.visualization.common.internal

import com.obsatro.sdk.map.display.visualization.common.renderable.Renderable

/**
 * A flow collector that processes state changes for a renderable object.
 *
 * @param renderable The Renderable that will be updated.
 */
internal class RenderableFlowCollector(
    private val renderable: Renderable<*, *>,
) {

    /**
     * Collects a pair of values representing the old and new state.
     *
     * @param pair The pair containing the old and new values, where the first value is the previous
     * state and the second value is the new state.
     */
    suspend operator fun invoke(pair: Pair<Any?, Any?>) {
        // The pair's values are ignored: every emission reaches onStateChanged, whatever the old
        // and new states hold.
        renderable.onStateChanged()
    }
}
