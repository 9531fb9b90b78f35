/*
 * Records one ranked result of a search session, of a given event type, under pseudonymized
 * consent.
 */
package com.obsatro.sdk.search.common.telemetry.fuzzy.event

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchEventType
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.SearchResult
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public data class SearchResponseEvent(
    val timestamp: Long,
    val sessionId: String,
    val type: SearchEventType,
    val rank: Int,
    val result: SearchResult,
) : Event(Consent.Pseudonymized) {
    init {
        // A negative rank only logs a warning; the event is still built and can be archived with
        // that rank.
        if (rank < 0) {
            Logger.w(TAG) { "Rank must be non-negative." }
        }
    }

    public companion object {
        private val TAG = SearchResponseEvent::class
    }
}
