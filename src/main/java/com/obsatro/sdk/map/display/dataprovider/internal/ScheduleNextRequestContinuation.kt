/*
 * Wraps a single call asking the handler to schedule its next request, with null as the argument.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import com.obsatro.sdk.map.display.dataprovider.default_.MapDisplayOnlineRequestHandler

internal class ScheduleNextRequestContinuation(
    private val handler: MapDisplayOnlineRequestHandler
) {
    suspend fun run() {
        handler.scheduleNextRequest(null)
    }
}
