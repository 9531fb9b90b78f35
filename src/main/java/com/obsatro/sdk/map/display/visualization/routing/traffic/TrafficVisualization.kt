package com.obsatro.sdk.map.display.visualization.routing.traffic

import com.obsatro.sdk.routing.route.Route

/**
 * Traffic visualization enables setting traffic incidents on a route.
 */
public interface TrafficVisualization {

    /**
     * Enable traffic incident.
     */
    public var trafficIncidentsEnabled: Boolean

    /**
     * Returns list of [TrafficIncident].
     *
     * @param route The [Route] for which the traffic incidents are to be returned.
     *
     * @return The list of [TrafficIncident] for the given [Route].
     */
    public fun getTrafficIncidents(
        route: Route
    ): List<TrafficIncident>?

    /**
     * Adds a [TrafficIncidentClickedListener] which will be called back when the user clicks a
     * traffic incident.
     *
     * @param listener The [TrafficIncidentClickedListener] that will be called back.
     */
    public fun addTrafficIncidentClickedListener(
        listener: TrafficIncidentClickedListener
    )

    /**
     * Removes a [TrafficIncidentClickedListener] so that it will no longer be called back when the
     * user clicks a traffic incident.
     *
     * @param listener The [TrafficIncidentClickedListener] that will be removed.
     */
    public fun removeTrafficIncidentClickedListener(
        listener: TrafficIncidentClickedListener
    )
}
