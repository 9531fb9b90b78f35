/*
 * Routes single and long click gesture events to the owner's interaction client and silently
 * ignores any other event.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.LongClickGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.SingleClickGestureEvent

internal class ClickGestureDispatcher(private val owner: GestureService) {
    suspend operator fun invoke(gestureEvent: GestureEvent) {
        // Dispatching after the owning GestureService is closed throws IllegalStateException.
        check(!owner.closed) { "Instance has been closed." }

        when (gestureEvent) {
            is SingleClickGestureEvent ->
                owner.interactionClient.handleSingleClick(gestureEvent)
            is LongClickGestureEvent ->
                owner.interactionClient.handleLongClick(gestureEvent)
            else -> {
                // no op
            }
        }
    }
}
