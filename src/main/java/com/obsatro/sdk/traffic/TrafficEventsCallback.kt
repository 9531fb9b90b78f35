package com.obsatro.sdk.traffic

import com.obsatro.sdk.common.Result

/**
 * Receives the result of an asynchronous traffic events request.
 */
interface TrafficEventsCallback {
    /**
     * Called with the traffic events or the error.
     */
    fun onTrafficEventsReceived(result: Result<TrafficEventsResult, TrafficError>)
}
