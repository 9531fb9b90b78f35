package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import com.obsatro.sdk.traffic.rdstmc.RdsTmcTrafficEvent

/**
 * Receiver of traffic events parsed from RDS-TMC.
 */
@ExperimentalTrafficApi
interface RdsTmcTrafficListener {
    /**
     * Takes no arguments, so, unlike onTmcEvents, it gives no event ids telling which events it
     * concerns.
     */
    @ExperimentalTrafficApi
    fun onReset()

    /**
     * Reports two collections simultaneously: [trafficEvents] contains updates for existing events and their
     * ids, [canceledEvents] contains ids of active traffic events that were canceled.
     */
    @ExperimentalTrafficApi
    fun onTmcEvents(trafficEvents: List<RdsTmcTrafficEvent>, canceledEvents: List<Int>)
}
