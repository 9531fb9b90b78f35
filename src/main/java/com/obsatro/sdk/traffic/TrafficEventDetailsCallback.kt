package com.obsatro.sdk.traffic

import com.obsatro.sdk.common.Result

/**
 * Receives the result of an asynchronous traffic event details request.
 */
@ExperimentalTrafficApi
interface TrafficEventDetailsCallback {
    /**
     * Called with the traffic event details or the error.
     */
    fun onTrafficEventDetailsReceived(result: Result<TrafficEventDetailsResult, TrafficError>)
}
