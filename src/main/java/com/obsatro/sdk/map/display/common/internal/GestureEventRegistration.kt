/*
 * Bridges the gesture event messenger to the gesture event dispatcher by launching one coroutine
 * per event in its own scope. The listener is registered as soon as the object is built, and close
 * undoes both the registration and the work still running.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Passes every gesture event of [gestureEventMessenger] to [gestureEventDispatcher], on the main
 * dispatcher and in the order they come. Closing stops it.
 */
internal class GestureEventRegistration(
    private val gestureEventMessenger: EventMessenger<GestureEvent>,
    private val gestureEventDispatcher: GestureEventDispatcher,
) : AutoCloseable {

    /**
     * A scope of its own lets close cancel pending dispatches without touching any other work.
     */
    private val scope = CoroutineScope(DispatchersConfig.main + CoroutineName("GestureEventRegistration"))

    /**
     * UNDISPATCHED runs dispatch at once on the calling thread until its first suspension, so each
     * event starts in arrival order instead of waiting in the dispatcher's queue.
     */
    private val listener = EventListener<GestureEvent> { event ->
        scope.launch(start = CoroutineStart.UNDISPATCHED) { gestureEventDispatcher.dispatch(event) }
    }

    /**
     * This block must stay below scope and listener, because initializers run in declaration order
     * and listener would otherwise still be null here.
     */
    init {
        gestureEventMessenger.register(listener)
    }

    override fun close() {
        // Unregistering comes first so that events stop arriving before the scope is cancelled.
        gestureEventMessenger.unregister(listener)
        scope.cancel()
    }
}
