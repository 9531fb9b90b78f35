package com.obsatro.sdk.map.display.traffic

/**
 * Shows traffic on the map. All calls must be made on the main thread.
 */
public interface TrafficController {
    public fun showTrafficFlow()

    public fun hideTrafficFlow()

    public fun showTrafficIncidents()

    public fun hideTrafficIncidents()

    public fun addTrafficIncidentClickListener(listener: TrafficIncidentClickListener)

    public fun removeTrafficIncidentClickListener(listener: TrafficIncidentClickListener)
}
