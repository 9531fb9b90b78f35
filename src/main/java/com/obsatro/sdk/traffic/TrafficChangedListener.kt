package com.obsatro.sdk.traffic

/**
 * Interface to call when there are changes related to traffic events.
 */
fun interface TrafficChangedListener {
    /**
     * Called when there are changes in traffic events.
     */
    fun onTrafficChanged()
}
