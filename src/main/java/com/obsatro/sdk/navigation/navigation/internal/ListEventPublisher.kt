/*
 * Event publisher that appends each published event, in order, to a list supplied by the caller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher

internal class ListEventPublisher(private val events: ArrayList<Event>) : EventPublisher<Event> {
    override fun publish(event: Event) {
        events.add(event)
    }
}
