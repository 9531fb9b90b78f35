/*
 * Callback for a new TrafficStatus; as a fun interface, a lambda can implement it.
 */
package com.obsatro.sdk.traffic

@ExperimentalTrafficApi
fun interface TrafficStatusChangedListener {
    @ExperimentalTrafficApi
    fun onTrafficStatusChanged(newTrafficStatus: TrafficStatus)
}
