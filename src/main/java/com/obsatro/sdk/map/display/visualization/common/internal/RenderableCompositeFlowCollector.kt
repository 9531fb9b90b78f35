package com.obsatro.sdk.map.display.visualization.common.internal

import com.obsatro.sdk.map.display.visualization.common.renderable.RenderableComposite
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects and processes the state changes of a RenderableComposite element.
 *
 * @param composite The RenderableComposite object that contains the state being observed.
 * @param flow The StateFlow that provides the current state of the RenderableComposite.
 */
internal class RenderableCompositeFlowCollector(
    private val composite: RenderableComposite<*>,
    private val flow: StateFlow<*>,
) {

    /**
     * Updates the state of the composite using the provided pair of elements.
     *
     * @param pair A pair containing the previous and current state of the flow.
     *             The first element is the previous state, and the second element is the current state.
     */
    suspend operator fun invoke(pair: Pair<Any?, Any?>) {
        // Neither the pair nor the flow affects the call: each emission creates one element, so N
        // emissions mean N createElement calls.
        composite.createElement()
    }
}
