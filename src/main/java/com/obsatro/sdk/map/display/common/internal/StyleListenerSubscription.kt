/*
 * Lets a typed style listener's subscription be ended through AutoCloseable.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventChannel
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.map.display.style.domain.StyleChanged
import com.obsatro.sdk.map.display.style.domain.StyleEvent

/**
 * Unregisters a [StyleChanged] listener from the style event channel when closed.
 */
internal class StyleListenerSubscription(
    private val channel: EventChannel<StyleEvent>,
    private val listener: EventListener<StyleChanged>,
) : AutoCloseable {
    override fun close() {
        // The typed unregister removes the wrapper stored at registration, so closing twice finds
        // nothing and does nothing.
        channel.unregister(StyleChanged::class.java, listener)
    }
}
