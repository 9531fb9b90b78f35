package com.obsatro.sdk.map.display.traffic

import com.obsatro.sdk.location.GeoPoint

/**
 * Notified when traffic incidents drawn on the map are tapped.
 */
public interface TrafficIncidentClickListener {
    /**
     * @param trafficIncidents The incidents at the tapped place, at least one.
     * @param geoPoint The tapped place.
     */
    public fun onTrafficIncidentClicked(trafficIncidents: List<TrafficIncident>, geoPoint: GeoPoint)
}
