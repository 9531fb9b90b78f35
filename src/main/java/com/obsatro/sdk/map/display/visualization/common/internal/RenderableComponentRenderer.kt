package com.obsatro.sdk.map.display.visualization.common.internal

import com.obsatro.sdk.map.display.visualization.common.renderable.RenderableComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A class responsible for rendering a [RenderableComponent] using a state flow.
 *
 * @param component The [RenderableComponent] that will be rendered.
 * @param flow The state flow associated with the component.
 */
internal class RenderableComponentRenderer(
    private val component: RenderableComponent<*>,
    private val flow: StateFlow<*>
) {
    /**
     * Renders the component within the given coroutine scope.
     *
     * @param scope The coroutine scope in which the rendering occurs.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The StateFlow itself is passed, not its current value, so render can read later values
        // as well as the present one.
        @Suppress("UNCHECKED_CAST")
        (component as RenderableComponent<Any?>).render(flow as StateFlow<Any?>)
    }
}
