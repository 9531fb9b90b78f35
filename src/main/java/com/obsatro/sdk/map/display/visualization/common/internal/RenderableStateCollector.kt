package com.obsatro.sdk.map.display.visualization.common.internal

import com.obsatro.sdk.map.display.visualization.common.flows.mapWithPrevious
import com.obsatro.sdk.map.display.visualization.common.renderable.Renderable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * A collector that observes state changes in a flow and triggers updates on a renderable object.
 *
 * @param flow The state flow that this collector observes for value changes.
 * @param renderable The renderable object that will be notified of state changes.
 */
internal class RenderableStateCollector(
    private val flow: StateFlow<*>,
    private val renderable: Renderable<*, *>
) {
    /**
     * Collects state changes from the flow and invokes a callback on the renderable object.
     */
    suspend operator fun invoke() {
        // Built once per invoke call and reused for every emission of this collection.
        val observer = RenderableFlowCollector(renderable)

        // flow.value is read once, here, as the seed. A StateFlow never completes, so collect
        // suspends until the calling coroutine is cancelled.
        flow.mapWithPrevious(flow.value)
            .onEach { observer(it) }
            .collect()
    }
}
