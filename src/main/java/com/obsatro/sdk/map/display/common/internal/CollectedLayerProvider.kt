/*
 * Returns the dispatcher's handlers that implement EnabledState, initializing the lazy handler
 * list on first call.
 */
package com.obsatro.sdk.map.display.common.internal

internal class CollectedLayerProvider(private val dispatcher: GestureEventDispatcher) :
    () -> List<EnabledState> {
    override fun invoke(): List<EnabledState> =
        dispatcher.handlers.value.filterIsInstance<EnabledState>()
}
