package com.obsatro.sdk.map.display.visualization.common.internal

import com.obsatro.sdk.map.display.visualization.common.flows.mapWithPrevious
import com.obsatro.sdk.map.display.visualization.common.renderable.RenderableComposite
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Observes the state changes in a [StateFlow] and triggers updates on a [RenderableComposite] element.
 *
 * @param flow The [StateFlow] instance to observe for state changes.
 * @param composite The [RenderableComposite] instance that will be updated based on the observed state changes.
 */
internal class RenderableCompositeStateCollector(
    private val flow: StateFlow<*>,
    private val composite: RenderableComposite<*>
) {
    /**
     * Invokes the observation mechanism to monitor state changes in the flow.
     */
    suspend operator fun invoke() {
        // A new collector is built per emission; it keeps no state between calls. collect never
        // returns normally here, because a StateFlow never completes.
        flow.mapWithPrevious(flow.value)
            .onEach { RenderableCompositeFlowCollector(composite, flow).invoke(it) }
            .collect()
    }
}
