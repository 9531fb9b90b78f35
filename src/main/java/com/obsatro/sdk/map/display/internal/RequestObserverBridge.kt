/*
 * Turns status codes of observed responses into style events. Only 403 and 429 produce an event;
 * every other status is ignored. Each matching response publishes again, so repeated refusals give
 * repeated events.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.httphandler.RequestObserver
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.style.domain.InvalidApiKey
import com.obsatro.sdk.map.display.style.domain.QuotaOverLimit
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import okhttp3.Response

/**
 * Watches the map's HTTP responses and reports a refused API key (403) or a used-up quota (429)
 * as style events. Nothing is reported after [close].
 */
internal class RequestObserverBridge(
    private val mapEventPublisher: EventPublisher<MapEvent>,
    private val styleEventPublisher: EventPublisher<StyleEvent>,
) : RequestObserver, AutoCloseable {
    /**
     * Volatile so that a close on one thread is seen by onResponse running on another.
     */
    @Volatile
    private var closed = false

    override fun onResponse(response: Response) {
        if (closed) return
        when (response.code) {
            HTTP_FORBIDDEN -> styleEventPublisher.publish(InvalidApiKey)
            HTTP_TOO_MANY_REQUESTS -> styleEventPublisher.publish(QuotaOverLimit)
        }
    }

    override fun close() {
        closed = true
    }

    private companion object {
        const val HTTP_FORBIDDEN = 403
        const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
