/*
 * Records one search request within a session with its start and finish timestamps, result count
 * and request details; errorCode defaults to null, and the event needs pseudonymized consent.
 */
package com.obsatro.sdk.search.common.telemetry.fuzzy.event

import com.obsatro.sdk.search.common.telemetry.fuzzy.model.ErrorCodeInfo
import com.obsatro.sdk.search.common.telemetry.fuzzy.model.RequestInfo
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public data class SearchRequestEvent(
    val timestamp: Long,
    val sessionId: String,
    val searchStartTimestamp: Long,
    val searchFinishTimestamp: Long,
    val errorCode: ErrorCodeInfo? = null,
    val numberOfResults: Int,
    val request: RequestInfo,
) : Event(Consent.Pseudonymized)
