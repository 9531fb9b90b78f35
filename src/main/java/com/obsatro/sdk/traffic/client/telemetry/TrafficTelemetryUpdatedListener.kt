package com.obsatro.sdk.traffic.client.telemetry

import com.obsatro.sdk.traffic.client.internal.RawRecord

/**
 * Being a fun interface, a lambda can serve as this listener.
 */
internal fun interface TrafficTelemetryUpdatedListener {

    /**
     * Called when traffic raw data gets updated.
     *
     * @param rawRecord [RawRecord]
     */
    fun onTelemetryUpdate(rawRecord: RawRecord)
}
