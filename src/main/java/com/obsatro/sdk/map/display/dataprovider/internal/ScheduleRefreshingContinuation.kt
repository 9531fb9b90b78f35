/*
 * Wraps a single call asking the handler to schedule refreshing with a zero duration.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import com.obsatro.sdk.map.display.dataprovider.default_.MapDisplayOnlineRequestHandler
import kotlin.time.Duration

internal class ScheduleRefreshingContinuation(private val handler: MapDisplayOnlineRequestHandler) {
    suspend fun run() {
        handler.scheduleRefreshing(Duration.ZERO)
    }
}
