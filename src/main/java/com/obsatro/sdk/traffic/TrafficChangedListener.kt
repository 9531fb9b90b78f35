package com.obsatro.sdk.traffic

/**
 * Interface to call when there are changes related to traffic events.
 */
interface TrafficChangedListener {
    /**
     * Called when there are changes in traffic events.
     */
    fun onTrafficChanged()
}
